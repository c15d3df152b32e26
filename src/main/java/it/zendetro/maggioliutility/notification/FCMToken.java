/*
 * Holds the Firebase instance-ID token and the notification settings in static fields shared
 * across the app. getToken starts an asynchronous token request and returns the token cached
 * before it, which stays null until a request first completes. sendToken reports to the web
 * service once the configurator, the login flag and the cached token allow it. sendNotification
 * posts a local notification with the configured icon and LED colour, and the save/restore pair
 * keeps the enabled notification types in default shared preferences as one semicolon-separated
 * string.
 */
package it.zendetro.maggioliutility.notification;

import android.app.Notification;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import it.zendetro.maggioliutility.notification.models.NotificationType;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.ws.operations.notification.SetFCMTokenStatusOperation;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.ArrayList;
import java.util.List;

public class FCMToken {

    /**
     * Filled by restoreNotificationEnabled, which appends without clearing first, so restoring
     * twice adds each type twice.
     */
    public static List<NotificationType> notificationTypeEnabled = new ArrayList<>();
    public static boolean fcmTokenSended = false;
    /**
     * sendToken does nothing while this is false; this class never sets it.
     */
    public static boolean isUserAlreadyLogged = false;

    private static String token = null;

    public static String getToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("token", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token; the first one is sent now, as sendToken() found none
                        boolean first = token == null;
                        token = task.getResult().getToken();
                        // Worked trace: the first sendToken call sees token null and sends
                        // nothing. When this callback fires, first is true, the token is cached
                        // and sendToken runs again. Its own getToken starts another request, whose
                        // callback will see first false, and this time the cached token is sent.
                        if (first)
                            sendToken();

                        Log.d("token", "token received");
                    }
                });
        // Returns the value cached before this call's request completes, not the one it fetches.
        return token;
    }


    /**
     * This sends only when tokens are enabled, a user is logged in and no send has succeeded yet.
     * A failed send leaves fcmTokenSended false, so a later call tries again. If no token is
     * cached yet, it is sent when getToken() receives it.
     */
    public static void sendToken() {
        if (AppConfigurator.getInstance().isNotificationTokenEnabled()
                && !fcmTokenSended
                && isUserAlreadyLogged) {
            getToken();
            if (token != null) {
                SetFCMTokenStatusOperation op = new SetFCMTokenStatusOperation(true);
                WebServiceTask task = new WebServiceTask(op, AppConfigurator.getInstance().getContext(), false);
                task.setWebServiceTaskListener(new WebServiceTaskListener() {
                    @Override
                    public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                        fcmTokenSended = result.isCompletedWithoutError();
                    }
                });
                task.execute();
            }
        }
    }

    public static void sendNotification(String title, String message) {
        sendNotification(title, message, null);
    }

    public static void sendNotification(String title, String message, Intent intent) {
        // Uses request code 0 and notification id 0, so each notification posted through here
        // replaces the previous one on screen.
        Notification n = NotificationHelper.createNotification(AppConfigurator.getInstance().getContext(),
                title,
                message,
                AppConfigurator.getInstance().getSmallIconNotification(),
                intent,
                true,
                AppConfigurator.getInstance().getColorLedNotification()
        );
        NotificationHelper.showNotification(AppConfigurator.getInstance().getContext(), n);
    }

    public static void saveNotificationEnabled() {
        String notificationList = "";
        // For two types whose messageClass values are A and B, this builds A;B; with a trailing
        // separator; null entries are skipped.
        for (NotificationType type : notificationTypeEnabled) {
            if (type != null)
                notificationList += type.messageClass + ";";
        }
        // When nothing is enabled, no value is written, so a list saved earlier stays in
        // preferences.
        if (!notificationList.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(AppConfigurator.getInstance().getContext())
                    .edit().putString("notification_enabled", notificationList).apply();
        }
    }


    public static void restoreNotificationEnabled() {
        String notificationList = PreferenceManager.getDefaultSharedPreferences(AppConfigurator.getInstance().getContext())
                .getString("notification_enabled", "");
        // split drops trailing empty strings, so A;B; gives A and B. An empty preference gives a
        // single empty string, which still goes through getNotification.
        String[] list = notificationList.split(";");
        NotificationType nType;
        for (String s : list) {
            nType = NotificationType.getNotification(s);
            if (nType != null) {
                notificationTypeEnabled.add(nType);
            }
        }
    }
}
