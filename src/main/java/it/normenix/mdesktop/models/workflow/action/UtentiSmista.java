/*
 * Holds one user a workflow action can be forwarded to, as read from an object in the actionValues
 * of a reply: icon code, integer filter name and description.
 */
package it.normenix.mdesktop.models.workflow.action;

import org.json.JSONObject;

public class UtentiSmista {

    private int icona;
    private int filterName;
    private String descrizione;

    public UtentiSmista() {
    }

    public UtentiSmista(JSONObject jsonObject) {
        // Absent keys give 0 for icona and filterName and an empty descrizione.
        icona = jsonObject.optInt("icona");
        filterName = jsonObject.optInt("filterName");
        descrizione = jsonObject.optString("descrizione");
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public int getFilterName() {
        return filterName;
    }

    public void setFilterName(int filterName) {
        this.filterName = filterName;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }
}
