/*
 * Holds one workflow to-do item as a Realm object keyed by pkid. The item is filled from a server
 * JSON object by the JSON constructor, or field by field through its setters. Each JSON field is
 * read with org.json's opt methods, so a missing key gives an empty string, 0 or false instead of
 * an exception.
 */
package it.normenix.mdesktop.models.workflow;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class ToDo extends RealmObject {
    private String toDoUID;
    private String note;
    /**
     * pkid is the Realm primary key, so two items with the same pkid count as the same record. A
     * JSON object without pkid gives 0.
     */
    @PrimaryKey
    private long pkid;
    private String userCarico;
    private String actionAppPrefix;
    private String richiedente;
    private String dataIni;
    private int idCarico;
    private int ownerOp;
    private String clientClassName;
    private String tipo;
    private String oggetto;
    private String actionName;
    private String numero;
    private int toDoType;
    private String attivita;
    private boolean mobile;


    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public ToDo() {

    }

    /**
     * With optString, a missing key becomes an empty string and an explicit JSON null becomes the
     * text "null", so text fields are never null here. Numeric fields accept numbers or numeric
     * strings and fall back to 0.
     */
    public ToDo(JSONObject json) {
        // A missing or non-boolean mobile value is read as false.
        this.setMobile(json.optBoolean("mobile"));
        this.setToDoUID(json.optString("toDoUID"));
        this.setNote(json.optString("note"));
        this.setPkid(json.optLong("pkid"));
        this.setUserCarico(json.optString("userCarico"));
        this.setActionAppPrefix(json.optString("actionAppPrefix"));
        this.setRichiedente(json.optString("richiedente"));
        this.setDataIni(json.optString("dataIni"));
        // idCarico and ownerOp are read as ints, so larger values sent by the server are narrowed.
        this.setIdCarico(json.optInt("idCarico"));
        this.setOwnerOp(json.optInt("ownerOp"));
        this.setClientClassName(json.optString("clientClassName"));
        this.setTipo(json.optString("tipo"));
        this.setOggetto(json.optString("oggetto"));
        this.setActionName(json.optString("actionName"));
        this.setNumero(json.optString("numero"));
        this.setToDoType(json.optInt("toDoType"));
        this.setAttivita(json.optString("attivita"));
    }

    public String getToDoUID() {
        return toDoUID;
    }

    public void setToDoUID(String toDoUID) {
        this.toDoUID = toDoUID;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getUserCarico() {
        return userCarico;
    }

    public void setUserCarico(String userCarico) {
        this.userCarico = userCarico;
    }

    public String getActionAppPrefix() {
        return actionAppPrefix;
    }

    public void setActionAppPrefix(String actionAppPrefix) {
        this.actionAppPrefix = actionAppPrefix;
    }

    public String getRichiedente() {
        return richiedente;
    }

    public void setRichiedente(String richiedente) {
        this.richiedente = richiedente;
    }

    /**
     * dataIni is kept exactly as the server sent it. No date parsing happens in this class.
     */
    public String getDataIni() {
        return dataIni;
    }

    public void setDataIni(String dataIni) {
        this.dataIni = dataIni;
    }

    public int getIdCarico() {
        return idCarico;
    }

    public void setIdCarico(int idCarico) {
        this.idCarico = idCarico;
    }

    public int getOwnerOp() {
        return ownerOp;
    }

    public void setOwnerOp(int ownerOp) {
        this.ownerOp = ownerOp;
    }

    public String getClientClassName() {
        return clientClassName;
    }

    public void setClientClassName(String clientClassName) {
        this.clientClassName = clientClassName;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getOggetto() {
        return oggetto;
    }

    public void setOggetto(String oggetto) {
        this.oggetto = oggetto;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    /**
     * Stored as the raw int from the JSON, 0 when absent.
     */
    public int getToDoType() {
        return toDoType;
    }

    public void setToDoType(int toDoType) {
        this.toDoType = toDoType;
    }

    public String getAttivita() {
        return attivita;
    }

    public void setAttivita(String attivita) {
        this.attivita = attivita;
    }

    /**
     * False when the JSON had no mobile key.
     */
    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }
}
