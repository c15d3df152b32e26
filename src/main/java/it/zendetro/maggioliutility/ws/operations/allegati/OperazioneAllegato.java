/*
 * Requests a repository file by document id under the message class rep.smc.repository.file. The
 * reply body is not used, and success carries no value.
 */
package it.zendetro.maggioliutility.ws.operations.allegati;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.HashMap;

import org.json.JSONObject;

@Deprecated
public class OperazioneAllegato extends NormenixOperation {

    private long idDocumento;

    public OperazioneAllegato(long idDocumento) {
        super("rep.smc.repository.file");
        this.idDocumento = idDocumento;
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        // The id is sent as idRepDocument, next to the common token and mobileId.
        params.put("idRepDocument", idDocumento);
        return params;
    }
}
