/*
 * Pairs a search parameter kind from the RicercaParametro enum with its string value, forming one
 * criterion of a document search. Both fields are plain and may be null.
 */
package it.normenix.mdesktop.models;

import it.normenix.mdesktop.models.enums.RicercaParametro;

public class RicercaDocumentoItem {

    private RicercaParametro tipoParametro;
    private String valore;

    /**
     * Leaves both fields null until they are set.
     */
    public RicercaDocumentoItem(){
        super();
    }

    public RicercaDocumentoItem(RicercaParametro tipoParametro, String valore) {
        this.tipoParametro = tipoParametro;
        this.valore = valore;
    }

    public RicercaParametro getTipoParametro() {
        return tipoParametro;
    }

    public void setTipoParametro(RicercaParametro tipoParametro) {
        this.tipoParametro = tipoParametro;
    }

    public String getValore() {
        return valore;
    }

    public void setValore(String valore) {
        this.valore = valore;
    }
}
