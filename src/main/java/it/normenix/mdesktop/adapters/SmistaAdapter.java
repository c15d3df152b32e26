/*
 * Shows a list of SmistaItemViewModel rows, each with an icon, a label and a delete button, on top
 * of the shared BaseAdapter. BaseAdapter creates rows from smista_item_layout through
 * getViewHolder and fills them through onBindCustomViewHolder. When the delete button is pressed,
 * it reads its item back from the tag set during binding. It then gives the item to the registered
 * DeleteListener and removes it from the adapter.
 */
package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.viewmodels.SmistaItemViewModel;

public class SmistaAdapter  extends BaseAdapter<SmistaItemViewModel> {

    /**
     * Null until setDeleteListener is called; while it is null, pressing a delete button does
     * nothing.
     */
    private DeleteListener deleteListener;

    public SmistaAdapter(Context context) {
        super(context, R.layout.smista_item_layout);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, SmistaItemViewModel item) {
        MyViewHolder _holder = (MyViewHolder) holder;

        // An item without a drawable clears the icon, so a recycled row shows none of the item it
        // showed before.
        if(item.getDrawable() != null)
            _holder.imageViewIcon.setImageDrawable(item.getDrawable());
        else
            _holder.imageViewIcon.setImageDrawable(null);
        _holder.textView.setText(item.getDescrizione());

        // The tag is rewritten on every bind, so the click handler, which is set only once per
        // holder, sees the item the recycled row currently shows.
        _holder.btnDelete.setTag(item);
    }

    @Override
    public boolean isEquals(SmistaItemViewModel item1, SmistaItemViewModel item2) {
        // Two items count as the same when both their type and their filter name match by ==.
        return item1.getType() == item2.getType() && item1.getFilterName() == item2.getFilterName();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }


    class MyViewHolder extends BaseAdapter<SmistaItemViewModel>.ViewHolder {
        @BindView(R.id.imageview_icon)
        ImageView imageViewIcon;
        @BindView(R.id.textview_label)
        TextView textView;
        @BindView(R.id.btn_delete)
        ImageButton btnDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The bind call must come before the listener setup, because btnDelete stays null
            // until ButterKnife.bind fills it.
            ButterKnife.bind(this, itemView);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SmistaItemViewModel item = (SmistaItemViewModel) view.getTag();
                    // The listener is told first and the row is removed afterwards; without a
                    // listener, the item stays in the list.
                    if(deleteListener != null) {
                        deleteListener.delete(item);
                        SmistaAdapter.this.deleteItem(item);
                    }
                }
            });
        }
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }
    public interface DeleteListener {
        void delete(SmistaItemViewModel item);
    }

}
