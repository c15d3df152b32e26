/*
 * Sets up process-wide state when the app process starts. It keeps the application context in a
 * static field and initialises the web-service client with a URL read from resources. It then
 * hands the shared configurator one builder that fixes login handling, notification behaviour, the
 * Realm module and migration, theme colours, the drawer menu, and the about and settings screens.
 * Both initialisations run in onCreate, before any activity is created, so every screen can use
 * them.
 */
package it.normenix.mdesktop.application;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import it.zendetro.maggioliutility.notification.models.NotificationType;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.utils.AppClass;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.ConfiguratorBuilder;
import it.zendetro.maggioliutility.utils.DeviceInformation;
import it.zendetro.maggioliutility.ws.NormenixWS;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.base.SplashActivity;
import it.normenix.mdesktop.application.fragments.AboutFragment;
import it.normenix.mdesktop.application.fragments.dialog.ImpostazioniDialogFragment;
import it.normenix.mdesktop.db.ApplicationModule;
import it.normenix.mdesktop.db.DBMigration;
import it.normenix.mdesktop.ui.MyMenuDrawerCreator;
import it.normenix.mdesktop.utils.LoginListenerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Android creates this class and runs onCreate before any activity, service or receiver of the
 * process.
 */
public class Application extends android.app.Application {

    /**
     * Set once in onCreate and null before that; it holds the application context, not an
     * activity, so keeping it in a static field does not pin a screen in memory.
     */
    private static Context mStaticContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Chat is the only push message type registered as a default.
        List<NotificationType> pushMessageClasses = new ArrayList<>();
        pushMessageClasses.add(NotificationType.CHAT);

        mStaticContext = getApplicationContext();

        NormenixWS.init(mStaticContext, getString(R.string.sicraweb_ws_url), "1");

        // Notifications that the user opens start SplashActivity, which then routes to login or
        // home. The db_version resource integer, ApplicationModule and DBMigration are passed
        // together as the local database settings.
        AppConfigurator.init(new ConfiguratorBuilder(mStaticContext)
                .setLoginListener(new LoginListenerImpl())
                .setApplicationId("it.normenix.mdesktop")
                .setIntentHomeForNotification(new Intent(mStaticContext, SplashActivity.class))
                .setColorLedNotification(ColorUtility.getColor(R.color.notification_color, mStaticContext))
                .setChatEnabled(true)
                .setNotificationTokenEnabled(true)
                .setDebug(false)
                .setRealmMigration(new DBMigration())
                .setIncludeFirme(true)
                .setBaseSettingsDialogFragment(new ImpostazioniDialogFragment())
                .setColorMaschera(R.color.grey_700)
                .setColorPopup(R.color.orange_500)
                .setColorDisabled(R.color.color_disabled)
                .setDbVersion(getResources().getInteger(R.integer.db_version))
                .setRealmModule(new ApplicationModule())
                .setStyleAppTheme(R.style.AppTheme)
                .setColorResBackgroundUserModal(R.color.color_background_user_modal)
                .setColorResActionBar(R.color.color_actionbar)
                .setColorResActionBarDetail(R.color.color_actionbar_detail)
                .setColorResActionBarActionMode(R.color.color_actionmode_action_bar)
                .setColorResChatAdapterSelectedColor(R.color.element_selection)
                .setColorResMultipleSelection(R.color.multiple_selection)
                .setPhotoHeaderRes(R.drawable.ic_comune)
                .setBackgroundHeaderRes(R.drawable.side_nav_bar)
                .setMenuDrawerCreator(new MyMenuDrawerCreator())
                .setBaseAboutFragment(new AboutFragment())
                .setIconAppRes(R.drawable.ic_launcher_circle)
                .setPushMessageClassesDefault(pushMessageClasses)
                .setAppClass(AppClass.DESKTOP)
                .setMultipleAccountEnabled(false)
        );

        // Writes at debug level, under the LOCK_SECURE tag, whether the device lock screen is
        // secured.
        Log.d("LOCK_SECURE", "" + DeviceInformation.getInstance().isLockScreenSecure());
    }

    /**
     * Returns null if called before onCreate has assigned the field.
     */
    public static Context getStaticAppContext() {
        return mStaticContext;
    }

}
