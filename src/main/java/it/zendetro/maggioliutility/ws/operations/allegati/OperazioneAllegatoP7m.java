/*
 * Requests a repository file's p7m content by document id under its own message class. The reply
 * body is not used, and success carries no value.
 */
package it.zendetro.maggioliutility.ws.operations.allegati;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.HashMap;

import org.json.JSONObject;

@Deprecated
public class OperazioneAllegatoP7m extends NormenixOperation {

    private long idDocumento;

    public OperazioneAllegatoP7m(long idDocumento) {
        super("rep.smc.repository.file_content_p7m");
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
