/*
 * Fetches the lists used to fill the document-search form and caches each in its own local
 * service. On success doOnSuccess parses the reply into ParametriRicercaDocumentale and hands each
 * list to the matching service's addList. The lists are attachments, assignment types, the
 * classifications of every AOO entry, assignment states, element types, roles, registers and
 * applications. The request adds no parameters of its own.
 */
package it.normenix.mdesktop.ws.ricerca;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.models.ListaAooParametri;
import it.normenix.mdesktop.models.ParametriRicercaDocumentale;
import it.normenix.mdesktop.services.AllegatiParamentriService;
import it.normenix.mdesktop.services.ApplicazioniService;
import it.normenix.mdesktop.services.ClassificazioneService;
import it.normenix.mdesktop.services.RegistriService;
import it.normenix.mdesktop.services.RuoliService;
import it.normenix.mdesktop.services.StatiAssegnazioneService;
import it.normenix.mdesktop.services.TipiAssegnazioneService;
import it.normenix.mdesktop.services.TipiElementoService;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OperationRicercaDocumentaleParametri extends NormenixOperation {

    public OperationRicercaDocumentaleParametri() {
        super("doc.smc.documentale.ricerca_documenti_parametri");
    }

    @Override
    public WebServiceTaskResult<?> doOnSuccess(JSONObject jsonObject) {
        // A null reply skips all storing but still returns success, so the result alone does not
        // show whether anything was cached.
        if(jsonObject != null) {
            ParametriRicercaDocumentale response = new ParametriRicercaDocumentale(jsonObject);
            AllegatiParamentriService allegatiService = new AllegatiParamentriService();
            allegatiService.addList(response.getAllegati());
            TipiAssegnazioneService assegnazioneService = new TipiAssegnazioneService();
            assegnazioneService.addList(response.getTipiAssegnazione());
            List<ListaAooParametri> listaAoo = response.getListaAooParametri();
            ClassificazioneService classificazioneService = new ClassificazioneService();
            // Classifications are nested inside each AOO entry, so each entry's list is added
            // separately to the same service; the AOO entries themselves are not stored here.
            for (ListaAooParametri listaAooDaSalvare :
                    listaAoo) {
                    classificazioneService.addList(listaAooDaSalvare.getClassificazione());
            }
            StatiAssegnazioneService statiAssegnazioneService = new StatiAssegnazioneService();
            statiAssegnazioneService.addList(response.getStatiAssegnazione());
            TipiElementoService tipiElementoService = new TipiElementoService();
            tipiElementoService.addList(response.getTipiElemento());
            new RuoliService().addList(response.getRuoli());
            new RegistriService().addList(response.getRegistri());
            new ApplicazioniService().addList(response.getApplicazioni());
        }
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> paramMap) {
        // Returned unchanged, with nothing added.
        return paramMap;
    }
}
