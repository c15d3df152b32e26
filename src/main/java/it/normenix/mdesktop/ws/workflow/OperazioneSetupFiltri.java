/*
 * Requests the workflow task-filter setup using the same service name as the task list, but with
 * init set to true, and returns the reply parsed into a FiltriToDoSetup as the task result.
 */
package it.normenix.mdesktop.ws.workflow;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.models.workflow.filtri.FiltriToDoSetup;

import java.util.HashMap;

import org.json.JSONObject;

public class OperazioneSetupFiltri extends NormenixOperation {

    public OperazioneSetupFiltri() {
        super("wkf.smc.workflow.attivita_utente");
    }

    @Override
    public WebServiceTaskResult<?> doOnSuccess(JSONObject jsonObject) {
        FiltriToDoSetup filtriToDoSetup = new FiltriToDoSetup(jsonObject);
        return new WebServiceTaskResult<>(filtriToDoSetup);
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> paramMap) {
        paramMap.put("init", "true");
        return paramMap;
    }
}
