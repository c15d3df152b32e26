/*
 * Fetches a repository file's content by document id and writes its Base64 payload to a file in
 * the temporary folder. The saved file's path is the result.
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

public class OperazioneAllegatoContenuto extends NormenixOperation {

    private long idDocumento;

    public OperazioneAllegatoContenuto(long idDocumento) {
        super("rep.smc.repository.file_content");
        this.idDocumento = idDocumento;
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        ContenutoAllegato contenutoAllegato = new ContenutoAllegato(response);
        // The document name is cut to its last path part and passed, with the mime type, to
        // appendExtensionIfNeed to build the file name.
        String pathAttachment = FileUtility.saveBase64IntoFile(contenutoAllegato.getContentBase64(), FileHelper.getInstance().getFolderTmpPath(), FileUtility.appendExtensionIfNeed(fileNameOnly(contenutoAllegato.getDocumentName()), contenutoAllegato.getMimeType()));
        return WebServiceTaskResult.success(pathAttachment);
    }

    private static String fileNameOnly(String name) {
        // A null name stays null.
        if (name == null) {
            return null;
        }
        // Backslashes are turned into slashes first, so Windows-style names also reduce to their
        // last part. For example, "C:\docs\report.pdf" gives "report.pdf".
        return new File(name.replace('\\', '/')).getName();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        // The id is sent as idRepDocument, next to the common token and mobileId.
        params.put("idRepDocument", idDocumento);
        return params;
    }
}
