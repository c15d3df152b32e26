/*
 * Adapts DocumentiViewModel items to documento_item rows through the BaseAdapter hooks. Each bound
 * row shows nome, comune, descrizione and a type icon, plus a preferito button that toggles the
 * item's flag in place. checkFilter searches three text fields, bindElementSelected swaps the type
 * icon while selected, and isEquals matches items by id. Unlike AllegatiAdapter, it enables scroll
 * animation and sets a selection colour on tablets.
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
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.viewmodels.DocumentiViewModel;

public class DocumentiAdapter extends BaseAdapter<DocumentiViewModel> {

    public DocumentiAdapter(Context context, View emptyView, OnClickHandler<DocumentiViewModel> clickHandler) {
        super(context, emptyView, clickHandler, R.layout.documento_item, true);
        animationScrollEnabled = true;
        highlightedColor = ColorUtility.getColor(R.color.multiple_selection, this.mContext);
        // On phones selectedColor is 0 rather than a resolved colour, so only tablets get
        // element_selection.
        selectedColor = OtherUtility.isTablet(this.mContext) ? ColorUtility.getColor(R.color.element_selection, this.mContext) : 0;
        swipedRightColor = ColorUtility.getColor(R.color.swipe_delete_color, this.mContext);
        swipedRightTextColor = ColorUtility.getColor(R.color.swipe_delete_text_color, this.mContext);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder viewHolder, int position, final DocumentiViewModel viewModel) {

        final MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.nome.setText(viewModel.getNome());
        holder.comune.setText(viewModel.getComune());
        // A description "Delibera" is shown as " - Delibera"; a null description would print as "
        // - null".
        holder.descrizione.setText(String.format(" - %s", viewModel.getDescrizione()));


        holder.preferito.setImageResource(viewModel.getIconPreferito());
        // A fresh listener replaces the previous one on every bind, so a recycled holder acts on
        // the view model of its current position only.
        holder.preferito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view model's flag changes and the icon is redrawn at once; nothing here
                // notifies the adapter or stores the change elsewhere.
                viewModel.setPreferito(!viewModel.isPreferito());
                holder.preferito.setImageResource(viewModel.getIconPreferito());
            }
        });

        holder.tipoDocumento.setImageResource(viewModel.getIconType());

    }

    @Override
    public boolean checkFilter(DocumentiViewModel viewModel, String filter) {
        // An item matches when comune, descrizione or nome contains the filter, ignoring case;
        // e.g. "mil" matches comune "Milano".
        return viewModel.getComune().toLowerCase().contains(filter.toLowerCase()) ||
                viewModel.getDescrizione().toLowerCase().contains(filter.toLowerCase()) ||
                viewModel.getNome().toLowerCase().contains(filter.toLowerCase());
    }

    @Override
    protected void bindElementSelected(ViewHolder viewHolder, DocumentiViewModel viewModel, int position, boolean gainFocus) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        if (gainFocus) {
            holder.tipoDocumento.setImageResource(R.drawable.ic_selezionato);
        } else {
            holder.tipoDocumento.setImageResource(viewModel.getIconType());
        }
    }

    @Override
    public boolean isEquals(DocumentiViewModel one, DocumentiViewModel two) {
        // A null on either side gives false; otherwise equality rests on the ids alone.
        return !(one == null || two == null) && one.getId() == two.getId();
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends BaseAdapter<DocumentiViewModel>.ViewHolder {
        @BindView(R.id.textview_nome_documento)
        public TextView nome;

        @BindView(R.id.textview_comune)
        public TextView comune;

        @BindView(R.id.textview_descrizione)
        public TextView descrizione;

        @BindView(R.id.imageview_tipo_documento)
        public ImageView tipoDocumento;

        @BindView(R.id.imageview_preferito)
        public ImageButton preferito;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
