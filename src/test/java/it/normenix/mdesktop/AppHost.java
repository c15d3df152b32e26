package it.normenix.mdesktop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.firebase.messaging.RemoteMessage;

import backend.BackendServer;
import it.zendetro.maggioliutility.notification.MyFirebaseMessagingService;
import it.zendetro.maggioliutility.login.activities.ScanActivity;
import it.zendetro.maggioliutility.utils.AppConfigurator;

import static org.robolectric.Shadows.shadowOf;

/** Plays the host's part under Robolectric: starts activities, runs the main looper, follows the activities started. */
public final class AppHost {

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    private AppHost() {
    }

    /** The back-end stand-in on a free port, with the app's stored server setting pointed at it. */
    public static BackendServer backend() {
        try {
            BackendServer backend = new BackendServer(BackendServer.loadData(Paths.get("stubs", "backend-data.json"))).start(0);
            AppConfigurator.getInstance().saveParamsChanged(backend.url());
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String qr(BackendServer backend, int user) {
        try {
            return BackendServer.qrPayload(backend.data.getJSONArray("users").getJSONObject(user));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the launcher to the login screen, scan (the camera's result handed to the scanner) and log in. */
    public static Activity login(String qrPayload, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        launch();
        Activity login = next();
        login.findViewById(R.id.btn_scan_qr).performClick();
        ScanActivity scan = (ScanActivity) next();
        scan.handleResult(new Result(qrPayload, null, null, BarcodeFormat.QR_CODE));
        controllers.get(login).pause().stop().restart().start().resume();
        ((TextView) login.findViewById(R.id.edittext_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Hands mrossi's push number i, as the server stored it, to the app's push service, as the push service would. */
    public static void push(BackendServer backend, int i) throws Exception {
        org.json.JSONObject json = backend.data.getJSONObject("chat").getJSONObject("messages").getJSONArray("mrossi").getJSONObject(i);
        java.util.Map<String, String> data = new java.util.HashMap<>();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, json.getString(key));
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
    }

    /** The message of the message dialog shown last. */
    public static String dialogMessage() {
        java.util.List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View message = shown.get(i).findViewById(android.R.id.message);
            if (message instanceof TextView && shown.get(i).isShowing()) return String.valueOf(((TextView) message).getText());
        }
        return null;
    }

    /** The launcher activity of the manifest, started as the host would. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (timers included) and the background work until the app starts another activity, then starts it. */
    public static Activity next() {
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000)
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : null;
        if (intent == null) throw new AssertionError("no activity started");
        return start(intent);
    }

    /** Runs the main looper and lets background threads work until the condition holds, or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        return true;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's name and the texts it shows. */
    public static String screen(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append('\n').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
