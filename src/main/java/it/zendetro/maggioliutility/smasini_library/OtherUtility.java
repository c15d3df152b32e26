package it.zendetro.maggioliutility.smasini_library;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device checks from the current configuration.
 */
public class OtherUtility {

    // Same criterion as the sw600dp resource qualifier.
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
