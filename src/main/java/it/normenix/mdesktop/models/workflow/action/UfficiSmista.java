/*
 * Holds an office entry for forwarding, read from JSON, where the filter name and the parent name
 * are integer codes alongside a description and an icon code.
 */
package it.normenix.mdesktop.models.workflow.action;

import org.json.JSONObject;

public class UfficiSmista {

    private int filterName;
    private String descrizione;
    private int padreName;
    private int icona;

    public UfficiSmista() {

    }

    public UfficiSmista(JSONObject response) {
        super();

        // Missing or non-numeric values give 0 for the integer fields, so 0 cannot be told apart
        // from an absent key; a missing descrizione gives an empty string.
        filterName = response.optInt("filterName");
        descrizione = response.optString("descrizione");
        padreName = response.optInt("padreName");
        icona = response.optInt("icona");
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

    public int getPadreName() {
        return padreName;
    }

    public void setPadreName(int padreName) {
        this.padreName = padreName;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }
}
