package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.viewmodels.TodoViewModel;

public class ToDoAdapter extends BaseAdapter<TodoViewModel> {

    public ToDoAdapter(Context context, View emptyView, OnClickHandler<TodoViewModel> onClickHandler) {
        super(context, emptyView, onClickHandler, R.layout.todo_list_item, true);

        // These color fields are inherited from BaseAdapter and are assigned only after super(...)
        // returns, using the mContext field it provides.
        this.highlightedColor = ColorUtility.getColor(R.color.multiple_selection, mContext);

        // On phones the selected color is transparent, so a selected row gets no tint; on tablets
        // it uses element_selection.
        this.selectedColor = (OtherUtility.isTablet(mContext))? ColorUtility.getColor(R.color.element_selection, mContext) :  Color.TRANSPARENT;
        this.swipedRightColor = ColorUtility.getColor(R.color.swipe_delete_color, mContext);
        this.swipedRightTextColor = ColorUtility.getColor(R.color.swipe_delete_text_color, mContext);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, TodoViewModel item) {
        MyViewHolder _holder = (MyViewHolder) holder;

        _holder.mittente.setText(item.getAttivita());
        _holder.oggetto.setText(item.getOggetto());
        // Example: tipo A and numero 12 give the text "A - 12"; String.format prints a null part
        // as null.
        _holder.tipoDocumentoNumero.setText(String.format("%s - %s", item.getTipo(), item.getNumero()));

        _holder.tipoDocumento.setImageResource(item.getIconType());
    }

    @Override
    public boolean checkFilter(TodoViewModel item, String filter) {
        // Matches when the filter appears, ignoring case, in oggetto, tipo, attivita or numero.
        // For example, filter ABC matches oggetto xabcx. All four getters must return non-null,
        // because toLowerCase is called on them without a check.
        return item.getOggetto().toLowerCase().contains(filter.toLowerCase()) ||
                item.getTipo().toLowerCase().contains(filter.toLowerCase()) ||
                item.getAttivita().toLowerCase().contains(filter.toLowerCase()) ||
                item.getNumero().toLowerCase().contains(filter.toLowerCase());
    }

    @Override
    protected void bindElementSelected(ViewHolder holder, TodoViewModel item, int position, boolean selected) {
        MyViewHolder _holder = (MyViewHolder) holder;
        // The unselected branch restores the type icon, so the check image does not remain on a
        // row after it is deselected.
        if(selected)
            _holder.tipoDocumento.setImageResource(R.drawable.ic_selezionato);
        else
            _holder.tipoDocumento.setImageResource(item.getIconType());
    }

    /**
     * Scans viewModels in order and returns the first item with the given id, or null when none
     * matches.
     */
    public TodoViewModel findElement(long id) {
        for(TodoViewModel item : viewModels) {
            if(item.getId() == id)
                return item;
        }

        return null;
    }

    /**
     * An id that matches no item leaves the list unchanged.
     */
    public void removeElementFromList(long id) {
        TodoViewModel item = findElement(id);
        if(item != null)
            this.deleteItem(item);
    }
    @Override
    public boolean isEquals(TodoViewModel item1, TodoViewModel item2) {
        // A null item is never equal to anything, not even to another null; otherwise two items
        // are equal when their ids match.
        return item1 != null && item2 != null && (item1.getId() == item2.getId());
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends BaseAdapter<TodoViewModel>.ViewHolder {
        @BindView(R.id.textview_tipo_documento_numero)
        public TextView tipoDocumentoNumero;
        @BindView(R.id.textview_oggetto)
        public TextView oggetto;
        @BindView(R.id.textview_mittente)
        public TextView mittente;
        @BindView(R.id.imageview_tipo_documento)
        public ImageView tipoDocumento;
        @BindView(R.id.imageview_allegati)
        public ImageView allegati;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
