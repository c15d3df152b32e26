/*
 * One row of search results: id, description, a second description, subject, document type and
 * whether the document has attachments. The row icon is derived from the document type.
 */
package it.normenix.mdesktop.viewmodels;

import it.normenix.mdesktop.models.enums.TipoDocumento;

public class RisultatoRicercaViewModel {
    private int id;
    private String descrizione;
    private TipoDocumento tipoDocumento;
    private String oggetto;
    private boolean haveAllegati;

    /**
     * A second description, kept apart from descrizione.
     */
    private String descrizione2;

    public String getDescrizione2() {
        return descrizione2;
    }

    public void setDescrizione2(String descrizione2) {
        this.descrizione2 = descrizione2;
    }

    /**
     * Returns the icon of the document type, so tipoDocumento must be set first; otherwise this
     * call throws a NullPointerException.
     */
    public int getIconType() {
        return tipoDocumento.getIcona();
    }

    /**
     * Reports whatever the setter last stored; it is false until set.
     */
    public boolean isHaveAllegati() {
        return haveAllegati;
    }

    public void setHaveAllegati(boolean haveAllegati) {
        this.haveAllegati = haveAllegati;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public TipoDocumento getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(TipoDocumento tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getOggetto() {
        return oggetto;
    }

    public void setOggetto(String oggetto) {
        this.oggetto = oggetto;
    }
}
