/*
 * Refreshes the device activation data by handing the whole reply to AttivazioneModel, which
 * stores it through salvaTutto. The request adds no parameters of its own.
 */
package it.zendetro.maggioliutility.ws.operations.login;

import it.zendetro.maggioliutility.login.AttivazioneModel;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.HashMap;

import org.json.JSONObject;

@Deprecated
public class AttivazioneAggiornaOperation extends NormenixOperation {

    public AttivazioneAggiornaOperation() {
        super("cmn.smc.attivazione.aggiorna");
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        // No result code is checked here, so any reply that reaches doOnSuccess is stored.
        new AttivazioneModel(response).salvaTutto();
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        return params;
    }
}
