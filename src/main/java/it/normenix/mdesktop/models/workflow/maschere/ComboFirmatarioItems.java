/*
 * One signer choice, holding a description, a signature title, an icon code and a filter name. It
 * is built empty or from a JSON object with keys of the same names.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class ComboFirmatarioItems {

    private String descrizione;
    private String titoloFirma;
    private int icona;
    private String filterName;

    /**
     * Text fields stay null and the icon stays 0 until the setters assign them.
     */
    public ComboFirmatarioItems() {

    }

    /**
     * Missing text keys become empty strings rather than null and a missing icon becomes 0.
     * Callers testing these fields for null therefore see null only on instances made with the
     * no-argument constructor.
     */
    public ComboFirmatarioItems(JSONObject obj) {
        this.descrizione = obj.optString("descrizione");
        this.titoloFirma = obj.optString("titoloFirma");
        this.icona = obj.optInt("icona");
        this.filterName = obj.optString("filterName");
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getTitoloFirma() {
        return titoloFirma;
    }

    public void setTitoloFirma(String titoloFirma) {
        this.titoloFirma = titoloFirma;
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
}
