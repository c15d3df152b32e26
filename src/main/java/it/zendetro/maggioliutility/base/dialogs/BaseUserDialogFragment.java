/*
 * A non-cancelable modal that asks for one secret in a single text field, shared by PIN and
 * password subclasses. onCreateView inflates the layout, colors its container from
 * AppConfigurator, then fills the error text, hint and message from the abstract getters. It wires
 * the dismiss button to notify the optional callback and close. The confirm button goes to
 * onBtnConfirmClick, which subclasses override. handleArguments runs last, so subclasses can
 * adjust views that are already bound. onStart sizes the window and makes it non-cancelable, and
 * shakeEditPassword is the shared feedback for wrong input.
 */
package it.zendetro.maggioliutility.base.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public abstract class BaseUserDialogFragment extends DialogFragment {
    /**
     * These view fields stay null until onCreateView binds them, so subclass hooks may only touch
     * them from that point on.
     */
    protected EditText editTextPin;
    protected TextView textViewUsername;
    protected TextView textViewPinError;
    protected TextView textView;

    /**
     * Optional listener; every use checks for null, so the dialog works without one.
     */
    protected ModalCallback callback;

    public BaseUserDialogFragment() {
    }

    public void setCallback(ModalCallback callback) {
        this.callback = callback;
    }

    /**
     * The three abstract getters are called from onCreateView, when the fragment is attached, so
     * subclasses can safely use getString there.
     */
    protected abstract String getEditTextHint();

    protected abstract String getMessageError();

    protected abstract String getMessage();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_dialog, container);
        view.findViewById(R.id.pin_container)
                .setBackgroundColor(
                        ColorUtility.getColor(AppConfigurator.getInstance().getColorResBackgroundUserModal(),
                                getActivity()
                        )
                );
        editTextPin = view.findViewById(R.id.edittext_pin);
        textViewPinError = view.findViewById(R.id.textview_pin_error);
        textView = view.findViewById(R.id.textView);
        textViewUsername = view.findViewById(R.id.textview_username);
        textViewPinError.setText(getMessageError());
        editTextPin.setHint(getEditTextHint());
        // Runs only after textView is bound; earlier calls from subclasses do nothing because of
        // the null check in setMessageText.
        setMessageText();
        ImageView imageView = view.findViewById(R.id.icon_app);
        imageView.setImageResource(AppConfigurator.getInstance().getIconAppRes());

        ImageButton btnConfirm = view.findViewById(R.id.modal_gestionac_btn_confirm);
        ImageButton btnDismiss = view.findViewById(R.id.modal_gestionac_btn_dismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.modalCancelPressed();
                // The dialog closes even when no callback is set.
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base class does nothing here; each subclass decides whether to verify input,
                // notify and dismiss.
                onBtnConfirmClick();
            }
        });
        // getArguments returns null if the caller set no arguments; the base hook ignores it.
        handleArguments(getArguments());
        return view;
    }

    protected void onBtnConfirmClick() {
    }

    protected void handleArguments(Bundle arguments) {
    }

    /**
     * The null guard lets subclasses call this before the view exists, as
     * PinDialogFragment.setPinMode does.
     */
    protected void setMessageText() {
        if (textView != null)
            textView.setText(getMessage());
    }

    public interface ModalCallback {
        void modalCancelPressed();

        void modalConfirmPressed();
    }

    /**
     * Clears the field, plays the shake animation and shows the error text for 2000 ms. It then
     * sets the text to INVISIBLE, which keeps its layout space so the dialog does not resize.
     */
    public void shakeEditPassword() {
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.anim);
        editTextPin.setText("");
        editTextPin.startAnimation(shake);
        textViewPinError.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textViewPinError.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is used as a plain embedded fragment; window setup
        // is skipped then.
        if (getDialog() == null)
            return;
        int width = getResources().getDimensionPixelSize(R.dimen.modal_psw_width);
        int height = getResources().getDimensionPixelSize(R.dimen.modal_psw_height);
        getDialog().getWindow().setLayout(width, height);
        // Back presses and outside taps cannot close it, so only the confirm and dismiss buttons
        // end the dialog.
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ColorUtility.getColor(R.color.transparent, getActivity())));
    }
}
