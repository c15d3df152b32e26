/*
 * Receives Firebase Cloud Messaging callbacks for the app. A refreshed token is passed on to
 * FCMToken.sendToken, whose own checks decide whether it is reported. A data message is handled
 * only while a user is active. Its map is turned into the NotificationData subclass configured in
 * AppConfigurator. The message's content then decides between posting a plain system notification
 * and saving the content, broadcasting an in-app event, then notifying only when the user is not
 * already on the related screen.
 */
package it.zendetro.maggioliutility.notification;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.zendetro.maggioliutility.base.tracker.ActivitiesTracker;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.notification.models.NotificationChatContent;
import it.zendetro.maggioliutility.notification.models.NotificationContent;
import it.zendetro.maggioliutility.notification.models.NotificationData;
import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;
import it.zendetro.maggioliutility.utils.AppConfigurator;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private String TAG = "FIREBASE";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d("FIREBASE_NOTIFICATION", "Refreshed token");

        // fcmTokenSended is not cleared here, so a refreshed token reaches the server only if no
        // earlier send has succeeded.
        FCMToken.sendToken();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages that arrive while no user is active are dropped without any notification.
        if (!LoginHelper.getInstance().activeUser)
            return;


        Map<String, String> data = remoteMessage.getData();
        // A message with an empty data map is ignored, even if it carries a notification part.
        if (data.size() > 0) {
            if (AppConfigurator.getInstance().isDebug())
                Log.d(TAG, "Message data payload: " + data);
            NotificationData notificationData = null;
            try {
                // Takes the first public constructor of the configured class and passes the map as
                // its only argument. getConstructors returns constructors in no set order, so the
                // class needs a single public constructor accepting the map.
                notificationData = (NotificationData) AppConfigurator.getInstance().getNotificationDataClass()
                        .getConstructors()[0].newInstance(data);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // If construction threw one of the caught exceptions, the value is still null here,
            // and the message is dropped after the stack trace is printed.
            if (notificationData == null)
                return;

            notificationData.setContext(getApplicationContext());
            NotificationContent content = notificationData.getContent();

            if (content == null) {
                FCMToken.sendNotification(notificationData.getNotificationTitle(),
                        notificationData.getNotificationMessage(),
                        notificationData.getNotificationIntent()
                );
            } else {
                // The content is saved before any decision to notify, so it is stored even when no
                // notification is shown.
                content.saveContent();
                if (content.getFilterForBroadcastNotification() != null
                        && !content.getFilterForBroadcastNotification().isEmpty()) {
                    BroadcastNotificationEvent event = BroadcastNotificationEvent.getInstance();
                    event.setFilter(content.getFilterForBroadcastNotification());
                    event.setTag(content.getTagForBroadcastNotification());
                    event.sendEvent(getApplicationContext());

                    ActivitiesTracker tracker = ActivitiesTracker.getInstance();
                    // For chat content, when the tracker reports the app open, only the default
                    // sound and vibration play; otherwise the full notification is posted.
                    if(content instanceof NotificationChatContent){
                        if (content.showNotification()) {
                            if (tracker.isAppOpen()) {
                                NotificationHelper.playDefaultSoundAndVibrate();
                            } else {
                                FCMToken.sendNotification(notificationData.getNotificationTitle(),
                                        notificationData.getNotificationMessage(),
                                        notificationData.getNotificationIntent()
                                );
                            }
                        }
                    }else {
                        // Notify only when the related screen is not already open
                        if (content.showNotification()
                                && !tracker.checkIfActivityIsOpen(content.getActivityOpenedClass(), content.getActivityOpenedExtra())
                                && !tracker.checkIfFragmentIsOpen(content.getFragmentOpenedClass(), content.getActivityOpenedExtra())) {
                            FCMToken.sendNotification(notificationData.getNotificationTitle(),
                                    notificationData.getNotificationMessage(),
                                    notificationData.getNotificationIntent()
                            );
                        }
                    }

                } else {
                    // Without a broadcast filter, the notification is posted regardless of
                    // showNotification().
                    FCMToken.sendNotification(notificationData.getNotificationTitle(),
                            notificationData.getNotificationMessage(),
                            notificationData.getNotificationIntent()
                    );
                }
            }
        }
    }
}
