/*
 * Animates a view's layout height linearly from a start height to a target height, requesting a
 * new layout on every frame. The heights can be changed with the setters before the animation
 * starts, and the setDuration overload with no arguments sets the run to 500 ms.
 */
package it.zendetro.maggioliutility.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

@Deprecated
public class ResizeAnimation extends Animation {
    private View view;
    private int targetHeight;
    private int startHeight;
    private boolean expand;

    public ResizeAnimation(View view, int targetHeight, int startHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime is the interpolator's output, from 0 to 1 with the default
        // interpolator. With start 100 and target 300, a time of 0.5 gives 200; the int cast
        // truncates fractions.
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    public void setDuration() {
        super.setDuration(500);
    }

    /**
     * Tells the animation framework that the view's bounds change while the animation runs.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setStartHeight(int startHeight) {
        this.startHeight = startHeight;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }
}
