/*
 * Turns stored search results (RicercaDocumento) into view models for a result list and an
 * attachment list, and removes a document's stored attachments. getRisultati reads the base
 * query's results in descending order of the data field and builds a one-line heading from type,
 * number and date. getAllegati and deleteAllegati both look a record up by idDocumento, and
 * getAllegati falls back to DocumentiService when the search table lacks that id. deleteAllegati
 * does its write between the base service's key-based open and close transaction calls.
 */
package it.normenix.mdesktop.services;

import android.annotation.SuppressLint;

import io.realm.RealmList;
import io.realm.Sort;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.AllegatoDocumento;
import it.normenix.mdesktop.models.Documento;
import it.normenix.mdesktop.models.RicercaDocumento;
import it.normenix.mdesktop.models.enums.TipoAllegato;
import it.normenix.mdesktop.viewmodels.AllegatoViewModel;
import it.normenix.mdesktop.viewmodels.RisultatoRicercaViewModel;

import java.util.ArrayList;
import java.util.List;

public class RicercaDocumentiService extends BaseService<RicercaDocumento> {

    @SuppressLint("DefaultLocale")
    public List<RisultatoRicercaViewModel> getRisultati() {
        List<RisultatoRicercaViewModel> model = new ArrayList<>();
        // Realm sorts the stored data field in descending order before the loop, so the returned
        // list keeps that order.
        for(RicercaDocumento ricercaDocumento : getRealmQuery().findAll().sort("data", Sort.DESCENDING)){
            RisultatoRicercaViewModel risultatoRicercaViewModel = new RisultatoRicercaViewModel();
            risultatoRicercaViewModel.setId(ricercaDocumento.getIdDocumento());
            // The type model is resolved by id through DocumentiService's static lookup, apart
            // from the textual type used for the heading below.
            risultatoRicercaViewModel.setTipoDocumento(DocumentiService.getTipoDocumento(ricercaDocumento.getIdTipoDocumento()));
            risultatoRicercaViewModel.setHaveAllegati(ricercaDocumento.haveAllegati());
            String tipo = ricercaDocumento.getTipoDocumento();
            String numero = ricercaDocumento.getNumero();
            String data = ricercaDocumento.getData();
            String tipoCompleto;
            if(tipo == null) tipoCompleto = "";
            else tipoCompleto = tipo;
            // A number is joined after the type with " - " only when a type is present: tipo "A"
            // and numero "5" give "A - 5", while a null tipo with numero "5" gives just "5".
            if(numero!=null && !numero.isEmpty()) {
                //numero
                if(!tipoCompleto.isEmpty()) tipoCompleto += " - ";
                tipoCompleto += numero;
            }
            // The date is always joined with " del ", even to an empty heading: tipo "A", numero
            // "5", data "D" give "A - 5 del D", and data "D" alone gives " del D" with a leading
            // space.
            if(data!=null && !data.isEmpty()) {
                //data
                tipoCompleto += " del "+data;
            }
            risultatoRicercaViewModel.setDescrizione(tipoCompleto);
            // The record's own description and subject go unchanged into the second text and the
            // subject of the model.
            risultatoRicercaViewModel.setDescrizione2(ricercaDocumento.getDescrizione());
            risultatoRicercaViewModel.setOggetto(ricercaDocumento.getOggetto());
            model.add(risultatoRicercaViewModel);
        }
        return model;

    }

    public List<AllegatoViewModel> getAllegati(int idDocumento) {
        List<AllegatoViewModel> allegati = new ArrayList<>();

        // An unknown idDocumento gives an empty list, not null. The search table holds only the
        // last page loaded, so a document of an earlier page is read from its downloaded detail.
        RicercaDocumento ricercaDocumento = getRealmQuery().equalTo("idDocumento", idDocumento).findFirst();
        // DocumentiService is queried only when the search record is missing; if neither source
        // has the id, lista stays null and the loop is skipped.
        Documento documento = ricercaDocumento == null ? new DocumentiService().getDocumento(idDocumento) : null;
        RealmList<AllegatoDocumento> lista = ricercaDocumento != null ? ricercaDocumento.getAllegati()
                : documento != null ? documento.getAllegati() : null;
        if(lista != null){
            for (AllegatoDocumento allegato : lista) {
                AllegatoViewModel allegatoViewModel = new AllegatoViewModel();
                allegatoViewModel.setId(allegato.getIdAllegato());
                allegatoViewModel.setDisplayName(allegato.getAllegato());
                allegatoViewModel.setFilename(allegato.getAllegato());
                // Every attachment is tagged as PDF whatever its name, and its getAllegato value
                // is used as both display name and file name.
                allegatoViewModel.setTipoAllegato(TipoAllegato.PDF);
                allegati.add(allegatoViewModel);
            }
        }

        return allegati;

    }

    public void deleteAllegati(int idDocumento) {
        // The same key is passed to the open and close calls; close also runs when no record
        // matches, so the pair stays balanced.
        final String key = getPendingQueryKey("delete_allegati");
        openTransactionIfNeed(key);
        RicercaDocumento ricercaDocumento = getRealmQuery().equalTo("idDocumento", idDocumento).findFirst();
        if(ricercaDocumento != null) {
            // deleteAllFromRealm removes the attachment objects from the database, not only from
            // this list, so other references to them become invalid.
            ricercaDocumento.getAllegati().deleteAllFromRealm();
        }
        closeTransationIfNeed(key);
    }
}
