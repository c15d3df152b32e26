/*
 * Holder of one document's detail values, filled through setters; the document kind is the only
 * value with a getter.
 */
package it.normenix.mdesktop.viewmodels;

import it.normenix.mdesktop.models.enums.TipoDocumento;

public class DettaglioDocumentoViewModel {
    private long id;
    /**
     * Null until setTipoDocumento is called.
     */
    private TipoDocumento tipoDocumento;
    private String descrizione;
    /**
     * Kept as text exactly as given; no date parsing happens here.
     */
    private String inizioData;
    /**
     * Plain flag, false until set.
     */
    private boolean haveAllegati;
    private String versione;

    public void setId(long id) {
        this.id = id;
    }

    public TipoDocumento getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(TipoDocumento tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setInizioData(String inizioData) {
        this.inizioData = inizioData;
    }

    public void setHaveAllegati(boolean haveAllegati) {
        this.haveAllegati = haveAllegati;
    }

    public void setVersione(String versione) {
        this.versione = versione;
    }
}
