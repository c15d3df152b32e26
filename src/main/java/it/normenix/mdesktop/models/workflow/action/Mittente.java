/*
 * Holds a sender entry read from JSON: an integer icon code, a filter name and a description.
 */
package it.normenix.mdesktop.models.workflow.action;

import org.json.JSONObject;

public class Mittente {

    private int icona;
    private String filterName;
    private String descrizione;

    public Mittente() {
    }

    public Mittente(JSONObject response) {
        super();

        // Each key is optional: a missing or non-numeric icona gives 0 and missing strings give an
        // empty string, so absent keys do not stop construction.
        icona = response.optInt("icona");
        filterName = response.optString("filterName");
        descrizione = response.optString("descrizione");
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }
}
