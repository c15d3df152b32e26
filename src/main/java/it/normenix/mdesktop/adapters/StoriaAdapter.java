/*
 * Shows GridDocRecord entries as history rows with six text fields, each filled by looking up a
 * key in the record. BaseAdapter inflates storia_item_layout, gets a holder from getViewHolder and
 * calls onBindCustomViewHolder for each position. The empty view passed to the constructor goes
 * straight to BaseAdapter. Unlike the other adapters here, this one is built without a click
 * handler.
 */
package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.maschere.GridDocRecord;

public class StoriaAdapter extends BaseAdapter<GridDocRecord> {

    public StoriaAdapter(Context context, View emptyView) {
        super(context, emptyView, R.layout.storia_item_layout);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, GridDocRecord item) {
        MyViewHolder _holder = (MyViewHolder) holder;

        // Every field is rewritten on each bind, so a recycled row keeps no text from the record
        // it showed before.
        _holder.dataEvento.setText(item.getValueForKey("dataEvento"));
        _holder.dataParere.setText(item.getValueForKey("dataParere"));
        _holder.esitoParere.setText(item.getValueForKey("esitoParere"));
        _holder.motivazione.setText(item.getValueForKey("motivazione"));
        _holder.utente.setText(item.getValueForKey("utente"));
        // The descrizione view is filled from the key testo, so here the view name and the record
        // key differ.
        _holder.descrizione.setText(item.getValueForKey("testo"));
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }


    class MyViewHolder extends BaseAdapter<GridDocRecord>.ViewHolder {
        @BindView(R.id.textview_data_evento)
        public TextView dataEvento;
        @BindView(R.id.textview_data_parere)
        public TextView dataParere;
        @BindView(R.id.textview_esito_parere)
        public TextView esitoParere;
        @BindView(R.id.textview_motivazione)
        public TextView motivazione;
        @BindView(R.id.textview_utente)
        public TextView utente;
        @BindView(R.id.textview_descrizione)
        public TextView descrizione;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
