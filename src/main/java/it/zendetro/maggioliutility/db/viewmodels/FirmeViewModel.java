/*
 * Holder of one signature list entry, filled only through its setters; ids are ints and the
 * remaining values plain text.
 */
package it.zendetro.maggioliutility.db.viewmodels;

/**
 * One document waiting for signature, as listed by FirmeService.
 */
public class FirmeViewModel {
    private int idElementoLista;
    private int idDocumento;
    private String documento;
    private String file;
    private String oggetto;

    public void setIdElementoLista(int idElementoLista) {
        this.idElementoLista = idElementoLista;
    }

    public void setIdDocumento(int idDocumento) {
        this.idDocumento = idDocumento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    /**
     * Stored as given; no file is read or checked here.
     */
    public void setFile(String file) {
        this.file = file;
    }

    public void setOggetto(String oggetto) {
        this.oggetto = oggetto;
    }
}
