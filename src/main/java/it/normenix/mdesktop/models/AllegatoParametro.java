/*
 * Code and description pair stored in Realm, keyed by the integer cod and built from a JSON object
 * with the keys cod and des.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class AllegatoParametro extends RealmObject {
    @PrimaryKey
    private int cod;
    private String des;

    public AllegatoParametro() {
    }

    /**
     * An absent cod becomes 0 and an absent des an empty string.
     */
    public AllegatoParametro(JSONObject obj) {
        setDes(obj.optString("des"));
        setCod(obj.optInt("cod"));
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }
}
