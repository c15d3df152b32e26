/*
 * Collects the app-wide options for this library in a fluent builder. The constructor fills every
 * field with a default, and the chained set methods overwrite them one at a time, so the last call
 * for a given option wins. Most options are plain values, resource ids or collaborator objects
 * stored as given. The two header options differ: their setters take a resource id but store the
 * resolved Drawable, using the context given to the constructor. The matching getters are
 * package-private, except getOrientation and getMenuBaseDrawerIdsVisible, so only code in this
 * package can read most of the settings back.
 */
package it.zendetro.maggioliutility.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import io.realm.RealmMigration;

import it.zendetro.maggioliutility.base.MenuDrawerCreator;
import it.zendetro.maggioliutility.base.credits.BaseAboutFragment;
import it.zendetro.maggioliutility.base.dialogs.BaseSettingsDialogFragment;
import it.zendetro.maggioliutility.enums.ActvityOrientation;
import it.zendetro.maggioliutility.login.LoginListener;
import it.zendetro.maggioliutility.notification.models.NotificationData;
import it.zendetro.maggioliutility.notification.models.NotificationType;
import it.zendetro.maggioliutility.smasini_library.DrawableUtility;
import it.zendetro.maggioliwebserver.R;

import java.util.ArrayList;
import java.util.List;

public class ConfiguratorBuilder {
    /**
     * Kept so that setBackgroundHeaderRes and setPhotoHeaderRes can turn a resource id into a
     * Drawable long after construction; getContext also hands it out.
     */
    private Context mContext;
    private boolean isMultipleAccountEnabled;
    private boolean loginCheckEnabled;
    private boolean loginOperationEnabled;
    private boolean fakeScan;
    private boolean fakeScanAtLogin;
    private boolean urlRewriteAtScan;
    private boolean isDebug;
    private boolean isSmacEnabled;
    private boolean notificationTokenEnabled;
    private boolean mostraCambioParametri;
    private boolean isChatEnabled;
    private boolean isAllowDeleteUser;
    private boolean includeFirme;
    /**
     * Starts at 1 and is stored as given. realmMigration and realmModule sit next to it and are
     * never checked against it here.
     */
    private int dbVersion;
    private int styleAppTheme;
    /**
     * The colorRes fields, and colorMaschera, colorPopup and colorDisabled, hold color resource
     * ids (R.color values), not packed ARGB colors.
     */
    private int colorResBackgroundUserModal;
    private int colorResActionBar;
    private int colorResActionBarDetail;
    private int colorResActionBarActionMode;
    private int colorResChatAdapterSelectedColor;
    private int colorResMultipleSelection;
    private MenuDrawerCreator menuDrawerCreator;
    /**
     * loginListener, baseAboutFragment and appClass stay null until their setters are called,
     * because the constructor gives them no default.
     */
    private LoginListener loginListener = null;
    /**
     * A raw Class that defaults to NotificationData.class. The setter accepts any Class, with no
     * check on its type.
     */
    private Class notificationDataClass;
    private RealmMigration realmMigration;
    /**
     * Typed as Object, so setRealmModule accepts any value, including null, the default.
     */
    private Object realmModule;
    private String applicationId;
    private ActvityOrientation orientation;
    private BaseDrawerCallBack callBack;
    private Intent intentHomeForNotification;
    private int smallIconNotification;
    /**
     * Unlike the colorRes fields, this is an actual color value (default Color.MAGENTA), not a
     * resource id.
     */
    private int colorLedNotification;
    private boolean idleActive;
    private int colorMaschera;
    private int colorPopup;
    private int colorDisabled;
    /**
     * Both header fields hold resolved Drawable objects, while iconAppRes keeps a raw resource id.
     */
    private Drawable backgroundHeader;
    private Drawable photoHeader;
    private BaseSettingsDialogFragment baseSettingsDialogFragment;
    private BaseAboutFragment baseAboutFragment;
    private int iconAppRes;
    private List<NotificationType> pushMessageClassesDefault;
    private int resMenuBaseDrawerActivity;
    /**
     * Empty by default rather than null, so a caller that loops over it sees zero ids.
     */
    private int[] menuBaseDrawerIdsVisible;
    private AppClass appClass;

