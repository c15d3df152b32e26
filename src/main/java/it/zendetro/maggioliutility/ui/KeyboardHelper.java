/*
 * Resizes a container as the soft keyboard appears or disappears, by listening to the global
 * layout passes of the activity's content view. On each pass the visible window height is compared
 * with the root view height minus the action bar. The result sets mainContainer's height and the
 * content child's bottom margin. Nothing is changed unless the visible height differs from the
 * previous pass.
 */
package it.zendetro.maggioliutility.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class KeyboardHelper {
    private int bottomMargin;
    private View mainContainer;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies the sizing.
     */
    private int usableHeightPrevious;
    private int actionBarSize;

    /**
     * mainContainer must carry CoordinatorLayout.LayoutParams, and the content FrameLayout must
     * already have a child; otherwise getChildAt(0) or the casts fail.
     */
    public KeyboardHelper(Activity activity, View mainContainer, int bottomMargin, int actionBarSize) {
        this.mainContainer = mainContainer;
        this.bottomMargin = bottomMargin;
        this.actionBarSize = actionBarSize;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight() - actionBarSize;
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            CoordinatorLayout.LayoutParams containerParams = (CoordinatorLayout.LayoutParams) mainContainer.getLayoutParams();
            FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

            // A gap larger than a quarter of the height counts as the keyboard being shown.
            // Example: root 2000 px and action bar 200 give 1800. A visible height of 1000 gives a
            // difference of 800, which is over 450, so the container becomes 1000. A visible
            // height of 1750 gives 50, so the container goes back to 1800 with margin 0.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                containerParams.height = usableHeightSansKeyboard - heightDifference;
                childParams.bottomMargin = bottomMargin;
            } else {
                // keyboard probably just became hidden
                containerParams.height = usableHeightSansKeyboard;
                childParams.bottomMargin = 0;
            }
            mainContainer.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * The visible display frame is the window area not covered by system decor such as the status
     * bar or the soft keyboard.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
