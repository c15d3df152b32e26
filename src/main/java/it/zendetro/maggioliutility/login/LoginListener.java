package it.zendetro.maggioliutility.login;

import android.app.Activity;

import it.zendetro.webservice.library.Operation;

import java.util.List;

/**
 * What the app does around login: navigation, data to clear at logout and operations to run once
 * a device is activated.
 */
public interface LoginListener {

    void goToHome(Activity activity);

    void goToLogin(Activity activity);

    void cleanDataAfterLogout();

    void goToLoginFromUserList(Activity activity);

    List<Operation> executeOperationAfterLogin(Activity activity);

    void doAfterUserIsReady();

    boolean continueLogin(Activity activity);
}
