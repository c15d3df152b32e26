/*
 * Drives the form for forwarding a workflow item ("smista"). The form has a sender, a reason,
 * notes, a primary ("competenza") recipient section that works in single or multiple mode, and a
 * secondary ("conoscenza") recipient section. loadData fills the widgets from an
 * ActionRispostaSmista response and builds the office trees and user lists the recipients are
 * picked from. Each add button copies a tree, with the current picks marked, into the static
 * TreeViewScambioParametri and opens TreeViewFragment. When the fragment restarts, onStart reads
 * the confirmed picks back into four selection lists and refreshes both adapters; the adapters'
 * delete callbacks remove items from those same lists. getDetailParams turns the widgets and lists
 * into a JSON array of single-key objects. Picking one office in single mode runs a secondary
 * action, and overrideResponseAction refills the user spinner with its response.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.SpinnerItem;
import it.zendetro.maggioliutility.smasini_library.TreeItemViewModel;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbarButtonAttribute;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.SmistaAdapter;
import it.normenix.mdesktop.models.enums.SmistaType;
import it.normenix.mdesktop.models.workflow.action.ActionModel;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaSmista;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaSmistaUtenti;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.action.BaseActionRisposta;
import it.normenix.mdesktop.models.workflow.action.Mittente;
import it.normenix.mdesktop.models.workflow.action.UfficiSmista;
import it.normenix.mdesktop.models.workflow.action.UtentiSmista;
import it.normenix.mdesktop.utils.TreeViewScambioParametri;
import it.normenix.mdesktop.viewmodels.SmistaItemViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmistaFragment extends BaseActionWorkflowFragment {

    /**
     * Source trees for the pickers, built once in loadData. This one (competenza offices) and
     * ufficiConoscenzaTreeViewItems are trees rooted at parent 0 plus orphans. utentiTreeViewItems
     * feeds the conoscenza user picker and utentiCompetenzaTreeViewItems the competenza user
     * picker; both are flat, level 0.
     */
    private List<TreeItemViewModel> ufficiTreeViewItems;
    private List<TreeItemViewModel> ufficiConoscenzaTreeViewItems;
    private List<TreeItemViewModel> utentiTreeViewItems;
    private List<TreeItemViewModel> utentiCompetenzaTreeViewItems;

    /**
     * Current picks per section and kind. onStart replaces them with new lists, and the adapter
     * delete callbacks shrink them. They are serialized only in multiple competenza mode and
     * always for conoscenza. They start empty so getDetailParams works before any picker is used.
     */
    private List<TreeItemViewModel> ufficiCompetenzaSelezionati = new ArrayList<>();
    private List<TreeItemViewModel> ufficiConoscenzaSelezionati = new ArrayList<>();
    private List<TreeItemViewModel> utentiCompetenzaSelezionati = new ArrayList<>();
    private List<TreeItemViewModel> utentiConoscenzaSelezionati = new ArrayList<>();

    private SmistaAdapter adapterCompetenza;
    private SmistaAdapter adapterConoscenza;

    /**
     * One name serves three purposes: the office spinner passes it to executeAction,
     * getDetailParams branches on it to send only the chosen office, and overrideResponseAction
     * uses it to recognise the reply.
     */
    private final String UTENTI_COMPETENZA_ACTION_NAME = "action_smista_utenti_competenza";

    @BindView(R.id.bottomBarContainer) BottomToolbar bottomToolbar;
    @BindView(R.id.textview_intestazione) TextView textViewIntestazione;
    @BindView(R.id.textview_azione_titolo) TextView textViewTitoloAzione;
    @BindView(R.id.textview_assegnazione_label) TextView textViewAssegnazione;

    // MITTENTE
    @BindView(R.id.spinner_mittente) CustomSpinner spinnerMittenti;
    @BindView(R.id.textview_mittente_label) TextView textViewMittente;

    // MOTIVO
    @BindView(R.id.edittext_motivo) EditText editTextMotivo;
    @BindView(R.id.textview_motivo_label) TextView textViewMotivo;

    // NOTE
    @BindView(R.id.edittext_note) EditText editTextNote;
    @BindView(R.id.textview_note_label) TextView textViewNote;

    // COMPETENZA
    @BindView(R.id.checkbox_competenza) CheckBox checkBoxCompetenza;
    @BindView(R.id.checkbox_multi_competenza) CheckBox checkBoxMultiCompetenza;

    @BindView(R.id.recyclerview_competenza_multipla) RecyclerView recyclerViewCompetenza;

    @BindView(R.id.spinner_utente_competenza) CustomSpinner spinnerUtenteCompetenza;
    @BindView(R.id.spinner_ufficio_competenza) CustomSpinner spinnerUfficioCompetenza;

    @BindView(R.id.panel_competenza) LinearLayout panelCompetenza;
    @BindView(R.id.competenza_singola) LinearLayout panelCompetenzaSingola;
    @BindView(R.id.competenza_multipla) LinearLayout panelCompetenzaMultipla;

    @BindView(R.id.add_office) ImageButton btnUfficiCompetenza;
    @BindView(R.id.add_user) ImageButton btnUtentiCompetenza;

    // CONOSCENZA
    @BindView(R.id.checkbox_conoscenza) CheckBox checkBoxConoscenza;
    @BindView(R.id.recyclerview_conoscenza_multipla) RecyclerView recyclerViewConoscenza;
    @BindView(R.id.panel_conoscenza) LinearLayout panelConoscenza;

    @BindView(R.id.add_office_conoscenza) ImageButton btnUfficiConoscenza;
    @BindView(R.id.add_user_conoscenza) ImageButton btnUtentiConoscenza;

    // Labels
    @BindView(R.id.textview_ufficio_label) TextView textViewUfficio;
    @BindView(R.id.textview_utente_label) TextView textViewUtente;


     /**
      * Creates the two recipient adapters and wires their delete callbacks. The callbacks read the
      * selection fields at delete time, not at creation, so they still act on the lists that
      * onStart later swaps in. This must run before onStart, which calls swapData on both
      * adapters.
      */
     @Override
     public void initializeViews(View rootView) {
        adapterCompetenza = new SmistaAdapter(getActivity());
        adapterCompetenza.setDeleteListener(new SmistaAdapter.DeleteListener() {
            @Override
            public void delete(SmistaItemViewModel model) {
                deleteSelected(model, ufficiCompetenzaSelezionati, utentiCompetenzaSelezionati);
            }
        });

        adapterConoscenza = new SmistaAdapter(getActivity());
        adapterConoscenza.setDeleteListener(new SmistaAdapter.DeleteListener() {
            @Override
            public void delete(SmistaItemViewModel model) {
                deleteSelected(model, ufficiConoscenzaSelezionati, utentiConoscenzaSelezionati);
            }
        });

        recyclerViewCompetenza.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        recyclerViewCompetenza.setAdapter(adapterCompetenza);

        recyclerViewConoscenza.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        recyclerViewConoscenza.setAdapter(adapterConoscenza);
    }


    /**
     * Routes a deleted row to the office list or the user list according to its SmistaType. Any
     * other type is ignored.
     */
    private void deleteSelected(SmistaItemViewModel model, List<TreeItemViewModel> ufficiList, List<TreeItemViewModel> utentiList) {
        switch ( model.getType() ) {
            case OFFICE   : deleteSelected(model, ufficiList); break;
            case USER     : deleteSelected(model, utentiList); break;
            default       : break;
        }
    }

    /**
     * Removes only the first entry whose numeric id equals the row's filter name. For example, ids
     * ["4","9","9"] and filter name 9 leave ["4","9"]. If nothing matches, the list is unchanged.
     * An id that is not numeric makes parseInt throw before any match is found.
     */
    private void deleteSelected(SmistaItemViewModel model, List<TreeItemViewModel> list) {
        int index = -1;
        for(int i=0; i<list.size(); i++) {
            if (Integer.parseInt(list.get(i).getId()) == model.getFilterName()) {
                index = i;
                break;
            }
        }
        if ( index > -1 ) {
            list.remove(index);
        }
    }


    /**
     * Builds the request parameters for an action as an array of one-key objects. The
     * users-by-office action sends only the office that the spinner listener stored in extras.
     * Every other action sends eight objects in fixed order: three checkbox states, sender, notes,
     * reason, competenza and conoscenza.
     */
    @Override
    public JSONArray getDetailParams(String actionName) {
        JSONArray jsonArrayFiltri = new JSONArray();
        JSONObject jsonObjectFiltro;

        // Lookup of the users of one office. The value comes from extras, which the office spinner
        // listener fills just before calling executeAction. If put fails, the array is returned
        // empty rather than null.
        if ( actionName.equals(UTENTI_COMPETENZA_ACTION_NAME) ) {
            try {
                jsonObjectFiltro = new JSONObject();
                jsonObjectFiltro.put("ufficioCompetenza", (Integer) extras.get("ufficio_selezionato"));
                jsonArrayFiltri.put(jsonObjectFiltro);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonArrayFiltri;
        }

        // Any JSONException in the main form makes the method return null. A partially built array
        // is never returned.
        try {
            // JSONObject Competenza
            jsonObjectFiltro = new JSONObject();
            jsonObjectFiltro.put("checkCompetenzaSelected", checkBoxCompetenza.isChecked());
            jsonArrayFiltri.put(jsonObjectFiltro);

            // JSONObject Competenza Multipla
            jsonObjectFiltro = new JSONObject();
            jsonObjectFiltro.put("checkMultiCompetenzaSelected", checkBoxMultiCompetenza.isChecked());
            jsonArrayFiltri.put(jsonObjectFiltro);

            // JSONObject Conoscenza
            jsonObjectFiltro = new JSONObject();
            jsonObjectFiltro.put("checkConoscenzaSelected", checkBoxConoscenza.isChecked());
            jsonArrayFiltri.put(jsonObjectFiltro);

            // JSONObject Mittente
            jsonObjectFiltro = new JSONObject();
            jsonObjectFiltro.put("mittenteValue", spinnerMittenti.getSelectedValue());
            jsonArrayFiltri.put(jsonObjectFiltro);

            // JSONObject Note
            jsonObjectFiltro = new JSONObject();
            jsonObjectFiltro.put("noteTesto", editTextNote.getText().toString());
            jsonArrayFiltri.put(jsonObjectFiltro);

            // JSONObject Motivo
            jsonObjectFiltro = new JSONObject();
            jsonObjectFiltro.put("motivoTesto", editTextMotivo.getText().toString());
            jsonArrayFiltri.put(jsonObjectFiltro);

            // JSONObject Competenza
            jsonObjectFiltro = new JSONObject();
            // In multiple mode the competenza list comes from the tree picks, offices first. In
            // single mode it comes from the two spinners, where "-1" marks the blank first entry
            // and is left out. For example, office "12" with a blank user gives
            // [{"value":"12","type":"Office"}]. Both blank gives an empty array.
            if ( checkBoxMultiCompetenza.isChecked() ) {
                jsonObjectFiltro.put("competenza",  getUfficiUtentiCompetenza());
            } else {
                JSONArray jsonArray = new JSONArray();
                if ( !spinnerUfficioCompetenza.getSelectedValue().equals("-1") ) {
                    JSONObject jsonObjectUfficio = new JSONObject();
                    jsonObjectUfficio.put("value", spinnerUfficioCompetenza.getSelectedValue());
                    jsonObjectUfficio.put("type",  "Office");
                    jsonArray.put(jsonObjectUfficio);
                }
                if ( !spinnerUtenteCompetenza.getSelectedValue().equals("-1") ) {
                    JSONObject jsonObjectFiltroUtente = new JSONObject();
                    jsonObjectFiltroUtente.put("value", spinnerUtenteCompetenza.getSelectedValue());
                    jsonObjectFiltroUtente.put("type",  "User");
                    jsonArray.put(jsonObjectFiltroUtente);
                }
                jsonObjectFiltro.put("competenza",  jsonArray);
            }
            jsonArrayFiltri.put(jsonObjectFiltro);

            // JSONObject Conoscenza
            jsonObjectFiltro = new JSONObject();
            // Conoscenza is always sent from the tree picks, even when its checkbox is unchecked
            // or its panel is hidden. The checkbox state travels separately as
            // checkConoscenzaSelected.
            jsonObjectFiltro.put("conoscenza", getUfficiUtentiConoscenza() );
            jsonArrayFiltri.put(jsonObjectFiltro);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonArrayFiltri;
    }

    /**
     * Both helpers pass their section's office and user lists to getUfficiUtenti, so the output
     * holds every office before any user.
     */
    private JSONArray getUfficiUtentiCompetenza() {
        return getUfficiUtenti(ufficiCompetenzaSelezionati, utentiCompetenzaSelezionati);
    }

    private JSONArray getUfficiUtentiConoscenza() {
        return getUfficiUtenti(ufficiConoscenzaSelezionati, utentiConoscenzaSelezionati);
    }

    /**
     * Flattens the two pick lists into {"value": id, "type": "Office"|"User"} objects. Offices
     * come first in list order, then users. Two empty lists give an empty array.
     */
    private JSONArray getUfficiUtenti(List<TreeItemViewModel> uffici,
                                      List<TreeItemViewModel> utenti) {
        JSONArray jsonArray = new JSONArray();

        for ( TreeItemViewModel item : uffici ) {
            JSONObject[] jsonObjects = getObjectUfficioUtente(item, "Office");
            for ( JSONObject jsonObject : jsonObjects ) {
                jsonArray.put(jsonObject);
            }
        }

        for ( TreeItemViewModel item : utenti ) {
            JSONObject[] jsonObjects = getObjectUfficioUtente(item, "User");
            for ( JSONObject jsonObject : jsonObjects ) {
                jsonArray.put(jsonObject);
            }
        }

        return jsonArray;
    }

    /**
     * Always returns a one-element array. A JSONException is only printed, so the object may lack
     * the keys that failed. The id is put as the item's string id.
     */
    private JSONObject[] getObjectUfficioUtente(TreeItemViewModel item, String type) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", item.getId());
            jsonObject.put("type",  type); // Office oppure User
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new JSONObject[]{jsonObject};
    }



    /**
     * Fills the whole form from the response held in baseActionRisposta, which must be an
     * ActionRispostaSmista or the cast throws. Sections are set up in order: header, toolbar,
     * sender, reason, notes, competenza spinners and checkboxes, source trees, conoscenza, and
     * finally the enable state of both sections.
     */
    @Override
    public void loadData() {
        final ActionRispostaSmista actionRispostaSmista = (ActionRispostaSmista) baseActionRisposta;

       textViewIntestazione.setText(actionRispostaSmista.getLabelIntestazioneCaption());
        textViewTitoloAzione.setText(actionRispostaSmista.getTestoTitoloAzione());
        textViewAssegnazione.setText(actionRispostaSmista.getLabelAssegnazioneCaption());

        bottomToolbar.setOnClickBottomToolbarButtonListener(this);
        final BottomToolbarButtonAttribute buttonAttributeSalva = new BottomToolbarButtonAttribute(R.id.btn_salva, getString(R.string.salva), true, actionRispostaSmista.isBtnSaveVisible());
        bottomToolbar.setButtonAttributes(buttonAttributeSalva);
        final BottomToolbarButtonAttribute buttonAttributeInfoAssegnazione = new BottomToolbarButtonAttribute(R.id.btn_info_assegnazione, actionRispostaSmista.getBtnInfoAssegnazioneCaption(), true, false);
        bottomToolbar.setButtonAttributes(buttonAttributeInfoAssegnazione);

        // buttonMap ties each toolbar button id to the action name it runs, so both the save
        // button and the assignment-info button trigger actions named by the response.
        buttonMap.put(R.id.btn_salva, new ActionModel(actionRispostaSmista.getBtnSaveActionName()));
        buttonMap.put(R.id.btn_info_assegnazione, new ActionModel(actionRispostaSmista.getBtnInfoAssegnazioneActionName()));

        // MITTENTE
        textViewMittente.setText(actionRispostaSmista.getLabelUfficioMittenteCaption());
        List<SpinnerItem> mittentiItems = new ArrayList<>();
        // Sender entries carry the description as label and the filter name as a string value.
        // getDetailParams sends that value back as mittenteValue.
        for (int i=0; i<actionRispostaSmista.getMittente().size(); i++) {
            Mittente mittente = actionRispostaSmista.getMittente().get(i);
            mittentiItems.add(new SpinnerItem(mittente.getDescrizione(), ""+mittente.getFilterName()));
        }
        spinnerMittenti.setEnabled(actionRispostaSmista.isSrcUfficioMittenteEnabled());
        spinnerMittenti.setItems(mittentiItems);
        spinnerMittenti.setSelectedItem(actionRispostaSmista.getMittenteSelected());
        // When the sender is hidden, its label, spinner and divider are all set to GONE. The
        // spinner is still filled above, so its selected value is sent anyway.
        if ( !actionRispostaSmista.isMittenteVisible() ) {
            textViewMittente.setVisibility(View.GONE);
            spinnerMittenti.setVisibility(View.GONE);
            rootView.findViewById(R.id.divider_mittente).setVisibility(View.GONE);
        }

        // MOTIVO
        if ( actionRispostaSmista.isMotivoVisible() ) {
            textViewMotivo.setText(actionRispostaSmista.getLabelMotivoCaption());
            editTextMotivo.setText(actionRispostaSmista.getMotivoTesto());
            editTextMotivo.setEnabled(actionRispostaSmista.isMotivoEnabled());
        } else {
            textViewMotivo.setVisibility(View.GONE);
            editTextMotivo.setVisibility(View.GONE);
            rootView.findViewById(R.id.divider_motivo).setVisibility(View.GONE);
        }

        // NOTE
        textViewNote.setText(actionRispostaSmista.getLabelNoteCaption());
        editTextNote.setEnabled(actionRispostaSmista.isNoteEnabled());
        editTextNote.setText(actionRispostaSmista.getNoteTesto());

        // COMPETENZA
        // Uffici
        final List<SpinnerItem> ufficiItems = new ArrayList<>();
        // The blank entry with value "-1" comes first so that no office can be the starting
        // choice. The listener and getDetailParams both treat "-1" as "no office".
        SpinnerItem itemDefault = new SpinnerItem("", "-1");
        ufficiItems.add(itemDefault);
        for (UfficiSmista ufficiSmista : actionRispostaSmista.getUffici()) {
            SpinnerItem item = new SpinnerItem(ufficiSmista.getDescrizione(), ""+ufficiSmista.getFilterName());
            ufficiItems.add(item);
        }
        spinnerUfficioCompetenza.setItems(ufficiItems);
        spinnerUfficioCompetenza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the blank entry restores the users listed in the first response.
                // Choosing a real office stores its number in extras and asks the server for that
                // office's users. The reply arrives through overrideResponseAction.
                int selectedItem = Integer.parseInt(spinnerUfficioCompetenza.getSelectedValue());
                if ( selectedItem == -1 ) {
                    loadUtentiCompetenza(actionRispostaSmista.getUtentiCompetenza());
                } else {
                    extras.put("ufficio_selezionato", selectedItem);
                    executeAction(UTENTI_COMPETENZA_ACTION_NAME, ActionType.SMISTA_UTENTI);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fills the user spinner with the first response's competenza users. Later office choices
        // refill it, but utentiCompetenzaTreeViewItems below stays built from this first list.
        loadUtentiCompetenza(actionRispostaSmista.getUtentiCompetenza());

        // COMPETENZA
        panelCompetenza.setVisibility(actionRispostaSmista.isCheckCompetenzaVisible() ? View.VISIBLE : View.GONE);
        // The competenza checkboxes and labels are set up only when the panel is visible.
        // changeVisibilityCompetenza is then called once by hand, because the listener reacts only
        // to later changes, so the single or multiple panel matches the starting value.
        if ( actionRispostaSmista.isCheckCompetenzaVisible() ) {
            checkBoxCompetenza.setEnabled(actionRispostaSmista.isCheckCompetenzaEnabled());
            checkBoxCompetenza.setChecked(actionRispostaSmista.isCheckCompetenzaSelected());
            checkBoxCompetenza.setText(actionRispostaSmista.getCheckCompetenzaTesto());
            checkBoxCompetenza.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    changeCompetenzaEnable(isChecked);
                }
            });

            checkBoxMultiCompetenza.setVisibility(actionRispostaSmista.isCheckMultiCompetenzaVisible() ? View.VISIBLE : View.GONE);
            checkBoxMultiCompetenza.setEnabled(actionRispostaSmista.isCheckMultiCompetenzaEnabled());
            checkBoxMultiCompetenza.setChecked(actionRispostaSmista.isCheckMultiCompetenzaSelected());
            checkBoxMultiCompetenza.setText(actionRispostaSmista.getCheckMultiCompetenzaTesto());
            checkBoxMultiCompetenza.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    changeVisibilityCompetenza(isChecked);
                }
            });
            changeVisibilityCompetenza(actionRispostaSmista.isCheckMultiCompetenzaSelected());
            textViewUfficio.setText(actionRispostaSmista.getLabelUfficioCaption());
            textViewUtente.setText(actionRispostaSmista.getLabelUtenteCaption());
        }

        // Alberi di uffici e utenti selezionabili
        ufficiTreeViewItems = getChilds(actionRispostaSmista.getUffici(),0, 0);
        // getChilds(…, 0, 0) returns only offices whose parent is 0. Offices whose parent is
        // nonzero and missing from the list would otherwise never appear, so getUfficiOrfani adds
        // them as extra roots.
        ufficiTreeViewItems.addAll( getUfficiOrfani(actionRispostaSmista.getUffici()) );

        ufficiConoscenzaTreeViewItems = getChilds(actionRispostaSmista.getUfficiConoscenza(),0, 0);
        ufficiConoscenzaTreeViewItems.addAll( getUfficiOrfani(actionRispostaSmista.getUfficiConoscenza()) );

        // Users have no hierarchy. Each becomes a level-0 node with its filter name as a string id
        // and an icon chosen from its icona field.
        utentiTreeViewItems = new ArrayList<>();
        for (UtentiSmista utentiSmista : actionRispostaSmista.getUtenti()) {
            TreeItemViewModel item = new TreeItemViewModel(""+utentiSmista.getFilterName(), utentiSmista.getDescrizione(), 0);
            item.setDrawable(IconSicraWebHelper.getIconForMaschera(utentiSmista.getIcona()));
            utentiTreeViewItems.add(item);
        }
        utentiCompetenzaTreeViewItems = new ArrayList<>();
        for (UtentiSmista utentiSmista : actionRispostaSmista.getUtentiCompetenza()) {
            TreeItemViewModel item = new TreeItemViewModel(""+utentiSmista.getFilterName(), utentiSmista.getDescrizione(), 0);
            item.setDrawable(IconSicraWebHelper.getIconForMaschera(utentiSmista.getIcona()));
            utentiCompetenzaTreeViewItems.add(item);
        }

        // CONOSCENZA
        panelConoscenza.setVisibility(actionRispostaSmista.isCheckConoscenzaVisible() ? View.VISIBLE : View.GONE);
        // Unlike competenza, the conoscenza checkbox is configured even when its panel is GONE.
        checkBoxConoscenza.setEnabled(actionRispostaSmista.isCheckConoscenzaEnabled());
        checkBoxConoscenza.setText(actionRispostaSmista.getCheckConoscenzaTesto());
        checkBoxConoscenza.setChecked(actionRispostaSmista.isCheckConoscenzaSelected());
        checkBoxConoscenza.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeConoscenzaEnable(isChecked);
            }
        });

        // The listeners react only to later clicks, so the starting enabled or disabled look of
        // both sections is applied here. This happens after the bound widgets and adapters are
        // configured. Competenza uses its selected flag even when its panel is hidden.
        changeCompetenzaEnable(actionRispostaSmista.isCheckCompetenzaSelected());
        changeConoscenzaEnable(actionRispostaSmista.isCheckConoscenzaSelected());
    }

    /**
     * Returns the subtrees of offices whose parent number is nonzero and does not occur among the
     * listed offices. Each such parent is handled once. Example: A(5,parent 0), B(7,parent 9),
     * C(8,parent 9), D(10,parent 7). Parent 9 is missing, so getChilds(list, 9, 0) yields B (with
     * D under it at level 1) and C. C's parent 9 is then skipped as already handled, and D's
     * parent 7 is present, so the result is [B, C].
     */
    public List<TreeItemViewModel> getUfficiOrfani(List<UfficiSmista> ufficiList) {

        List<Integer> ufficiReferenziati = new ArrayList<>();
        List<Integer> padriReferenziati = new ArrayList<>();
        List<TreeItemViewModel> ufficiOrfani = new ArrayList<>();

        // prendo l'elenco degli uffici nella lista
        for (UfficiSmista ufficiSmista : ufficiList) {
            int ufficioName = ufficiSmista.getFilterName();
            ufficiReferenziati.add(ufficioName);
        }

        // i figli di padri non presenti nella lista vengono aggiunti al primo livello
        for (UfficiSmista ufficiSmista : ufficiList) {
            int padreName = ufficiSmista.getPadreName();
            // The padreName != 0 test leaves out true roots, which getChilds(…, 0, 0) already
            // returns. padriReferenziati stops siblings sharing a missing parent from being added
            // twice.
            if ( !ufficiReferenziati.contains(padreName) && padreName != 0 && !padriReferenziati.contains(padreName)) {
                ufficiOrfani.addAll(getChilds(ufficiList, padreName, 0));
                padriReferenziati.add(padreName);
            }
        }

        return ufficiOrfani;
    }


    /**
     * Rebuilds the competenza user spinner with the blank "-1" entry first, followed by the given
     * users. An empty list leaves only the blank entry.
     */
    private void loadUtentiCompetenza(List<UtentiSmista> utentiSmistaList) {
        List<SpinnerItem> utentiCompetenza = new ArrayList<>();
        utentiCompetenza.add(new SpinnerItem("", "-1"));
        for (UtentiSmista utentiSmista : utentiSmistaList) {
            SpinnerItem item = new SpinnerItem(utentiSmista.getDescrizione(), ""+utentiSmista.getFilterName());
            utentiCompetenza.add(item);
        }
        spinnerUtenteCompetenza.setItems(utentiCompetenza, true);
    }

    /**
     * Runs on every start, including the return from TreeViewFragment. checkItems decides whether
     * picks come back. When it is set, the section flag (competenza or conoscenza) and the kind
     * flag (offices or users) choose which of the four lists to replace with a copy of
     * treeViewitemsSelected. Both adapters are then refreshed.
     */
    @Override
    public void onStart() {
        super.onStart();
        if ( TreeViewScambioParametri.checkItems ) {
            if ( TreeViewScambioParametri.treeCompetenza ) {
                if ( TreeViewScambioParametri.treeUffici ) {
                    ufficiCompetenzaSelezionati = cloneList(TreeViewScambioParametri.treeViewitemsSelected);
                } else if ( TreeViewScambioParametri.treeUtenti ){
                    utentiCompetenzaSelezionati = cloneList(TreeViewScambioParametri.treeViewitemsSelected);
                }
            } else if ( TreeViewScambioParametri.treeConoscenza ) {
                if ( TreeViewScambioParametri.treeUffici ) {
                    ufficiConoscenzaSelezionati = cloneList(TreeViewScambioParametri.treeViewitemsSelected);
                } else if ( TreeViewScambioParametri.treeUtenti ){
                    utentiConoscenzaSelezionati = cloneList(TreeViewScambioParametri.treeViewitemsSelected);
                }
            }
            // Both adapters are refreshed, even though only one list changed, so each adapter
            // shows its current office-then-user list.
            adapterConoscenza.swapData(mergeConoscenza());
            adapterCompetenza.swapData(mergeCompetenza());
            TreeViewScambioParametri.checkItems = false;
        }
        // The four context flags are cleared on every start, whether or not picks came back, so a
        // later return cannot apply stale context. showTreeView sets them again before each visit
        // to the picker.
        TreeViewScambioParametri.treeCompetenza = false;
        TreeViewScambioParametri.treeConoscenza = false;
        TreeViewScambioParametri.treeUffici = false;
        TreeViewScambioParametri.treeUtenti = false;
    }

    private List<SmistaItemViewModel> mergeConoscenza() {
        return mergeList(ufficiConoscenzaSelezionati, utentiConoscenzaSelezionati);
    }
    private List<SmistaItemViewModel> mergeCompetenza() {
        return mergeList(ufficiCompetenzaSelezionati, utentiCompetenzaSelezionati);
    }

    /**
     * Converts picks into adapter rows, offices first with SmistaType.OFFICE, then users with
     * SmistaType.USER. The string id is parsed back to the integer that deleteSelected later
     * compares.
     */
    private List<SmistaItemViewModel> mergeList(List<TreeItemViewModel> uffici, List<TreeItemViewModel> utenti) {
        List<SmistaItemViewModel> items = new ArrayList<>();
        for ( TreeItemViewModel ufficioItem : uffici ) {
            SmistaItemViewModel item = new SmistaItemViewModel(Integer.parseInt(ufficioItem.getId()),
                    ufficioItem.getLabel(), ufficioItem.getDrawable(), SmistaType.OFFICE);
            items.add(item);
        }
        for ( TreeItemViewModel utentiItem : utenti ) {
            SmistaItemViewModel item = new SmistaItemViewModel(Integer.parseInt(utentiItem.getId()),
                    utentiItem.getLabel(), utentiItem.getDrawable(), SmistaType.USER);
            items.add(item);
        }
        return items;
    }

    /**
     * Turns the whole competenza section on or off: the multiple-mode checkbox, both spinners,
     * both add buttons, and the list background, which is white when enabled and color_disabled
     * otherwise.
     */
    private void changeCompetenzaEnable(boolean enable) {
        checkBoxMultiCompetenza.setEnabled(enable);
        recyclerViewCompetenza.setBackgroundColor(ColorUtility.getColor(enable ? R.color.white : R.color.color_disabled, getActivity()));
        spinnerUfficioCompetenza.setEnabled(enable);
        spinnerUtenteCompetenza.setEnabled(enable);
        btnUfficiCompetenza.setEnabled(enable);
        btnUtentiCompetenza.setEnabled(enable);

        // These calls come after setEnabled so the buttons are recoloured in their new enabled
        // state.
        IconSicraWebHelper.setImageViewStatesColor(btnUfficiCompetenza);
        IconSicraWebHelper.setImageViewStatesColor(btnUtentiCompetenza);

    }

    /**
     * Same as changeCompetenzaEnable for the conoscenza section, which has no spinners or mode
     * checkbox.
     */
    private void changeConoscenzaEnable(boolean enable) {
        recyclerViewConoscenza.setBackgroundColor(ColorUtility.getColor(enable ? R.color.white : R.color.color_disabled, getActivity()));
        btnUfficiConoscenza.setEnabled(enable);
        btnUtentiConoscenza.setEnabled(enable);

        IconSicraWebHelper.setImageViewStatesColor(btnUfficiConoscenza);
        IconSicraWebHelper.setImageViewStatesColor(btnUtentiConoscenza);
    }

    /**
     * Shows exactly one of the two competenza panels. This matches getDetailParams, which reads
     * the spinners in single mode and the pick lists in multiple mode.
     */
    private void changeVisibilityCompetenza(boolean isCompetenzaMulti) {
        if ( isCompetenzaMulti ) {
            panelCompetenzaMultipla.setVisibility(View.VISIBLE);
            panelCompetenzaSingola.setVisibility(View.GONE);
        } else {
            panelCompetenzaMultipla.setVisibility(View.GONE);
            panelCompetenzaSingola.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recursively collects the offices whose parent equals nameFiltro, tagging each with level and
     * attaching its own children at level+1. Parent links must not form a cycle, since nothing
     * tracks visited offices and the recursion would never end.
     */
    private List<TreeItemViewModel> getChilds(List<UfficiSmista> ufficiList, int nameFiltro, int level) {
        List<TreeItemViewModel> items = new ArrayList<>();

        for (UfficiSmista uffici : ufficiList) {
            if ( uffici.getPadreName() == nameFiltro ) {
                TreeItemViewModel item = new TreeItemViewModel(""+uffici.getFilterName(), uffici.getDescrizione(), level);
                item.setDrawable(IconSicraWebHelper.getIconForMaschera(uffici.getIcona()));
                item.setChilds(getChilds(ufficiList, uffici.getFilterName(), level+1));
                items.add(item);
            }
        }

        return items;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_smista;
    }

    /**
     * Shared handler for the four add buttons. Each sets the static section and kind flags that
     * onStart reads back, and hands TreeViewFragment a copy of the matching source tree with the
     * current picks marked. The detail pane is then replaced with the picker.
     */
    @OnClick({R.id.add_office, R.id.add_office_conoscenza, R.id.add_user, R.id.add_user_conoscenza})
    public void showTreeView(ImageButton button) {
        switch ( button.getId() ) {
            case R.id.add_office:
                TreeViewScambioParametri.treeUffici = true;
                TreeViewScambioParametri.treeCompetenza = true;
                TreeViewScambioParametri.treeViewitems = cloneListUfficiCompetenza();
                break;
            case R.id.add_user:
                TreeViewScambioParametri.treeUtenti = true;
                TreeViewScambioParametri.treeCompetenza = true;
                TreeViewScambioParametri.treeViewitems = cloneListUtentiCompetenza();
                break;
            case R.id.add_office_conoscenza:
                TreeViewScambioParametri.treeUffici = true;
                TreeViewScambioParametri.treeConoscenza = true;
                TreeViewScambioParametri.treeViewitems = cloneListUfficiConoscenza();
                break;
            case R.id.add_user_conoscenza:
                TreeViewScambioParametri.treeUtenti = true;
                TreeViewScambioParametri.treeConoscenza = true;
                TreeViewScambioParametri.treeViewitems = cloneListUtentiConoscenza();
                break;
        }

        TreeViewFragment treeViewFragment = new TreeViewFragment();
        ((MainTemplateActivity)getActivity()).replaceDetailFragment(treeViewFragment, true);
    }

    private List<TreeItemViewModel> cloneListUfficiCompetenza() {
        return cloneList(ufficiTreeViewItems, ufficiCompetenzaSelezionati);
    }

    private List<TreeItemViewModel> cloneListUfficiConoscenza() {
        return cloneList(ufficiConoscenzaTreeViewItems, ufficiConoscenzaSelezionati);
    }

    /**
     * A copy without marking picks, used by onStart to take its own copy of treeViewitemsSelected.
     */
    private List<TreeItemViewModel> cloneList(List<TreeItemViewModel> items) {
        return cloneList(items, null);
    }

    private List<TreeItemViewModel> cloneListUtentiConoscenza() {
        return cloneList(utentiTreeViewItems, utentiConoscenzaSelezionati);
    }

    private List<TreeItemViewModel> cloneListUtentiCompetenza() {
        return cloneList(utentiCompetenzaTreeViewItems, utentiCompetenzaSelezionati);
    }

    /**
     * Copies a tree node by node, replacing each copy's children with copied children. Only the
     * copies are marked as selected, so the field trees never carry the marks. A null list gives
     * an empty list, which also ends the recursion at leaves with null children.
     */
    private List<TreeItemViewModel> cloneList(List<TreeItemViewModel> items, List<TreeItemViewModel> selezionati) {
        List<TreeItemViewModel> newItems = new ArrayList<>();
        if ( items == null ) return newItems;
        for ( TreeItemViewModel model : items ) {

            TreeItemViewModel newItem = model.clone();
            if ( selezionati != null ) {
                for ( TreeItemViewModel item : selezionati ) {
                    // Picks are matched by string id at every depth of the tree. A node anywhere
                    // in the tree is marked if its id is in selezionati.
                    if ( item.getId().equals(newItem.getId()) ) {
                        newItem.setSelected(true);
                        break;
                    }
                }
            }
            newItem.setChilds( cloneList(model.getChilds(), selezionati) );

            newItems.add(newItem);
        }
        return newItems;
    }

    /**
     * Takes over only the users-by-office reply, refilling the competenza user spinner with its
     * users and returning true. Any other response returns false.
     */
    @Override
    protected boolean overrideResponseAction(BaseActionRisposta baseActionRisposta) {
        if ( baseActionRisposta.getActionName().equals(UTENTI_COMPETENZA_ACTION_NAME) ) {
            ActionRispostaSmistaUtenti actionRispostaSmistaUtenti = (ActionRispostaSmistaUtenti) baseActionRisposta;
            loadUtentiCompetenza(actionRispostaSmistaUtenti.getUtenti());
            return true;
        }
        return false;
    }

    /**
     * Action type reported for this form. The users-by-office lookup is sent with
     * ActionType.SMISTA_UTENTI instead, in the office spinner listener.
     */
    @Override
    protected ActionType getActionType() {
        return ActionType.SMISTA;
    }

}
