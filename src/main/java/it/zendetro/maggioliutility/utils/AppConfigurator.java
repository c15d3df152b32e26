/*
 * Holds the library's process-wide configuration as a single instance built from a
 * ConfiguratorBuilder, and runs the startup sequence that depends on it. init creates the instance
 * and then calls configure, which sets first-run state, icon colors, the TLS provider, backup
 * folders, the loader icon and notification types. It then calls configureRealmAndUser, which
 * builds the default Realm and restores the saved connection parameters, the selected user and the
 * push token, and last AppClass.init. Connection parameters entered by the user live in default
 * shared preferences and are pushed to WebService and LoginHelper both when saved and again at
 * each start. Other classes reach the configuration through getInstance, which throws until init
 * has run.
 */
package it.zendetro.maggioliutility.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import it.zendetro.maggioliutility.base.MenuDrawerCreator;
import it.zendetro.maggioliutility.base.credits.BaseAboutFragment;
import it.zendetro.maggioliutility.base.dialogs.BaseSettingsDialogFragment;
import it.zendetro.maggioliutility.db.DatabaseMigration;
import it.zendetro.maggioliutility.db.modules.ChatModule;
import it.zendetro.maggioliutility.db.modules.FirmeModule;
import it.zendetro.maggioliutility.db.modules.UtentiModule;
import it.zendetro.maggioliutility.db.services.chat.ChatMessageService;
import it.zendetro.maggioliutility.enums.ActvityOrientation;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.login.LoginListener;
import it.zendetro.maggioliutility.notification.FCMToken;
import it.zendetro.maggioliutility.notification.models.NotificationType;
import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.ui.icons.IconColor;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebService;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.SSLContext;

