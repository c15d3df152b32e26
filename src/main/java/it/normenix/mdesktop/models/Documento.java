/*
 * Document record stored in Realm, built from a server JSON object, with identity, protocol data,
 * area fields and a list of attachments. The JSON constructor copies keys into fields, prefers the
 * protocol year and number over the plain ones when those keys exist, marks the detail as not
 * loaded and rebuilds the attachment list. Before filling that list it asks DocumentiService to
 * delete stored attachments for the same idDocumento, so building a Documento touches the database
 * and the id must be set first. getDescrizioneCompleta joins description, number and year into one
 * text.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import it.normenix.mdesktop.services.DocumentiService;

import org.json.JSONArray;
import org.json.JSONObject;

public class Documento extends RealmObject {

    /**
     * Attachments of this document; the JSON constructor always replaces it with a new list.
     */
    private RealmList<AllegatoDocumento> allegati;
    private String anno;
    private String annoDocumento;
    private String aoo;
    private String codiceAoo;
    private String data;
    private String dataProtocollo;
    private String descrizione;
    private String descrizioneAoo;
    private String descrizioneProtocollo;
    /**
     * Set to false by every JSON construction and changed only through setDettaglioScaricato.
     */
    private boolean dettaglioScaricato;
    @PrimaryKey
    private int idDocumento;
    private int idTipoDocumento;
    private String numero;
    private String oggetto;
    private String tipoDocumento;

    public Documento() {
    }

    public Documento(JSONObject obj) {
        super();
        // Set first because deleteAllegati below reads the id through getIdDocumento.
        setIdDocumento(obj.optInt("idDocumento"));
        setTipoDocumento(obj.optString("tipoDocumento"));
        setOggetto(obj.optString("oggetto"));
        setData(obj.optString("data"));
        setIdTipoDocumento(obj.optInt("idTipoDocumento"));
        setAnno(obj.optString("anno"));
        setDescrizione(obj.optString("descrizione"));

        setAoo(obj.optString("aoo"));
        // The JSON keys differ from the field names here: codAoo, desAoo, dataProt and
        // desProtocollo.
        setCodiceAoo(obj.optString("codAoo"));
        setDescrizioneAoo(obj.optString("desAoo"));
        setDataProtocollo(obj.optString("dataProt"));
        setDescrizioneProtocollo(obj.optString("desProtocollo"));


        // has is used instead of checking the value, so a present but empty annoProt still wins
        // over anno; for example, annoProt "" and anno "7" give an empty annoDocumento.
        if (obj.has("annoProt")) {
            setAnnoDocumento(obj.optString("annoProt"));
        } else {
            setAnnoDocumento(obj.optString("anno"));
        }
        // Same rule: numProt when the key exists, otherwise num.
        if (obj.has("numProt")) {
            setNumero(obj.optString("numProt"));
        } else {
            setNumero(obj.optString("num"));
        }


        setDettaglioScaricato(false);
        // Asks DocumentiService to delete the stored attachments for this id before the new list
        // is built from the JSON.
        new DocumentiService().deleteAllegati(getIdDocumento());
        setAllegati(new RealmList<AllegatoDocumento>());
        JSONArray allegati = obj.optJSONArray("allegati");
        // A missing allegati key, or one that is not an array, leaves the list empty, and items
        // that are not objects are skipped.
        if (allegati != null) {
            int allegatiCount = allegati.length();
            for (int j = 0; j < allegatiCount; j++) {
                JSONObject allegato = allegati.optJSONObject(j);
                if (allegato != null) {
                    getAllegati().add(new AllegatoDocumento(allegato));
                }
            }
        }
    }

    public String getAoo() {
        return aoo;
    }

    public void setAoo(String aoo) {
        this.aoo=aoo;
    }

    public String getCodiceAoo() {
        return codiceAoo;
    }

    public void setCodiceAoo(String codiceAoo) {
        this.codiceAoo=codiceAoo;
    }

    public String getDescrizioneAoo() {
        return descrizioneAoo;
    }

    public void setDescrizioneAoo(String descrizioneAoo) {
        this.descrizioneAoo=descrizioneAoo;
    }

    public String getDataProtocollo() {
        return dataProtocollo;
    }

    public void setDataProtocollo(String dataProtocollo) {
        this.dataProtocollo=dataProtocollo;
    }

    public String getDescrizioneProtocollo() {
        return descrizioneProtocollo;
    }

    public void setDescrizioneProtocollo(String descrizioneProtocollo) {
        this.descrizioneProtocollo=descrizioneProtocollo;
    }


    public int getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(int idDocumento) {
        this.idDocumento=idDocumento;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento=tipoDocumento;
    }

    public String getAnnoDocumento() {
        return annoDocumento;
    }

    public void setAnnoDocumento(String annoDocumento) {
        this.annoDocumento=annoDocumento;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero=numero;
    }

    public String getOggetto() {
        return oggetto;
    }

    public void setOggetto(String oggetto) {
        this.oggetto=oggetto;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data=data;
    }

    public int getIdTipoDocumento() {
        return idTipoDocumento;
    }

    public void setIdTipoDocumento(int idTipoDocumento) {
        this.idTipoDocumento=idTipoDocumento;
    }

    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Adds number and year only when both are non-empty; for example, descrizione "Delibera",
     * numero "12" and annoDocumento "7" give "Delibera - n. 12/7". Both fields must be non-null,
     * as the JSON constructor leaves them.
     */
    public String getDescrizioneCompleta() {
        String descrizioneCompleta = descrizione;
        if (!annoDocumento.isEmpty() && !numero.isEmpty()) {
            descrizioneCompleta = descrizioneCompleta + " - n. " + getNumero() + "/" + getAnnoDocumento();
        }
        return descrizioneCompleta;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione=descrizione;
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String anno) {
        this.anno=anno;
    }

    public boolean isDettaglioScaricato() {
        return dettaglioScaricato;
    }

    public void setDettaglioScaricato(boolean dettaglioScaricato) {
        this.dettaglioScaricato=dettaglioScaricato;
    }

    /**
     * True only when the list exists and holds at least one entry; an object made with the
     * no-argument constructor has a null list.
     */
    public boolean haveAllegati() {
        return getAllegati() != null && getAllegati().size() > 0;
    }

    public RealmList<AllegatoDocumento> getAllegati() {
        return allegati;
    }

    public void setAllegati(RealmList<AllegatoDocumento> allegati) {
        this.allegati = allegati;
    }
}
