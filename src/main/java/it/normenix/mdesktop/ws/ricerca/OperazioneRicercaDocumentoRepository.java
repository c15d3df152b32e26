/*
 * Extracts one repository document by id: addParams sends the id and doOnSuccess wraps the parsed
 * InfoDocumento in the task result.
 */
package it.normenix.mdesktop.ws.ricerca;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.models.InfoDocumento;

import java.util.HashMap;

import org.json.JSONObject;

@Deprecated
public class OperazioneRicercaDocumentoRepository extends NormenixOperation {

    long idRepDocument;
    Boolean content;
    Boolean original;
    Boolean pdf;

    public OperazioneRicercaDocumentoRepository(long idRepDocument, Boolean content, Boolean original, Boolean pdf) {
        super("smc.doc.repository.document.extract");
        this.idRepDocument = idRepDocument;
        this.content = content;
        this.original = original;
        this.pdf = pdf;
    }

    /**
     * This constructor leaves content, original and pdf null.
     */
    public OperazioneRicercaDocumentoRepository(long idRepDocument) {
        super("smc.doc.repository.document.extract");
        this.idRepDocument = idRepDocument;
    }

    @Override
    public WebServiceTaskResult<?> doOnSuccess(JSONObject jsonObject) {
        // Unlike the search operations, nothing is written to a local service; the caller gets the
        // parsed InfoDocumento as the result payload.
        InfoDocumento infoDocumento = new InfoDocumento(jsonObject);
        return new WebServiceTaskResult<InfoDocumento>(infoDocumento);
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> paramMap) {
        paramMap.put("id", idRepDocument);
        return paramMap;
    }
}
