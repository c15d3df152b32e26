/*
 * Persistable assignment state keyed by an int cod, with its description, filled from the "cod"
 * and "des" JSON keys.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class StatiAssegnazione extends RealmObject{
    private String des;
    @PrimaryKey
    private int cod;

    public StatiAssegnazione(){

    }

    public StatiAssegnazione(JSONObject jo){
        des = jo.optString("des");
        // A missing or non-numeric cod becomes 0.
        cod = jo.optInt("cod");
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
