// Stand-in for a Realm-generated interface (Realm can't load here): the accessors the model implements.
package io.realm;

public interface it_zendetro_maggioliutility_db_models_firme_DocumentoFirmaRealmProxyInterface {
    String realmGet$applicazione();
    String realmGet$desProtocollo();
    String realmGet$documento();
    String realmGet$file();
    int realmGet$idDocumento();
    int realmGet$idElementoLista();
    int realmGet$idRepDocument();
    String realmGet$numAnnoDocumento();
    String realmGet$numero();
    String realmGet$oggetto();
    String realmGet$protocollo();
    String realmGet$tipo();
    void realmSet$applicazione(String applicazione);
    void realmSet$desProtocollo(String desProtocollo);
    void realmSet$documento(String documento);
    void realmSet$file(String file);
    void realmSet$idDocumento(int idDocumento);
    void realmSet$idElementoLista(int idElementoLista);
    void realmSet$idRepDocument(int idRepDocument);
    void realmSet$numAnnoDocumento(String numAnnoDocumento);
    void realmSet$numero(String numero);
    void realmSet$oggetto(String oggetto);
    void realmSet$protocollo(String protocollo);
    void realmSet$tipo(String tipo);
}
