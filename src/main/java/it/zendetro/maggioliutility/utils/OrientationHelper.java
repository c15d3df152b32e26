/*
 * Sets an activity's requested orientation from an ActvityOrientation value. PORTSMARTLANDTABLET
 * picks landscape on tablets and portrait on other devices, using OtherUtility.isTablet. A null
 * orientation throws NullPointerException at the switch.
 */
package it.zendetro.maggioliutility.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import it.zendetro.maggioliutility.enums.ActvityOrientation;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;

public class OrientationHelper {

    public static void lockOrientation(Activity activity, ActvityOrientation orientation) {
        switch (orientation) {
            case PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case LANSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case PORTSMARTLANDTABLET:
                if (OtherUtility.isTablet(activity))
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                else
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

}
