/*
 * Lets the user build a list of search filters for documents and then run the search. The filters
 * are ParametroRicercaViewModel rows shown by ParametriRicercaAdapter. They are restored from
 * stored RicercaParams when the view is set up, and new ones are added through a multi-choice
 * dialog or removed through the adapter's delete callback. ricerca turns the rows into
 * RicercaDocumentoItem values, hands them to RisultatiDocumentiActivity through the
 * RicercaScambioParametri singleton, and saves the rows so the next opening restores them.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import it.zendetro.maggioliutility.base.dialogs.BaseDialogFragment;
import it.zendetro.maggioliutility.smasini_library.MultiChoiceDialog;
import it.zendetro.maggioliutility.smasini_library.MultiChoiceModel;
import it.zendetro.maggioliutility.smasini_library.Style;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.ParametriRicercaAdapter;
import it.normenix.mdesktop.application.activities.ricerca.RisultatiDocumentiActivity;
import it.normenix.mdesktop.models.RicercaDocumentoItem;
import it.normenix.mdesktop.models.enums.RicercaParametro;
import it.normenix.mdesktop.models.ricerca.RicercaParams;
import it.normenix.mdesktop.services.ParametriService;
import it.normenix.mdesktop.services.RicercaDocumentiService;
import it.normenix.mdesktop.services.RicercaParamsService;
import it.normenix.mdesktop.utils.RicercaScambioParametri;
import it.normenix.mdesktop.viewmodels.ParametroRicercaViewModel;

import java.util.ArrayList;
import java.util.List;

public class RicercaDocumentiDialogFragment extends BaseDialogFragment {

    /**
     * The working filter list that is passed to the adapter. The delete callback and
     * aggiungiFiltro change it, and ricerca and saveParams read it.
     */
    private List<ParametroRicercaViewModel> params;
    private ParametriRicercaAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_ricerca_documenti;
    }

    @Override
    public View initializeView(View container) {
        RecyclerView recyclerView = container.findViewById(R.id.recyclerview_ricerca_parametri);
        View fab_cerca = container.findViewById(R.id.fab_cerca);
        View btn_aggiungi_filtro = container.findViewById(R.id.btn_aggiungi_filtro);

        fab_cerca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ricerca();
            }
        });
        btn_aggiungi_filtro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aggiungiFiltro();
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ParametriRicercaAdapter(getActivity());
        adapter.setDeleteCallback(new ParametriRicercaAdapter.DeleteCallback() {
            @Override
            public void onDelete(ParametroRicercaViewModel item, int position) {
                // Removes the row by object from params. The position argument is not used.
                params.remove(item);
            }
        });
        recyclerView.setAdapter(adapter);

        // Must run before swapData, because restoreParams is what creates params.
        restoreParams();
        adapter.swapData(params);

        return container;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.ricerca_documenti_name);
    }

    /**
     * Builds the search items from params, clears stored results, publishes the items, saves the
     * filters, opens the results screen and closes the dialog.
     */
    private void ricerca() {
        List<RicercaDocumentoItem> parametri = new ArrayList<>();
        for(ParametroRicercaViewModel param : params) {
            // A parametro not named in any case adds no item.
            switch (param.getParametro()) {
                // Text filters are sent with their typed value as it stands.
                case OGGETTO:
                case NOMINATIVO:
                case ID_FASCICOLO:
                case NUMERO_DOCUMENTO:
                case NUM_REGISTRO_INIZIO:
                case NUM_REGISTRO_FINE:
                case ANNO_PROTOCOLLO:
                case NUMERO_PROTOCOLLO_INIZIO:
                case NUMERO_PROTOCOLLO_FINE:
                    parametri.add(new RicercaDocumentoItem(param.getParametro(), param.getValore()));
                    break;
                case ID_TIPO_DOCUMENTO:
                case ID_CLASSIFICAZIONE:
                case REGISTRO:
                case STATO_ASSEGNAZIONE:
                case TIPO_ASSEGNAZIONE:
                case ALLEGATI:
                case RUOLO:
                case APPLICAZIONE:
                // Spinner filters are skipped when their value is null or empty, so an unselected
                // spinner adds nothing.
                case LISTA_AOO: {
                    String value = param.getValoreSpinner();
                    if(value != null && !value.equals("")) {
                        parametri.add(new RicercaDocumentoItem(param.getParametro(), param.getValoreSpinner()));
                    }
                    break;
                }
                // Any origin row expands by its three flags, not by its own type. For example, a
                // CHK_ORIGIN_ENTRATA row with entrata and uscita both set adds two items,
                // CHK_ORIGIN_ENTRATA and CHK_ORIGIN_USCITA, each with "true". Several origin rows
                // each add their own flags.
                case CHK_ORIGIN_ENTRATA:
                case CHK_ORIGIN_USCITA:
                case CHK_ORIGIN_INTERNO:
                    if(param.isOriginEntrata())
                        parametri.add(new RicercaDocumentoItem(RicercaParametro.CHK_ORIGIN_ENTRATA, "true"));
                    if(param.isOriginUscita())
                        parametri.add(new RicercaDocumentoItem(RicercaParametro.CHK_ORIGIN_USCITA, "true"));
                    if(param.isOriginInterno())
                        parametri.add(new RicercaDocumentoItem(RicercaParametro.CHK_ORIGIN_INTERNO, "true"));
                    break;
                // Date filters send the view model's string form of its date.
                case DATA_INIZIO:
                case DATA_FINE:
                case DATA_REG_INIZIO:
                case DATA_REG_FINE:
                case DATA_PROTOCOLLO_INIZIO:
                case DATA_PROTOCOLLO_FINE:
                    parametri.add(new RicercaDocumentoItem(param.getParametro(), param.getDateString()));
                    break;
            }
        }

        RicercaDocumentiService service = new RicercaDocumentiService();
        // Results stored by an earlier search are cleared before the results screen opens.
        service.deleteAllRecords();
        RicercaScambioParametri.getInstance().setParametri(parametri);
        // Saves every row, including those skipped above.
        saveParams();

        final Intent i = new Intent(getActivity(), RisultatiDocumentiActivity.class);
        // CLEAR_TOP brings back an existing RisultatiDocumentiActivity in the task and closes the
        // activities above it, instead of stacking a new one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        close();
    }

    /**
     * Replaces all stored filters with the current list. It deletes everything, then adds one
     * RicercaParams per row, in list order.
     */
    private void saveParams() {
        RicercaParamsService service = new RicercaParamsService();
        service.deleteAllRecords();
        List<RicercaParams> models = new ArrayList<>();
        for(ParametroRicercaViewModel param : params) {
            models.add(new RicercaParams(param));
        }
        service.addList(models);
    }

    /**
     * Rebuilds params by copying each stored field into a fresh view model.
     */
    private void restoreParams() {
        params = new ArrayList<>();
        List<RicercaParams> models = new RicercaParamsService().getAll();
        for(RicercaParams param : models) {
            ParametroRicercaViewModel model = new ParametroRicercaViewModel();
            model.setDate(param.getDate());
            model.setOriginEntrata(param.isOriginEntrata());
            model.setOriginUscita(param.isOriginUscita());
            model.setOriginInterno(param.isOriginInterno());
            model.setParametro(param.getParametro());
            model.setValore(param.getValore());
            model.setValoreSpinner(param.getValoreSpinner());
            params.add(model);
        }
        // With nothing stored, the list starts with two defaults: an origin row with entrata
        // checked, and an oggetto text row with no value.
        if(params.size() <= 0) {
            ParametroRicercaViewModel origine = new ParametroRicercaViewModel();
            origine.setParametro(RicercaParametro.CHK_ORIGIN_ENTRATA);
            origine.setOriginEntrata(true);
            ParametroRicercaViewModel oggetto = new ParametroRicercaViewModel();
            oggetto.setParametro(RicercaParametro.OGGETTO);
            params.add(origine);
            params.add(oggetto);
        }
    }

    /**
     * Offers the choices that ParametriService derives from the current params, and appends one
     * new, valueless row per choice selected.
     */
    public void aggiungiFiltro() {
        MultiChoiceDialog dialog = new MultiChoiceDialog(
                getActivity(),
                getString(R.string.ricerca_seleziona_filtri_dialog_title),
                ParametriService.getListaParametri(params),
                Style.LIGHT
        );

        dialog.setOnConfirm(new MultiChoiceDialog.OnConfirm() {
            @Override
            public void onSelectionComplete(List<MultiChoiceModel> selectedItems) {
                for(MultiChoiceModel item : selectedItems) {
                    ParametroRicercaViewModel model = new ParametroRicercaViewModel();
                    // Each choice's id string is parsed as an int and mapped back to a
                    // RicercaParametro. A non-numeric id would throw NumberFormatException.
                    model.setParametro(RicercaParametro.getParametro(Integer.parseInt(item.getId())));
                    params.add(model);
                }
                // Swaps params in again so the adapter shows the added rows.
                adapter.swapData(params);
            }
        });

        dialog.show();
    }
}
