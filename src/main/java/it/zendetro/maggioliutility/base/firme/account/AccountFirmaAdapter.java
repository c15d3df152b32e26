package it.zendetro.maggioliutility.base.firme.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import it.zendetro.maggioliutility.db.models.firme.AccountFirma;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

/**
 * Adapter for the signing-account list. Each row shows the user name and the description of one
 * AccountFirma.
 */
public class AccountFirmaAdapter extends BaseAdapter<AccountFirma> {
    /**
     * Inizializzatore della classe per impostare i colori personalizzati dello swiper.
     *
     * @param context         il contesto necessario per l'accesso ai dati e alle risorse.
     * @param emptyView       la vista da mostrare come placeholder in casi di lista vuota.
     * @param onClickHandler  l'handler da eseguire in caso di click sugli elementi.
     */
    public AccountFirmaAdapter(Context context, View emptyView,
                               OnClickHandler<AccountFirma> onClickHandler) {
        super(context, emptyView, onClickHandler, R.layout.account_firma_item,
                false);
        // Selected rows use the multiple-selection colour from the app configuration. A row swiped
        // right uses the delete colours for its background and its text.
        highlightedColor = ColorUtility.getColor(AppConfigurator.getInstance()
                        .getColorResMultipleSelection(),
                mContext);
        swipedRightColor = ColorUtility.getColor(R.color.swipe_delete_color, mContext);
        swipedRightTextColor = ColorUtility.getColor(R.color.swipe_delete_text_color, mContext);
    }

    /**
     * Solo grafica. Inserisce i dati nella vista da mostrare all' utente.
     *
     * @param holder   il view holder del risultato da cui estrarre la view per la grafica.
     * @param position la pisizione dell' elemento nella lista.
     * @param data     l'elemento da cui estrarre le informazioni.
     */
    @Override
    public void onBindCustomViewHolder(BaseAdapter<AccountFirma>.ViewHolder holder,
                                       int position, AccountFirma data) {
        // This cast holds only because getViewHolder always returns a MyViewHolder. If another
        // holder type is added, this must change.
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.utente.setText(data.getUtente());
        myHolder.descrizione.setText(data.getDescrizione());
    }

    /**
     * Permette di usare una istanza di questa classe e impostare nella classe base il corretto
     * view holder da usare.
     *
     * @param item la view da cui ricavare i campi.
     * @return il corretto view holder con i giusti campi da inizializzare.
     */
    @Override
    public ViewHolder getViewHolder(View item) {
        return new MyViewHolder(item);
    }

    /**
     * View holder che permette di inizializzare tutti i campi necessari a mostrare il risultato
     * all' utente.
     */
    class MyViewHolder extends ViewHolder {
        public TextView utente;
        public TextView descrizione;

        public MyViewHolder(View view) {
            super(view);
            // These ids must exist in account_firma_item. Otherwise the fields are null and
            // binding throws.
            utente = view.findViewById(R.id.textview_utente_nome);
            descrizione = view.findViewById(R.id.textview_utente_descrizione);
        }
    }
}
