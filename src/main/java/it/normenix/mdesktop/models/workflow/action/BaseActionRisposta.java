/*
 * Common fields of parsed action replies: action name, record id and frame title; subclasses fill
 * the title while parsing and the rest is set through setters.
 */
package it.normenix.mdesktop.models.workflow.action;

import org.json.JSONObject;

public abstract class BaseActionRisposta {

    protected String actionName;
    protected long pkid;

    protected String testoTitoloFrame;

    public BaseActionRisposta() {

    }

    /**
     * Called by subclasses on the element holding testoTitoloFrame; a missing key gives an empty
     * string.
     */
    protected void getSharedData(JSONObject data) {
        testoTitoloFrame = data.optString("testoTitoloFrame");
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getTestoTitoloFrame() {
        return testoTitoloFrame;
    }

    public void setTestoTitoloFrame(String testoTitoloFrame) {
        this.testoTitoloFrame = testoTitoloFrame;
    }
}
