/*
 * Stores one entry of a user's AOO list as a Realm database object, built empty or from a JSON
 * object, with a link to an Utente. Its accessors forward to realmGet$ and realmSet$ methods, so a
 * RealmObjectProxy subclass can serve them from the database.
 */
package it.zendetro.maggioliutility.db.models.users;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.it_zendetro_maggioliutility_db_models_users_ListaAooUtenteRealmProxyInterface;

import org.json.JSONObject;

public class ListaAooUtente extends RealmObject
        implements it_zendetro_maggioliutility_db_models_users_ListaAooUtenteRealmProxyInterface {
    /**
     * Long primary key. A pkid missing from the JSON becomes 0, so entries lacking it would share
     * one key.
     */
    @PrimaryKey
    private long pkid;
    private boolean defaultList;
    private String denominazione;
    private String codice;
    /**
     * Link to an Utente. The JSON constructor never sets it, so it stays null until setUtente is
     * called.
     */
    private Utente utente;

    public ListaAooUtente() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads four keys from a non-null object; a null object would fail on the first opt call.
     * Absent text keys become empty strings.
     */
    public ListaAooUtente(JSONObject object){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setPkid(object.optLong("pkid"));
        // The JSON key default is stored in defaultList; a missing key gives false.
        setDefaultList(object.optBoolean("default"));
        setDenominazione(object.optString("denominazione"));
        setCodice(object.optString("codice"));
    }

    public String getCodice() {
        return realmGet$codice();
    }

    public void setCodice(String codice) {
        realmSet$codice(codice);
    }

    public long getPkid() {
        return realmGet$pkid();
    }

    public void setPkid(long pkid) {
        realmSet$pkid(pkid);
    }

    public boolean isDefaultList() {
        return realmGet$defaultList();
    }

    public void setDefaultList(boolean defaultList) {
        realmSet$defaultList(defaultList);
    }

    public String getDenominazione() {
        return realmGet$denominazione();
    }

    public void setDenominazione(String denominazione) {
        realmSet$denominazione(denominazione);
    }

    public Utente getUtente() {
        return realmGet$utente();
    }

    public void setUtente(Utente utente) {
        realmSet$utente(utente);
    }

    @Override
    public String realmGet$codice() {
        return codice;
    }

    @Override
    public boolean realmGet$defaultList() {
        return defaultList;
    }

    @Override
    public String realmGet$denominazione() {
        return denominazione;
    }

    @Override
    public long realmGet$pkid() {
        return pkid;
    }

    @Override
    public Utente realmGet$utente() {
        return utente;
    }

    @Override
    public void realmSet$codice(String codice) {
        this.codice = codice;
    }

    @Override
    public void realmSet$defaultList(boolean defaultList) {
        this.defaultList = defaultList;
    }

    @Override
    public void realmSet$denominazione(String denominazione) {
        this.denominazione = denominazione;
    }

    @Override
    public void realmSet$pkid(long pkid) {
        this.pkid = pkid;
    }

    @Override
    public void realmSet$utente(Utente utente) {
        this.utente = utente;
    }
}
