/*
 * Maps one document from a search result into a Realm object keyed by idDocumento, holding year,
 * date, type, number, subject, description and attachments. Building it from JSON first asks
 * RicercaDocumentiService to delete the stored attachments for that document id. It then fills a
 * fresh RealmList from the "allegati" array.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import it.normenix.mdesktop.services.RicercaDocumentiService;

import org.json.JSONArray;
import org.json.JSONObject;

public class RicercaDocumento extends RealmObject{
    @PrimaryKey
    private int idDocumento;
    private String descrizione;
    private int anno;
    private String data;
    private int idTipoDocumento;
    private String numero;
    private String tipoDocumento;
    private String oggetto;
    private RealmList<AllegatoDocumento> allegati;

    public RicercaDocumento(){}

    public RicercaDocumento(JSONObject jo){
        anno = jo.optInt("anno");
        data = jo.optString("data");
        idTipoDocumento = jo.optInt("idTipoDocumento");
        idDocumento = jo.optInt("idDocumento");
        tipoDocumento = jo.optString("tipoDocumento");
        numero = jo.optString("numero");
        oggetto = jo.optString("oggetto");
        // The description is read from the "desProtocollo" key, not from "descrizione".
        descrizione = jo.optString("desProtocollo");

        RicercaDocumentiService rds = new RicercaDocumentiService();
        // This must follow the idDocumento assignment above, since running it earlier would delete
        // attachments for id 0. The deletion happens as a side effect of merely constructing the
        // object.
        rds.deleteAllegati(idDocumento);
        // The list is replaced, not merged: only the attachments present in this JSON end up in
        // it.
        allegati = new RealmList<>();

        // Only an array is read here. A single object under "allegati" leaves the list empty,
        // unlike the array-or-object handling in ParametriRicercaDocumentale.
        JSONArray allegatiarr = jo.optJSONArray("allegati");

        if(allegatiarr != null){
            int length = allegatiarr.length();
            for (int i = 0; i < length; i++){
                JSONObject ajo = allegatiarr.optJSONObject(i);
                if(ajo != null){
                    allegati.add(new AllegatoDocumento(ajo));
                }
            }
        }

    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public int getAnno() {
        return anno;
    }

    public void setAnno(int anno) {
        this.anno = anno;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getIdTipoDocumento() {
        return idTipoDocumento;
    }

    public void setIdTipoDocumento(int idTipoDocumento) {
        this.idTipoDocumento = idTipoDocumento;
    }

    public int getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(int idDocumento) {
        this.idDocumento = idDocumento;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public RealmList<AllegatoDocumento> getAllegati() {
        return allegati;
    }

    /**
     * Returns false both when the list was never set, as with the no-arg constructor, and when it
     * holds no items.
     */
    public boolean haveAllegati(){
        return allegati != null ? allegati.size() > 0 : false;
    }

    public void setAllegati(RealmList<AllegatoDocumento> allegati) {
        this.allegati = allegati;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getOggetto() {
        return oggetto;
    }

    public void setOggetto(String oggetto) {
        this.oggetto = oggetto;
    }

}
