/*
 * A custom View that draws an optional bitmap, scaled to 110 by 110, centered under an animated
 * loader built by LoaderGenerator. The loader type and color come from the mk_type and mk_color
 * attributes. Each layout sizes the loader and sets up its animation, and the loader calls reDraw,
 * which invalidates the view so that onDraw runs again. The XML constructors set no bitmap, while
 * the Bitmap constructor falls back to the iconmacc resource.
 */
package garrolio.mkloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.tuyenmonkey.mkloader.R;

import com.tuyenmonkey.mkloader.callback.InvalidateListener;
import com.tuyenmonkey.mkloader.type.LoaderView;
import com.tuyenmonkey.mkloader.util.LoaderGenerator;

public class MKLoader extends View implements InvalidateListener {
    private LoaderView loaderView;
    int colorArc1, colorArc2;
    Bitmap mutableBitmap, drawable;

    public MKLoader(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public MKLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public MKLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * Unlike the other constructors, this one goes through setLoader, so a bitmap is set: the
     * given one or, if it is null, the iconmacc resource.
     */
    public MKLoader(Context context, Bitmap image) {
        super(context);
        setLoader(context, null, image);
    }
    private void setLoader(Context context,AttributeSet attrs, Bitmap image){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MKLoader);
        // When an attribute is missing, the type defaults to -1 and the color to Color.WHITE.
        int loaderType = a.getInt(R.styleable.MKLoader_mk_type, -1);
        if (image == null) {
            image = BitmapFactory.decodeResource(this.getResources(), R.mipmap.iconmacc);
        }
        // Scaling is in pixels, not dp, so the image is 110 px on every screen density.
        mutableBitmap = Bitmap.createScaledBitmap(image, 110, 110, true);


        loaderView = LoaderGenerator.generateLoaderView(loaderType);
        int color = a.getColor(R.styleable.MKLoader_mk_color, Color.WHITE);
        loaderView.setColor(color);
        loaderView.setInvalidateListener(this);
        a.recycle();

    }


    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MKLoader);

        int loaderType = a.getInt(R.styleable.MKLoader_mk_type, -1);
        loaderView = LoaderGenerator.generateLoaderView(loaderType);
        int color = a.getColor(R.styleable.MKLoader_mk_color, Color.WHITE);
        loaderView.setColor(color);
        loaderView.setInvalidateListener(this);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the loader's desired size unless the parent's spec limits it; for
        // example, a desired 150 under AT_MOST 100 gives 100.
        setMeasuredDimension(
                resolveSize(loaderView.getDesiredWidth(), widthMeasureSpec),
                resolveSize(loaderView.getDesiredHeight(), heightMeasureSpec)
        );
    }

    public void setImageBitmap(Bitmap image){
        mutableBitmap = Bitmap.createScaledBitmap(image, 110, 110, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs on every layout pass, so the loader's objects and animation are set up again
        // each time the view is laid out.
        loaderView.setSize(getWidth(), getHeight());
        loaderView.initializeObjects();
        loaderView.setUpAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mutableBitmap!=null){
            float bitmapWidth=mutableBitmap.getWidth();
            float bitmapHeight=mutableBitmap.getHeight();
            // Half the canvas size, computed with integer division, minus half the bitmap; a 300
            // px canvas gives 150 - 55 = 95, which centers the 110 px image.
            float left = canvas.getWidth() / 2 - bitmapWidth / 2;
            float top = canvas.getHeight()  / 2 - bitmapHeight / 2;

            canvas.drawBitmap(mutableBitmap, left, top, null);
        }
        // Drawn after the bitmap, so the loader appears on top of it.
        loaderView.draw(canvas);
    }

    @Override
    public void reDraw() {
        this.invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loaderView != null) {
            loaderView.onDetach();
        }
    }
}
