/*
 * Code and description pair stored in Realm, keyed by the string cod and built from a JSON object.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Applicazione extends RealmObject {
    private String des;
    @PrimaryKey
    private String cod;

    public Applicazione() {
    }

    /**
     * optString gives an empty string for a missing cod, and that empty string then becomes the
     * primary key.
     */
    public Applicazione(JSONObject obj) {
        setDes(obj.optString("des"));
        setCod(obj.optString("cod"));
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }
}
