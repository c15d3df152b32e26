/*
 * Shows a numeric badge on an action-bar menu item and forwards taps on that item to a listener.
 * setupNotification binds the item's action view, makes the item visible only if AppConfigurator
 * reports chat as enabled, and then draws the stored count. setCount can be called before setup:
 * the value is kept and appears once setup runs.
 */
package it.zendetro.maggioliutility.ui;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public class ActionbarMenuNotification {
    private int count = 0;
    private TextView textViewNotification;
    private OnActionbarMenuItemClick onActionbarMenuItemClick;

    /**
     * The item must have an action view that contains number_notification, because the findItem
     * and getActionView results are used without null checks.
     */
    public void setupNotification(Menu menu, int item, final Activity activity) {
        View menuItem = menu.findItem(item).getActionView();
        menu.findItem(item)
                .setVisible(
                        AppConfigurator.getInstance()
                                .isChatEnabled()
                );
        textViewNotification = menuItem.findViewById(R.id.number_notification);

        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionbarMenuItemClick != null)
                    onActionbarMenuItemClick.click();
            }
        });
        updateCount(activity);
    }

    public void setOnActionbarMenuItemClick(OnActionbarMenuItemClick onActionbarMenuItemClick) {
        this.onActionbarMenuItemClick = onActionbarMenuItemClick;
    }

    public void setCount(int count, Activity activity) {
        this.count = count;
        updateCount(activity);
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns without drawing until setupNotification has bound the badge. The view change is
     * posted with runOnUiThread. A count of 0 hides the badge with INVISIBLE, which keeps its
     * space; any other value, a negative one included, is shown as text.
     */
    public void updateCount(Activity activity) {
        if (textViewNotification == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count == 0) {
                    textViewNotification.setVisibility(View.INVISIBLE);
                } else {
                    textViewNotification.setVisibility(View.VISIBLE);
                    textViewNotification.setText(Integer.toString(count));
                }
            }
        });
    }

    public interface OnActionbarMenuItemClick {
        void click();
    }
}
