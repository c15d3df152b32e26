/*
 * Holds one application entry of the to-do filter setup: a description, an int icon code, a prefix
 * and a filter name. It is filled either from a JSON object or through setters, and
 * FiltriToDoSetup builds one for each object it finds under its applicazione key.
 */
package it.normenix.mdesktop.models.workflow.filtri;

import org.json.JSONObject;

public class ApplicazioneFiltroToDo {
    private String descrizione;
    private int icona;
    private String prefisso;
    private String filterName;

    /**
     * Leaves the three strings null and icona 0, unlike the JSON constructor, which never leaves a
     * string null.
     */
    public ApplicazioneFiltroToDo() {

    }

    /**
     * Absent keys give "" for the strings and 0 for icona, never null. A null jsonObject throws
     * NullPointerException.
     */
    public ApplicazioneFiltroToDo(JSONObject jsonObject) {
        descrizione = jsonObject.optString("descrizione");
        icona =  jsonObject.optInt("icona");
        prefisso =  jsonObject.optString("prefisso");
        filterName =  jsonObject.optString("filterName");
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getPrefisso() {
        return prefisso;
    }

    public void setPrefisso(String prefisso) {
        this.prefisso = prefisso;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
