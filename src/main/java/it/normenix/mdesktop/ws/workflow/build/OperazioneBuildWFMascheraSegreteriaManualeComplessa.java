/*
 * Builds a MascheraWorkflowSegreteriaManualeComplessa from the success JSON. The request name, the
 * pkid parameter and the result wrapping all come from the OperazioneBuildWFMaschera base class.
 */
package it.normenix.mdesktop.ws.workflow.build;

import it.normenix.mdesktop.models.workflow.maschere.BaseMascheraWorkflow;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWorkflowSegreteriaManualeComplessa;

import org.json.JSONObject;

public class OperazioneBuildWFMascheraSegreteriaManualeComplessa extends OperazioneBuildWFMaschera {
    public OperazioneBuildWFMascheraSegreteriaManualeComplessa(long pkid) {
        super(pkid);
    }

    @Override
    public BaseMascheraWorkflow getBaseMascheraWorkflow(JSONObject jsonObject) {
        return new MascheraWorkflowSegreteriaManualeComplessa(jsonObject);
    }
}
