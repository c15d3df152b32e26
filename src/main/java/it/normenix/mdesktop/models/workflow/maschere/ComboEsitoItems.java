/*
 * One selectable outcome entry, holding a numeric outcome id, an icon code and a description,
 * built empty or from JSON.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class ComboEsitoItems {

    private int idEsito;
    private int icona;
    private String descrizione;

    public ComboEsitoItems() {

    }

    /**
     * A missing idEsito or icona reads as 0, which cannot be told apart from an explicit 0; a
     * missing description becomes an empty string.
     */
    public ComboEsitoItems(JSONObject obj) {
        this.idEsito = obj.optInt("idEsito");
        this.icona = obj.optInt("icona");
        this.descrizione = obj.optString("descrizione");
    }

    public int getIdEsito() {
        return idEsito;
    }

    public void setIdEsito(int idEsito) {
        this.idEsito = idEsito;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

}
