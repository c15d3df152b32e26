/*
 * Collects loader settings through chained setters that each return the builder. It is then passed
 * to CustomLoaderConfig.init, whose constructor reads the values through the package-private
 * getters. Fields that are never set keep the defaults declared here. All three image setters
 * write the same bitmap field, so the last one called wins.
 */
package garrolio.mkloader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import garrolio.mkloader.util.Utility;

public class CustomLoaderConfigBuilder {
    /**
     * Must be set before setImageRes, which reads resources through this context.
     */
    private Context mContext;
    private Bitmap bitmapImage;
    /**
     * These defaults apply whenever the matching setter is never called.
     */
    private int arc1 = Color.WHITE;
    private int arc2 = Color.LTGRAY;
    /**
     * The default speed value is passed through unchanged to CustomLoaderConfig.
     */
    private int velocityArc = 1500;
    private int alpha = 190;
    private int colorDialogBackground = Color.DKGRAY;
    private int colorText = Color.WHITE;

    public CustomLoaderConfigBuilder setmContext(Context context) {
        mContext = context;
        return this;
    }

    public CustomLoaderConfigBuilder setImageDrawable(Drawable drawable) {
        // The drawable is converted to a bitmap at call time through Utility.drawableToBitmap.
        bitmapImage = Utility.drawableToBitmap(drawable);
        return this;
    }

    public CustomLoaderConfigBuilder setImageBitmap(Bitmap bitmap) {
        bitmapImage = bitmap;
        return this;
    }

    public CustomLoaderConfigBuilder setImageRes(int resId) {
        // Decodes the resource at call time, so mContext must already be set or getResources is
        // called on null.
        bitmapImage = BitmapFactory.decodeResource(mContext.getResources(), resId);
        return this;
    }

    public CustomLoaderConfigBuilder setArc1(int arc1) {
        this.arc1 = arc1;
        return this;
    }

    public CustomLoaderConfigBuilder setArc2(int arc2) {
        this.arc2 = arc2;
        return this;
    }

    /**
     * Writes the same field as setVelocityArc, so whichever of the two runs last decides the
     * value.
     */
    public CustomLoaderConfigBuilder setVelocityArc1(int velocityArc) {
        this.velocityArc = velocityArc;
        return this;
    }

    public CustomLoaderConfigBuilder setVelocityArc(int velocityArc) {
        this.velocityArc = velocityArc;
        return this;
    }

    public CustomLoaderConfigBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public CustomLoaderConfigBuilder setColorDialogBackground(int color) {
        this.colorDialogBackground = color;
        return this;
    }

    public CustomLoaderConfigBuilder setColorText(int color) {
        this.colorText = color;
        return this;
    }


    /**
     * These package-private getters are read by the CustomLoaderConfig constructor.
     */
    Context getmContext() {
        return mContext;
    }

    Bitmap getBitmapImage() {
        return bitmapImage;
    }

    int getArc1() {
        return arc1;
    }

    int getArc2() {
        return arc2;
    }

    int getVelocityArc() {
        return velocityArc;
    }

    int getAlpha() {
        return alpha;
    }

    int getColorDialogBackground() {
        return colorDialogBackground;
    }

    int getColorText() {
        return colorText;
    }
}
