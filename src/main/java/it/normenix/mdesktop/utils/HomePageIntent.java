package it.normenix.mdesktop.utils;

import android.content.Context;
import android.content.Intent;

import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.LoginActivity;
import it.normenix.mdesktop.application.activities.base.SplashActivity;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;

public class HomePageIntent extends Intent {
    public HomePageIntent(Context context) {
        super(context, ToDoActivity.class);
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra is true only when the given context is a SplashActivity or a LoginActivity.
        putExtra(context.getString(R.string.from_splash_or_login_intent),(context instanceof SplashActivity || context instanceof LoginActivity));
    }
}
