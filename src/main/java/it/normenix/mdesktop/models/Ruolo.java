/*
 * Persistable role with a description and a string code that Realm uses as primary key, filled
 * from JSON.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Ruolo extends RealmObject {
    private String des;
    @PrimaryKey
    private String cod;

    public Ruolo(){
        super();
    }

    public Ruolo(JSONObject jo){
        super();
        des = jo.optString("des");
        // optString gives an empty string when "cod" is missing, and that empty string then
        // becomes the key.
        cod = jo.optString("cod");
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
