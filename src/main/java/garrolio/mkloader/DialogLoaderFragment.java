/*
 * Shows a full-screen, undimmed loading dialog with an MKLoader spinner and an optional caption,
 * styled from the shared CustomLoaderConfig. onCreateDialog builds the window from loader_view and
 * reads the "loader_custom_text" argument. onStart then stretches the window and removes dimming.
 * setProgressText appends to that caption once the dialog exists. isSaveInstanceStateCalled
 * reports whether state was saved since the last onStart.
 */
package garrolio.mkloader;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tuyenmonkey.mkloader.R;

import garrolio.mkloader.utils.CustomLoaderConfig;

public class DialogLoaderFragment extends DialogFragment {
    /**
     * True from onSaveInstanceState until the next onStart; callers read it through
     * isSaveInstanceStateCalled.
     */
    protected boolean saveInstanceStateCalled = false;
    protected Dialog dialog;
    protected View rootView;
    protected TextView textLoader;

    private String loaderText;




    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key does nothing, but setCanceledOnTouchOutside(true) below still lets a touch
        // outside the content cancel the dialog.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                // back button is ignored while the loader is shown
            }
        };

        Bundle args = getArguments();
        rootView = getActivity().getLayoutInflater().inflate(R.layout.loader_view, null);
        FrameLayout blurContainer = rootView.findViewById(R.id.blur_container);

        AnimationSet animationSet = new AnimationSet(false);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        animationSet.addAnimation(animation);
        // Setting the duration on the set applies it to each child, so the fade_in animation lasts
        // 500 ms whatever its XML says.
        animationSet.setDuration(500);
        blurContainer.startAnimation(animationSet);


        // Both the color and the alpha applied below come from the singleton config, and are set
        // before the drawable goes on the window.
        Drawable background=new ColorDrawable(CustomLoaderConfig.getInstance().getColordialogBackground());

        textLoader=rootView.findViewById(R.id.textView);
        textLoader.setTextColor(CustomLoaderConfig.getInstance().getTextColor());
        if(args != null && args.containsKey("loader_custom_text")) {
            textLoader.setText(args.getString("loader_custom_text"));
        }else{
            textLoader.setText("");
        }

        // Kept so setProgressText can append to the original text. It is empty when there is no
        // custom text.
        loaderText=args != null ? args.getString("loader_custom_text", "") : "";

        background.setAlpha(CustomLoaderConfig.getInstance().getAlpha());
        MKLoader mkLoader = rootView.findViewById(R.id.mkloader);
        // The inflated MKLoader comes from its XML constructor, which sets no bitmap, so without a
        // config image only the loader animation is drawn.
        Bitmap image =CustomLoaderConfig.getInstance().getImageBitmap();
        if(image!=null){
            mkLoader.setImageBitmap(image);
        }
        dialog.getWindow().setBackgroundDrawable(background);
        dialog.getWindow().setContentView(rootView);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // These WRAP_CONTENT values do not last, because onStart calls setLayout with
        // MATCH_PARENT.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity =  Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim of zero leaves the activity behind undimmed, so only the translucent background
        // color covers it.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        saveInstanceStateCalled = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveInstanceStateCalled = true;
    }

    public boolean isSaveInstanceStateCalled() {
        return saveInstanceStateCalled;
    }



    public void setProgressText(String progressText) {
        // This replaces any earlier suffix instead of adding to it. For example, "Loading" + "
        // 40%" gives "Loading 40%". Before onCreateDialog has set textLoader, the text is dropped.
        if (textLoader != null) {
            textLoader.setText(loaderText+progressText);
        }
    }
}
