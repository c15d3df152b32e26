// Stand-in for a Realm-generated interface (Realm can't load here): the accessors the model implements.
package io.realm;

public interface it_zendetro_maggioliutility_db_models_firme_AccountFirmaRealmProxyInterface {
    boolean realmGet$askPin();
    String realmGet$descrizione();
    int realmGet$idAccount();
    String realmGet$provider();
    boolean realmGet$requestOtp();
    String realmGet$utente();
    void realmSet$askPin(boolean askPin);
    void realmSet$descrizione(String descrizione);
    void realmSet$idAccount(int idAccount);
    void realmSet$provider(String provider);
    void realmSet$requestOtp(boolean requestOtp);
    void realmSet$utente(String utente);
}
