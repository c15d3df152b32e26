// Stand-in for a Realm-generated interface (Realm can't load here): the accessors the model implements.
package io.realm;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;

public interface it_zendetro_maggioliutility_db_models_users_UtenteRealmProxyInterface {
    String realmGet$descrizioneEnte();
    String realmGet$descrizioneUtente();
    String realmGet$istitutionID();
    String realmGet$j2eePassword();
    String realmGet$j2eeUsername();
    ListaAooUtente realmGet$listaAooUtenteSelezionata();
    int realmGet$minuteTimeout();
    String realmGet$password();
    String realmGet$pin();
    boolean realmGet$pinEnabled();
    boolean realmGet$richiediPassword();
    String realmGet$servletUrl();
    String realmGet$smacUrl();
    String realmGet$token();
    String realmGet$username();
    void realmSet$descrizioneEnte(String descrizioneEnte);
    void realmSet$descrizioneUtente(String descrizioneUtente);
    void realmSet$istitutionID(String istitutionID);
    void realmSet$j2eePassword(String j2eePassword);
    void realmSet$j2eeUsername(String j2eeUsername);
    void realmSet$listaAooUtenteSelezionata(ListaAooUtente listaAooUtenteSelezionata);
    void realmSet$minuteTimeout(int minuteTimeout);
    void realmSet$password(String password);
    void realmSet$pin(String pin);
    void realmSet$pinEnabled(boolean pinEnabled);
    void realmSet$richiediPassword(boolean richiediPassword);
    void realmSet$servletUrl(String servletUrl);
    void realmSet$smacUrl(String smacUrl);
    void realmSet$token(String token);
    void realmSet$username(String username);
}