    public ConfiguratorBuilder(Context context) {
        // Neither -1 here nor 0 for resMenuBaseDrawerActivity below is an id that R generates, so
        // an unset theme or menu can be told apart from a real resource.
        styleAppTheme = -1;
        includeFirme = false;
        isAllowDeleteUser = false;
        resMenuBaseDrawerActivity = 0;
        menuBaseDrawerIdsVisible = new int[]{};

        // Every action-bar and modal color defaults to a red shade, and multiple selection
        // defaults to a light deep-orange shade.
        colorResBackgroundUserModal = R.color.red_500;
        colorResActionBar = R.color.red_500;
        colorResActionBarDetail = R.color.red_500;
        colorResActionBarActionMode = R.color.red_800;
        colorResChatAdapterSelectedColor = R.color.red_200;
        colorResMultipleSelection = R.color.deep_orange_50;
        menuDrawerCreator = null;
        isChatEnabled = true;

        //default variable
        applicationId = "it.normenix";
        isMultipleAccountEnabled = true;
        loginCheckEnabled = true;
        loginOperationEnabled = true;
        fakeScan = false;
        fakeScanAtLogin = false;
        urlRewriteAtScan = false;
        // isDebug starts true and becomes false only through setDebug(false).
        isDebug = true;
        isSmacEnabled = true;
        notificationTokenEnabled = true;
        mostraCambioParametri = true;
        intentHomeForNotification = null;
        callBack = null;
        // A drawable resource id, not a Drawable, unlike the header fields set a few lines below.
        smallIconNotification = R.drawable.ic_notification;
        colorLedNotification = Color.MAGENTA;
        notificationDataClass = NotificationData.class;
        // Each builder gets its own empty mutable list, so two builders never share the default.
        pushMessageClassesDefault = new ArrayList<>();
        // OrientationHelper.lockOrientation maps this default to landscape on tablets and portrait
        // everywhere else.
        orientation = ActvityOrientation.PORTSMARTLANDTABLET;
        idleActive = false;
        colorMaschera = R.color.black;
        colorPopup = R.color.black;
        colorDisabled = R.color.grey_500;
        dbVersion = 1;
        realmMigration = null;
        realmModule = null;
        // Created eagerly, so getBaseSettingsDialogFragment is non-null unless a caller passes
        // null to its setter. baseAboutFragment has no such default.
        baseSettingsDialogFragment = new BaseSettingsDialogFragment();
        iconAppRes = R.drawable.ic_comune;

        // The context must be assigned before the two drawables below are resolved through it.
        // Here the constructor passes context directly, but the header setters later read
        // mContext.
        mContext = context;
        // The photo header and iconAppRes both start from ic_comune, but they are independent:
        // changing one setter leaves the other at its default.
        photoHeader = DrawableUtility.getDrawable(context, R.drawable.ic_comune);
        backgroundHeader = DrawableUtility.getDrawable(context, R.drawable.detail_background);

    }

    /**
     * Every setter stores its argument and returns this, so calls can be chained, for example new
     * ConfiguratorBuilder(ctx).setDebug(false).setDbVersion(2).
     */
    public ConfiguratorBuilder setMultipleAccountEnabled(boolean isMultipleAccountEnabled) {
        this.isMultipleAccountEnabled = isMultipleAccountEnabled;
        return this;
    }

    public ConfiguratorBuilder setLoginCheckEnabled(boolean loginCheckEnabled) {
        this.loginCheckEnabled = loginCheckEnabled;
        return this;
    }

    public ConfiguratorBuilder setLoginOperationEnabled(boolean loginOperationEnabled) {
        this.loginOperationEnabled = loginOperationEnabled;
        return this;
    }

    public ConfiguratorBuilder setFakeScan(boolean fakeScan) {
        this.fakeScan = fakeScan;
        return this;
    }

    public ConfiguratorBuilder setFakeScanAtLogin(boolean fakeScanAtLogin) {
        this.fakeScanAtLogin = fakeScanAtLogin;
        return this;
    }

    public ConfiguratorBuilder setUrlRewriteAtScan(boolean urlRewriteAtScan) {
        this.urlRewriteAtScan = urlRewriteAtScan;
        return this;
    }

    public ConfiguratorBuilder setDebug(boolean debug) {
        isDebug = debug;
        return this;
    }

    public ConfiguratorBuilder setSmacEnabled(boolean smacEnabled) {
        isSmacEnabled = smacEnabled;
        return this;
    }

    public ConfiguratorBuilder setNotificationTokenEnabled(boolean notificationTokenEnabled) {
        this.notificationTokenEnabled = notificationTokenEnabled;
        return this;
    }

    /**
     * Any Class is accepted, and no check ties it to the default NotificationData type.
     */
    public ConfiguratorBuilder setNotificationDataClass(Class notificationDataClass) {
        this.notificationDataClass = notificationDataClass;
        return this;
    }

    public ConfiguratorBuilder setMostraCambioParametri(boolean mostraCambioParametri) {
        this.mostraCambioParametri = mostraCambioParametri;
        return this;
    }

    public ConfiguratorBuilder setSmallIconNotification(int smallIconNotification) {
        this.smallIconNotification = smallIconNotification;
        return this;
    }

    /**
     * Expects a color value such as Color.RED, not an R.color id.
     */
    public ConfiguratorBuilder setColorLedNotification(int colorLedNotification) {
        this.colorLedNotification = colorLedNotification;
        return this;
    }

