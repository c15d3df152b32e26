/*
 * A ListPopupWindow, 250dp wide and as tall as its content, that lists CustomMenuItem rows through
 * a MenuItemListAdapter. set runs from the constructor and wires an item-selected listener and an
 * item-click listener that do the same thing: each reads the row's item from the adapter, passes
 * it to the optional MenuItemClick and dismisses the popup. Callers add rows with setMenuItems,
 * register the callback with setMenuItemClick, then call showPopup.
 */
package it.zendetro.maggioliutility.ui.menu;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import it.zendetro.maggioliutility.smasini_library.DrawableUtility;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliwebserver.R;

import java.util.List;

/**
 * Classe che riproduce i menù popup.
 */
@Deprecated
public class CustomPopupListMenu extends ListPopupWindow {

    private MenuItemClick menuItemClick;
    private MenuItemListAdapter adapter;
    private boolean includeIcon = true;

    public CustomPopupListMenu(@NonNull Activity context) {
        super(context);
        set(context);
    }

    /**
     * Creates the adapter that setIncludeIcon and setMenuItems depend on, so those methods only
     * work on a constructed instance.
     */
    private void set(final Activity context) {

        setWidth((int) SizeUtility.convertDpToPixel(250, context));
        setHeight(ListPopupWindow.WRAP_CONTENT);

        adapter = new MenuItemListAdapter(context);
        // Field initializers run before set is called from the constructor, so includeIcon is
        // already true here and rows show icons by default.
        adapter.setIncludeIcon(includeIcon);
        setAdapter(adapter);

        // Selection through keys or trackball forwards the item and closes the popup, just as a
        // tap does in the click listener below.
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CustomMenuItem element = adapter.getItem(position);
                // The callback is read when the event fires, so setMenuItemClick can be called
                // after construction. If it is null, the popup still closes.
                if (menuItemClick != null) {
                    menuItemClick.onCustomMenuItemClick(element);
                }
                CustomPopupListMenu.this.dismiss();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomMenuItem element = adapter.getItem(position);
                if (menuItemClick != null) {
                    menuItemClick.onCustomMenuItemClick(element);
                }
                CustomPopupListMenu.this.dismiss();
            }
        });

        setListSelector(DrawableUtility.getDrawable(context, R.drawable.menu_item_selector));
        setBackgroundDrawable(DrawableUtility.getDrawable(context, android.R.drawable.dialog_holo_light_frame));
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void setIncludeIcon(boolean includeIcon) {
        this.includeIcon = includeIcon;
        adapter.setIncludeIcon(includeIcon);
    }

    /**
     * ArrayAdapter.addAll appends, so a second call adds to the existing rows instead of replacing
     * them.
     */
    public void setMenuItems(List<CustomMenuItem> items) {
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setMenuItemClick(MenuItemClick menuItemClick) {
        this.menuItemClick = menuItemClick;
    }

    public void showPopup() {
        show();
    }
}
