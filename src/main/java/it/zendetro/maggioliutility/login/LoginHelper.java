/*
 * Singleton holding the current user: its row, token, j2ee credentials and the public activeUser
 * flag. selectUser is the common path for restoreUserSelected at start-up, activateCurrentToken
 * after pairing and switchUser; it also applies the user's servlet or smac settings, saves the
 * token in preferences and notifies the login listener. logout optionally reports the offline
 * status, then clearUser deletes the user and resets this state.
 */
package it.zendetro.maggioliutility.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.models.users.Utente;
import it.zendetro.maggioliutility.db.services.users.ListaAooUtenteService;
import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.notification.FCMToken;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.LockHelper;
import it.zendetro.maggioliutility.ws.operations.notification.SetFCMTokenStatusOperation;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.List;

/**
 * State of the logged-in user. The selected user's token is kept in the default preferences, so
 * restoreUserSelected selects it again at start-up.
 */
public class LoginHelper {
    private static final String PREF_USER_SELECTED = "login_user_selected";
    private static LoginHelper instance;

    /**
     * Public and written directly: true after selectUser, false after clearUser or a failed
     * restore.
     */
    public boolean activeUser;
    private String token;
    private String j2eeUsername;
    private String j2eePassword;
    private Utente utente;

    public static synchronized LoginHelper getInstance() {
        if (instance == null)
            instance = new LoginHelper();
        return instance;
    }

    private LoginHelper() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getJ2eeUsername() {
        return j2eeUsername;
    }

    public void setJ2eeUsername(String j2eeUsername) {
        this.j2eeUsername = j2eeUsername;
    }

    public String getJ2eePassword() {
        return j2eePassword;
    }

    public void setJ2eePassword(String j2eePassword) {
        this.j2eePassword = j2eePassword;
    }

    /**
     * Null when no user is selected, while getEnte gives an empty string in that case.
     */
    public String getSicrawebUsername() {
        return utente != null ? utente.getUsername() : null;
    }

    public String getEnte() {
        return utente != null ? utente.getDescrizioneEnte() : "";
    }

    /**
     * The selected AOO of the user, else the default one, else the first; -1 when there is none.
     */
    public long getListaAooPKID() {
        // Example: no selection and rows A (pkid 5) and B (pkid 7, default) give 7; without a
        // default they give 5; no rows give -1.
        if (utente != null && utente.getListaAooUtenteSelezionata() != null)
            return utente.getListaAooUtenteSelezionata().getPkid();
        // The lookup uses token, so it works even when utente is null.
        List<ListaAooUtente> list = new ListaAooUtenteService().getAllForUser(token);
        for (ListaAooUtente aoo : list) {
            if (aoo.isDefaultList())
                return aoo.getPkid();
        }
        return list.isEmpty() ? -1 : list.get(0).getPkid();
    }

    /**
     * A null token never matches, even when no user is selected.
     */
    public boolean isUtenteCorrente(String token) {
        return token != null && token.equals(this.token);
    }

    public void restoreUserSelected() {
        String saved = getPreferences().getString(PREF_USER_SELECTED, null);
        Utente savedUtente = saved != null ? new UtenteService().getUtenteByToken(saved) : null;
        if (savedUtente != null) {
            // sendToken is false here, so restoring at start-up does not resend the FCMToken.
            selectUser(savedUtente, false);
        } else {
            // A missing preference or a token whose row is gone leaves no user selected.
            utente = null;
            token = null;
            activeUser = false;
        }
    }

    /**
     * Makes the user just stored by the activation (token set by it) the current one.
     */
    void activateCurrentToken() {
        // Does nothing when no row is stored under the current token.
        Utente activated = new UtenteService().getUtenteByToken(token);
        if (activated != null)
            selectUser(activated, true);
    }

    public void switchUser(String token, Activity activity) {
        switchUser(token, activity, true);
    }

    public void switchUser(String token, Activity activity, boolean goHome) {
        Utente selected = new UtenteService().getUtenteByToken(token);
        // An unknown token changes nothing and skips the navigation.
        if (selected == null)
            return;
        selectUser(selected, true);
        if (goHome)
            AppConfigurator.getInstance().getLoginListener().goToHome(activity);
    }

    /**
     * Sends the offline status if online was sent, then deletes the current user and opens the login.
     */
    public void logout(final Activity activity) {
        // The status is sent while the user still exists; clearUser runs in the callback whatever
        // the result.
        if (FCMToken.fcmTokenSended) {
            WebServiceTask task = new WebServiceTask(new SetFCMTokenStatusOperation(false), activity);
            task.setWebServiceTaskListener(new WebServiceTaskListener() {
                @Override
                public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                    clearUser(activity);
                }
            });
            task.execute();
        } else {
            clearUser(activity);
        }
    }

    private void clearUser(Activity activity) {
        LoginListener listener = AppConfigurator.getInstance().getLoginListener();
        // Runs before the rows are deleted, while this helper still holds the current user.
        listener.cleanDataAfterLogout();
        if (utente != null) {
            new ListaAooUtenteService().deleteForUser(utente);
            new UtenteService().delete(utente);
        }
        utente = null;
        token = null;
        activeUser = false;
        FCMToken.isUserAlreadyLogged = false;
        FCMToken.fcmTokenSended = false;
        // Removing the saved token makes the next restoreUserSelected start with no user.
        getPreferences().edit().remove(PREF_USER_SELECTED).apply();
        listener.goToLogin(activity);
    }

    private void selectUser(Utente selected, boolean sendToken) {
        utente = selected;
        token = selected.getToken();
        // Empty or null j2ee values keep the previous ones instead of clearing them.
        if (selected.getJ2eeUsername() != null && !selected.getJ2eeUsername().isEmpty())
            j2eeUsername = selected.getJ2eeUsername();
        if (selected.getJ2eePassword() != null && !selected.getJ2eePassword().isEmpty())
            j2eePassword = selected.getJ2eePassword();
        AppConfigurator configurator = AppConfigurator.getInstance();
        // A custom servlet takes precedence; the smac URL is applied, and smac enabled, only when
        // no servlet is needed.
        if (selected.needToSetCustomServlet()) {
            configurator.saveParamsChanged(selected.getServletUrl(), selected.getJ2eeUsername(), selected.getJ2eePassword());
        } else if (selected.needToSetCustomSmac()) {
            configurator.saveParamsChanged(selected.getSmacUrl());
            configurator.setSmacEnabled(true);
        }
        // apply writes the preference to disk asynchronously; the in-memory token is already set
        // for callers.
        getPreferences().edit().putString(PREF_USER_SELECTED, token).apply();
        activeUser = true;
        LockHelper.getInstance().restore();
        FCMToken.isUserAlreadyLogged = true;
        if (sendToken) {
            // The sent flag is cleared before sendToken, so the token counts as unsent for this
            // user.
            FCMToken.fcmTokenSended = false;
            FCMToken.sendToken();
        }
        // Called last, after all the state above is set.
        configurator.getLoginListener().doAfterUserIsReady();
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppConfigurator.getInstance().getContext());
    }
}
