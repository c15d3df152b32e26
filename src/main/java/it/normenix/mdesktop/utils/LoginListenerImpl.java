/*
 * Supplies the app-specific steps of the login flow through the LoginListener callbacks: where to
 * navigate after login or logout, which stored data to wipe, which operations to run once logged
 * in, and what to attach to crash reports.
 */
package it.normenix.mdesktop.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.login.LoginListener;
import it.zendetro.maggioliutility.utils.DeviceInformation;
import it.zendetro.webservice.library.Operation;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.LoginActivity;
import it.normenix.mdesktop.services.RicercaDocumentiService;
import it.normenix.mdesktop.services.ToDoService;
import it.normenix.mdesktop.ws.ricerca.OperationRicercaDocumentaleParametri;

import java.util.ArrayList;
import java.util.List;

public class LoginListenerImpl implements LoginListener {
    @Override
    public void goToHome(Activity activity) {
        activity.startActivity(new HomePageIntent(activity));
    }

    @Override
    public void goToLogin(Activity activity) {
        // CLEAR_TOP finishes any activities stacked above an existing LoginActivity, so the user
        // cannot navigate back into them; NEW_TASK is added on top of that.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void cleanDataAfterLogout() {
        // Deletes every stored to-do record and every document search record, so no data from the
        // logged-out user is left behind.
        ToDoService toDoService = new ToDoService();
        toDoService.deleteAllRecords();

        RicercaDocumentiService ricercaDocumentiService = new RicercaDocumentiService();
        ricercaDocumentiService.deleteAllRecords();
    }

    @Override
    public void goToLoginFromUserList(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Unlike goToLogin, no flags are set here, and the extra marks the launch as coming from
        // the account list.
        intent.putExtra(activity.getString(R.string.login_from_lista_account_key),true);
        activity.startActivity(intent);
    }

    @Override
    public List<Operation> executeOperationAfterLogin(Activity activity) {
        // Returns a fresh list holding a single OperationRicercaDocumentaleParametri for the
        // caller to execute.
        List<Operation> operations = new ArrayList<>();
        operations.add(new OperationRicercaDocumentaleParametri());
        return operations;
    }

    @Override
    public void doAfterUserIsReady() {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // Tags crash reports with the logged-in username and the device's mobile id, so this must
        // run only once that user data is available.
        firebaseCrashlytics.setUserId(LoginHelper.getInstance().getSicrawebUsername());
        firebaseCrashlytics.setCustomKey("mobile_id", DeviceInformation.getInstance().getMobileId());
    }

    @Override
    public boolean continueLogin(Activity activity) {
        // Always lets the login proceed.
        return true;
    }
}
