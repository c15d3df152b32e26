/*
 * Defines one grid column as a field key plus a description, both read from JSON, where a missing
 * key gives an empty string.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class GridDocColumns {

    private String field;
    private String descrizione;

    public GridDocColumns() {

    }

    /**
     * Both values become empty strings when their keys are absent.
     */
    public GridDocColumns(JSONObject obj) {
        this.field = obj.optString("field");
        this.descrizione = obj.optString("descrizione");
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }
}
