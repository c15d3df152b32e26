/*
 * Document kinds, each with a display label.
 */
package it.normenix.mdesktop.models.enums;

import it.normenix.mdesktop.R;

public enum TipoDocumento {
    DOCUMENTO("Documento"),
    CONTRATTO("Contratto"),
    PROTOCOLLO("Protocollo"),
    DETERMINA("Determina"),
    DELIBERA("Delibera");

    private final String descrizione;

    TipoDocumento(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Returns the same search icon for every kind; only the label differs between constants.
     */
    public int getIcona() {
        return R.drawable.ic_ricerca_documenti;
    }
}
