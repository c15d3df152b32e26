/*
 * Attachment entry of a document, stored in Realm under the key idAllegato and filled from a
 * server JSON object.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class AllegatoDocumento extends RealmObject {
    private String allegato;
    @PrimaryKey
    private int idAllegato;

    public AllegatoDocumento() {
    }

    /**
     * Missing keys give an empty allegato and an idAllegato of 0, so two entries without an id
     * share primary key 0.
     */
    public AllegatoDocumento(JSONObject jObj) {
        setAllegato(jObj.optString("allegato"));
        setIdAllegato(jObj.optInt("idAllegato"));
    }

    public String getAllegato() {
        return allegato;
    }

    public void setAllegato(String allegato) {
        this.allegato = allegato;
    }

    public int getIdAllegato() {
        return idAllegato;
    }

    public void setIdAllegato(int idAllegato) {
        this.idAllegato = idAllegato;
    }

}
