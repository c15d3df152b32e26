/*
 * Shows GridDocRecord entries as attachment rows with a file icon and four text fields, each
 * filled from a key in the record. BaseAdapter inflates wf_allegato_item, builds holders through
 * getViewHolder and routes row clicks to the given OnClickHandler. getIndex lets callers find
 * where a record sits in the loaded list.
 */
package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.maschere.GridDocRecord;

public class WFAllegatiAdapter extends BaseAdapter<GridDocRecord> {

    public WFAllegatiAdapter(Context context, View emptyView, OnClickHandler<GridDocRecord> onClickHandler) {
        super(context, emptyView, onClickHandler, R.layout.wf_allegato_item);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, GridDocRecord item) {
        MyViewHolder _holder = (MyViewHolder) holder;
        // The icon key must hold an integer string; for example "3" passes 3 to
        // IconSicraWebHelper.getIconForList. Null or non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        _holder.file.setImageDrawable(IconSicraWebHelper.getIconForList(Integer.parseInt(item.getValueForKey("icon"))));
        _holder.inseritoDa.setText(item.getValueForKey("utenteInserimento"));
        _holder.dataInserimento.setText(item.getValueForKey("dataIns"));
        _holder.tipo.setText(item.getValueForKey("tipo"));
        _holder.descrizione.setText(item.getValueForKey("description"));
    }

    public int getIndex(GridDocRecord item) {
        // Uses indexOf, which compares with the record's equals method rather than isEquals, and
        // returns the first matching position or -1 when the record is absent.
        return this.viewModels.indexOf(item);
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends BaseAdapter<GridDocRecord>.ViewHolder {
        @BindView(R.id.textview_descrizione)
        public TextView descrizione;
        @BindView(R.id.textview_inserito)
        public TextView inseritoDa;
        @BindView(R.id.textview_data_inserimento)
        public TextView dataInserimento;
        @BindView(R.id.textview_tipo)
        public TextView tipo;
        @BindView(R.id.imageview_file)
        public ImageView file;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
