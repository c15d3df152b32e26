/*
 * Holds one process-wide loader configuration and shows or hides a DialogLoaderFragment. init
 * copies every value from a CustomLoaderConfigBuilder into a new instance and replaces any earlier
 * one. getInstance returns that instance, so init must run first. The show methods create the
 * dialog and keep it in a field that setProgressText and hideLoader then act on, and the getters
 * expose the copied styling values.
 */
package garrolio.mkloader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import garrolio.mkloader.DialogLoaderFragment;

public class CustomLoaderConfig extends FragmentActivity {
    /**
     * Set only by init and null until then, which is the case getInstance rejects.
     */
    private static CustomLoaderConfig instance;
    private Context mContext;
    private Bitmap imageBitmap;
    /**
     * Only the dialog from the most recent show call is kept, so after a second show the earlier
     * dialog can no longer be reached by hideLoader or setProgressText.
     */
    private DialogLoaderFragment dialogLoaderFragment;
    private int arc1;
    private int arc2;
    private int velocityArc;
    private int alpha;
    private int colordialogBackground;
    private int textColor;

    public static CustomLoaderConfig getInstance() {
        if (instance == null) {
            throw new RuntimeException("Chiamare prima il metodo init!!");
        }
        return instance;
    }

    public static void init(CustomLoaderConfigBuilder config) {
        instance = new CustomLoaderConfig(config);
    }

    /**
     * Values are copied once here, so changes made to the builder after init do not reach this
     * instance.
     */
    private CustomLoaderConfig(CustomLoaderConfigBuilder builder) {
        this.mContext = builder.getmContext();
        this.imageBitmap = builder.getBitmapImage();
        this.arc1 = builder.getArc1();
        this.arc2 = builder.getArc2();
        this.velocityArc = builder.getVelocityArc();
        this.alpha = builder.getAlpha();
        this.colordialogBackground = builder.getColorDialogBackground();
        this.textColor = builder.getColorText();
    }

    public Context getContext() {
        return mContext;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void showCustomLoader(FragmentManager fm) {
        // A null literal can only match the String overload, and it leads to a dialog without
        // custom text.
        showCustomLoader(fm, null);
    }

    public void showCustomLoader(FragmentManager fm, int msgResId) {
        // Without a context the message becomes empty, which again shows the dialog with no text
        // argument attached.
        showCustomLoader(fm, mContext != null ? mContext.getString(msgResId) : "");
    }

    public void showCustomLoader(FragmentManager fm, String message) {
        dialogLoaderFragment = new DialogLoaderFragment();
        // Arguments are attached only for a non-empty message, stored under the key
        // loader_custom_text.
        if (message != null && !message.isEmpty()) {
            Bundle args = new Bundle();
            args.putString("loader_custom_text", message);
            dialogLoaderFragment.setArguments(args);
        }
        dialogLoaderFragment.show(fm, "loader");
    }

    public void setProgressText(String text) {
        // Does nothing if no dialog has been shown yet.
        if (dialogLoaderFragment != null) {
            dialogLoaderFragment.setProgressText(text);
        }
    }

    /**
     * Nasconde e distrugge il dialog di caricamento.
     */
    public void hideLoader() {
        // Dismissal is skipped when the fragment is not attached or isSaveInstanceStateCalled
        // reports true, and the dialog is then left as it is.
        if (dialogLoaderFragment != null && dialogLoaderFragment.isAdded() && !dialogLoaderFragment.isSaveInstanceStateCalled()) {
            dialogLoaderFragment.dismiss();
        }
    }


    public int getArc1() {
        return arc1;
    }

    public int getArc2() {
        return arc2;
    }

    public int getVelocityArc() {
        return velocityArc;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getColordialogBackground() {
        return colordialogBackground;
    }

    public int getTextColor() {
        return textColor;
    }
}
