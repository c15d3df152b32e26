/*
 * Checks the launcher's splash screen with no account stored. It hands over to a login screen that
 * shows only the QR scan button, and leaving the splash with back before it moves on starts no
 * screen later.
 */
package it.normenix.mdesktop;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import it.normenix.mdesktop.application.activities.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withNoAccountTheSplashLeadsToLogin() {
        AppHost.launch();
        Activity login = AppHost.next();
        assertTrue(login instanceof LoginActivity);
        assertTrue(AppHost.screen(login).contains(login.getString(R.string.login_text)));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_scan_qr).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.edittext_container).getVisibility());
    }

    @Test
    public void leavingTheSplashWithBackOpensNoScreenLater() {
        AppHost.launch().onBackPressed();
        // Advances the main looper's clock by four seconds so any delayed step the splash queued
        // gets to run; none of them may start an activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
