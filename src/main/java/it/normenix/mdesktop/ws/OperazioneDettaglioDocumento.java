/*
 * Requests the detail of one document by id and stores it locally: addParams sends idDocumento,
 * and on success doOnSuccess builds a Documento from the reply, marks its detail as downloaded and
 * saves it through DocumentiService before returning success.
 */
package it.normenix.mdesktop.ws;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.models.Documento;
import it.normenix.mdesktop.services.DocumentiService;

import java.util.HashMap;

import org.json.JSONObject;

public class OperazioneDettaglioDocumento extends NormenixOperation {

    private long idDocumento;

    public OperazioneDettaglioDocumento(long idDocumento) {
        super("doc.smc.documentale.dettaglio_documenti");
        this.idDocumento = idDocumento;
    }

    @Override
    public WebServiceTaskResult<?> doOnSuccess(JSONObject jsonObject) {
        Documento documento = new Documento(jsonObject);
        // The flag is set before insertOrUpdate, so the stored record already carries it.
        documento.setDettaglioScaricato(true);
        DocumentiService service = new DocumentiService();
        service.insertOrUpdate(documento);
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> paramMap) {
        paramMap.put("idDocumento", idDocumento);
        return paramMap;
    }
}
