/*
 * Parses the result of a workflow action from a server JSON reply: a message and an integer result
 * code, which is also turned into a WorkflowResult.
 */
package it.normenix.mdesktop.models.workflow.action;

import org.json.JSONObject;

public class ActionRisposta extends BaseActionRisposta {

    private String actionMessage;
    private int actionResult;
    private WorkflowResult workflowResult;

    public ActionRisposta() {
        super();
    }

    public ActionRisposta(JSONObject response) {
        super();

        actionMessage = response.optString("actionMessage");
        // Missing keys give an empty message and code 0; since 0 maps to COMPLETED, a reply
        // without actionResult reads as completed.
        actionResult = response.optInt("actionResult");

        workflowResult = WorkflowResult.getResultFromCode(actionResult);
    }

    public WorkflowResult getWorkflowResult() {
        return workflowResult;
    }

    public void setWorkflowResult(WorkflowResult result) {
        workflowResult = result;
    }

    public String getActionMessage() {
        return actionMessage;
    }

    public void setActionMessage(String actionMessage) {
        this.actionMessage = actionMessage;
    }

    public int getActionResult() {
        return actionResult;
    }

    public void setActionResult(int actionResult) {
        this.actionResult = actionResult;
    }
}
