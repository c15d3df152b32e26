package it.zendetro.maggioliutility.db.services.users;

import io.realm.Realm;

import it.zendetro.maggioliutility.db.models.users.Utente;
import it.zendetro.maggioliutility.db.services.BaseService;
import it.zendetro.maggioliutility.db.viewmodels.UtenteViewModel;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.MD5;

import java.util.ArrayList;
import java.util.List;

public class UtenteService extends BaseService<Utente> {
    /**
     * Ricerca di un utente per token
     * @param token token del utente
     * @return l'elemento Utente se esiste, altrimenti null
     */
    public Utente getUtenteByToken(String token){
        return Realm.getDefaultInstance().where(Utente.class).equalTo("token", token).findFirst();
    }

    /**
     * Ricerca di un utente solo per username ed ente
     * @param username username del utente
     * @param descrizioneEnte descrizione del ente
     * @return l'elemento Utente se esiste, altrimenti null
     */
    public Utente getUtenteByUserAndEnte(String username, String descrizioneEnte){
        return Realm.getDefaultInstance().where(Utente.class).equalTo("username", username).equalTo("descrizioneEnte", descrizioneEnte).findFirst();
    }

    /**
     * Prendi tutti gli utenti loggati
     * @return elenco di UtenteViewModel
     */
    public List<UtenteViewModel> getUtenti() {
        List<UtenteViewModel> list = new ArrayList<>();

        for (Utente utente : getAll()) {
            UtenteViewModel utenteViewModel = new UtenteViewModel();
            utenteViewModel.setDescrizioneEnte(utente.getDescrizioneEnte());
            utenteViewModel.setDescrizioneUtente(utente.getDescrizioneUtente());
            utenteViewModel.setToken(utente.getToken());
            utenteViewModel.setUsername(utente.getUsername());
            utenteViewModel.setActive(utente.getToken().equals(LoginHelper.getInstance().getToken()));
            utenteViewModel.setRichiediPassword(utente.isRichiediPassword());
            list.add(utenteViewModel);
        }

        return list;
    }

    /**
     * Cancella il record in base al token
     * @param token token del utente
     */
    public void delete(String token) {
        Utente utente = getUtenteByToken(token);
        String pendingQueryKey = getPendingQueryKey("delete_user_for_token");
        if(utente != null) {
            openTransactionIfNeed(pendingQueryKey);
            utente.deleteFromRealm();
            closeTransationIfNeed(pendingQueryKey);
        }
    }

    /**
     * Cancella il record utente dal db, se esiste
     * @param utente record utente
     */
    public void delete(Utente utente) {
        String pendingQueryKey = getPendingQueryKey("delete_user_for_token");
        if(utente != null) {
            openTransactionIfNeed(pendingQueryKey);
            utente.deleteFromRealm();
            closeTransationIfNeed(pendingQueryKey);
        }
    }

    /**
     * Check se la password proposta sia quella attuale del token indicato
     * @param token token
     * @param plainPassword password da controllare (in chiaro)
     * @return true, la password proposta è equivalente alla password salvata, altrimenti false
     */
    public boolean checkPassword(String token, String plainPassword){
        Utente utente = getUtenteByToken(token);
        if(utente == null || plainPassword == null || plainPassword.isEmpty())
            return false;
        return MD5.md5(plainPassword).equals(utente.getPassword());
    }

    /**
     * Cerca un utente dati username e password (in md5)
     * @param username username
     * @param plainPassword password in chiaro
     * @return l'oggetto utente oppure null
     */
    public Utente findUser(String username, String plainPassword) {
        String pendingQueryKey = getPendingQueryKey("find_user");
        openTransactionIfNeed(pendingQueryKey);

        Utente utente = getRealmQuery().equalTo("username", username).equalTo("password", MD5.md5(plainPassword)).findFirst();

        closeTransationIfNeed(pendingQueryKey);

        return utente;
    }

    /**
     * Salva il pin scelto dal utente, l'uso del bloccaschermo e il timeout
     * @param token token del utente
     * @param isPinEnabled check se usare il pin oppure no
     * @param timeoutMinute minuti di timeout sull'uso del pin
     * @param passPin pin in chiaro
     */
    public void saveLockSettings(String token, boolean isPinEnabled, int timeoutMinute, String passPin) {
        Utente utente = getUtenteByToken(token);
        if(utente != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            utente.setPinEnabled(isPinEnabled);
            utente.setMinuteTimeout(timeoutMinute);
            utente.setPin(passPin);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Prendi il pin del utente
     * @param token token del utente
     * @return il pin, se esiste
     */
    public String getPin(String token){
        return getUtenteByToken(token).getPin();
    }

    /**
     * Prendi l'opzione del uso del pin per il token indicato
     * @param token token del utente
     * @return true, il pin è abilitato, altrimenti false
     */
    public boolean getPinEnable(String token){
        return getUtenteByToken(token).isPinEnabled();
    }

    /**
     * Prendi i minuti di timeout per il token indicato
     * @param token token del utente
     * @return i minuti di timeout
     */
    public int getTimeoutMinute(String token){
        return getUtenteByToken(token).getMinuteTimeout();
    }

    /**
     * Inverte l'impostazione per richiedere password
     * @param token token del utente
     */
    public void changeRichiediPassword(String token) {
        Utente utente = getUtenteByToken(token);
        if(utente != null) {
            Realm realm = Realm.getDefaultInstance();
            // A transaction the caller already opened is left for the caller to commit.
            boolean ownTransaction = !realm.isInTransaction();
            if(ownTransaction)
                realm.beginTransaction();
            utente.setRichiediPassword(!utente.isRichiediPassword());
            if(ownTransaction)
                realm.commitTransaction();
            realm.close();
        }
    }
}
