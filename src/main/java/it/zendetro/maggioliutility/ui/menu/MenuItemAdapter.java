/*
 * Binds CustomMenuItem values to popup_single_action_item rows for a RecyclerView on top of
 * BaseAdapter. BaseAdapter gets each holder from getViewHolder, and onBindCustomViewHolder casts
 * it back to MyViewHolder. It then fills in the icon when includeIcon is set, the text, and the
 * upper and lower separators.
 */
package it.zendetro.maggioliutility.ui.menu;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliwebserver.R;

@Deprecated
public class MenuItemAdapter extends BaseAdapter<CustomMenuItem> {

    /**
     * False until setIncludeIcon is called. CustomPopupMenu sets it to true right after
     * construction.
     */
    private boolean includeIcon;

    public MenuItemAdapter(Context context, OnClickHandler<CustomMenuItem> onClickHandler) {
        super(context, onClickHandler, R.layout.popup_single_action_item);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, CustomMenuItem element) {

        // The cast holds because getViewHolder always returns MyViewHolder.
        MyViewHolder myHolder = (MyViewHolder) holder;
        if (includeIcon) {
            myHolder.icon.setImageResource(element.getResIcon());
        } else {
            myHolder.icon.setVisibility(View.GONE);
        }
        myHolder.name.setText(element.getText());
        // Holders are recycled, so each separator is set to VISIBLE or GONE every time. Otherwise
        // a row would keep the state of the item it showed before.
        if (element.isUpSeparator()) {
            myHolder.separatorUp.setVisibility(View.VISIBLE);
        } else {
            myHolder.separatorUp.setVisibility(View.GONE);
        }
        if (element.isDownSeparator()) {
            myHolder.separatorDown.setVisibility(View.VISIBLE);
        } else {
            myHolder.separatorDown.setVisibility(View.GONE);
        }
    }

    /**
     * Only affects rows bound after the call. Rows already on screen keep their current icon
     * state.
     */
    public void setIncludeIcon(boolean includeIcon) {
        this.includeIcon = includeIcon;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Looks up the four child views once per row, so binding does not call findViewById again.
     */
    class MyViewHolder extends ViewHolder {

        public final TextView name;
        public final ImageView icon;
        public final SurfaceView separatorUp;
        public final SurfaceView separatorDown;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.textview_text_menu);
            icon = view.findViewById(R.id.imageview_icon_menu);
            separatorUp = view.findViewById(R.id.separator_up);
            separatorDown = view.findViewById(R.id.separator_down);
        }
    }
}
