/*
 * Builds a MascheraWorkflowGestioneDocumentaleSemplice from the success JSON. The request name,
 * the pkid parameter and the result wrapping come from OperazioneBuildWFMaschera.
 */
package it.normenix.mdesktop.ws.workflow.build;

import it.normenix.mdesktop.models.workflow.maschere.BaseMascheraWorkflow;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWorkflowGestioneDocumentaleSemplice;

import org.json.JSONObject;

public class OperazioneBuildWFMacsheraGestioneDocumentaleSemplice extends OperazioneBuildWFMaschera {
    public OperazioneBuildWFMacsheraGestioneDocumentaleSemplice(long pkid) {
        super(pkid);
    }

    @Override
    public BaseMascheraWorkflow getBaseMascheraWorkflow(JSONObject jsonObject) {
        return new MascheraWorkflowGestioneDocumentaleSemplice(jsonObject);
    }
}
