package it.zendetro.maggioliutility.db.services.users;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.models.users.Utente;
import it.zendetro.maggioliutility.db.services.BaseService;
import it.zendetro.maggioliutility.login.LoginHelper;

import java.util.List;

public class ListaAooUtenteService extends BaseService<ListaAooUtente> {

    /**
     * Prendi listaAoo dal pkid di listaAoo
     * @param listaAooId pkid del listaAooUtente
     * @return il record listaAooUtente se esiste, altrimenti null
     */
    public ListaAooUtente getListaAoo(long listaAooId){
        return getRealmQuery().equalTo("pkid", listaAooId).findFirst();
    }

    /**
     * Prendi l'elenco delle lista aoo per il token del utente loggato al momento
     * @return elenco ListaAooUtente records
     */
    public List<ListaAooUtente> getAllForUser(){
        String token = LoginHelper.getInstance().getToken();
        return getAllForUser(token);
    }
    public List<ListaAooUtente> getAllForUser(String token){
        return getRealmQuery().equalTo("utente.token", token).findAll();
    }

    /**
     * Ritorna il numero di risultati collegati al token del utente loggato attualmente
     * @return numero di record ListaAooUtente
     */
    public long countForUtente(){
        String token = LoginHelper.getInstance().getToken();
        return countForUtente(token);
    }
    public long countForUtente(String token){
        return getRealmQuery().equalTo("utente.token", token).count();
    }

    /**
     * Cancella tutti i record da DB per il token del utente indicato
     * @param utente record utente
     */
    public void deleteForUser(Utente utente) {
        String pendingQueryKey = getPendingQueryKey("delete_for_user");
        openTransactionIfNeed(pendingQueryKey);

        getRealmQuery().equalTo("utente.token", utente.getToken()).findAll().deleteAllFromRealm();

        closeTransationIfNeed(pendingQueryKey);
    }

}
