/*
 * Builds a toolbar whose content is one RelativeLayout that holds a menu button and a title. On a
 * tablet in landscape it also holds a coloured strip of fixed width with a second title after it.
 * The layout is chosen once in init, from the device state at construction. The title setters and
 * getters use the second title when it exists and the first one otherwise, so callers need not
 * check which layout was built. The strip and the background share colorDefault until
 * setRightColor gives the background its own colour.
 */
package it.zendetro.maggioliutility.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliwebserver.R;

public class CustomToolbar extends Toolbar {
    /**
     * rightTitle and leftView stay null unless the view was built on a tablet in landscape, and
     * the methods that use them check for null.
     */
    private TextView leftTitle, rightTitle;
    /**
     * Taken from the colorDefault attribute, or the theme primary colour when that attribute is
     * absent; it stays at 0 when the view is created from code with no attributes, outside edit
     * mode.
     */
    private int colorDefault;
    private ImageView btnMenu;

    private LeftButtonClick leftButtonClick;
    private View leftView;


    public CustomToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors end here, so the child views always exist after construction.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
            this.colorDefault = typedArray.getColor(R.styleable.CustomToolbar_colorDefault, ColorUtility.getThemePrimaryColor(context));
            // The TypedArray is recycled straight after its single read, as the styled-attributes
            // API requires.
            typedArray.recycle();
        }
        // Zeroing the content insets and padding makes the RelativeLayout start at the toolbar's
        // left edge, so the strip's width is measured from that edge.
        setContentInsetsAbsolute(0, 0);
        setPadding(0, 0, 0, 0);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        btnMenu = new ImageView(context);
        btnMenu.setImageResource(R.drawable.ic_menu_white_24dp);
        btnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftButtonClick != null)
                    leftButtonClick.click();
            }
        });
        // The id is needed because leftTitle is placed END_OF action_bar_button_menu.
        btnMenu.setId(R.id.action_bar_button_menu);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.leftMargin = (int) SizeUtility.convertDpToPixel(16, context);
        btnMenu.setLayoutParams(params);

        leftTitle = new TextView(context);
        leftTitle.setId(R.id.action_bar_title);

        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.setMargins((int) SizeUtility.convertDpToPixel(16, context), 0, 0, 0);
        params.addRule(RelativeLayout.END_OF, R.id.action_bar_button_menu);

        leftTitle.setLayoutParams(params);
        leftTitle.setMaxLines(2);
        leftTitle.setEllipsize(TextUtils.TruncateAt.END);
        // setTextAppearance(int) exists only from API 23; older releases need the variant that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            leftTitle.setTextAppearance(R.style.AppThemeTitleTextStyle);
        } else {
            leftTitle.setTextAppearance(context, R.style.AppThemeTitleTextStyle);
        }

        // In the layout editor preview this sets the inherited Toolbar title, not leftTitle, and
        // forces the colour to blue.
        if (isInEditMode()) {
            setTitle(context.getString(R.string.app_name));
            this.colorDefault = Color.BLUE;
        }

        setBackgroundColor(colorDefault);

        if (OtherUtility.isTablet(context) && OtherUtility.isLandscape(context)) {
            leftView = new View(context);
            leftView.setId(R.id.view_split_color_toolbar);
            // The width is 1 dp plus split_tablet_list_width in pixels; at density 2 with a 300 px
            // dimension it is 2 + 300 = 302 px.
            int widthSplit = (int) (SizeUtility.convertDpToPixel(1, context) + context.getResources().getDimension(R.dimen.split_tablet_list_width));
            params = new RelativeLayout.LayoutParams(widthSplit, ViewGroup.LayoutParams.MATCH_PARENT);
            leftView.setBackgroundColor(colorDefault);
            leftView.setLayoutParams(params);

            rightTitle = new TextView(context);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.setMargins((int) SizeUtility.convertDpToPixel(16, context), 0, 0, 0);
            params.addRule(RelativeLayout.END_OF, R.id.view_split_color_toolbar);
            rightTitle.setLayoutParams(params);
            rightTitle.setMaxLines(2);
            rightTitle.setEllipsize(TextUtils.TruncateAt.END);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rightTitle.setTextAppearance(R.style.AppThemeTitleTextStyle);
            } else {
                rightTitle.setTextAppearance(context, R.style.AppThemeTitleTextStyle);
            }
            // The strip and rightTitle are added first, so btnMenu and leftTitle, added later, are
            // drawn above the strip.
            relativeLayout.addView(leftView);
            relativeLayout.addView(rightTitle);
        }

        relativeLayout.addView(btnMenu);
        relativeLayout.addView(leftTitle);

        // setElevation exists from API 21 and takes pixels, so this is 4 px at any density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(4);

        addView(relativeLayout);
    }

    /**
     * Does something only when the strip exists.
     */
    public void setLeftColor(int color) {
        if (leftView != null)
            leftView.setBackgroundColor(color);
    }

    /**
     * With the strip, the strip is reset to colorDefault and the toolbar background takes color.
     * Without it, color is ignored and the background goes back to colorDefault.
     */
    public void setRightColor(int color) {
        if (leftView != null) {
            leftView.setBackgroundColor(colorDefault);
            setBackgroundColor(color);
        } else {
            setBackgroundColor(colorDefault);
        }
    }

    public void setLeftTitle(int title) {
        setLeftTitle(getContext().getString(title));
    }

    public void setLeftTitle(String title) {
        leftTitle.setText(title);
    }

    public String getLeftTitle() {
        return leftTitle.getText().toString();
    }

    public int getColorDefault() {
        return colorDefault;
    }

    /**
     * Changes only the toolbar background; an existing strip keeps its colour until setLeftColor
     * or setRightColor is called.
     */
    public void setColorDefault(int colorDefault) {
        this.colorDefault = colorDefault;
        setBackgroundColor(colorDefault);
    }

    public void setRightTitle(int title) {
        setRightTitle(getContext().getString(title));
    }

    /**
     * rightTitle exists only when the toolbar was built on a tablet in landscape.
     */
    public void setRightTitle(String title) {
        if (rightTitle != null)
            rightTitle.setText(title);
        else //if we are not on tablet the rightTitle is not consider
            setLeftTitle(title);
    }

    public String getRightTitle() {
        if (rightTitle == null) //if the rightTitle is null return the leftTitle
            return getLeftTitle();
        else //instead return the rightTitle
            return rightTitle.getText().toString();
    }

    public void hideLeftMenuButton() {
        btnMenu.setVisibility(GONE);
    }

    public void showLeftMenuButton() {
        btnMenu.setVisibility(VISIBLE);
    }

    public void setLeftButtonClick(LeftButtonClick leftButtonClick) {
        this.leftButtonClick = leftButtonClick;
    }

    public interface LeftButtonClick {
        void click();
    }
}
