/*
 * Holds one grid cell: the field it belongs to and its text value. Each is read from JSON and
 * defaults to an empty string.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class GridDocValue {

    private String field;
    private String valore;

    public GridDocValue() {

    }

    /**
     * optString keeps both values non-null, which the field comparison in GridDocRecord lookups
     * relies on.
     */
    public GridDocValue(JSONObject obj) {
        this.field = obj.optString("field");
        this.valore = obj.optString("valore");
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValore() {
        return valore;
    }

    public void setValore(String valore) {
        this.valore = valore;
    }
}
