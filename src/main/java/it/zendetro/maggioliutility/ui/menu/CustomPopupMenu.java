/*
 * A PopupWindow that inflates popup_menu_layout and fills its RecyclerView with CustomMenuItem
 * rows through a MenuItemAdapter. A tap on a row goes through the adapter's OnClickHandler, which
 * passes the item to the optional MenuItemClick and dismisses the window. The window is focusable
 * and gets a dialog-frame background and a dialog animation. Rows arrive through setMenuItems,
 * which hands the list to the adapter's swapData.
 */
package it.zendetro.maggioliutility.ui.menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.DrawableUtility;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliwebserver.R;

import java.util.List;

/**
 * Classe che riproduce i menù popup.
 */
@Deprecated
public class CustomPopupMenu extends PopupWindow {

    private MenuItemClick menuItemClick;
    private MenuItemAdapter adapter;
    private boolean includeIcon = true;

    public CustomPopupMenu(Context ctx) {
        super(ctx);
        set(ctx);
    }

    private void set(final Context context) {

        setWidth((int) SizeUtility.convertDpToPixel(250, context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the popup has no parent view. The root's layout
        // params are ignored, and the window's own width and height apply.
        View content = inflater.inflate(R.layout.popup_menu_layout, null);
        setContentView(content);

        setBackgroundDrawable(DrawableUtility.getDrawable(context, android.R.drawable.dialog_holo_light_frame));

        // The layout must contain a view with id recyclerview. Otherwise this returns null and
        // setLayoutManager throws.
        RecyclerView recyclerView = content.findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The handler reads menuItemClick when a click happens, so the listener can be set any
        // time before the user taps.
        adapter = new MenuItemAdapter(context, new BaseAdapter.OnClickHandler<CustomMenuItem>() {
            @Override
            public void onClick(CustomMenuItem element) {
                if (menuItemClick != null) {
                    menuItemClick.onCustomMenuItemClick(element);
                }
                CustomPopupMenu.this.dismiss();
            }
        });
        // includeIcon is already true here because the field initializer runs before set.
        adapter.setIncludeIcon(includeIcon);
        recyclerView.setAdapter(adapter);

        setAnimationStyle(android.R.style.Animation_Dialog);

        // Taps on rows go to the adapter's handler. This listener only logs taps on the list
        // itself.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("click", "click");
            }
        });

        // Makes the window take focus when shown, so it receives key and touch input.
        setFocusable(true);
    }

    public void setIncludeIcon(boolean includeIcon) {
        this.includeIcon = includeIcon;
        adapter.setIncludeIcon(includeIcon);
    }

    public void setMenuItems(List<CustomMenuItem> items) {
        adapter.swapData(items);
    }

    public void setMenuItemClick(MenuItemClick menuItemClick) {
        this.menuItemClick = menuItemClick;
    }
}
