/*
 * Holds the instance id and frame title shared by workflow mask models; subclasses fill them from
 * JSON through getSharedData, and the title getter falls back to "Workflow" only while the field
 * is null.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public abstract class BaseMascheraWorkflow {

    protected String idIstanza;
    protected String testoTitoloFrame;

    /**
     * Il metodo popola in questa classe base i seguenti dati:
     * <ul>
     *     <li>idIstanza</li>
     *     <li>testoTitoloFrame</li>
     * </ul>
     * @param obj oggetto Json contenente il dato
     */
    protected void getSharedData(JSONObject obj) {
        // optString gives an empty string for a missing or JSON-null key, so after this call
        // neither field is null and the "Workflow" fallback no longer applies.
        this.idIstanza = obj.optString("idIstanza");
        this.testoTitoloFrame = obj.optString("testoTitoloFrame");
    }

    public String getIdIstanza() {
        return idIstanza;
    }

    public void setIdIstanza(String idIstanza) {
        this.idIstanza = idIstanza;
    }

    public String getTestoTitoloFrame() {
        return testoTitoloFrame == null ? "Workflow" : testoTitoloFrame;
    }

    public void setTestoTitoloFrame(String testoTitoloFrame) {
        this.testoTitoloFrame = testoTitoloFrame;
    }

    /**
     * The copy is a bare anonymous subclass holding only these two fields; it reads the title
     * through the getter, so a null title is copied as "Workflow".
     */
    @Override
    public BaseMascheraWorkflow clone() {
        BaseMascheraWorkflow tmp = new BaseMascheraWorkflow() {};
        tmp.setIdIstanza(this.getIdIstanza());
        tmp.setTestoTitoloFrame(this.getTestoTitoloFrame());
        return tmp;
    }
}
