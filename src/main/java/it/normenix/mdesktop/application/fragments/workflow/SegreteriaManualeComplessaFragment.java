/*
 * Shows a workflow mask built from a server model and collects free-text observations from the
 * user. The model supplies a message panel, subject and proposal texts, plus the mask's actions
 * and replies, which appear as two popup menus on the bottom toolbar. The base fragment supplies
 * pkid, baseMascheraWorkflow and buttonMap: getOperation builds the request for this mask type,
 * and loadData assumes the model has already been set and is of this type. Every menu item is
 * stored in buttonMap under its own item id, so an item id identifies its ActionModel. If the
 * model declares a custom panel, the screen becomes read-only and no menu items are built.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import it.zendetro.maggioliutility.smasini_library.MenuHelper;
import it.zendetro.maggioliutility.ui.DialogErrorMessage;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.action.ActionModel;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.maschere.BottoniToolbarAzioni;
import it.normenix.mdesktop.models.workflow.maschere.BottoniToolbarRisposte;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWorkflowSegreteriaManualeComplessa;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMaschera;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMascheraSegreteriaManualeComplessa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SegreteriaManualeComplessaFragment extends BaseWorkflowFragment {

    @BindView(R.id.textview_messaggio_value) TextView textViewMessaggio;
    @BindView(R.id.textview_messaggio_note_value) TextView textViewMessaggioNote;
    @BindView(R.id.textview_proposta) TextView textViewProposta;
    @BindView(R.id.textview_oggetto_value) TextView textViewOggetto;
    @BindView(R.id.textview_oggetto_label) TextView textViewOggettoLabel;
    @BindView(R.id.textview_osservazioni_label) TextView textViewOsservazioniLabel;
    @BindView(R.id.edittext_osservazioni) EditText editTextOsservazioni;
    @BindView(R.id.imageview_messaggio) ImageView imageViewMessaggio;
    @BindView(R.id.imageview_messaggio_note) ImageView imageViewMessaggioNote;
    @BindView(R.id.pnl_messaggi_uno) RelativeLayout containerMessaggi1;
    @BindView(R.id.pnl_messaggi_due) RelativeLayout containerMessaggi2;

    @BindView(R.id.bottomBarContainer) BottomToolbar bottomToolbar;

    /**
     * Anchored to the actions button and rebuilt on every loadData call, including in the
     * read-only case.
     */
    private PopupMenu popupMenuAzioni;
    /**
     * Anchored to the replies button and created only when the mask has no custom panel, so it
     * stays null in the read-only case.
     */
    private PopupMenu popupMenuRisposte;

    @Override
    public void initializeViews( View v ) {



    }
    @Override
    public int getLayoutResourceId() {

        return R.layout.fragment_segreteria_manuale_complessa;

    }

    @Override
    public OperazioneBuildWFMaschera getOperation() {

        return new OperazioneBuildWFMascheraSegreteriaManualeComplessa( pkid );

    }

    /**
     * Returns a one-element array holding the typed observations, e.g. "visto" gives
     * [{"osservazioni":"visto"}]. The action name is ignored, so every action sends the same
     * detail. Returns null when the field is empty or the object cannot be built, so callers must
     * accept null.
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

        // The cast throws ClassCastException unless baseMascheraWorkflow holds this mask type.
        MascheraWorkflowSegreteriaManualeComplessa mascheraWorkflow = ( MascheraWorkflowSegreteriaManualeComplessa ) baseMascheraWorkflow;

        if( mascheraWorkflow.isPnlMessaggiVisible() ) {

            textViewMessaggio.setText( mascheraWorkflow.getLabelMessaggioTesto() );
            imageViewMessaggio.setImageDrawable( IconSicraWebHelper.getIconForMaschera( mascheraWorkflow.getLabelMessaggioIcona() ) );
            textViewMessaggioNote.setText( mascheraWorkflow.getLabelMessaggioNoteTesto() );
            imageViewMessaggioNote.setImageDrawable( IconSicraWebHelper.getIconForMaschera( mascheraWorkflow.getLabelMessaggioNoteIcona() ) );

        } else {

            // GONE makes both message panels take no space, so the subject block moves up; their
            // texts and icons are left unset.
            containerMessaggi1.setVisibility( View.GONE );
            containerMessaggi2.setVisibility( View.GONE );

        }

        textViewOggettoLabel.setText( mascheraWorkflow.getLabelOggettoTesto() );
        textViewOggetto.setText( mascheraWorkflow.getTxtOggettoTesto() );

        textViewProposta.setText( mascheraWorkflow.getLabelPropostaTesto() );
        textViewOsservazioniLabel.setText( mascheraWorkflow.getLabelOsservazioniTesto() );

        // One counter numbers the items of both menus, starting at 1, so buttonMap keys never
        // clash between actions and replies. With the open-document item shown, two actions and
        // one reply, the keys are 1, 2, 3 and 4; without that item they are 1, 2 and 3.
        int index = 1;

        // Created before the read-only check, so this field is non-null in both branches.
        popupMenuAzioni = new PopupMenu( getActivity(), bottomToolbar.getButton( R.id.btn_azioni ), Gravity.START );

        // A custom panel makes the screen read-only. The toolbar and observations field are
        // disabled and a warning is shown, while neither menu gets items and no toolbar click
        // listener is registered here.
        if( mascheraWorkflow.isCustomPanelDefined() ) {

            disabilitaTutto();

            DialogErrorMessage.warning( getActivity(), getActivity().getString( R.string.sola_lettura ) );

        } else {

            // The optional open-document entry always comes first, mapped as an ALLEGATI action
            // with false as the second ActionModel argument.
            if( mascheraWorkflow.isBtnApriDocumentoVisibile() ) {

                buttonMap.put(
                    index,
                    new ActionModel(
                        mascheraWorkflow.getBtnApriDocumentoActionName(),
                        false,
                        ActionType.ALLEGATI
                    )
                );
                popupMenuAzioni.getMenu()
                    .add(
                        Menu.NONE,
                        index,
                        Menu.NONE,
                        mascheraWorkflow.getBtnApriDocumentoCaption()
                    )
                    .setIcon(
                        IconSicraWebHelper.getIconForPopupMenu(
                            mascheraWorkflow.getBtnApriDocumentoIcona()
                        )
                    )
                    .setOnMenuItemClickListener( this );

                index++;

            }

            // Each action gets a menu item whose id equals its buttonMap key; disabled actions
            // stay listed, greyed out, with an icon matching their enabled state.
            for( BottoniToolbarAzioni bottoneAzione : mascheraWorkflow.getBottoniToolbarAzioni() ) {

                buttonMap.put( index, new ActionModel( bottoneAzione.getActionName() ) );

                popupMenuAzioni.getMenu()
                    .add( Menu.NONE, index, Menu.NONE, bottoneAzione.getDescrizione() )
                    .setIcon( IconSicraWebHelper.getIconForPopupMenu( bottoneAzione.getIcona(), bottoneAzione.isEnabled() ) )
                    .setOnMenuItemClickListener( this )
                    .setEnabled( bottoneAzione.isEnabled() );

                index++;

            }

            // Applied once the actions menu has all its items.
            MenuHelper.enabledIconsWithTextInPopupMenu( popupMenuAzioni );

            // Replies open aligned to the end of their button, while actions open aligned to the
            // start.
            popupMenuRisposte = new PopupMenu( getActivity(), bottomToolbar.getButton( R.id.btn_risposte ), Gravity.END );

            // Continues the same counter after the actions, so reply keys always follow action
            // keys.
            for( BottoniToolbarRisposte risposta : mascheraWorkflow.getBottoniToolbarRisposte() ) {

                buttonMap.put( index, new ActionModel( risposta.getActionName() ) );

                popupMenuRisposte.getMenu()
                    .add( Menu.NONE, index, Menu.NONE, risposta.getDescrizione() )
                    .setOnMenuItemClickListener( this )
                    .setIcon( IconSicraWebHelper.getIconForPopupMenu( risposta.getIcona(), risposta.isEnabled() ) )
                    .setEnabled( risposta.isEnabled() );

                index++;

            }

            MenuHelper.enabledIconsWithTextInPopupMenu( popupMenuRisposte );

            // Menus are shown only on demand; any other toolbar button id falls through the switch
            // and does nothing.
            bottomToolbar.setOnClickBottomToolbarButtonListener( new BottomToolbar.OnClickBottomToolbarButtonListener() {
                @Override
                public void onClick( int id, View view ) {
                    switch( id ) {
                        case R.id.btn_azioni:

                            popupMenuAzioni.show();
                            break;

                        case R.id.btn_risposte:

                            popupMenuRisposte.show();
                            break;

                    }

                }

            } );

        }

    }

    /**
     * Blocks input only: the toolbar and the observations field are disabled, while the loaded
     * texts stay visible.
     */
    private void disabilitaTutto() {

        bottomToolbar.setEnabled( false );
        editTextOsservazioni.setFocusable( false );
        editTextOsservazioni.setEnabled( false );

    }

}
