/*
 * Checks what an incoming chat push does depending on whether home is in the foreground, and that
 * the device's push token reaches the back end after login. While home is resumed a push is stored
 * without a system notification. Once home is paused and stopped, the next push also posts a
 * notification and raises the saved badge count, and the notification's intent reopens the app
 * through the splash screen into the conversation. Lifecycles are driven by hand through the
 * instrumentation or an ActivityController, and ActivitiesTracker is asked what counts as open.
 */
package it.zendetro.maggioliutility.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.base.SplashActivity;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.application.activities.liste.ToDoListTest;
import it.zendetro.maggioliutility.base.tracker.ActivitiesTracker;
import it.zendetro.maggioliutility.chat.activities.ChatActivity;
import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.db.services.chat.ConversationService;
import it.zendetro.maggioliutility.login.LoginHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends BackendTestBase {

    @Test
    public void aChatPushIsStoredAndItsNotificationOpensTheConversation() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        AppHost.push(backend, 0);
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Home is in the foreground, so the first push posts no notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Pause and then stop, in the platform's order, move home to the background before the
        // second push.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
        AppHost.push(backend, 1);
        Conversation conversation = new ConversationService().getConversation("gverdi");
        // Both pushes are stored and unread, including the one received while home was in front.
        assertEquals(2, conversation.getMessages().size());
        assertEquals(2, conversation.getMessageToRead());
        // The badge total is kept in the default shared preferences under this key.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(home).getInt("m_apps_badge_count", 0));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Giulia Verdi", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("Ti mando il testo stasera", shadowOf(shown.get(0)).getContentText());

        // getSavedIntent gives the intent wrapped by the notification's PendingIntent, and
        // starting it runs the splash screen first.
        Activity splash = AppHost.start(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertTrue(splash instanceof SplashActivity);
        Activity chat = AppHost.next();
        assertTrue(chat instanceof ChatActivity);
        assertTrue(AppHost.next() instanceof ToDoActivity);
        String screen = AppHost.screen(chat);
        assertTrue(screen, screen.contains("gverdi\n") && screen.contains("Ti mando il testo stasera"));
        // Showing the conversation marks its messages read.
        assertEquals(0, new ConversationService().getConversation("gverdi").getMessageToRead());

        shadowOf(chat).clickMenuItem(R.id.menu_elimina);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertNull(new ConversationService().getConversation("gverdi"));
        // After the deletion the chat goes through a full stop, restart and resume cycle; with no
        // asserts left, the test fails only if this cycle throws now that the conversation is
        // gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        AppHost.idle();
    }

    @Test
    public void homePausedAndResumedStillCountsAsOpenAndCountsTheChatPush() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        ActivityController<? extends Activity> home = ToDoListTest.nextController();
        // A pause and resume of home must leave it registered as open in the tracker.
        home.pause().resume();
        AppHost.push(backend, 0);
        assertTrue(ActivitiesTracker.getInstance().checkIfActivityIsOpen(ToDoActivity.class));
        // Because home still counts as open, the push reaches its badge.
        assertEquals("1", ((TextView) home.get().findViewById(R.id.number_notification)).getText().toString());
    }

    @Test
    public void theDevicePushTokenReachesTheServerOnceTheUserIsLoggedIn() throws Exception {
        // Resets the static token field of FCMToken through reflection, so the run does not start
        // with a value left by an earlier test in the same JVM.
        Field cached = FCMToken.class.getDeclaredField("token");
        cached.setAccessible(true);
        cached.set(null, null);
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        AppHost.next();
        String token = LoginHelper.getInstance().getToken();
        // The back end records push registrations keyed by the login token; the registration is
        // sent asynchronously, hence the wait.
        assertTrue(AppHost.waitFor(() -> backend.pushStatus.containsKey(token), 10000));
        JSONObject status = backend.pushStatus.get(token);
        // The registered token must be the Firebase instance ID token, the status online and the
        // first subscribed class the chat message class.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), status.getString("tokenGCM"));
        assertEquals("online", status.getString("status"));
        assertEquals("msg.smc.chat.send_message", status.getJSONArray("pushMessageClasses").getString(0));
        // The flag is set once the token has been sent.
        assertTrue(FCMToken.fcmTokenSended);
    }
}
