package it.zendetro.maggioliutility.smasini_library;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colour resources and theme colours.
 */
public class ColorUtility {

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorSelector(int colorRes, Context context) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static int getThemePrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.getWindow().setStatusBarColor(color);
    }
}
