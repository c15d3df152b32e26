package it.zendetro.maggioliutility.smasini_library;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions to pixels.
 */
public class SizeUtility {

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPixels(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
