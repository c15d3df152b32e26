package it.zendetro.maggioliutility.smasini_library;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import java.lang.reflect.Field;

/**
 * Shows the item icons next to the titles in overflow and popup menus.
 */
public class MenuHelper {

    public static void enabledIconsWithTextInMenu(Menu menu) {
        if (menu instanceof MenuBuilder)
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
    }

    public static void enabledIconsWithTextInPopupMenu(PopupMenu popupMenu) {
        enabledIconsWithTextInMenu(popupMenu.getMenu());
        try {
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            ((MenuPopupHelper) field.get(popupMenu)).setForceShowIcon(true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
