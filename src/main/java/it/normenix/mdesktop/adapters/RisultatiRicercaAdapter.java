/*
 * Lists search results, one row per RisultatoRicercaViewModel in the risultati_ricerca_item
 * layout, with an optional empty view and a click handler passed on to the base adapter. Binding a
 * row copies the item's texts and icon into the holder's views, and shows or hides the optional
 * second line and the attachments icon.
 */
package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.viewmodels.RisultatoRicercaViewModel;

public class RisultatiRicercaAdapter extends BaseAdapter<RisultatoRicercaViewModel>
{
    public RisultatiRicercaAdapter(Context context, @Nullable View emptyView, OnClickHandler<RisultatoRicercaViewModel> handler)
    {
        super(context, emptyView, handler, R.layout.risultati_ricerca_item);
        // On tablets selectedColor takes the element_selection color, and on other devices it is
        // 0. mContext is inherited, and this line reads it after the super call.
        this.selectedColor = OtherUtility.isTablet(mContext) ? ColorUtility.getColor(R.color.element_selection, mContext) : 0;
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, RisultatoRicercaViewModel item)
    {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.oggetto.setText(item.getOggetto());
        myHolder.nome.setText(item.getDescrizione());
        myHolder.descrizione2.setText(item.getDescrizione2());
        // Example: a null or "" second description hides the line with GONE, so it takes no space.
        // Any other text shows the line again, which a recycled row needs after an earlier empty
        // item.
        if (item.getDescrizione2() == null || item.getDescrizione2().isEmpty())
            myHolder.descrizione2.setVisibility(View.GONE);
        else
            myHolder.descrizione2.setVisibility(View.VISIBLE);

        myHolder.tipoDocumento.setImageResource(item.getIconType());
        // GONE rather than INVISIBLE, so rows without attachments leave no gap.
        myHolder.allegati.setVisibility(item.isHaveAllegati() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder getViewHolder(View view)
    {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends ViewHolder
    {
        @BindView(R.id.textview_nome_documento) public TextView nome;
        @BindView(R.id.textview_oggetto) public TextView oggetto;
        @BindView(R.id.textview_desc2) public TextView descrizione2;
        @BindView(R.id.imageview_tipo_documento)
        ImageView tipoDocumento;
        @BindView(R.id.imageview_allegati)
        ImageView allegati;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
