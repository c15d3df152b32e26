/*
 * Attachment kinds with their drawable; PDF is the only one and uses the default icon.
 */
package it.normenix.mdesktop.models.enums;

import it.normenix.mdesktop.R;

public enum TipoAllegato {
    PDF(R.drawable.ic_default);

    private final int icona;

    TipoAllegato(int icona) {
        this.icona = icona;
    }

    public int getIcona() {
        return icona;
    }
}
