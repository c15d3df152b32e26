/*
 * Shows a horizontal strip of rounded tabs and marks one tab as selected by its background and
 * text colors. Each TabPanelItem becomes a FrameLayout whose view id is the item id and whose only
 * child is a bold, centered label. drawTabs rebuilds all of these views from the tabs list. On a
 * click, every tab is painted with the deselected colors, the clicked tab is found again through
 * findViewById and painted as selected, and its id goes to the listener. Colors come from XML
 * attributes when given, else from the field defaults, and they are read whenever a tab is built
 * or clicked.
 */
package it.zendetro.maggioliutility.ui.tab_panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliwebserver.R;

import java.util.ArrayList;
import java.util.List;

public class TabPanel extends LinearLayout {
    private int colorBackgroundSelected = Color.GREEN;
    private int colorBackgroundDeselected = Color.LTGRAY;
    private int colorTextSelected = Color.WHITE;
    private int colorTextDeselected = Color.BLACK;
    /**
     * Items that drawTabs turns into views. The list starts as the two sample tabs from init, and
     * setTabs replaces the reference rather than copying the list.
     */
    private List<TabPanelItem> tabs;
    /**
     * Called after the clicked tab has been recolored. If it is null, a click only recolors the
     * tabs.
     */
    private OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener{
        /**
         * itemId is the id of the clicked TabPanelItem, which is also the view id of its tab.
         */
        void onTabSelected(int itemId);
    }

    public TabPanel(Context context) {
        super(context);
        init(context, null);
    }
    public TabPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public TabPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    /**
     * All constructors share this step. The colors must be read before drawTabs, because createTab
     * uses them for each tab's starting look.
     */
    private void init(Context context, @Nullable AttributeSet attrs){
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundResource(R.drawable.bottom_panel_border);
        // On a device the bottom padding is 2dp converted to pixels. In the layout editor a fixed
        // 4 pixels is used instead.
        this.setPadding(0, 0, 0, (isInEditMode())?(4):(int) SizeUtility.convertDpToPixel(2, context));

        this.tabs = new ArrayList<>();

        if(attrs !=null){
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TabPanel);
            // Each attribute falls back to the current field value, so an unset attribute keeps
            // defaults such as Color.GREEN.
            colorBackgroundSelected = attributes.getColor(R.styleable.TabPanel_colorBackgroundSelectedTab, colorBackgroundSelected);
            colorBackgroundDeselected = attributes.getColor(R.styleable.TabPanel_colorBackgroundDeselectedTab, colorBackgroundDeselected);
            colorTextSelected = attributes.getColor(R.styleable.TabPanel_colorTextSelectedTab, colorTextSelected);
            colorTextDeselected = attributes.getColor(R.styleable.TabPanel_colorTextDeselectedTab, colorTextDeselected);
            attributes.recycle();
        }

        // tab di esempio, sostituiti da setTabs
        tabs.add(new TabPanelItem(1, "Tab1", true));
        tabs.add(new TabPanelItem(2, "Tab2", false));

