/*
 * Singleton holding the data read from a pairing QR code until activation finishes. startNewScan
 * opens ScanActivity, parseQr or fakeScan fills token, username and j2eeUsername and sets
 * qrScanned, and checkQRScanned sends the activation with the password. On success LoginHelper
 * selects the stored user, optional after-login operations run, and completeLogin clears the
 * pairing and opens the home, so every new activation needs a fresh scan.
 */
package it.zendetro.maggioliutility.login;

import android.app.Activity;
import android.content.Intent;

import it.zendetro.maggioliutility.login.activities.BaseLoginActivity;
import it.zendetro.maggioliutility.login.activities.ScanActivity;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.ws.operations.login.AttivazioneDispositivoOperation;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.Operation;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairing of the device with a user through the QR code, then activation with the password.
 */
public class AccoppiamentoUtente {
    private static AccoppiamentoUtente instance;

    /**
     * Gate for checkQRScanned; set only by a valid parseQr or by fakeScan, cleared by
     * completeLogin.
     */
    private boolean qrScanned;
    private String token;
    private String username;
    private String j2eeUsername;

    public static synchronized AccoppiamentoUtente getInstance() {
        if (instance == null)
            instance = new AccoppiamentoUtente();
        return instance;
    }

    private AccoppiamentoUtente() {
    }

    /**
     * Opens the scanner; the read code reaches parseQr and the login screen shows it in onStart.
     */
    public void startNewScan(Activity activity) {
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    /**
     * QR payload: JSON {"token": "...", "username": "...", "j2eeUsername": "..."}; false if token or username is missing.
     */
    public boolean parseQr(String payload) {
        try {
            JSONObject qr = new JSONObject(payload);
            String qrToken = qr.optString("token");
            String qrUsername = qr.optString("username");
            // optString returns an empty string for a missing key, so {"token":"a"} without
            // username is rejected and any earlier scan stays as it was.
            if (qrToken.isEmpty() || qrUsername.isEmpty())
                return false;
            token = qrToken;
            username = qrUsername;
            // Optional: a missing j2eeUsername becomes an empty string, not null.
            j2eeUsername = qr.optString("j2eeUsername");
            qrScanned = true;
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Marks a pairing as scanned with fixed values, without using the scanner.
     */
    public void fakeScan() {
        token = "fake_token";
        username = "fake_user";
        j2eeUsername = "fake_j2ee_user";
        qrScanned = true;
    }

    public boolean isQrScanned() {
        return qrScanned;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getJ2eeUsername() {
        return j2eeUsername;
    }

    /**
     * Activates the scanned pairing with the password, runs the after-login operations, opens the home.
     */
    public void checkQRScanned(final BaseLoginActivity activity, String password, boolean richiediPassword) {
        final String errorTitle = activity.getString(R.string.generic_error_title);
        if (!qrScanned) {
            DialogHelper.alert(activity, errorTitle, activity.getString(R.string.login_qr_not_scanned));
            return;
        }
        if (password == null || password.isEmpty()) {
            DialogHelper.alert(activity, errorTitle, activity.getString(R.string.login_password_empty));
            return;
        }
        // The listener is used below even when the login check is off, so AppConfigurator must
        // always provide one.
        final LoginListener listener = AppConfigurator.getInstance().getLoginListener();
        // continueLogin can stop the flow before any request; the pairing stays scanned so the
        // user can try again.
        if (AppConfigurator.getInstance().isLoginCheckEnabled() && !listener.continueLogin(activity))
            return;

        WebServiceTask task = new WebServiceTask(new AttivazioneDispositivoOperation(username, password, richiediPassword), activity);
        task.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                // On failure the server's message is shown and the pairing is kept, so another
                // password can be tried without rescanning.
                if (!result.isCompletedWithoutError()) {
                    DialogHelper.alert(activity, errorTitle, result.getMessageForUser());
                    return;
                }
                // Selects the user just activated before the after-login operations are built.
                LoginHelper.getInstance().activateCurrentToken();
                List<Operation> operations = listener.executeOperationAfterLogin(activity);
                if (AppConfigurator.getInstance().isLoginOperationEnabled() && operations != null && !operations.isEmpty()) {
                    WebServiceTask afterLogin = new WebServiceTask(operations, activity, true);
                    afterLogin.setWebServiceTaskListener(new WebServiceTaskListener() {
                        @Override
                        public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                            // The outcome of the after-login operations is not checked; the login
                            // completes either way.
                            completeLogin(activity, listener);
                        }
                    });
                    afterLogin.execute();
                } else {
                    completeLogin(activity, listener);
                }
            }
        });
        task.execute();
    }

    private void completeLogin(BaseLoginActivity activity, LoginListener listener) {
        // All pairing fields are cleared before navigation, so a used scan cannot feed a later
        // activation.
        qrScanned = false;
        token = null;
        username = null;
        j2eeUsername = null;
        listener.goToHome(activity);
        activity.checkAndCLose();
    }
}
