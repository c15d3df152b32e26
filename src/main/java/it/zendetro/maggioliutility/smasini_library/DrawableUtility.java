package it.zendetro.maggioliutility.smasini_library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookup; an id that resolves to no drawable gives null.
 */
public class DrawableUtility {

    public static Drawable getDrawable(Context context, int drawableRes) {
        try {
            return ContextCompat.getDrawable(context, drawableRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
