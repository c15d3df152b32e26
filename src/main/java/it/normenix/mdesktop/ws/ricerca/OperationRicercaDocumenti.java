/*
 * Runs a paged document search and replaces the locally cached results with the page received.
 * Constructors fix the search items, page size and page number, and take the default size and
 * first page from app resources. addParams sends size, number and one entry per item. doOnSuccess
 * clears RicercaDocumentiService, stores the parsed documents and records the last-page flag in
 * the shared RicercaScambioParametri singleton.
 */
package it.normenix.mdesktop.ws.ricerca;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;
import it.normenix.mdesktop.models.RicercaDocumento;
import it.normenix.mdesktop.models.RicercaDocumentoItem;
import it.normenix.mdesktop.models.enums.RicercaParametro;
import it.normenix.mdesktop.services.RicercaDocumentiService;
import it.normenix.mdesktop.utils.RicercaScambioParametri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OperationRicercaDocumenti extends NormenixOperation {

    private List<RicercaDocumentoItem> params;
    /**
     * Page values are kept as strings; pageSize must parse as an integer, because doOnSuccess
     * compares the result count against it.
     */
    private String pageSize;
    private String pageNo;

    public OperationRicercaDocumenti(List<RicercaDocumentoItem> params) {
        this(params, Application.getStaticAppContext().getString(R.string.default_pagesize),
                Application.getStaticAppContext().getResources().getInteger(R.integer.first_page_default) + "");
    }

    public OperationRicercaDocumenti(List<RicercaDocumentoItem> params, String pageNo){
        this(params, Application.getStaticAppContext().getString(R.string.default_pagesize), pageNo);
    }

    public OperationRicercaDocumenti(List<RicercaDocumentoItem> params, String pageSize, String pageNo) {
        super("doc.smc.documentale.ricerca_documenti");
        this.params = params;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }

    //costruttore per richiamare i documenti di un fascicolo
    public OperationRicercaDocumenti(long idFascicolo, String pageNo) {
        // Fascicolo pages use a fixed size of 10 instead of the resource default.
        this(fillParamsForTabFascicoli(idFascicolo), "10", pageNo);
    }

    private static List<RicercaDocumentoItem> fillParamsForTabFascicoli(long idFascicolo) {
        List<RicercaDocumentoItem> listaParamsTabFascicoli = new ArrayList<>();
        listaParamsTabFascicoli.add(new RicercaDocumentoItem(RicercaParametro.ID_FASCICOLO, String.valueOf(idFascicolo)));
        listaParamsTabFascicoli.add(new RicercaDocumentoItem(RicercaParametro.CHK_ORIGIN_ENTRATA, "true"));
        listaParamsTabFascicoli.add(new RicercaDocumentoItem(RicercaParametro.CHK_ORIGIN_INTERNO, "true"));
        listaParamsTabFascicoli.add(new RicercaDocumentoItem(RicercaParametro.CHK_ORIGIN_USCITA, "true"));
        // Besides returning the list, it stores it as the current parameters in the
        // RicercaScambioParametri singleton, so building this operation changes that shared state.
        RicercaScambioParametri.getInstance().setParametri(listaParamsTabFascicoli);
        return listaParamsTabFascicoli;
    }

    @Override
    public WebServiceTaskResult<?> doOnSuccess(JSONObject jsonObject) {
        RicercaDocumentiService service = new RicercaDocumentiService();
        // Records are deleted before parsing, so the cache holds only this page; if the reply has
        // no documenti array the cache stays empty.
        service.deleteAllRecords();
        JSONArray documentiJson = jsonObject.optJSONArray("documenti");
        List<RicercaDocumento> documenti = new ArrayList<>();
        boolean fineLista = false;
        if(documentiJson != null) {
            for (int i = 0; i < documentiJson.length(); i++) {
                documenti.add(new RicercaDocumento(documentiJson.optJSONObject(i)));
            }
            service.addList(documenti);
        }
        // A page shorter than pageSize marks the end: with size 10, 7 documents set last page, 10
        // do not, and a missing array counts as 0.
        if (documenti.size() < Integer.parseInt(pageSize)) {
            fineLista = true;
        }
        RicercaScambioParametri ricercaParametri = RicercaScambioParametri.getInstance();
        ricercaParametri.setLastPage(fineLista);
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> paramMap) {
        paramMap.put("pageSize", pageSize);
        paramMap.put("pageNo", pageNo);
        for (RicercaDocumentoItem parametro :
                params) {
            // Each item goes under its parameter type's jsonKey, so two items of the same type
            // leave only the later value in the map.
            paramMap.put(parametro.getTipoParametro().jsonKey, parametro.getValore());
        }
        return paramMap;
    }
}
