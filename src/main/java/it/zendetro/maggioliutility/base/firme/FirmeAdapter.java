/*
 * List adapter for DocumentoFirma rows built on BaseAdapter. It binds each item's text fields into
 * MyViewHolder and joins type and number into one line. Empty parts are hidden. The selection hook
 * swaps the row icon between the default and the selected drawable. checkFilter matches text
 * case-insensitively, and isEquals identifies items by getIdDocumento.
 */
package it.zendetro.maggioliutility.base.firme;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.zendetro.maggioliutility.db.models.firme.DocumentoFirma;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

import java.util.List;

public class FirmeAdapter extends BaseAdapter<DocumentoFirma> {

    public FirmeAdapter(Context context, View emptyView, OnClickHandler<DocumentoFirma> handler) {
        super(context, emptyView, handler, R.layout.firme_item, true);

        // Sets colors inherited from BaseAdapter: the highlight comes from the configured
        // selection color, and the right-swipe colors come from the delete color resources.
        this.highlightedColor = ColorUtility.getColor(AppConfigurator.getInstance().getColorResMultipleSelection(), mContext);
        swipedRightColor = ColorUtility.getColor(R.color.swipe_delete_color, mContext);
        swipedRightTextColor = ColorUtility.getColor(R.color.swipe_delete_text_color, mContext);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, DocumentoFirma firma) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.textViewDocumento.setText(firma.getDocumento());
        String tipo = firma.getTipo();
        String num_anno = firma.getNumAnnoDocumento();
        // Hides the type/number line when both parts are empty, and shows it again otherwise.
        myViewHolder.textViewTipoNum.setVisibility(tipo.isEmpty() && num_anno.isEmpty() ? View.GONE : View.VISIBLE);
        // Example: tipo "A" and num_anno "12" give "A - 12"; only "A" gives "A"; only "12" gives
        // "12". The separator appears only when both parts are present.
        String tipo_num_anno = tipo;
        if (!tipo.isEmpty() && !num_anno.isEmpty()) {
            tipo_num_anno += " - ";
        }
        tipo_num_anno += num_anno;
        myViewHolder.textViewTipoNum.setText(tipo_num_anno);
        myViewHolder.textViewFile.setText(firma.getFile());
        myViewHolder.textViewOggetto.setText(firma.getOggetto());
        // Both branches set visibility because recycled holders may carry the state of a previous
        // row.
        if (!firma.getDesProtocollo().isEmpty()) {
            myViewHolder.textViewDesProtocollo.setText(firma.getDesProtocollo());
            myViewHolder.textViewDesProtocollo.setVisibility(View.VISIBLE);
        } else
            myViewHolder.textViewDesProtocollo.setVisibility(View.GONE);

        // Each bind resets the icon to the default; bindElementSelected swaps it when the row is
        // highlighted.
        myViewHolder.imageViewFirma.setImageResource(R.drawable.ic_firme);
    }

    /**
     * Matches when the constraint appears, ignoring case, in the document, subject or file text.
     * For example, "abc" matches a subject "Nota ABC".
     */
    public boolean checkFilter(DocumentoFirma obj, String constraint) {
        return obj.getDocumento().toLowerCase().contains(constraint.toLowerCase()) ||
                obj.getOggetto().toLowerCase().contains(constraint.toLowerCase()) ||
                obj.getFile().toLowerCase().contains(constraint.toLowerCase());
    }

    /**
     * Returns the adapter's own list object, so changes to it change the adapter's data.
     */
    public List<DocumentoFirma> getAllItems() {
        return viewModels;
    }

    @Override
    protected void bindElementSelected(ViewHolder holder, DocumentoFirma item, int position, boolean highlighted) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (highlighted) {
            myViewHolder.imageViewFirma.setImageResource(R.drawable.ic_selezionato);
        } else {
            myViewHolder.imageViewFirma.setImageResource(R.drawable.ic_firme);
        }
    }

    @Override
    public boolean isEquals(DocumentoFirma e1, DocumentoFirma e2) {

        // Returns false when either side is null, even when both are null.
        if (e1 == null || e2 == null)
            return false;
        return e1.getIdDocumento() == e2.getIdDocumento();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Caches the row's views once per holder so binding avoids repeated findViewById calls.
     */
    class MyViewHolder extends ViewHolder {

        public TextView textViewDocumento;
        public TextView textViewTipoNum;
        public TextView textViewOggetto;
        public TextView textViewDesProtocollo;
        public TextView textViewFile;
        public ImageView imageViewFirma;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewDocumento = itemView.findViewById(R.id.textview_documento);
            textViewTipoNum = itemView.findViewById(R.id.textview_tipo_num);
            textViewOggetto = itemView.findViewById(R.id.textview_oggetto);
            textViewDesProtocollo = itemView.findViewById(R.id.textview_des_protocollo);
            textViewFile = itemView.findViewById(R.id.textview_file);
            imageViewFirma = itemView.findViewById(R.id.imageview_firma);
        }
    }
}
