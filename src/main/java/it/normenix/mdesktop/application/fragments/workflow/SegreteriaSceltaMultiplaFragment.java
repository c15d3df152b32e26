/*
 * Shows a workflow mask with a message panel, subject, proposal text and an observations field.
 * Each reply listed by the model becomes a tappable row inside containerRisposte rather than a
 * popup item. This fragment is the click listener for both the rows and the bottom toolbar, and
 * every clickable id is stored in buttonMap with its ActionModel: rows under 0, 1, 2 and so on,
 * toolbar buttons under their resource ids. getOperation chooses the request for this mask type,
 * and loadData assumes baseMascheraWorkflow holds the matching model.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbarButtonAttribute;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.action.ActionModel;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.maschere.BottoniToolbarRisposte;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWorkflowSegreteriaSceltaMultipla;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMaschera;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMascheraSegreteriaSceltaMultipla;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SegreteriaSceltaMultiplaFragment extends BaseWorkflowFragment {

    @BindView(R.id.textview_messaggio_value) TextView textViewMessaggio;
    @BindView(R.id.textview_messaggio_note_value) TextView textViewMessaggioNote;
    @BindView(R.id.textview_proposta) TextView textViewProposta;
    @BindView(R.id.textview_oggetto_value) TextView textViewOggetto;
    @BindView(R.id.edittext_osservazioni) EditText editTextOsservazioni;
    @BindView(R.id.imageview_messaggio) ImageView imageViewMessaggio;
    @BindView(R.id.imageview_messaggio_note) ImageView imageViewMessaggioNote;
    @BindView(R.id.pnl_messaggi_uno) RelativeLayout containerMessaggi1;
    @BindView(R.id.pnl_messaggi_due) RelativeLayout containerMessaggi2;
    @BindView(R.id.container_risposte) LinearLayout containerRisposte;

    @BindView(R.id.bottomBarContainer) BottomToolbar bottomToolbar;

    @Override
    public void initializeViews( View v ) {



    }
    @Override
    public int getLayoutResourceId() {

        return R.layout.fragment_segreteria_scelta_multipla;

    }

    @Override
    public OperazioneBuildWFMaschera getOperation() {

        return new OperazioneBuildWFMascheraSegreteriaSceltaMultipla( pkid );

    }

    /**
     * Wraps non-empty observations as [{"osservazioni": text}] for any action name. Empty text or
     * a JSON failure gives null.
     */
    @Override
    public JSONArray getDetailParams( String actionName ) {

        String osservazioni = editTextOsservazioni.getText().toString();
        if( !osservazioni.isEmpty() ) {

            JSONArray arrayDetail = new JSONArray();
            try {

                JSONObject detail = new JSONObject();
                detail.put( "osservazioni", osservazioni );
                arrayDetail.put( detail );

            } catch( JSONException e ) {

                e.printStackTrace();

                return null;

            }

            return arrayDetail;

        }

        return null;

    }

    @Override
    public void loadData() {

        // Throws ClassCastException if the model is of another mask type.
        MascheraWorkflowSegreteriaSceltaMultipla mascheraWorkflow = ( MascheraWorkflowSegreteriaSceltaMultipla ) baseMascheraWorkflow;

        if( mascheraWorkflow.isPnlMessaggiVisible() ) {

            textViewMessaggio.setText( mascheraWorkflow.getLabelMessaggioTesto() );
            imageViewMessaggio.setImageDrawable( IconSicraWebHelper.getIconForMaschera( mascheraWorkflow.getLabelMessaggioIcona() ) );
            textViewMessaggioNote.setText( mascheraWorkflow.getLabelMessaggioNoteTesto() );
            imageViewMessaggioNote.setImageDrawable( IconSicraWebHelper.getIconForMaschera( mascheraWorkflow.getLabelMessaggioNoteIcona() ) );

        } else {

            // Both message panels collapse with GONE and no text is set on them.
            containerMessaggi1.setVisibility( View.GONE );
            containerMessaggi2.setVisibility( View.GONE );

        }

        textViewOggetto.setText( mascheraWorkflow.getTxtOggettoTesto() );

        textViewProposta.setText( mascheraWorkflow.getLabelPropostaTesto() );

        // Row ids start at 0 and equal their buttonMap keys; with three replies the rows get ids
        // 0, 1 and 2.
        int index = 0;
        // Clearing first lets loadData run again without duplicating rows.
        containerRisposte.removeAllViews();
        for( BottoniToolbarRisposte bottoneRisposta : mascheraWorkflow.getBottoniToolbarRisposte() ) {

            View viewRisposta = LayoutInflater.from( getActivity() ).inflate( R.layout.risposta_segreteria_item, null );
            viewRisposta.setId( index );
            viewRisposta.setOnClickListener( this );
            // Disabled replies stay visible: the row, its icon and its text all reflect isEnabled,
            // so the disabled state is shown as well as blocking taps.
            viewRisposta.setEnabled( bottoneRisposta.isEnabled() );
            buttonMap.put( index, new ActionModel( bottoneRisposta.getActionName() ) );
            index++;

            ImageView imageViewRisposta = viewRisposta.findViewById( R.id.imageview_risposta );
            TextView textViewRisposta = viewRisposta.findViewById( R.id.textview_risposta );
            imageViewRisposta.setImageDrawable( IconSicraWebHelper.getIconForPopupMenu( bottoneRisposta.getIcona(), bottoneRisposta.isEnabled() ) );
            textViewRisposta.setText( bottoneRisposta.getDescrizione() );
            textViewRisposta.setEnabled( bottoneRisposta.isEnabled() );

            containerRisposte.addView( viewRisposta );

        }

        // History, related documents and view-proposal follow the model's visibility flags, while
        // the edit button is always hidden whatever the model says.
        bottomToolbar.setOnClickBottomToolbarButtonListener( this );
        bottomToolbar.setButtonAttributes(
            new BottomToolbarButtonAttribute( R.id.btn_storia, mascheraWorkflow.getBtnStoriaCaption(), mascheraWorkflow.isBtnStoriaEnabled(), mascheraWorkflow.isBtnStoriaVisible() ) );
        bottomToolbar.setButtonAttributes(
            new BottomToolbarButtonAttribute( R.id.btn_allegati, mascheraWorkflow.getBtnDocCollegatiCaption(), mascheraWorkflow.isBtnDocCollegatiEnabled(), mascheraWorkflow.isBtnDocCollegatiVisible() ) );
        bottomToolbar.setButtonAttributes(
            new BottomToolbarButtonAttribute( R.id.btn_edit_proposta, mascheraWorkflow.getBtnModificaCaption(), mascheraWorkflow.isBtnModificaEnabled(), false ) );
        bottomToolbar.setButtonAttributes(
            new BottomToolbarButtonAttribute( R.id.btn_view_proposta, mascheraWorkflow.getBtnViewPropostaCaption(), mascheraWorkflow.isBtnViewPropostaEnabled(), mascheraWorkflow.isBtnViewPropostaVisible() ) );

        // Only these three toolbar buttons are mapped to actions, each with false and an explicit
        // type; the edit button gets no entry.
        buttonMap.put( R.id.btn_view_proposta, new ActionModel( mascheraWorkflow.getBtnViewPropostaActionName(), false, ActionType.APRI_DOCUMENTO ) );
        buttonMap.put( R.id.btn_storia, new ActionModel( mascheraWorkflow.getBtnStoriaActionName(), false, ActionType.STORIA ) );
        buttonMap.put( R.id.btn_allegati, new ActionModel( mascheraWorkflow.getBtnDocCollegatiActionName(), false, ActionType.ALLEGATI ) );


    }

}