import garrolio.mkloader.utils.CustomLoaderConfig;
import garrolio.mkloader.utils.CustomLoaderConfigBuilder;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AppConfigurator {
    /**
     * Set only by init; a second init replaces it with a new instance.
     */
    private static AppConfigurator instance;
    private int             styleAppTheme;
    private LoginListener   loginListener;
    private String          applicationId;
    /**
     * Unread chat count last put on the launcher badge; restored from preferences in the
     * constructor and refreshed by updateBadgeCount.
     */
    private int             badgeCount;

    //CONFIG

    /**
     * Indica se è il primo avvio dell'app (dopo l'installazione)
     */
    private boolean isPrimoAvvio;

    private boolean loginCheckEnabled;
    private boolean loginOperationEnabled;
    private boolean fakeScan;
    private boolean fakeScanAtLogin;
    private boolean urlRewriteAtScan;

    /**
     * Indica se l'app deve comportarsi in modaltà debug ad esempio se farle loggare durante i test
     */
    private boolean isDebug;

    /**
     * Indica se l'app può avere a che fare con il servizio SMAC
     */
    private boolean isSmacEnabled;

    /**
     * Attiva la possibilità di cambiare i parametri di login/server
     */
    private boolean mostraCambioParametri;

    /**
     * Abilita il token di google per le notifiche
     */
    private boolean notificationTokenEnabled;

    /**
     * Indica la classe dei dati delle notifiche
     */
    private Class notificationDataClass;

    /**
     * Indica l'id dell'icona della notifica
     */
    private int smallIconNotification;

    /**
     * Indica il colore della spia del telefono quando c'è la notifica
     */
    private int colorLedNotification;

    /**
     * Indica la lista delle notifiche abilitate di default
     */
    private List<NotificationType> pushMessageClassesDefault;

    /**
     * Indica l'orientamento delle activity
     */
    private ActvityOrientation orientation;

    /**
     * Indica se deve vigilare sulll'idle dell'app
     */
    private boolean idleActive;

    /**
     * Indica se utilizzare o no la chat
     */
    private boolean isChatEnabled;

    /**
     * Attiva la possibilità di eliminare un utente
     */
    private boolean isAllowDeleteUser;

    /**
     * Indica l'activity da aprire al click della notifica
     */
    private Intent intentHomeForNotification;

    /**
     * Indica se è possibile avere in login account multipli
     */
    private boolean isMultipleAccountEnabled;

    /**
     * Versione del database
     */
    private int dbVersion;

    /**
     * Attiva il database di firme
     */
    private boolean includeFirme;

    /**
     * App-supplied migration, run before the library's own DatabaseMigration; may be null.
     */
    private RealmMigration realmMigration;

    /**
     * App-supplied Realm module, added to the schema next to the library modules when not null.
     */
    private Object realmModule;

    //RES

    /**
     * Indica il color per maschere (background dentro dialog)
     */
    private int colorMaschera;

    /**
     * Indica il color per i popup
     */
    private int colorPopup;

    /**
     * Indica il color per le cose disabled
     */
    private int colorDisabled;

    /**
     * Indica il menu laterele da usare nelle activity con menu laterale
     */
    private int resMenuBaseDrawerActivity;

    /**
     * Indica i colori di cui si vuole fare l'override nell'app
     */
    private int colorResBackgroundUserModal;
    /**
     * Color resources the app overrides; colorResActionBar also tints the loader icon in
     * configure.
     */
    private int colorResActionBar;
    private int colorResActionBarDetail;
    private int colorResActionBarActionMode;
    private int colorResChatAdapterSelectedColor;
    private int colorResMultipleSelection;

    /**
     * Indica gli ids delle voci che possono vedere l'utente all'interno del menù laterale
     */
    private int[] menuBaseDrawerIdsVisible;

    /**
     * Indica il menu drawer da usare
     */
    private MenuDrawerCreator menuDrawerCreator;

    /**
     * Indica lo sfondo dell'header del menu laterale
     */
    private Drawable backgroundHeader;


    /**
     * Indica l'immagine dell'header del menu laterale
     */
    private Drawable photoHeader;

    /**
     * Indica il fragment delle informazioni sull'app
     */
    private BaseAboutFragment baseAboutFragment;

    /**
     * Indica il dialog delle configurazioni
     */
    private BaseSettingsDialogFragment baseSettingsDialogFragment;

    /**
     * Indica l'icona dell'app
     */
    private int iconAppRes;

    /**
     * Context from the builder, used for preferences, resources, Realm and the launcher badge.
     */
    private Context mContext;

    /**
     * Indica l'app che sta usando la libreria
     */
    private AppClass appClass;

    /**
     * Throws a RuntimeException until init has run; code that may run earlier should call
     * isInitialized first.
     */
    public static AppConfigurator getInstance() {
        if (instance == null)
            throw new RuntimeException("Chiamare prima il metodo init!!");
        return instance;
    }

    /**
     * Lets callers test for setup without triggering the exception in getInstance.
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Order matters: instance is assigned before configure because configure reads colors and the
     * context back through getInstance, and AppClass.init runs last because it resolves its
     * strings through getInstance().getContext(). A second call builds a new instance and repeats
     * the whole startup, Realm setup included.
     */
    public static void init(ConfiguratorBuilder builder) {
        instance = new AppConfigurator(builder);
        instance.configure();
        instance.configureRealmAndUser();
        AppClass.init();
    }

    /**
     * Copies every builder value once; apart from isPrimoAvvio, isSmacEnabled and badgeCount, no
     * field changes afterwards. The badge count starts from the stored preference, or 0 when none
     * was saved.
     */
    private AppConfigurator(ConfiguratorBuilder builder) {
        this.mContext = builder.getContext();
        this.styleAppTheme = builder.getStyleAppTheme();
        this.loginListener = builder.getLoginListener();
        this.applicationId = builder.getApplicationId();
        this.loginCheckEnabled = builder.isLoginCheckEnabled();
        this.loginOperationEnabled = builder.isLoginOperationEnabled();
        this.fakeScan = builder.isFakeScan();
        this.fakeScanAtLogin = builder.isFakeScanAtLogin();
        this.urlRewriteAtScan = builder.isUrlRewriteAtScan();
        this.isDebug = builder.isDebug();
        this.isSmacEnabled = builder.isSmacEnabled();
        this.notificationTokenEnabled = builder.isNotificationTokenEnabled();
        this.notificationDataClass = builder.getNotificationDataClass();
        this.mostraCambioParametri = builder.isMostraCambioParametri();
        this.smallIconNotification = builder.getSmallIconNotification();
        this.pushMessageClassesDefault = builder.getPushMessageClassesDefault();
        this.colorLedNotification = builder.getColorLedNotification();
        this.orientation = builder.getOrientation();
        this.idleActive = builder.isIdleActive();
        this.isChatEnabled = builder.isChatEnabled();
        this.isAllowDeleteUser = builder.isAllowDeleteUser();
        this.intentHomeForNotification = builder.getIntentHomeForNotification();
        this.isMultipleAccountEnabled = builder.isMultipleAccountEnabled();
        this.colorMaschera = builder.getColorMaschera();
        this.colorPopup = builder.getColorPopup();
        this.colorDisabled = builder.getColorDisabled();
        this.dbVersion = builder.getDbVersion();
        this.realmMigration = builder.getRealmMigration();
        this.realmModule = builder.getRealmModule();
        this.includeFirme = builder.isIncludeFirme();
        this.colorResBackgroundUserModal = builder.getColorResBackgroundUserModal();
        this.colorResActionBar = builder.getColorResActionBar();
        this.colorResActionBarDetail = builder.getColorResActionBarDetail();
        this.colorResActionBarActionMode = builder.getColorResActionBarActionMode();
        this.colorResChatAdapterSelectedColor = builder.getColorResChatAdapterSelectedColor();
        this.colorResMultipleSelection = builder.getColorResMultipleSelection();
        this.resMenuBaseDrawerActivity = builder.getResMenuBaseDrawerActivity();
        this.menuBaseDrawerIdsVisible = builder.getMenuBaseDrawerIdsVisible();
        this.menuDrawerCreator = builder.getMenuDrawerCreator();
        this.backgroundHeader = builder.getBackgroundHeader();
        this.photoHeader = builder.getPhotoHeader();
        this.baseAboutFragment = builder.getBaseAboutFragment();
        this.baseSettingsDialogFragment = builder.getBaseSettingsDialogFragment();
        this.iconAppRes = builder.getIconAppRes();
        this.appClass = builder.getAppClass();

        this.badgeCount = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("m_apps_badge_count", 0);
    }

    /**
     * Salva i parametri immessi dall'utente
     * @param smacUrl	indirizzo dello smac
     */
    public void saveParamsChanged(String smacUrl) {
        // The two flags are always written as a pair, so after either save exactly one mode is
        // marked; checkParamsChanged reads them at the next start, while the URL is also applied
        // to WebService right away.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putBoolean("normenix_url_changed", true).putBoolean("normenix_url_changed_not_smac", false)
                .putString("normenix_url_smac", smacUrl).apply();
        WebService.getInstance().setBaseUrlHandled(smacUrl);
    }

    public boolean urlIsSmac() {
        // True on a fresh install and after the one-argument save; false only once the
        // three-argument save has stored its flag.
        return !PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("normenix_url_changed_not_smac", false);
    }

    /**
     * Salva i parametri immessi dall'utente (bypassando ache il servizio smac)
     * @param servletUrl	indirizzo dell'applicazione
     */
    public void saveParamsChanged(String servletUrl, String j2eeUsername, String j2eePassword) {
        // Stores the URL and credentials, clears the other flag and applies them at once;
        // isSmacEnabled is turned off for this run, and checkParamsChanged turns it off again at
        // every later start.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putBoolean("normenix_url_changed_not_smac", true).putBoolean("normenix_url_changed", false)
                .putString("normenix_url_servlet", servletUrl).putString("normenix_url_j2eeusername", j2eeUsername)
                .putString("normenix_url_j2eepassword", j2eePassword).apply();
        WebService.getInstance().setBaseUrlHandled(servletUrl);
        LoginHelper.getInstance().setJ2eeUsername(j2eeUsername);
        LoginHelper.getInstance().setJ2eePassword(j2eePassword);
        this.isSmacEnabled = false;
    }

    /**
     * Controlla se i parametri di connessione sono stati cambiati
     */
    private void checkParamsChanged() {
        // Replays the last saved choice at startup. If the stored URL is missing, the current
        // WebService URL is kept as the fallback, and missing credentials become empty strings.
        // With neither flag set, nothing changes.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (sharedPreferences.getBoolean("normenix_url_changed", false)) {
            WebService.getInstance().setBaseUrlHandled(sharedPreferences.getString("normenix_url_smac",
                    WebService.getInstance().getUrl()));
        } else if (sharedPreferences.getBoolean("normenix_url_changed_not_smac", false)) {
            WebService.getInstance().setBaseUrlHandled(sharedPreferences.getString("normenix_url_servlet",
                    WebService.getInstance().getUrl()));
            LoginHelper.getInstance().setJ2eeUsername(sharedPreferences.getString("normenix_url_j2eeusername", ""));
            LoginHelper.getInstance().setJ2eePassword(sharedPreferences.getString("normenix_url_j2eepassword", ""));
            this.isSmacEnabled = false;
        }
    }

    private void configure() {
        //configurazione app per essere configurata correttamente lato lib
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppConfigurator.getInstance().getContext());
        // Read and then cleared at once, so isPrimoAvvio is true only on the first init after
        // install or after the preferences are wiped.
        isPrimoAvvio = sharedPreferences.getBoolean("is_primo_avvio", true);
        sharedPreferences.edit().putBoolean("is_primo_avvio", false).apply();

        // Color resources are handed to IconColor before any icon is built further down.
        IconColor.initColorsFromRes(AppConfigurator.getInstance().getColorMaschera(), AppConfigurator.getInstance().getColorPopup(), AppConfigurator.getInstance().getColorDisabled());

        try {
            // Updates the security provider through Google Play services and builds a TLSv1.2
            // context; any failure is only printed, and startup goes on.
            ProviderInstaller.installIfNeeded(mContext);
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();

        } catch (NoSuchAlgorithmException | KeyManagementException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        //individuo le directory backup
        FileHelper.init(getApplicationName());

        //CONFIGURAZIONE LOADER
        Drawable icon = IconSicraWebHelper.getIconFromRes(R.drawable.m_white, ColorUtility.getColor(colorResActionBar, mContext));

        // The loader shows the white icon tinted with the action bar color resolved just above.
        CustomLoaderConfig.init(new CustomLoaderConfigBuilder().setImageDrawable(icon));

        if (isNotificationTokenEnabled()) {
            FCMToken.restoreNotificationEnabled();
            // Defaults replace the stored list on a first start with nothing stored, or whenever
            // the stored count differs from the default count. With 3 stored and 4 defaults, the 4
            // defaults win; 4 stored types against 4 defaults are kept even if the types differ.
            // pushMessageClassesDefault must be set whenever tokens are enabled.
            if ((isPrimoAvvio && FCMToken.notificationTypeEnabled.size() <= 0) || FCMToken.notificationTypeEnabled.size() != pushMessageClassesDefault.size())
                FCMToken.notificationTypeEnabled = pushMessageClassesDefault;
            // Saved in both cases, so the stored list matches what is now in memory.
            FCMToken.saveNotificationEnabled();
        }
    }

    private void configureRealmAndUser() {
        // Also used for the Realm file name: spaces become dots and letters go lower case, so a
        // label of My App gives my.app.
        String name = getApplicationName();

        BroadcastNotificationEvent.packageName = mContext.getPackageName();

        Realm.init(mContext);
        RealmConfiguration.Builder builderConfig = new RealmConfiguration.Builder()
                .name(name.replace(" ", ".").toLowerCase())
                .schemaVersion(dbVersion);

        // Modules are counted first to size the array, then filled in the same order: firme, the
        // app module, chat.
        int numModuli = 0;
        int moduleIndex = 0;

        if (includeFirme)
            numModuli++;

        if (realmModule != null)
            numModuli++;

        if (isChatEnabled) {
            numModuli++;
        }

        Object[] moduli = new Object[numModuli];

        if (includeFirme)
            moduli[moduleIndex++] = new FirmeModule();

        if (realmModule != null)
            moduli[moduleIndex++] = realmModule;

        if (isChatEnabled)
            moduli[moduleIndex] = new ChatModule();

        // UtentiModule is always in the schema; the varargs form takes a first module followed by
        // the extras, and an empty array falls back to the single-module form.
        if (moduli.length == 0)
            builderConfig.modules(new UtentiModule());
        else
            builderConfig.modules(new UtentiModule(), moduli);

        // Each schema bump runs the app's migration first and then the library's, which gets the
        // same firme and chat switches that built the schema.
        builderConfig.migration(new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                if (realmMigration != null) {
                    realmMigration.migrate(realm, oldVersion, newVersion);
                }

                new DatabaseMigration(includeFirme, isChatEnabled).migrate(realm, oldVersion, newVersion);
            }
        });

        // Set before the user restore below, so any default Realm instance opened after this point
        // uses this configuration.
        Realm.setDefaultConfiguration(builderConfig.build());

        // Connection parameters are replayed before the saved user is restored and the push token
        // is sent.
        checkParamsChanged();
        LoginHelper.getInstance().restoreUserSelected();

        if (notificationTokenEnabled) {
            FCMToken.sendToken();
        }
    }

    public void addBadgeCount(int badgeCount) {
        // ShortcutBadger.applyCount sets the launcher badge to this number rather than adding to
        // it, and badgeCount is left as it was.
        ShortcutBadger.applyCount(mContext, badgeCount);
    }

    /**
     * Counts unread chat messages, shows that number on the badge and stores it under the key the
     * constructor reads at the next start.
     */
    public void updateBadgeCount() {
        ChatMessageService chatMessageService = new ChatMessageService();
        badgeCount = chatMessageService.messageToRead();

        addBadgeCount(badgeCount);

        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("m_apps_badge_count", badgeCount).apply();
    }

    public String getApplicationName() {
        ApplicationInfo applicationInfo = mContext.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // labelRes is 0 when the label is given as literal text, in which case the non-localized
        // label is used instead of a string lookup.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : mContext.getString(stringId);
    }

    public boolean isMultipleAccountEnabled() {
        return isMultipleAccountEnabled;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public Context getContext() {
        return mContext;
    }

    public int getStyleAppTheme() {
        return styleAppTheme;
    }

    public boolean isLoginCheckEnabled() {
        return loginCheckEnabled;
    }

    public boolean isLoginOperationEnabled() {
        return loginOperationEnabled;
    }

    public boolean isFakeScan() {
        return fakeScan;
    }

    public boolean isFakeScanAtLogin() {
        return fakeScanAtLogin;
    }

    public boolean isUrlRewriteAtScan() {
        return urlRewriteAtScan;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isSmacEnabled() {
        return isSmacEnabled;
    }

    public boolean isNotificationTokenEnabled() {
        return notificationTokenEnabled;
    }

    public boolean isMostraCambioParametri() {
        return mostraCambioParametri;
    }

    public int getSmallIconNotification() {
        return smallIconNotification;
    }

    public int getColorLedNotification() {
        return colorLedNotification;
    }

    public Class getNotificationDataClass() {
        return notificationDataClass;
    }

    public ActvityOrientation getOrientation() {
        return orientation;
    }

    public boolean isIdleActive() {
        return idleActive;
    }

    public int getResMenuBaseDrawerActivity() {
        return resMenuBaseDrawerActivity;
    }

    public int[] getMenuBaseDrawerIdsVisible() {
        return menuBaseDrawerIdsVisible;
    }

    public int getColorMaschera() {
        return colorMaschera;
    }

    public int getColorPopup() {
        return colorPopup;
    }

    public int getColorDisabled() {
        return colorDisabled;
    }

    public int getColorResBackgroundUserModal() {
        return colorResBackgroundUserModal;
    }

    public int getColorResActionBar() {
        return colorResActionBar;
    }

    public int getColorResActionBarDetail() {
        return colorResActionBarDetail;
    }

    public int getColorResActionBarActionMode() {
        return colorResActionBarActionMode;
    }

    public int getColorResChatAdapterSelectedColor() {
        return colorResChatAdapterSelectedColor;
    }

    public MenuDrawerCreator getMenuDrawerCreator() {
        return menuDrawerCreator;
    }

    public Drawable getBackgroundHeader() {
        return backgroundHeader;
    }

    public Drawable getPhotoHeader() {
        return photoHeader;
    }

    public boolean isChatEnabled() {
        return isChatEnabled;
    }

    public boolean isAllowDeleteUser() {
        return isAllowDeleteUser;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public BaseAboutFragment getBaseAboutFragment() {
        return baseAboutFragment;
    }

    /**
     * Changes the flag for this run only; nothing is written to preferences, so checkParamsChanged
     * can turn it off again at the next start.
     */
    public void setSmacEnabled(boolean smacEnabled) {
        isSmacEnabled = smacEnabled;
    }

    public BaseSettingsDialogFragment getBaseSettingsDialogFragment() {
        return baseSettingsDialogFragment;
    }

    public boolean isIncludeFirme() {
        return includeFirme;
    }

    public int getIconAppRes() {
        return iconAppRes;
    }

    public int getColorResMultipleSelection() {
        return colorResMultipleSelection;
    }

    public Intent getIntentHomeForNotification() {
        return intentHomeForNotification;
    }

    /**
     * Comes from the builder; the fields of the returned constant are filled only at the end of
     * init.
     */
    public AppClass getAppClass() {
        return appClass;
    }
}
