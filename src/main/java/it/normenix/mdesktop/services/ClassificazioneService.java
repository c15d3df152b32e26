/*
 * Reads Classificazione records through the inherited Realm query, either all of them sorted by
 * ordine or only those whose listaAoo matches the id taken from LoginHelper.
 */
package it.normenix.mdesktop.services;

import io.realm.RealmResults;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.normenix.mdesktop.models.Classificazione;

import java.util.List;

public class ClassificazioneService extends BaseService<Classificazione> {
    @Override
    public List<Classificazione> getAll() {
        return getRealmQuery().findAll().sort("ordine");
    }

    public List<Classificazione> getClassificazioneForCurrentListaAoo() {
        String key = "classificazione_for_current_lista_aoo";

        // The same key opens and closes the transaction bracket around the query.
        String beginKey = getPendingQueryKey(key);
        openTransactionIfNeed(beginKey);
        long idListaAoo = LoginHelper.getInstance().getListaAooPKID();
        // These results are unsorted, unlike those of getAll.
        RealmResults<Classificazione> result = getRealmQuery().equalTo("listaAoo.pkid", idListaAoo).findAll();
        closeTransationIfNeed(beginKey);
        return result;
    }
}
