/*
 * Credits screen that subclasses fill with a background image, a logo and a privacy-policy URL. It
 * shows the app version and links that open mail and the policy page. It is shown as a dialog on
 * tablets and embedded in AboutActivity on phones. onCreateView therefore shows either a dismiss
 * button or a drawer button, and onStart sizes the window only when a dialog exists.
 */
package it.zendetro.maggioliutility.base.credits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.smasini_library.ActionHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.DeviceInformation;
import it.zendetro.maggioliwebserver.R;

public abstract class BaseAboutFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        ((ImageView)view.findViewById(R.id.imageview_background_credit)).setImageResource(getBackgroundRes());
        ((ImageView)view.findViewById(R.id.imageview_logo_credits)).setImageResource(getLogoRes());
        ((TextView)view.findViewById(R.id.textview_version)).setText(String.format("v %s", DeviceInformation.getInstance().getAppVersion()));

        view.findViewById(R.id.txt_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills credits_email_object with the application name, then passes it, an empty
                // string and credits_email to ActionHelper.intentMail.
                ActionHelper.intentMail(getActivity(), String.format(getString(R.string.credits_email_object), AppConfigurator.getInstance().getApplicationName()), "", getString(R.string.credits_email));
            }
        });

        view.findViewById(R.id.txt_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionHelper.openUrl(getActivity(), getPrivacyPolicyUrl());
            }
        });

        ImageButton btnDrawer = view.findViewById(R.id.btn_drawer);
        ImageButton btnDismiss = view.findViewById(R.id.btn_info_dismiss);

        // A tablet dialog gets a dismiss button, while the phone layout gets a drawer button that
        // requires a BaseDrawerActivity host, as AboutActivity is.
        if(OtherUtility.isTablet(getActivity())) {
            //PULSANTE DISMISS
            btnDrawer.setVisibility(View.GONE);

            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                }
            });
        } else {
            btnDismiss.setVisibility(View.GONE);
            //DRAWER
            btnDrawer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseDrawerActivity) getActivity()).openDrawer();
                }
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment is added to a container, as AboutActivity does, DialogFragment creates
        // no dialog and this sizing is skipped.
        if (getDialog() != null) {
            int width, height;
            // Tablets let the dialog wrap its content, while other devices get the fixed
            // dialog_width and dialog_height dimensions.
            if (OtherUtility.isTablet(getContext())) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
                height = getResources().getDimensionPixelSize(R.dimen.dialog_height);
            }

            getDialog().getWindow().setLayout(width, height);
        }
    }

    /**
     * Subclasses return drawable resource ids for the background and logo images.
     */
    protected abstract int getBackgroundRes();

    protected abstract int getLogoRes();

    protected abstract String getPrivacyPolicyUrl();
}
