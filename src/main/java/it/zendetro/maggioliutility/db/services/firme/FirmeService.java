/*
 * Copies every stored document awaiting signature into a FirmeViewModel list, so callers get plain
 * objects instead of live Realm records.
 */
package it.zendetro.maggioliutility.db.services.firme;

import it.zendetro.maggioliutility.db.models.firme.DocumentoFirma;
import it.zendetro.maggioliutility.db.services.BaseService;
import it.zendetro.maggioliutility.db.viewmodels.FirmeViewModel;

import java.util.ArrayList;
import java.util.List;

public class FirmeService extends BaseService<DocumentoFirma> {
    /**
     * getDocumentiDaFirmare in DocumentoFirma object
     *
     * @return List<FirmeViewModel> lista di documento da firmare
     */
    @Deprecated
    public List<FirmeViewModel> getDocumentiDaFirmare() {
        List<FirmeViewModel> list = new ArrayList<>();
        // getAll copies the query results into an ArrayList through getAllResults, which begins
        // and commits its own transaction when nothing else is pending.
        for (DocumentoFirma document : getAll()) {
            // Only these five fields are carried across; any other DocumentoFirma data is left out
            // of the view model.
            FirmeViewModel firma = new FirmeViewModel();
            firma.setIdElementoLista(document.getIdElementoLista());
            firma.setIdDocumento(document.getIdDocumento());
            firma.setDocumento(document.getDocumento());
            firma.setFile(document.getFile());
            firma.setOggetto(document.getOggetto());
            list.add(firma);
        }

        return list;
    }
}
