/*
 * Callback that receives the CustomMenuItem a user picks in the popup menu.
 */
package it.zendetro.maggioliutility.ui.menu;

@Deprecated
public interface MenuItemClick {
    void onCustomMenuItemClick(CustomMenuItem item);
}
