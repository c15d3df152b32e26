/*
 * A base request for "wkf.smc.workflow.action_manager". addParams adds the pkid given at
 * construction. doOnSuccess wraps the model that a subclass builds from the JSON reply in a
 * WebServiceTaskResult, so a subclass only chooses the model type.
 */
package it.normenix.mdesktop.ws.workflow.build;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.models.workflow.maschere.BaseMascheraWorkflow;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class OperazioneBuildWFMaschera extends NormenixOperation {
    private long pkid;

    public OperazioneBuildWFMaschera(long pkid) {
        super("wkf.smc.workflow.action_manager");
        this.pkid=pkid;
    }

    @Override
    public WebServiceTaskResult<BaseMascheraWorkflow> doOnSuccess(JSONObject object) {
        return new WebServiceTaskResult<BaseMascheraWorkflow>(getBaseMascheraWorkflow(object));
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        // Adds to the passed map and returns that same map; any existing "pkid" entry is replaced.
        params.put("pkid",pkid);
        return params;
    }

    public abstract BaseMascheraWorkflow getBaseMascheraWorkflow(JSONObject object);
}
