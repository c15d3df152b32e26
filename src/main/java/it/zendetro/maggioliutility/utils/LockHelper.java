/*
 * Holds the PIN lock settings in memory for the current user. restore loads them through
 * UtenteService, keyed by the LoginHelper token, and save writes them back, so both need a valid
 * token. goInBackground stamps the current time in the default SharedPreferences.
 * shouldAskPinFromReturnInForeground compares elapsed time against minutes. The setters change
 * only the in-memory state until save is called.
 */
package it.zendetro.maggioliutility.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.login.LoginHelper;

public class LockHelper {

    private static LockHelper instance;

    //stato della funzionalità
    private boolean lockEnabled;
    //minuti in background prima del lock
    private int minutes;
    //pin per sbloccare...
    private String pin;

    public static LockHelper getInstance() {
        if (instance == null) {
            instance = new LockHelper();
        }
        return instance;
    }

    private LockHelper() {
    }

    public void save() {
        new UtenteService().saveLockSettings(LoginHelper.getInstance().getToken(), lockEnabled, minutes, pin);
    }

    public void restore() {
        UtenteService utenteService = new UtenteService();
        lockEnabled = utenteService.getPinEnable(LoginHelper.getInstance().getToken());
        pin = utenteService.getPin(LoginHelper.getInstance().getToken());
        minutes = utenteService.getTimeoutMinute(LoginHelper.getInstance().getToken());
    }


    /**
     * If either side is null or empty, the result is false, so an empty stored PIN never unlocks.
     */
    public boolean checkPin(String pinToCompare) {
        if (pinToCompare == null || pin == null || pinToCompare.equals("") || pin.equals(""))
            return false;
        return pinToCompare.equals(pin);
    }

    public boolean shouldAskPinFromReturnInForeground() {
        if (lockEnabled) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppConfigurator.getInstance().getContext());
            // If no timestamp was ever stored, the current time is used, so diff is about 0. The
            // method then returns true only when minutes is 0 or negative.
            long time = preferences.getLong("mills_timeout_lock", System.currentTimeMillis());

            long diff = System.currentTimeMillis() - time;
            // With minutes = 5, the threshold is 300000 ms, so returning after 4 min 59 s gives
            // false and returning after exactly 5 min gives true.
            return diff >= minutes * 60 * 1000;
        }
        return false;
    }

    public void goInBackground() {
        // apply writes asynchronously, but the in-memory preferences update at once, so a check
        // right after this call already sees the new time.
        PreferenceManager.getDefaultSharedPreferences(AppConfigurator.getInstance().getContext()).edit().putLong("mills_timeout_lock", System.currentTimeMillis()).apply();
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