        drawTabs();
    }
    private void drawTabs(){
        // Removes every existing tab first, so repeated calls do not stack duplicates. A null list
        // leaves the panel empty.
        this.removeAllViews();
        if(tabs != null) {
            for (TabPanelItem tab : tabs) {
                addView(createTab(this.getContext(), tab));
            }
        }
    }
    /**
     * Paints every listed tab with the deselected colors. Each item's view must still exist,
     * because selectDeselect looks it up by id.
     */
    private void deselectAll(){
        if(tabs != null) {
            for (TabPanelItem tab : tabs) {
                selectDeselect(tab.getId(), false);
            }
        }
    }
    private void selectDeselect(int itemId, boolean value){
        // The id must belong to a drawn tab. If two items share an id, findViewById returns the
        // first match it finds.
        FrameLayout item = this.findViewById(itemId);
        // The cast requires tab_panel_background to inflate as a GradientDrawable. Child 0 is the
        // label added in createTab.
        GradientDrawable background = (GradientDrawable) item.getBackground();
        background.setColor(value?colorBackgroundSelected:colorBackgroundDeselected);
        ((TextView) item.getChildAt(0)).setTextColor(value?colorTextSelected:colorTextDeselected);
    }
    private FrameLayout createTab(final Context context, TabPanelItem tabPanelItem){
        // container del singolo elemento
        FrameLayout container = new FrameLayout(context);
        // The item id doubles as the view id, which is how selectDeselect and the click handler
        // find this tab again.
        container.setId(tabPanelItem.getId());
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting first leaves the clicked tab as the only one painted as selected.
                // The selected flag inside the items is not changed here.
                deselectAll();
                selectDeselect(v.getId(), true);
                if(onTabSelectedListener !=null) onTabSelectedListener.onTabSelected(v.getId());
            }} );

        // Each tab is 110dp by 30dp with a 4dp gap on its right. The editor preview uses fixed
        // pixel values of 300, 90 and 10 instead.
        int tabWidth = (isInEditMode())?(300):((int) SizeUtility.convertDpToPixel(110, context));
        int tabHeight = (isInEditMode())?90:((int) SizeUtility.convertDpToPixel(30, context));
        LinearLayout.LayoutParams layoutParams = new LayoutParams(tabWidth, tabHeight);
        layoutParams.setMargins(0, 0, (isInEditMode())?10:((int) SizeUtility.convertDpToPixel(4, context)), 0);
        container.setLayoutParams(layoutParams);

        // creo il bordo tondo
        container.setBackgroundResource(R.drawable.tab_panel_background);

        GradientDrawable background = (GradientDrawable) container.getBackground();
        // The starting colors follow the item's selected flag, so after setTabs the flagged items
        // appear selected.
        background.setColor(tabPanelItem.isSelected()?colorBackgroundSelected:colorBackgroundDeselected);

        // preparo la testata di tab
        TextView label = new TextView(context);

        if(!isInEditMode()) SizeUtility.spToPixels(context, 12);
        // The size is given in sp, so the label scales with the user's font-size setting.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        FrameLayout.LayoutParams labelLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.gravity = Gravity.CENTER;
        label.setTypeface(null, Typeface.BOLD);
        label.setLayoutParams(labelLayoutParams);
        label.setText(tabPanelItem.getName());
        label.setTextColor(tabPanelItem.isSelected()?colorTextSelected : colorTextDeselected);

        container.addView(label);

        return container;
    }

    public int getColorBackgroundSelected() {
        return colorBackgroundSelected;
    }
    /**
     * The color setters only store the value. Tabs already drawn keep their colors until a click
     * repaints them or setTabs rebuilds them.
     */
    public void setColorBackgroundSelected(int colorBackgroundSelected) {
        this.colorBackgroundSelected = colorBackgroundSelected;
    }
    public int getColorBackgroundDeselected() {
        return colorBackgroundDeselected;
    }
    public void setColorBackgroundDeselected(int colorBackgroundDeselected) {
        this.colorBackgroundDeselected = colorBackgroundDeselected;
    }
    public int getColorTextSelected() {
        return colorTextSelected;
    }
    public void setColorTextSelected(int colorTextSelected) {
        this.colorTextSelected = colorTextSelected;
    }
    public int getColorTextDeselected() {
        return colorTextDeselected;
    }
    public void setColorTextDeselected(int colorTextDeselected) {
        this.colorTextDeselected = colorTextDeselected;
    }
    /**
     * Returns the list in use, and changes to it are not drawn until setTabs runs again.
     */
    public List<TabPanelItem> getTabs() {
        return tabs;
    }
    /**
     * Rebuilds every tab from the new list, so each item's selected flag sets its starting colors.
     * A null list leaves the panel empty.
     */
    public void setTabs(List<TabPanelItem> tabs) {
        this.tabs = tabs;
        drawTabs();
    }
    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }
}
