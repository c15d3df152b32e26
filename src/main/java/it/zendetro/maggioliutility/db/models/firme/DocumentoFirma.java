/*
 * Holds one document entry of a signing list as a Realm database object, built empty or copied
 * from a JSON object. Each public getter and setter forwards to a realmGet$ or realmSet$ method
 * that reads or writes the private field. A RealmObjectProxy subclass that overrides those methods
 * therefore redirects every access to the stored row. Text fields are kept as strings and the
 * three identifiers as ints.
 */
package it.zendetro.maggioliutility.db.models.firme;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.it_zendetro_maggioliutility_db_models_firme_DocumentoFirmaRealmProxyInterface;

import org.json.JSONObject;

public class DocumentoFirma extends RealmObject
        implements it_zendetro_maggioliutility_db_models_firme_DocumentoFirmaRealmProxyInterface {
    private String file;
    /**
     * The primary key is the list element id, not idDocumento. The same document can therefore
     * appear in several entries, as long as each has its own idElementoLista. A key missing from
     * the JSON gives 0, and entries that all lack it would collide on that key.
     */
    @PrimaryKey
    private int idElementoLista;
    private int idDocumento;
    private String documento;
    private String tipo;
    private String numero;
    private String oggetto;
    private String protocollo;
    /**
     * Like the other int ids, a missing JSON value becomes 0 and cannot be told apart from a real
     * 0.
     */
    private int idRepDocument;
    private String applicazione;
    /**
     * Held as text exactly as received; no number or year is parsed from it.
     */
    private String numAnnoDocumento;
    private String desProtocollo;

    public DocumentoFirma() {
        // A proxy instance receives its object context here before any field access. A plain
        // instance keeps its values in the fields above.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies twelve keys from the JSON into the fields through the setters. The object must not be
     * null, since every opt call is made on it directly with no check first.
     */
    public DocumentoFirma(JSONObject object) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFile(object.optString("file"));
        setIdElementoLista(object.optInt("idElementoLista"));
        setIdDocumento(object.optInt("idDocumento"));
        setIdRepDocument(object.optInt("idRepDocument"));
        // For an absent key, optString yields an empty string rather than null, so the text fields
        // are never null after this constructor.
        setDocumento(object.optString("documento"));
        setTipo(object.optString("tipo"));
        setNumero(object.optString("numero"));
        setOggetto(object.optString("oggetto"));
        setProtocollo(object.optString("protocollo"));
        setApplicazione(object.optString("applicazione"));
        setNumAnnoDocumento(object.optString("numAnnoDocumento"));
        setDesProtocollo(object.optString("desProtocollo"));
    }

    /**
     * The accessors go through realmGet$ and realmSet$ rather than the fields, which lets a
     * managed proxy serve them from the database.
     */
    public String getFile() {
        return realmGet$file();
    }

    public void setFile(String file) {
        realmSet$file(file);
    }

    public int getIdElementoLista() {
        return realmGet$idElementoLista();
    }

    public void setIdElementoLista(int idElementoLista) {
        realmSet$idElementoLista(idElementoLista);
    }

    public int getIdDocumento() {
        return realmGet$idDocumento();
    }

    public void setIdDocumento(int idDocumento) {
        realmSet$idDocumento(idDocumento);
    }

    public String getDocumento() {
        return realmGet$documento();
    }

    public void setDocumento(String documento) {
        realmSet$documento(documento);
    }

    public String getTipo() {
        return realmGet$tipo();
    }

    public void setTipo(String tipo) {
        realmSet$tipo(tipo);
    }

    public String getNumero() {
        return realmGet$numero();
    }

    public void setNumero(String numero) {
        realmSet$numero(numero);
    }

    public String getOggetto() {
        return realmGet$oggetto();
    }

    public void setOggetto(String oggetto) {
        realmSet$oggetto(oggetto);
    }

    public String getProtocollo() {
        return realmGet$protocollo();
    }

    public void setProtocollo(String protocollo) {
        realmSet$protocollo(protocollo);
    }

    public int getIdRepDocument() {
        return realmGet$idRepDocument();
    }

    public void setIdRepDocument(int idRepDocument) {
        realmSet$idRepDocument(idRepDocument);
    }

    public String getApplicazione() {
        return realmGet$applicazione();
    }

    public void setApplicazione(String applicazione) {
        realmSet$applicazione(applicazione);
    }

    public String getNumAnnoDocumento() {
        return realmGet$numAnnoDocumento();
    }

    public void setNumAnnoDocumento(String numAnnoDocumento) {
        realmSet$numAnnoDocumento(numAnnoDocumento);
    }

    public String getDesProtocollo() {
        return realmGet$desProtocollo();
    }

    public void setDesProtocollo(String desProtocollo) {
        realmSet$desProtocollo(desProtocollo);
    }

    /**
     * These implement the proxy interface. In this class they are the only methods that touch the
     * fields directly; the constructors and public accessors all go through them.
     */
    @Override
    public String realmGet$applicazione() {
        return applicazione;
    }

    @Override
    public String realmGet$desProtocollo() {
        return desProtocollo;
    }

    @Override
    public String realmGet$documento() {
        return documento;
    }

    @Override
    public String realmGet$file() {
        return file;
    }

    @Override
    public int realmGet$idDocumento() {
        return idDocumento;
    }

    @Override
    public int realmGet$idElementoLista() {
        return idElementoLista;
    }

    @Override
    public int realmGet$idRepDocument() {
        return idRepDocument;
    }

    @Override
    public String realmGet$numAnnoDocumento() {
        return numAnnoDocumento;
    }

    @Override
    public String realmGet$numero() {
        return numero;
    }

    @Override
    public String realmGet$oggetto() {
        return oggetto;
    }

    @Override
    public String realmGet$protocollo() {
        return protocollo;
    }

    @Override
    public String realmGet$tipo() {
        return tipo;
    }

    @Override
    public void realmSet$applicazione(String applicazione) {
        this.applicazione = applicazione;
    }

    @Override
    public void realmSet$desProtocollo(String desProtocollo) {
        this.desProtocollo = desProtocollo;
    }

    @Override
    public void realmSet$documento(String documento) {
        this.documento = documento;
    }

    @Override
    public void realmSet$file(String file) {
        this.file = file;
    }

    @Override
    public void realmSet$idDocumento(int idDocumento) {
        this.idDocumento = idDocumento;
    }

    @Override
    public void realmSet$idElementoLista(int idElementoLista) {
        this.idElementoLista = idElementoLista;
    }

    @Override
    public void realmSet$idRepDocument(int idRepDocument) {
        this.idRepDocument = idRepDocument;
    }

    @Override
    public void realmSet$numAnnoDocumento(String numAnnoDocumento) {
        this.numAnnoDocumento = numAnnoDocumento;
    }

    @Override
    public void realmSet$numero(String numero) {
        this.numero = numero;
    }

    @Override
    public void realmSet$oggetto(String oggetto) {
        this.oggetto = oggetto;
    }

    @Override
    public void realmSet$protocollo(String protocollo) {
        this.protocollo = protocollo;
    }

    @Override
    public void realmSet$tipo(String tipo) {
        this.tipo = tipo;
    }
}
