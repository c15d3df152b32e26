/*
 * One document list entry with a numeric id, icon code, name and description, built empty or from
 * JSON.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class ListDocuments {

    private int pkid;
    private int icona;
    private String nome;
    private String descrizione;

    public ListDocuments() {

    }

    public ListDocuments(JSONObject obj) {
        // The id is read from the JSON key "id", not "pkid"; when that key is missing it reads as
        // 0.
        this.pkid = obj.optInt("id");
        this.icona = obj.optInt("icona");
        // A missing name or description becomes an empty string, while on a default-constructed
        // entry both stay null.
        this.nome = obj.optString("nome");
        this.descrizione = obj.optString("descrizione");
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

}
