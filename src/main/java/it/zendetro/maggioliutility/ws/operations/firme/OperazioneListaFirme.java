/*
 * Downloads the lists of documents awaiting signature and replaces the local FirmeService records
 * with them. No extra request parameters are sent.
 */
package it.zendetro.maggioliutility.ws.operations.firme;

import it.zendetro.maggioliutility.db.models.firme.DocumentoFirma;
import it.zendetro.maggioliutility.db.services.firme.FirmeService;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OperazioneListaFirme extends NormenixOperation {
    public OperazioneListaFirme() {
        super("doc.smc.documentale.liste_firma");
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        List<DocumentoFirma> tmpLista = new ArrayList<>();
        FirmeService service = new FirmeService();
        // Clearing runs first, even when the reply has no "listefirma" array, so a missing array
        // leaves the table empty rather than stale.
        service.deleteAllRecords();
        JSONArray elencoDocumentiFirma = response.optJSONArray("listefirma");
        // The null check sits in the loop condition, so a missing array skips the loop and addList
        // receives an empty list.
        for (int i = 0; elencoDocumentiFirma != null && i < elencoDocumentiFirma.length(); i++) {
            tmpLista.add(new DocumentoFirma(elencoDocumentiFirma.optJSONObject(i)));
        }
        service.addList(tmpLista);
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        return params;
    }
}
