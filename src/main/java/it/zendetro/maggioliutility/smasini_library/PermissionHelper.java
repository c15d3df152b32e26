package it.zendetro.maggioliutility.smasini_library;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the given runtime permissions through the activity; the activity forwards its
 * onRequestPermissionsResult to onPermissionAccepted.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE = 4321;

    public interface PermissionListener {
        void onPermissionGranted();
    }

    private Activity activity;
    private String[] permissions;
    private PermissionListener listener;

    public PermissionHelper(Activity activity, String[] permissions, PermissionListener listener) {
        this.activity = activity;
        this.permissions = permissions;
        this.listener = listener;
    }

    public void checkIfNeedAskPermission() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        listener.onPermissionGranted();
    }

    public void onPermissionAccepted(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || grantResults.length == 0)
            return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        }
        listener.onPermissionGranted();
    }
}
