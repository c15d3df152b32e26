package it.normenix.mdesktop.models.workflow.action;

import it.zendetro.maggioliutility.smasini_library.FileUtility;
import it.zendetro.maggioliutility.utils.FileHelper;

import java.io.File;

import org.json.JSONObject;

/**
 * Content of an opened attachment (top-level documentName, mimeType, contentBase64), saved into
 * the temp folder; path is the saved file.
 */
public class ActionRispostaContenutoAllegato extends BaseActionRisposta {

    private String path;

    public ActionRispostaContenutoAllegato(JSONObject response) {
        super();
        String nome = new File(response.optString("documentName").replace('\\', '/')).getName();
        path = FileUtility.saveBase64IntoFile(response.optString("contentBase64"), FileHelper.getInstance().getFolderTmpPath(),
                FileUtility.appendExtensionIfNeed(nome, response.optString("mimeType")));
    }

    public String getPath() {
        return path;
    }
}
