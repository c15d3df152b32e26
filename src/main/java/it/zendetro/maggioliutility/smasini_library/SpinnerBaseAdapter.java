package it.zendetro.maggioliutility.smasini_library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.zendetro.maggioliwebserver.R;

import java.util.List;

/**
 * Adapter of a CustomSpinner. Rows (an icon with id imageview_spinner, hidden by default, and the
 * item text) are built in code; an optional binding can then decorate them.
 */
public class SpinnerBaseAdapter extends android.widget.BaseAdapter {

    public interface CustomSpinnerBinding {
        View bindView(View view, SpinnerItem item);

        View bindDropdownView(View view, SpinnerItem item);
    }

    private final Context context;
    private final List<SpinnerItem> items;
    private CustomSpinnerBinding customSpinnerBinding;

    public SpinnerBaseAdapter(Context context, List<SpinnerItem> items, CustomSpinnerBinding customSpinnerBinding) {
        this.context = context;
        this.items = items;
        this.customSpinnerBinding = customSpinnerBinding;
    }

    public void setCustomSpinnerBinding(CustomSpinnerBinding customSpinnerBinding) {
        this.customSpinnerBinding = customSpinnerBinding;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SpinnerItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindRow(convertView, getItem(position), false);
        return customSpinnerBinding != null ? customSpinnerBinding.bindView(view, getItem(position)) : view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = bindRow(convertView, getItem(position), true);
        return customSpinnerBinding != null ? customSpinnerBinding.bindDropdownView(view, getItem(position)) : view;
    }

    private View bindRow(View convertView, SpinnerItem item, boolean dropdown) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) ((dropdown ? 12 : 8) * density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(context);
            icon.setId(R.id.imageview_spinner);
            icon.setVisibility(View.GONE);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density));
            iconParams.rightMargin = (int) (8 * density);
            row.addView(icon, iconParams);
            TextView text = new TextView(context);
            text.setTextSize(16);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ((TextView) row.getChildAt(1)).setText(item.getText());
        return row;
    }
}
