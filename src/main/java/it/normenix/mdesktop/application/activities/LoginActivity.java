/*
 * Supplies the layout and the views the inherited login screen works with, each found by id in
 * activity_login.
 */
package it.normenix.mdesktop.application.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import it.zendetro.maggioliutility.login.activities.BaseLoginActivity;
import it.normenix.mdesktop.R;

public class LoginActivity extends BaseLoginActivity {

    @Override
    protected EditText getPasswordEditTex() {
        return findViewById(R.id.edittext_password);
    }

    @Override
    protected View getPanelEditText() {
        return findViewById(R.id.edittext_container);
    }

    @Override
    protected View getViewLoginMessage() {
        return findViewById(R.id.textview_msg_login);
    }

    @Override
    protected String getDefaultMessage() {
        return getString(R.string.login_text);
    }

    @Override
    protected CheckBox getCheckBoxPassword() {
        return findViewById(R.id.login_chk_richiedi_password);
    }

    /**
     * No view for changing parameters is supplied; the base class gets null.
     */
    @Override
    protected View getChangeParamsView() {
        return null;
    }

    /**
     * The ids looked up by the methods above refer to views in this layout.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }
}
