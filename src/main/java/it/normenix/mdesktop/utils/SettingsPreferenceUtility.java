/*
 * Reads and writes one boolean setting in the app's default SharedPreferences, under the key held
 * by the lista_firme_home_preference string resource, using the application context so callers
 * need no Context.
 */
package it.normenix.mdesktop.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;

public class SettingsPreferenceUtility {
    public static void setListaFirmeHomePreference(boolean apply) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(Application.getStaticAppContext()).edit();
        // apply() commits to memory at once and writes to disk asynchronously.
        preferences.putBoolean(Application.getStaticAppContext().getString(R.string.lista_firme_home_preference), apply).apply();

    }

    public static boolean isListaFirmeHomePreference() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(Application.getStaticAppContext());
        // Returns false until a value has been saved.
        return sharedPref.getBoolean(Application.getStaticAppContext().getString(R.string.lista_firme_home_preference), false);
    }

}
