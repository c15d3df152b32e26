/*
 * Password variant of the user modal. handleArguments reads a username and a user token from the
 * arguments, shows the username and masks the field. On confirm, UtenteService checks the typed
 * text against the token. On success, the mode picks the follow-up and the dialog closes. On
 * failure the field shakes and the dialog stays open.
 */
package it.zendetro.maggioliutility.base.dialogs;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliwebserver.R;

public class PasswordDialogFragment extends BaseUserDialogFragment {

    /**
     * Must be set through setPasswordMode before the user confirms; there is no default value.
     */
    private PasswordMode passwordMode;
    /**
     * Filled from the arguments in handleArguments and passed to each UtenteService call.
     */
    private String userToken;

    @Override
    protected void onBtnConfirmClick() {
        UtenteService utenteService = new UtenteService();
        if (utenteService.checkPassword(userToken, editTextPin.getText().toString())) {
            switch (passwordMode) {
                case CHANGE_PASSWORD_CHECK:
                    // This mode calls changeRichiediPassword and does not notify the callback;
                    // only CHECK reports confirmation.
                    utenteService.changeRichiediPassword(userToken);
                    break;
                case CHECK:
                    if (callback != null) {
                        callback.modalConfirmPressed();
                    }
                    break;
            }
            dismiss();
        } else {
            shakeEditPassword();
        }
    }

    public void setPasswordMode(PasswordMode passwordMode) {
        this.passwordMode = passwordMode;
    }

    public enum PasswordMode {
        CHECK, CHANGE_PASSWORD_CHECK
    }

    @Override
    protected String getMessage() {
        return getString(R.string.password_request);
    }

    @Override
    protected String getEditTextHint() {
        return getString(R.string.password);
    }

    @Override
    protected String getMessageError() {
        return getString(R.string.password_wrong);
    }

    @Override
    protected void handleArguments(Bundle arguments) {
        // The argument keys come from string resources, so the caller must build the Bundle with
        // the same resource strings.
        String username = arguments.getString(getString(R.string.check_password_user_gestione_account));
        userToken = arguments.getString(getString(R.string.token_user_args_key));
        textViewUsername.setVisibility(View.VISIBLE);
        textViewUsername.setText(username);

        // The password variation masks typed characters.
        editTextPin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
