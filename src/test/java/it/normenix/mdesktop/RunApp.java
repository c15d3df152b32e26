package it.normenix.mdesktop;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** README "Run": starts the app from its launcher and prints the screen it reaches (not part of the test run). */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        Activity splash = AppHost.launch();
        System.out.println(AppHost.screen(splash));
        System.out.println("----\n" + AppHost.screen(AppHost.next()));
    }
}
