/*
 * Shows a workflow mask for simple document handling: loadData casts baseMascheraWorkflow to the
 * simple-document mask and fills the header labels, the note field and a document panel from it.
 * It then builds up to two tabs and an actions popup menu. The linked-documents tab draws records
 * already held in the panel. The folder tab loads documents page by page through a web service,
 * behind a button that asks for the next page. pageNo, listDocuments and gridDocRecordViewCreator
 * are shared by the tab listener, the loader button and the list builders, so initFascicoloTabList
 * must run before the loader button is pressed. getDetailParams turns the typed note into action
 * parameters.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import it.zendetro.maggioliutility.smasini_library.MenuHelper;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.zendetro.maggioliutility.ui.tab_panel.TabPanel;
import it.zendetro.maggioliutility.ui.tab_panel.TabPanelItem;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.liste.appunti.DettaglioDocumentoFragment;
import it.normenix.mdesktop.models.workflow.action.ActionModel;
import it.normenix.mdesktop.models.workflow.maschere.BottoniToolbarAzioni;
import it.normenix.mdesktop.models.workflow.maschere.DocumentPanel;
import it.normenix.mdesktop.models.workflow.maschere.GridDocRecord;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWorkflowGestioneDocumentaleSemplice;
import it.normenix.mdesktop.services.RicercaDocumentiService;
import it.normenix.mdesktop.ui.GridDocRecordViewCreator;
import it.normenix.mdesktop.utils.RicercaScambioParametri;
import it.normenix.mdesktop.viewmodels.RisultatoRicercaViewModel;
import it.normenix.mdesktop.ws.ricerca.OperationRicercaDocumenti;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMacsheraGestioneDocumentaleSemplice;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMaschera;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GestioneDocumentaleSempliceFragment extends BaseWorkflowFragment {

    @BindView(R.id.textview_appartenenza)
    TextView textViewAppartenenza;
    @BindView(R.id.textview_messaggio)
    TextView textViewMessaggio;
    @BindView(R.id.textview_azione)
    TextView textViewAzione;
    @BindView(R.id.textview_label_note)
    TextView textViewNote;
    @BindView(R.id.edittext_note)
    EditText editTextNote;
    @BindView(R.id.container_note)
    LinearLayout containerNote;

    @BindView(R.id.textview_doc_panel_oggetto)
    TextView textViewOggetto;
    @BindView(R.id.textview_doc_panel_pratica)
    TextView textViewPratica;
    @BindView(R.id.textview_doc_panel_note)
    TextView textViewDPNote;
    @BindView(R.id.imageview_doc_panel_pratica)
    ImageView imageViewPratica;
    @BindView(R.id.imageview_doc_panel_oggetto)
    ImageView imageViewOggetto;

    @BindView(R.id.textview_tab_title)
    TextView textViewTabTitle;
    @BindView(R.id.list_container)
    LinearLayout listContainer;
    @BindView(R.id.note_dp_container)
    LinearLayout linearLayoutNoteContainer;
    @BindView(R.id.tab_panel)
    TabPanel tabPanel;


    /**
     * Set by loadData and read later by the tab listener and the loader button, so those handlers
     * assume loadData has already run.
     */
    private DocumentPanel documentPanel;
    /**
     * Page number kept as text for the request. initFascicoloTabList resets it to the first-page
     * resource value, and each successful load adds one: if that value is 1, the first press asks
     * for "1" and the next for "2".
     */
    private String pageNo;
    /**
     * Every folder document loaded so far across pages; the list is redrawn from it after each
     * page.
     */
    private List<RisultatoRicercaViewModel> listDocuments;
    /**
     * Builds the row views. It is created for the linked type in loadData and recreated for the
     * folder type each time the folder tab initialises.
     */
    private GridDocRecordViewCreator gridDocRecordViewCreator;

    @BindView(R.id.bottomBarContainer)
    BottomToolbar bottomToolbar;
    /**
     * Built in loadData and only shown by the actions button, so a press before loadData finishes
     * would find it null.
     */
    private PopupMenu popupMenu;


    /**
     * Builds the request for this mask type, keyed by pkid.
     */
    @Override
    public OperazioneBuildWFMaschera getOperation() {
        return new OperazioneBuildWFMacsheraGestioneDocumentaleSemplice(pkid);
    }

    @Override
    public void initializeViews(View view) {

    }

    /**
     * Returns a one-element array such as [{"note":"ok"}] for the typed text "ok". It returns null
     * when the note is empty or the JSON cannot be built, so no note parameter is sent in those
     * cases.
     */
    @Override
    public JSONArray getDetailParams(String actionName) {
        String note = editTextNote.getText().toString();
        if(!note.isEmpty()){
            JSONArray parameters = new JSONArray();
            JSONObject param = new JSONObject();
            try {
                param.put("note", note);
                parameters.put(param);
                return parameters;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        else return null;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_gestione_documentale_semplice;
    }

    /**
     * Throws ClassCastException if baseMascheraWorkflow holds a different mask type.
     */
    public void loadData() {
        MascheraWorkflowGestioneDocumentaleSemplice mascheraWorkflow = (MascheraWorkflowGestioneDocumentaleSemplice) baseMascheraWorkflow;

        textViewAppartenenza.setText(mascheraWorkflow.getLabelAppartenenzaTesto());
        textViewMessaggio.setText(mascheraWorkflow.getLabelMessaggioTesto());
        textViewAzione.setText(mascheraWorkflow.getLabelAzioneTesto());

        textViewNote.setText(mascheraWorkflow.getLabelNoteTesto());
        textViewNote.setVisibility(mascheraWorkflow.isLabelNoteVisible() ? View.VISIBLE : View.GONE);
        containerNote.setVisibility(mascheraWorkflow.isPnlNoteVisible() ? View.VISIBLE : View.GONE);

        documentPanel = mascheraWorkflow.getDocumentPanel();

        textViewPratica.setText(documentPanel.getLabelPraticaTesto());
        textViewOggetto.setText(documentPanel.getLabelOggettoTesto());

        imageViewPratica.setImageDrawable(IconSicraWebHelper.getIconForMaschera(documentPanel.getLabelPraticaIcona()));
        imageViewOggetto.setImageDrawable(IconSicraWebHelper.getIconForMaschera(documentPanel.getLabelOggettoIcona()));

        linearLayoutNoteContainer.setVisibility(documentPanel.isLabelNoteVisible() ? View.VISIBLE : View.GONE);
        textViewDPNote.setText(documentPanel.getLabelNoteTesto());

        // Tabs are added in a fixed order, linked documents first and folder second; either can be
        // missing.
        List<TabPanelItem> panels = new ArrayList<>();

        // When the linked tab exists, its records are drawn at once and the row builder is set for
        // that type.
        if(documentPanel.isTabDocCollegatiVisible()){
            panels.add(new TabPanelItem(R.id.allegati_panel, getString(R.string.allegati_title)));
            textViewTabTitle.setText(documentPanel.getLabelDocCollegatiTesto());
            gridDocRecordViewCreator = new GridDocRecordViewCreator(GridDocRecordViewCreator.DocumentPanelTabType.COLLEGATI, getActivity());
            populateListWithRecords(documentPanel.getGridDocCollegatiValues());
        }

        if(documentPanel.isTabDocsFascicoloVisible()){
            panels.add(new TabPanelItem(R.id.fascicolo_panel, getString(R.string.fascicoli_title)));
            // The folder list is set up here only when it is the sole tab; otherwise it waits
            // until that tab is selected.
            if(!documentPanel.isTabDocCollegatiVisible()) {
                initFascicoloTabList();
            }
        }

        // The listener is registered before setTabs so it is already in place when the tabs are
        // set.
        tabPanel.setOnTabSelectedListener(new TabPanel.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int viewId) {
                switch (viewId) {
                    case R.id.fascicolo_panel:
                        // Each selection of the folder tab clears the loaded pages and starts
                        // again from the first page.
                        initFascicoloTabList();
                        break;
                    case R.id.allegati_panel:
                        textViewTabTitle.setText(documentPanel.getLabelDocCollegatiTesto());
                        // The row builder may have been replaced with a folder-type one, so its
                        // type is switched back before redrawing.
                        gridDocRecordViewCreator.setDocumentPanelTabType(GridDocRecordViewCreator.DocumentPanelTabType.COLLEGATI);
                        populateListWithRecords(documentPanel.getGridDocCollegatiValues());
                        break;
                }
            }
        });
        tabPanel.setTabs(panels);


        bottomToolbar.setOnClickBottomToolbarButtonListener(new BottomToolbar.OnClickBottomToolbarButtonListener() {
            @Override
            public void onClick(@IdRes int id, View view) {
                switch (id){
                    case R.id.btn_azioni:
                        popupMenu.show();
                        break;
                }
            }
        });
        // The popup is anchored to the actions button in the bottom toolbar.
        popupMenu = new PopupMenu(getActivity(), bottomToolbar.getButton(R.id.btn_azioni), Gravity.CENTER);

        List<BottoniToolbarAzioni> azioni = mascheraWorkflow.getBottoniToolbarAzioni();
        // The counter is both the menu item id and the key in buttonMap, so the same number links
        // a menu item to its ActionModel.
        int i = 0;
        for(BottoniToolbarAzioni azione : azioni){
            buttonMap.put(i, new ActionModel(azione.getActionName()));
            popupMenu.getMenu().add(Menu.NONE,i,Menu.NONE,azione.getDescrizione()).setIcon(IconSicraWebHelper.getIconForPopupMenu(azione.getIcona(), azione.isEnabled()))
                    .setOnMenuItemClickListener(this)
                    .setVisible(azione.isVisible())
                    .setEnabled(azione.isEnabled());
            i++;
        }
        MenuHelper.enabledIconsWithTextInPopupMenu(popupMenu);

    }

    /**
     * Only prepares the list: it clears it, resets the paging state and shows the first "load"
     * button. No request is made until that button is pressed.
     */
    private void initFascicoloTabList() {
        listContainer.removeAllViews();
        textViewTabTitle.setText(documentPanel.getLabelDocsFascicoloTesto());
        gridDocRecordViewCreator = new GridDocRecordViewCreator(GridDocRecordViewCreator.DocumentPanelTabType.FASCICOLI, getActivity());
        pageNo = String.valueOf(getResources().getInteger(R.integer.first_page_default));
        listDocuments = new ArrayList<>();
        addDocLoaderButton(true);
    }

    /**
     * Rebuilds the list from the panel's records. A record whose view throws is skipped with a
     * stack trace, and the rest are still added.
     */
    private void populateListWithRecords(List<GridDocRecord> records){
        listContainer.removeAllViews();
        for(GridDocRecord docRecord : records){
            try {
                listContainer.addView(gridDocRecordViewCreator.createElementForList(docRecord));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the new page to the accumulated list and redraws every document. Earlier pages
     * therefore stay visible, and removeAllViews also drops the previous loader button.
     */
    private void populateListWithDocuments(List<RisultatoRicercaViewModel> documenti){
        listDocuments.addAll(documenti);
        listContainer.removeAllViews();
        for(final RisultatoRicercaViewModel document : listDocuments){
            try {
                View element = gridDocRecordViewCreator.createElementForList(document);
                listContainer.addView(element);
                // Each row opens the document detail with the document id and the folder menu
                // resource as arguments.
                element.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DettaglioDocumentoFragment dettaglioDocumentoFragment = new DettaglioDocumentoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt(getString(R.string.document_detail_id_key), document.getId());
                        bundle.putInt(getString(R.string.document_detail_option_menu_resource), R.menu.dettaglio_documento_fascicolo);
                        dettaglioDocumentoFragment.setArguments(bundle);
                        replaceFragmentWithNavigation(dettaglioDocumentoFragment);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A further "load more" button is added only while RicercaScambioParametri does not report
        // the last page.
        if(!RicercaScambioParametri.getInstance().isLastPage()){
            addDocLoaderButton(false);
        }
        // The page counter advances after every successful load, including the last one.
        pageNo = String.valueOf(Integer.parseInt(pageNo)+1);
    }

    private void addDocLoaderButton(boolean first) {
        // The first button and the "more" buttons differ only in their label.
        String labelButton = getString(first ? R.string.visualize_documents : R.string.visualize_more_documents);
        listContainer.addView(createLoadDocElement(labelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageNo is read at click time, so each press requests the page that follows the
                // last one loaded. The button stays disabled while its page loads: the rebuilt list
                // brings a new one, and a failure enables it again.
                v.setEnabled(false);
                OperationRicercaDocumenti op = new OperationRicercaDocumenti(documentPanel.getIdFascicolo(), pageNo);
                WebServiceTask task = new WebServiceTask(op, getContext());
                task.setWebServiceTaskListener(new WebServiceTaskListener() {
                    @Override
                    public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                        // On success the results are taken from a new RicercaDocumentiService, not
                        // from result itself.
                        if (result.isCompletedWithoutError()) {
                            RicercaDocumentiService ricercaDocumentiService = new RicercaDocumentiService();
                            populateListWithDocuments(ricercaDocumentiService.getRisultati());
                        } else {
                            // Re-enabling the button allows a retry for the same pageNo, since
                            // pageNo only changes on success.
                            v.setEnabled(true);
                            Log.e("errore operazione ", result.getMessageForUser(), null);
                        }
                    }
                });
                task.execute();
            }
        }));
    }

    /**
     * Inflates the button layout without a parent, sets its label and click handler, and returns
     * the wrapper view for the caller to add.
     */
    private View createLoadDocElement(String labelButton, View.OnClickListener onClickListener){
        View element = LayoutInflater.from(getContext()).inflate(R.layout.element_button_load_doc, null);
        Button button = element.findViewById(R.id.button_load_doc_element);
        button.setText(labelButton);
        button.setOnClickListener(onClickListener);
        return element;
    }


}
