/*
 * Persistable register with a description and an int pkid that Realm uses as primary key, filled
 * from JSON.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Registro extends RealmObject{
    private String des;
    @PrimaryKey
    private int pkid;

    public Registro(){

    }

    public Registro(JSONObject jo){
        des = jo.optString("des");
        // optInt gives 0 for a missing pkid, so such records would all share key 0.
        pkid = jo.optInt("pkid");
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }
}
