/*
 * Builds and posts local notifications and plays notification feedback. Every createNotification
 * overload fills its missing arguments with a null intent, a zero large icon or a zero request
 * code. It then delegates to the nine-argument version, which assembles a NotificationCompat
 * notification. showNotification and removeNotification address notifications by id through
 * NotificationManager, using 0 when no id is given. The sound and vibration helpers take their
 * context from AppConfigurator rather than from a parameter.
 */
package it.zendetro.maggioliutility.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import it.zendetro.maggioliutility.utils.AppConfigurator;

public class NotificationHelper {

    public static Notification createNotification(Context context, String titolo, String messaggio, int smallIcon, boolean vibrate, int colorLed) {
        return createNotification(context, titolo, messaggio, null, 0, smallIcon, vibrate, colorLed, 0);
    }
    public static Notification createNotification(Context context, String titolo, String messaggio, int smallIcon, Intent intent, boolean vibrate, int colorLed){
        return createNotification(context, titolo, messaggio, intent, 0, smallIcon, vibrate, colorLed, 0);
    }
    /**
     * The request code keeps PendingIntents apart. With FLAG_CANCEL_CURRENT, a second intent that
     * is equal apart from extras and shares the code cancels the first, whose notification then no
     * longer opens anything.
     */
    public static Notification createNotification(Context context, String titolo, String messaggio, int smallIcon, Intent intent, boolean vibrate, int colorLed, int requestCode){
        return createNotification(context, titolo, messaggio, intent, 0, smallIcon, vibrate, colorLed, requestCode);
    }
    public static Notification createNotification(Context context, String titolo, String messaggio, int largeIcon, int smallIcon, boolean vibrate, int colorLed) {
        return createNotification(context, titolo, messaggio, null, largeIcon, smallIcon, vibrate, colorLed, 0);
    }
    public static Notification createNotification(Context context, String titolo, String messaggio, Intent intent, int largeIcon, int smallIcon, boolean vibrate, int colorLed) {
        return createNotification(context, titolo, messaggio, intent, largeIcon, smallIcon, vibrate, colorLed, 0);
    }
    public static Notification createNotification(Context context, String titolo, String messaggio, Intent intent, int largeIcon, int smallIcon, boolean vibrate, int colorLed, int requestCode) {
        PendingIntent pendingIntent = null;
        // Without an intent, no content intent is set, so the notification has no tap action.
        if(intent!=null)
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setColor(colorLed)
                .setContentTitle(titolo)
                .setContentText(messaggio)
                .setAutoCancel(true)
                .setSound(defaultSoundUri);
        // Zero means no large icon; otherwise the resource is decoded to a bitmap on every call.
        if(largeIcon!=0)
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        if(pendingIntent!=null)
            notificationBuilder.setContentIntent(pendingIntent);

        if (vibrate) {
            // The pattern starts with a delay and then alternates on and off: wait 1s, buzz 1s,
            // wait 1s, buzz 1s, wait 1s. That gives two one-second pulses over five seconds. High
            // priority is set only together with vibration.
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        }
        if (colorLed!=0) {
            // The LED blinks one second on and one second off, and only when a non-zero colour is
            // given.
            notificationBuilder.setLights(colorLed, 1000, 1000);
        }
        return notificationBuilder.build();
    }

    public static void showNotification(Context context, Notification notification) {
        showNotification(context, notification, 0);
    }
    public static void showNotification(Context context, Notification notification, int id) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting under an id that is already showing replaces that notification.
        mNotificationManager.notify(id /* ID della notifica */, notification);
    }

    public static void removeNotification(Context context, int id) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes only the notification posted under this id without a tag.
        mNotificationManager.cancel(id /* ID della notifica */);
    }


    public static void playDefaultSoundAndVibrate(){
        playSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), true);
    }

    public static void playSound(Uri uri, boolean vibrate){
        try {
            Ringtone r = RingtoneManager.getRingtone(AppConfigurator.getInstance().getContext(), uri);
            // If getRingtone returns null, this throws, and the catch below also skips the
            // vibration.
            r.play();
            if(vibrate) vibrate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void vibrate(){
        Vibrator v = (Vibrator) AppConfigurator.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 500 ms; unlike in playSound, exceptions here are not caught.
        v.vibrate(500);
    }
}
