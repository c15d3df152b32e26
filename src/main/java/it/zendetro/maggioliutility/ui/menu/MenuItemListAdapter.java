/*
 * ArrayAdapter that builds ListView rows from popup_single_action_item for CustomPopupListMenu.
 * getView inflates through the stored Activity's layout inflater and caches a MyViewHolder in the
 * row's tag. Each row then gets its icon (only when includeIcon is set), text and separator
 * visibility.
 */
package it.zendetro.maggioliutility.ui.menu;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.zendetro.maggioliwebserver.R;

@Deprecated
public class MenuItemListAdapter extends ArrayAdapter<CustomMenuItem> {

    /**
     * Kept as an Activity so getView can use its getLayoutInflater.
     */
    private Activity context;

    private boolean includeIcon;

    public MenuItemListAdapter(Activity context) {
        super(context, R.layout.popup_single_action_item);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder comes either from a fresh inflate just below or from the tag of a recycled
        // convertView.
        MyViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing parent with attach false gives the row its layout params without adding it
            // to the list, which adds the row itself.
            convertView = context.getLayoutInflater().inflate(R.layout.popup_single_action_item, parent, false);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // A recycled view whose tag is not a MyViewHolder leaves viewHolder null, and the row is
        // returned unbound.
        if (viewHolder == null && convertView != null) {
            Object holder = convertView.getTag();
            if (holder instanceof  MyViewHolder) {
                viewHolder = (MyViewHolder) holder;
            }
        }

        CustomMenuItem element = getItem(position);

        // If the item or holder is missing, the view is returned as it is, with whatever content
        // it showed before.
        if (element != null && viewHolder != null) {
            if (includeIcon) {
                viewHolder.icon.setImageResource(element.getResIcon());
            } else {
                viewHolder.icon.setVisibility(View.GONE);
            }
            viewHolder.name.setText(element.getText());
            // Both visibility states are set because convertView may carry the separators of an
            // earlier item.
            if (element.isUpSeparator()) {
                viewHolder.separatorUp.setVisibility(View.VISIBLE);
            } else {
                viewHolder.separatorUp.setVisibility(View.GONE);
            }
            if (element.isDownSeparator()) {
                viewHolder.separatorDown.setVisibility(View.VISIBLE);
            } else {
                viewHolder.separatorDown.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * False until set. CustomPopupListMenu sets it to true in its constructor.
     */
    public void setIncludeIcon(boolean includeIcon) {
        this.includeIcon = includeIcon;
    }

    /**
     * A plain holder class stored with setTag, which keeps the four child-view lookups out of
     * repeated getView calls.
     */
    class MyViewHolder {

        public final TextView name;
        public final ImageView icon;
        public final SurfaceView separatorUp;
        public final SurfaceView separatorDown;

        public MyViewHolder(View view) {
            name = view.findViewById(R.id.textview_text_menu);
            icon = view.findViewById(R.id.imageview_icon_menu);
            separatorUp = view.findViewById(R.id.separator_up);
            separatorDown = view.findViewById(R.id.separator_down);
        }
    }
}
