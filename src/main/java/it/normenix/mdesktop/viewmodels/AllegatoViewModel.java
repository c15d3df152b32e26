/*
 * Holds one attachment's id, file name, display name and type, and derives its icon and file
 * extension from that type.
 */
package it.normenix.mdesktop.viewmodels;

import it.normenix.mdesktop.models.enums.TipoAllegato;

public class AllegatoViewModel {
    private int id;
    private String filename;
    private TipoAllegato tipoAllegato;
    private String displayName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public TipoAllegato getTipoAllegato() {
        return tipoAllegato;
    }

    public String getDisplayName() { return this.displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public void setTipoAllegato(TipoAllegato tipoAllegato) {
        this.tipoAllegato = tipoAllegato;
    }

    /**
     * Delegates to the type, so tipoAllegato must be set first or this call throws a
     * NullPointerException.
     */
    public int getAllegatoIconRes() {
        return tipoAllegato.getIcona();
    }

    public String getAllegatoExtensions(){
        // Returns "pdf" for PDF and for every other type as well, because the statement after the
        // switch also returns it; a null type throws here.
        switch (tipoAllegato){
            case PDF:
                return "pdf";
        }
        return "pdf";
    }
}
