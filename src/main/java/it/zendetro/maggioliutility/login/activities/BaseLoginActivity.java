package it.zendetro.maggioliutility.login.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import it.zendetro.maggioliutility.login.AccoppiamentoUtente;
import it.zendetro.maggioliutility.smasini_library.PermissionHelper;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.OrientationHelper;
import it.zendetro.maggioliwebserver.R;

/**
 * Base screen for QR-paired login. Subclasses give the layout and views. onCreate sets the layout
 * before calling the view getters, so the getters can look up views in it.
 */
public abstract class BaseLoginActivity extends AppCompatActivity {

    protected PermissionHelper permissionHelper;
    protected EditText password;
    protected EditText passwordProtected;

    protected boolean fromAccount;
    protected View panelEditText;
    protected View viewLoginMessage;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // This overload runs only for activities started with persistent state, so the orientation
        // lock is repeated in the plain onCreate as well.
        OrientationHelper.lockOrientation(this, AppConfigurator.getInstance().getOrientation());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrientationHelper.lockOrientation(this, AppConfigurator.getInstance().getOrientation());
        setContentView(getLayoutRes());
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // fromAccount stays false when there is no intent or no extra.
            fromAccount = mIntent.getBooleanExtra(getString(R.string.login_from_lista_account_key), false);
        }

        // Camera permission is checked on every scanQR call. The scan starts only from the granted
        // callback.
        permissionHelper = new PermissionHelper(this,
                new String[]{Manifest.permission.CAMERA},
                new PermissionHelper.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        AccoppiamentoUtente.getInstance().startNewScan(BaseLoginActivity.this);
                    }
                });

        // The fake scan is skipped when the screen was opened from the account list.
        if (AppConfigurator.getInstance().isFakeScanAtLogin() && !fromAccount) {
            AccoppiamentoUtente.getInstance().fakeScan();
        }
        password = getPasswordEditTex();
        panelEditText = getPanelEditText();
        viewLoginMessage = getViewLoginMessage();

        // The change-params view is optional. A null return is tolerated in both branches.
        if (AppConfigurator.getInstance().isMostraCambioParametri()) {
            View changeParamsView = getChangeParamsView();
            if (changeParamsView != null) {
                changeParamsView.setVisibility(View.VISIBLE);
            }
        } else {
            View changeParamsView = getChangeParamsView();
            if (changeParamsView != null) {
                changeParamsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Close the activity unless it was opened from the account list
     */
    public void checkAndCLose() {
        // from login
        if (!fromAccount) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so the panel and the message follow the current QR-scanned state
        // each time the screen becomes visible.
        showOrHidePanelEditText();
        loadLoginMessage();
    }

    /**
     * Set the login message: the username if available, otherwise the default message.
     */
    private void loadLoginMessage() {
        if (viewLoginMessage != null) {
            // The username is shown only when the panel is visible and the username is neither
            // null nor empty. Otherwise the default message is shown.
            if (isPanelEditTextVisible() && AccoppiamentoUtente.getInstance().getUsername()!=null && !AccoppiamentoUtente.getInstance().getUsername().isEmpty()) {
                // show username if panelEditText is visible
                if (viewLoginMessage instanceof TextView) {
                    ((TextView) viewLoginMessage).setText(AccoppiamentoUtente.getInstance().getUsername());
                } else if (viewLoginMessage instanceof EditText) {
                    ((EditText) viewLoginMessage).setText(AccoppiamentoUtente.getInstance().getUsername());
                }
            } else {
                // show message
                if (viewLoginMessage instanceof TextView) {
                    ((TextView) viewLoginMessage).setText(getDefaultMessage());
                } else if (viewLoginMessage instanceof EditText) {
                    ((EditText) viewLoginMessage).setText(getDefaultMessage());
                }
            }
        }
    }

    /**
     * Call scan QR
     *
     * @param v View;
     */
    public void scanQR(View v) {
        permissionHelper.checkIfNeedAskPermission();
    }

    /**
     * Check the login data with the scanned QR
     *
     * @param v View
     */
    public void login(View v) {
        // getPasswordEditTex must not return null. A null checkbox counts as unchecked.
        AccoppiamentoUtente.getInstance().checkQRScanned(this,
                password.getText().toString(),
                (getCheckBoxPassword() != null) ? getCheckBoxPassword().isChecked() : false);
    }

    /**
     * Return the view used to change parameters, may be null
     *
     * @return View
     */
    protected abstract View getChangeParamsView();

    /**
     * Return the password checkbox, may be null
     *
     * @return CheckBox
     */
    protected abstract CheckBox getCheckBoxPassword();

    /**
     * Get edittext for edit password
     *
     * @return EditText;
     */
    protected abstract EditText getPasswordEditTex();

    /**
     * Return the panel with username and password text fields
     *
     * @return View;
     */
    protected abstract View getPanelEditText();

    /**
     * Get view for login message;
     *
     * @return View
     */
    protected abstract View getViewLoginMessage();

    /**
     * Get default message for no user logged
     *
     * @return String message
     */
    protected abstract String getDefaultMessage();

    /**
     * Get layout resource id
     *
     * @return id
     */
    protected abstract int getLayoutRes();

    /**
     * Check if panel edit view is visible, suggested rule (qrscanned == true)
     * if true view is visible
     */
    protected boolean isPanelEditTextVisible() {
        // Panel visibility and the login message both depend on this, so an override changes both.
        return AccoppiamentoUtente.getInstance().isQrScanned();
    }

    /**
     * Forward the permission result to the permission helper
     *
     * @param requestCode  code
     * @param permissions  permission
     * @param grantResults result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.onPermissionAccepted(requestCode, permissions, grantResults);
    }

    /**
     * Helper for hide or show layout
     */
    protected void showOrHidePanelEditText() {
        if (isPanelEditTextVisible()) {
            // Unlike the message view, panelEditText must not be null here.
            panelEditText.setVisibility(View.VISIBLE);
        } else {
            panelEditText.setVisibility(View.GONE);
        }
    }
}
