/*
 * Row data with display helpers: the star icon follows the favourite flag and the type icon comes
 * from the document kind.
 */
package it.normenix.mdesktop.viewmodels;

import it.normenix.mdesktop.models.enums.TipoDocumento;

/**
 * One row of the (deprecated) notes list.
 */
public class DocumentiViewModel {
    private long id;
    private String nome;
    private String comune;
    private String descrizione;
    private boolean preferito;
    private TipoDocumento tipoDocumento;

    public long getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getComune() {
        return comune;
    }

    public void setComune(String comune) {
        this.comune = comune;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public boolean isPreferito() {
        return preferito;
    }

    public void setPreferito(boolean preferito) {
        this.preferito = preferito;
    }

    public void setTipoDocumento(TipoDocumento tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    /**
     * Uses the platform's built-in star drawables: btn_star_big_on when preferito is true,
     * btn_star_big_off otherwise.
     */
    public int getIconPreferito() {
        return preferito ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off;
    }

    /**
     * Needs tipoDocumento set first or it throws a NullPointerException; every kind maps to the
     * same icon through TipoDocumento.getIcona.
     */
    public int getIconType() {
        return tipoDocumento.getIcona();
    }
}
