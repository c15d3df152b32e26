/*
 * Abstract base for fragments that appear either as a floating dialog or embedded in
 * BaseDialogActivity. onCreateView inflates a shared frame with a toolbar, a title, back and close
 * buttons and an optional extra button. It then places the subclass layout from getLayoutResource,
 * passed through initializeView, into the inner container. onStart sizes the dialog window and
 * calls setup, which on phones hides this toolbar and shows the title on the host activity
 * instead. A ListaTemplateFragment wired through setupActionMode drives an action-mode state. That
 * state changes toolbar color, title and close icon, and routes the close button to the subclass's
 * ActionModeListener.
 */
package it.zendetro.maggioliutility.base.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

/**
 * classe base per i fragments delle view principali dell'applicazione
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;

    protected BaseDialogActivity activity;
    protected Toolbar toolbar;
    protected TextView titolo;
    protected ImageButton closeButton, backButton;
    protected ImageButton additionFeatureButton;
    protected FrameLayout mContainer;

    //var per dialog
    protected ActionModeListener actionModeListener;
    /**
     * True between startActionModeDialog and endActionModeDialog. It decides whether close
     * dismisses the dialog and whether changeActionModeTitle writes the title.
     */
    protected boolean actionModeActive = false;

    //colori
    protected int actionBarActionModeColor;
    protected int actionBarColor;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_dialog, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        mContainer = rootView.findViewById(R.id.main_dialog_base_container);
        titolo = rootView.findViewById(R.id.textview_titolo);
        backButton = rootView.findViewById(R.id.back_button);
        closeButton = rootView.findViewById(R.id.btn_close);

        // The extra button is looked up only when enabled, so otherwise the field stays null; the
        // uses in this class are each guarded by additionButtonEnable().
        if(additionButtonEnable()){
            additionFeatureButton = rootView.findViewById(R.id.btn_additional_feature);
            additionFeatureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addtionalFeatureClick();
                }
            });
            // A subclass that enables the button also supplies its icon through
            // getAdditionalButtonResource.
            additionFeatureButton.setImageResource(getAdditionalButtonResource());
            additionFeatureButton.setVisibility(View.VISIBLE);
        }

        // Both toolbar colors are resolved from resource ids held by the AppConfigurator
        // singleton: the normal color is applied now and the action-mode color is kept for
        // startActionModeDialog.
        actionBarColor = ColorUtility.getColor(AppConfigurator.getInstance()
                .getColorResActionBar(), getActivity());
        actionBarActionModeColor = ColorUtility.getColor(AppConfigurator.getInstance()
                .getColorResActionBarActionMode(), getActivity());
        toolbar.setBackgroundColor(actionBarColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, and its value is in pixels.
            toolbar.setElevation(4);
        }

        // The back button is visible only in action mode, where it leaves that mode and clears the
        // selection.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActionMode();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        // A drawer-based host receives the inner container as its root layout.
        if (getActivity() instanceof BaseDrawerActivity){
            ((BaseDrawerActivity)getActivity()).setRootLayout(mContainer);
        }

        // A value of -1 means no content layout. The view is inflated unattached and added
        // afterwards, so initializeView may return a different view to insert.
        if(getLayoutResource() != -1) {
            View main = inflater.inflate(getLayoutResource(), mContainer, false);
            main = initializeView(main);
            mContainer.addView(main);
        }

        return rootView;
    }

    protected boolean isFirmeActivity(){
        return false;
    }

    /**
     * Forwards the list's selection events to the toolbar: a count change updates the title, and
     * activation or deactivation switches the action-mode look.
     */
    protected void setupActionMode(ListaTemplateFragment listaFragment) {
        listaFragment.setActionModeInterface(new ListaTemplateFragment.ActionModeInterface() {
            @Override
            public void onElementCountChange(int selectedElementsNumber) {
                changeActionModeTitle(selectedElementsNumber);
            }

            @Override
            public void onActionModeActivate() {
                startActionModeDialog();
            }

            @Override
            public void onActionModeDeactivate() {
                endActionModeDialog();
            }
        });
    }

    protected void addtionalFeatureClick() {
    }

    /**
     * In action mode the close button shows the listener's icon, and a click runs onButtonClick
     * instead of dismissing. Outside action mode it dismisses only when shown as a dialog;
     * embedded in an activity it does nothing.
     */
    public void close() {
        if(actionModeActive){
            if(actionModeListener != null) {
                actionModeListener.onButtonClick();
            }
        } else {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Shown as a dialog it dismisses; embedded, it asks the host activity to go back, which
     * BaseDialogActivity ignores while in a task.
     */
    public void goBack(){
        Dialog dialog = getDialog();
        if(dialog!=null){
            dialog.dismiss();
        }else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        if(getDialog()!=null) {
            // Fixed popup size from dimension resources in pixels, applied only when the fragment
            // is shown as a dialog.
            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
            getDialog().getWindow().setLayout(width, height);
        }
        // Passes true on non-tablets, so phones hide this toolbar and tablets keep it with the
        // title set.
        setup(!OtherUtility.isTablet(getActivity()));
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has no title and cannot be cancelled by back or an outside touch, so only the
        // fragment's own buttons dismiss it. The soft keyboard starts hidden.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return dialog;
    }

    public abstract View initializeView(View view);

    public abstract int getLayoutResource();

    protected abstract String getTitle();

    public void setup(boolean isDialog) {
        if(isDialog){
            toolbar.setVisibility(View.GONE);
            ((BaseDialogActivity)getActivity()).setListTitle(getTitle());
        } else {
            titolo.setText(getTitle());
        }
    }

    public boolean additionButtonEnable(){
        return false;
    }

    public void changeActionModeTitle(int selectedElementsNumber) {
        if(actionModeActive) {
            // For example, 1 selected uses the singular string and 3 uses the plural format filled
            // with 3.
            if (selectedElementsNumber == 1) {
                titolo.setText(String.format(getString(R.string.numero_elementi_selezionati_singolo), selectedElementsNumber));
            }else {
                titolo.setText(String.format(getString(R.string.numero_elementi_selezionati), selectedElementsNumber));
            }
        }
    }

    public void startActionModeDialog() {
        backButton.setVisibility(View.VISIBLE);
        changeActionModeTitle(1);

        if(actionModeListener != null){
            closeButton.setImageResource(actionModeListener.getActionModeButtonRes());
        }

        if(additionButtonEnable()){
            additionFeatureButton.setVisibility(View.GONE);
        }

        // Switches to the action-mode color resolved in onCreateView; endActionModeDialog restores
        // actionBarColor.
        toolbar.setBackgroundColor(actionBarActionModeColor);

        actionModeActive = true;
    }

    /**
     * Unlike endActionModeDialog, this also tells the listener to clear its selection.
     * endActionModeDialog alone only resets the toolbar, as when the list itself leaves action
     * mode.
     */
    public void closeActionMode() {
        endActionModeDialog();
        if(actionModeListener != null) {
            actionModeListener.endSelection();
        }
        if(additionButtonEnable()){
            additionFeatureButton.setVisibility(View.VISIBLE);
        }
    }

    public void endActionModeDialog() {
        backButton.setVisibility(View.GONE);
        titolo.setText(getTitle());
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);

        toolbar.setBackgroundColor(actionBarColor);

        if(additionButtonEnable()){
            additionFeatureButton.setVisibility(View.VISIBLE);
        }

        actionModeActive = false;
    }

    public ActionModeListener getActionModeListener() {
        return actionModeListener;
    }

    /**
     * onButtonClick handles the action-mode close button, getActionModeButtonRes gives its icon,
     * and endSelection clears the subclass's selection.
     */
    public interface ActionModeListener{
        void onButtonClick();
        int getActionModeButtonRes();
        void endSelection();
    }

    /**
     * Default -1 pairs with additionButtonEnable returning false.
     */
    public int getAdditionalButtonResource(){
        return -1;
    }
}
