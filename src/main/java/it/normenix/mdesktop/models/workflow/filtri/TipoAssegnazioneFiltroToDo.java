/*
 * Holds one assignment-type choice of the to-do filter setup, with an icon code, a filter name and
 * a description. It is built from a JSON object or through setters, and FiltriToDoSetup builds one
 * for each object under its tipo_assegnazione key.
 */
package it.normenix.mdesktop.models.workflow.filtri;

import org.json.JSONObject;

public class TipoAssegnazioneFiltroToDo {
    private int icona;
    private String filterName;
    private String descrizione;

    /**
     * Leaves filterName and descrizione null and icona 0, unlike the JSON constructor, which gives
     * empty strings.
     */
    public TipoAssegnazioneFiltroToDo() {

    }

    /**
     * Absent keys give 0 for icona and "" for filterName and descrizione. A null jsonObject throws
     * NullPointerException.
     */
    public TipoAssegnazioneFiltroToDo(JSONObject jsonObject) {
        icona =  jsonObject.optInt("icona");
        filterName =  jsonObject.optString("filterName");
        descrizione =  jsonObject.optString("descrizione");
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
