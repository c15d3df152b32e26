/*
 * Extracts a repository document by id and saves its Base64 content to a file in the temporary
 * folder. The saved path is returned as a typed String result.
 */
package it.zendetro.maggioliutility.ws.operations.allegati;

import it.zendetro.maggioliutility.db.viewmodels.ContenutoAllegato;
import it.zendetro.maggioliutility.smasini_library.FileUtility;
import it.zendetro.maggioliutility.utils.FileHelper;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class OperazioneRicercaDocumentoRepo extends NormenixOperation {

    private long idRepDocument;

    public OperazioneRicercaDocumentoRepo(long idRepDocument) {
        super("smc.doc.repository.document.extract");
        this.idRepDocument = idRepDocument;
    }

    @Override
    public WebServiceTaskResult<String> doOnSuccess(JSONObject response) {
        ContenutoAllegato contenutoAllegato = new ContenutoAllegato(response);
        // The document name is cut to its last path part and passed, with the mime type, to
        // appendExtensionIfNeed before the content is written.
        String filePath = FileUtility.saveBase64IntoFile(contenutoAllegato.getContentBase64(), FileHelper.getInstance().getFolderTmpPath(), FileUtility.appendExtensionIfNeed(fileNameOnly(contenutoAllegato.getDocumentName()), contenutoAllegato.getMimeType()));
        return new WebServiceTaskResult<>(filePath);
    }

    private static String fileNameOnly(String name) {
        // A null name stays null.
        if (name == null) {
            return null;
        }
        // Backslashes are turned into slashes first, so "C:\docs\report.pdf" reduces to
        // "report.pdf".
        return new File(name.replace('\\', '/')).getName();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        // The id is sent as idRepDocument, next to the common token and mobileId.
        params.put("idRepDocument", idRepDocument);
        return params;
    }
}
