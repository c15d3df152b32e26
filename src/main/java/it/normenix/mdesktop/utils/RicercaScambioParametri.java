/*
 * Process-wide holder that passes a list of search result items and a last-page flag between
 * screens, reached through a lazily created singleton.
 */
package it.normenix.mdesktop.utils;

import it.normenix.mdesktop.models.RicercaDocumentoItem;

import java.util.ArrayList;
import java.util.List;

public class RicercaScambioParametri {
    private static RicercaScambioParametri instance;
    private  List<RicercaDocumentoItem> parametri;
    private boolean isLastPage;

    /**
     * Creates the instance on first use; after setInstance(null), the next call creates a fresh
     * instance with an empty list and the flag false.
     */
    public static RicercaScambioParametri getInstance() {
        if (instance == null)
            instance = new RicercaScambioParametri();
        return instance;
    }

    private RicercaScambioParametri() {
        isLastPage = false;
        parametri = new ArrayList<>();
    }

    public static void setInstance(RicercaScambioParametri instance) {
        RicercaScambioParametri.instance = instance;
    }

    public List<RicercaDocumentoItem> getParametri() {
        return parametri;
    }

    /**
     * Stores the given list reference as is, so later changes made through that reference are seen
     * by every reader.
     */
    public void setParametri(List<RicercaDocumentoItem> parametri) {
        this.parametri = parametri;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
