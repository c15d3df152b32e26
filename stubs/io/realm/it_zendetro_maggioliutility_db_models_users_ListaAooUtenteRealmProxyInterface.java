// Stand-in for a Realm-generated interface (Realm can't load here): the accessors the model implements.
package io.realm;

import it.zendetro.maggioliutility.db.models.users.Utente;

public interface it_zendetro_maggioliutility_db_models_users_ListaAooUtenteRealmProxyInterface {
    String realmGet$codice();
    boolean realmGet$defaultList();
    String realmGet$denominazione();
    long realmGet$pkid();
    Utente realmGet$utente();
    void realmSet$codice(String codice);
    void realmSet$defaultList(boolean defaultList);
    void realmSet$denominazione(String denominazione);
    void realmSet$pkid(long pkid);
    void realmSet$utente(Utente utente);
}
