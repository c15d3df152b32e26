/*
 * Serves Documento records from the inherited Realm query, looked up by idDocumento, and maps them
 * to view models. Lookups by id use findFirst, so they yield null or false when no record matches.
 * deleteAllegati wraps its delete in the base class's keyed transaction calls. The two deprecated
 * methods build view models either from fixed values or from one stored Documento.
 * getTipoDocumento maps a numeric type id to the TipoDocumento enum.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.Documento;
import it.normenix.mdesktop.models.enums.TipoDocumento;
import it.normenix.mdesktop.viewmodels.DettaglioDocumentoViewModel;
import it.normenix.mdesktop.viewmodels.DocumentiViewModel;

import java.util.ArrayList;
import java.util.List;

public class DocumentiService extends BaseService<Documento> {

    /**
     * Builds six view models and adds each one twice, giving twelve entries in which positions 0
     * and 6, 1 and 7, and so on hold the same object, so a change to one shows at both positions.
     */
    @Deprecated
    public static List<DocumentiViewModel> getDocumenti() {
        List<DocumentiViewModel> documentiViewModels = new ArrayList<>();

        DocumentiViewModel documentiViewModel = new DocumentiViewModel();
        documentiViewModel.setTipoDocumento(TipoDocumento.DOCUMENTO);
        documentiViewModel.setNome("Documento");
        documentiViewModel.setComune("Comune");
        documentiViewModel.setDescrizione("Descrizione");
        documentiViewModel.setPreferito(true);


        DocumentiViewModel documentiViewModel1 = new DocumentiViewModel();
        documentiViewModel1.setTipoDocumento(TipoDocumento.CONTRATTO);
        documentiViewModel1.setNome("Contratto");
        documentiViewModel1.setComune("Comune");
        documentiViewModel1.setDescrizione("Descrizione");
        documentiViewModel1.setPreferito(false);

        DocumentiViewModel documentiViewModel2 = new DocumentiViewModel();
        documentiViewModel2.setTipoDocumento(TipoDocumento.DOCUMENTO);
        documentiViewModel2.setNome("Documento");
        documentiViewModel2.setComune("Comune");
        documentiViewModel2.setDescrizione("Descrizione");
        documentiViewModel2.setPreferito(true);

        DocumentiViewModel documentiViewModel3 = new DocumentiViewModel();
        documentiViewModel3.setTipoDocumento(TipoDocumento.PROTOCOLLO);
        documentiViewModel3.setNome("Protocollo");
        documentiViewModel3.setComune("Comune");
        documentiViewModel3.setDescrizione("Descrizione");
        documentiViewModel3.setPreferito(true);

        DocumentiViewModel documentiViewModel4 = new DocumentiViewModel();
        documentiViewModel4.setTipoDocumento(TipoDocumento.DETERMINA);
        documentiViewModel4.setNome("Determina");
        documentiViewModel4.setComune("Comune");
        documentiViewModel4.setDescrizione("Descrizione");
        documentiViewModel4.setPreferito(false);

        DocumentiViewModel documentiViewModel5 = new DocumentiViewModel();
        documentiViewModel5.setTipoDocumento(TipoDocumento.CONTRATTO);
        documentiViewModel5.setNome("Contratto");
        documentiViewModel5.setComune("Comune");
        documentiViewModel5.setDescrizione("Descrizione");
        documentiViewModel5.setPreferito(false);

        documentiViewModels.add(documentiViewModel);
        documentiViewModels.add(documentiViewModel1);
        documentiViewModels.add(documentiViewModel2);
        documentiViewModels.add(documentiViewModel3);
        documentiViewModels.add(documentiViewModel4);
        documentiViewModels.add(documentiViewModel5);
        documentiViewModels.add(documentiViewModel);
        documentiViewModels.add(documentiViewModel1);
        documentiViewModels.add(documentiViewModel2);
        documentiViewModels.add(documentiViewModel3);
        documentiViewModels.add(documentiViewModel4);
        documentiViewModels.add(documentiViewModel5);

        return documentiViewModels;
    }

    /**
     * Returns the first match, or null when there is none; the result is the managed Realm object,
     * not a copy.
     */
    public Documento getDocumento(final long idDocumento) {
        return getRealmQuery().equalTo("idDocumento", idDocumento).findFirst();
    }

    /**
     * Returns null when no document has this id. Otherwise it fills a new view model from the
     * stored fields, maps the type through getTipoDocumento and uses the numero field as the
     * version.
     */
    @Deprecated
    public DettaglioDocumentoViewModel getDocumentoOld(final long idDocumento) {
        DettaglioDocumentoViewModel model = null;
        final Documento dbValue = getRealmQuery().equalTo("idDocumento", idDocumento).findFirst();
        if (dbValue != null) {
            model = new DettaglioDocumentoViewModel();
            model.setTipoDocumento(getTipoDocumento(dbValue.getIdTipoDocumento()));
            model.setDescrizione(dbValue.getDescrizione());
            model.setInizioData(dbValue.getData());
            model.setHaveAllegati(dbValue.haveAllegati());
            model.setVersione(dbValue.getNumero());
            model.setId(idDocumento);
        }
        return model;
    }

    /**
     * A missing document counts as not downloaded, so callers cannot tell absence apart from a
     * false flag.
     */
    public boolean isDocumentoScaricato(final long idDocumento) {
        final Documento dbValue = getRealmQuery().equalTo("idDocumento", idDocumento).findFirst();
        if (dbValue != null) {
            return dbValue.isDettaglioScaricato();
        } else
            return false;
    }

    /**
     * Only id 1 gives CONTRATTO; every other value, for example 0, 2 or -1, gives DETERMINA, so
     * DOCUMENTO and PROTOCOLLO are never returned.
     */
    public static TipoDocumento getTipoDocumento(final long idTipoDocumento) {
        if (idTipoDocumento == 1) {
            return TipoDocumento.CONTRATTO;
        } else {
            return TipoDocumento.DETERMINA;
        }
    }

    /**
     * Deletes every allegato linked to the matching document but leaves the document itself. Realm
     * requires a write transaction for deleteAllFromRealm, which is why the delete sits between
     * the open and close calls that share one key. If no document matches, nothing is deleted.
     */
    public void deleteAllegati(final int idDocumento) {
        final String key = getPendingQueryKey("delete_allegati");
        openTransactionIfNeed(key);
        final Documento result = getRealmQuery().equalTo("idDocumento", idDocumento).findFirst();
        if (result != null) {
            result.getAllegati().deleteAllFromRealm();
        }
        closeTransationIfNeed(key);
    }
}