    public ConfiguratorBuilder setOrientation(ActvityOrientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public ConfiguratorBuilder setIdleActive(boolean idleActive) {
        this.idleActive = idleActive;
        return this;
    }

    public ConfiguratorBuilder setColorMaschera(int colorMaschera) {
        this.colorMaschera = colorMaschera;
        return this;
    }

    public ConfiguratorBuilder setColorPopup(int colorPopup) {
        this.colorPopup = colorPopup;
        return this;
    }

    public ConfiguratorBuilder setColorDisabled(int colorDisabled) {
        this.colorDisabled = colorDisabled;
        return this;
    }

    /**
     * Stored as given, with no check that it is positive or that it is higher than the previous
     * value.
     */
    public ConfiguratorBuilder setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public ConfiguratorBuilder setRealmMigration(RealmMigration realmMigration) {
        this.realmMigration = realmMigration;
        return this;
    }

    public ConfiguratorBuilder setRealmModule(Object realmModule) {
        this.realmModule = realmModule;
        return this;
    }

    public ConfiguratorBuilder setResMenuBaseDrawerActivity(int resMenuBaseDrawerActivity) {
        this.resMenuBaseDrawerActivity = resMenuBaseDrawerActivity;
        return this;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it are visible
     * through getMenuBaseDrawerIdsVisible.
     */
    public ConfiguratorBuilder setMenuBaseDrawerIdsVisible(int[] menuBaseDrawerIdsVisible) {
        this.menuBaseDrawerIdsVisible = menuBaseDrawerIdsVisible;
        return this;
    }

    public ConfiguratorBuilder setStyleAppTheme(int styleAppTheme) {
        this.styleAppTheme = styleAppTheme;
        return this;
    }

    public ConfiguratorBuilder setColorResBackgroundUserModal(int colorResBackgroundUserModal) {
        this.colorResBackgroundUserModal = colorResBackgroundUserModal;
        return this;
    }

    public ConfiguratorBuilder setColorResActionBar(int colorResActionBar) {
        this.colorResActionBar = colorResActionBar;
        return this;
    }

    public ConfiguratorBuilder setColorResActionBarDetail(int colorResActionBarDetail) {
        this.colorResActionBarDetail = colorResActionBarDetail;
        return this;
    }

    public ConfiguratorBuilder setColorResActionBarActionMode(int colorResActionBarActionMode) {
        this.colorResActionBarActionMode = colorResActionBarActionMode;
        return this;
    }

    public ConfiguratorBuilder setColorResChatAdapterSelectedColor(int colorResChatAdapterSelectedColor) {
        this.colorResChatAdapterSelectedColor = colorResChatAdapterSelectedColor;
        return this;
    }

    public ConfiguratorBuilder setMenuDrawerCreator(MenuDrawerCreator menuDrawerCreator) {
        this.menuDrawerCreator = menuDrawerCreator;
        return this;
    }

    /**
     * Resolves the id immediately through mContext, so the Drawable reflects the context at call
     * time. It replaces the detail_background default.
     */
    public ConfiguratorBuilder setBackgroundHeaderRes(int backgroundHeader) {
        this.backgroundHeader = DrawableUtility.getDrawable(mContext, backgroundHeader);
        return this;
    }

    /**
     * Works like setBackgroundHeaderRes. It replaces only the header photo, and iconAppRes keeps
     * its own value.
     */
    public ConfiguratorBuilder setPhotoHeaderRes(int photoHeader) {
        this.photoHeader = DrawableUtility.getDrawable(mContext, photoHeader);
        return this;
    }

    public ConfiguratorBuilder setChatEnabled(boolean chatEnabled) {
        isChatEnabled = chatEnabled;
        return this;
    }

    public ConfiguratorBuilder setAllowDeleteUser(boolean allowDeleteUser) {
        this.isAllowDeleteUser = allowDeleteUser;
        return this;
    }

    public ConfiguratorBuilder setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public ConfiguratorBuilder setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public ConfiguratorBuilder setBaseAboutFragment(BaseAboutFragment baseAboutFragment) {
        this.baseAboutFragment = baseAboutFragment;
        return this;
    }

    public ConfiguratorBuilder setBaseSettingsDialogFragment(BaseSettingsDialogFragment baseSettingsDialogFragment) {
        this.baseSettingsDialogFragment = baseSettingsDialogFragment;
        return this;
    }

    /**
     * Stores the raw id only. The header photo already resolved in the constructor is not updated
     * by this call.
     */
    public ConfiguratorBuilder setIconAppRes(int iconAppRes) {
        this.iconAppRes = iconAppRes;
        return this;
    }

    public ConfiguratorBuilder setIncludeFirme(boolean includeFirme) {
        this.includeFirme = includeFirme;
        return this;
    }

    public ConfiguratorBuilder setCallback(BaseDrawerCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ConfiguratorBuilder setColorResMultipleSelection(int colorResMultipleSelection) {
        this.colorResMultipleSelection = colorResMultipleSelection;
        return this;
    }

    public ConfiguratorBuilder setIntentHomeForNotification(Intent intentHomeForNotification) {
        this.intentHomeForNotification = intentHomeForNotification;
        return this;
    }

    /**
     * Stores the list reference as given. Null is accepted and replaces the empty default list.
     */
    public ConfiguratorBuilder setPushMessageClassesDefault(List<NotificationType> pushMessageClassesDefault) {
        this.pushMessageClassesDefault = pushMessageClassesDefault;
        return this;
    }

    public ConfiguratorBuilder setAppClass(AppClass app) {
        this.appClass = app;
        return this;
    }

    /**
     * Getters from here on are package-private, except getOrientation and
     * getMenuBaseDrawerIdsVisible, which are public.
     */
    Context getContext() {
        return mContext;
    }

    boolean isMultipleAccountEnabled() {
        return isMultipleAccountEnabled;
    }

    boolean isLoginCheckEnabled() {
        return loginCheckEnabled;
    }

    boolean isLoginOperationEnabled() {
        return loginOperationEnabled;
    }

    boolean isFakeScan() {
        return fakeScan;
    }

    boolean isFakeScanAtLogin() {
        return fakeScanAtLogin;
    }

    boolean isUrlRewriteAtScan() {
        return urlRewriteAtScan;
    }

    boolean isDebug() {
        return isDebug;
    }

    boolean isSmacEnabled() {
        return isSmacEnabled;
    }

    boolean isNotificationTokenEnabled() {
        return notificationTokenEnabled;
    }

    Class getNotificationDataClass() {
        return notificationDataClass;
    }

    boolean isMostraCambioParametri() {
        return mostraCambioParametri;
    }

    int getSmallIconNotification() {
        return smallIconNotification;
    }

    int getColorLedNotification() {
        return colorLedNotification;
    }

    public ActvityOrientation getOrientation() {
        return orientation;
    }

    boolean isIdleActive() {
        return idleActive;
    }

    int getColorMaschera() {
        return colorMaschera;
    }

    int getColorPopup() {
        return colorPopup;
    }

    int getColorDisabled() {
        return colorDisabled;
    }

    int getDbVersion() {
        return dbVersion;
    }

    RealmMigration getRealmMigration() {
        return realmMigration;
    }

    Object getRealmModule() {
        return realmModule;
    }

    int getStyleAppTheme() {
        return styleAppTheme;
    }

    int getColorResBackgroundUserModal() {
        return colorResBackgroundUserModal;
    }

    int getColorResActionBar() {
        return colorResActionBar;
    }

    int getResMenuBaseDrawerActivity() {
        return resMenuBaseDrawerActivity;
    }

    /**
     * Returns the internal array, not a copy, so writing into it changes the configuration.
     */
    public int[] getMenuBaseDrawerIdsVisible() {
        return menuBaseDrawerIdsVisible;
    }

    int getColorResActionBarDetail() {
        return colorResActionBarDetail;
    }

    int getColorResActionBarActionMode() {
        return colorResActionBarActionMode;
    }

    int getColorResChatAdapterSelectedColor() {
        return colorResChatAdapterSelectedColor;
    }

    MenuDrawerCreator getMenuDrawerCreator() {
        return menuDrawerCreator;
    }

    Drawable getBackgroundHeader() {
        return backgroundHeader;
    }

    Drawable getPhotoHeader() {
        return photoHeader;
    }

    boolean isChatEnabled() {
        return isChatEnabled;
    }

    boolean isAllowDeleteUser() {
        return isAllowDeleteUser;
    }

    LoginListener getLoginListener() {
        return loginListener;
    }

    String getApplicationId() {
        return applicationId;
    }

    BaseAboutFragment getBaseAboutFragment() {
        return baseAboutFragment;
    }

    BaseSettingsDialogFragment getBaseSettingsDialogFragment() {
        return baseSettingsDialogFragment;
    }

    int getIconAppRes() {
        return iconAppRes;
    }

    boolean isIncludeFirme() {
        return includeFirme;
    }

    int getColorResMultipleSelection() {
        return colorResMultipleSelection;
    }

    Intent getIntentHomeForNotification() {
        return intentHomeForNotification;
    }

    BaseDrawerCallBack getCallBack() {
        return callBack;
    }

    /**
     * Returns the stored list itself, so adding to it changes what later callers see.
     */
    List<NotificationType> getPushMessageClassesDefault() {
        return pushMessageClassesDefault;
    }

    AppClass getAppClass() {
        return appClass;
    }
}
