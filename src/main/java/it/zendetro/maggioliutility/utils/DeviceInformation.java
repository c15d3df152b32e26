/*
 * Reports device and app details as a lazily created singleton. Every lookup goes through
 * AppConfigurator.getInstance().getContext(), so AppConfigurator must be ready before the first
 * getInstance call. The mobile id is fixed once, in the constructor: it is a literal value when
 * fake scan is on, or the system ANDROID_ID otherwise. After that it changes only through
 * setMobileID.
 */
package it.zendetro.maggioliutility.utils;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.jaredrummler.android.device.DeviceName;

import it.zendetro.maggioliwebserver.R;

public class DeviceInformation {

    private static DeviceInformation instance;

    private String mobileID;

    public static DeviceInformation getInstance() {
        if (instance == null)
            instance = new DeviceInformation();
        return instance;
    }

    private DeviceInformation() {
        // Checked only once, at construction, so toggling fake scan later does not change the
        // stored id.
        if (AppConfigurator.getInstance().isFakeScan()) {
            mobileID = "123456";
        } else {
            mobileID = Settings.Secure.getString(AppConfigurator.getInstance().getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
    }

    public String getPlatform() {

        return AppConfigurator.getInstance().getContext().getString(R.string.platform);
    }

    /**
     *
     * @return Restituisce la versione del dispositivo sottoforma di "HTC One X"
     */
    public String getDeviceModel() {

        return DeviceName.getDeviceName();
    }

    public String getDeviceOSVersion() {

        return Build.VERSION.RELEASE;
    }

    /**
     * If the package lookup throws, the stack trace is printed and the method returns an empty
     * string instead of failing.
     */
    public String getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppConfigurator.getInstance().getContext().getPackageManager().getPackageInfo(AppConfigurator.getInstance().getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "";
        if (packageInfo != null)
            version = packageInfo.versionName;
        return version;
    }

    public boolean isLockScreenSecure() {
        // Reads the keyguard state on every call rather than caching it, so a lock change made
        // while the app runs is reflected.
        KeyguardManager keyguard = (KeyguardManager) AppConfigurator.getInstance().getContext().getSystemService(Service.KEYGUARD_SERVICE);
        return keyguard.isKeyguardSecure();
    }

    public String getMobileId() {
        return mobileID;
    }

    public void setMobileID(String mobileID) {
        this.mobileID = mobileID;
    }

}
