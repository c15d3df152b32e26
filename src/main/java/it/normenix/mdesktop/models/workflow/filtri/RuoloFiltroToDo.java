/*
 * Holds one role entry of the to-do filter setup: a substitution flag, an icon code, user and
 * office ids, a filter name, a description, a type and a logon username. It is filled from a JSON
 * object or through setters, and FiltriToDoSetup builds one for each object under its ruolo key.
 */
package it.normenix.mdesktop.models.workflow.filtri;

import org.json.JSONObject;

public class RuoloFiltroToDo {
    private boolean sostituzioneAbilitata;
    private int icona;
    private int idUtente;
    private int idUfficio;
    private String filterName;
    private String descrizione;
    private String tipo;
    private String logonUsername;

    /**
     * Leaves every string null, the ints 0 and sostituzioneAbilitata false.
     */
    public RuoloFiltroToDo() {

    }

    /**
     * Absent keys give false, 0 or "". idUtente and idUfficio read 0 both when missing and when
     * sent as 0, so 0 cannot tell the two cases apart. A null jsonObject throws
     * NullPointerException.
     */
    public RuoloFiltroToDo(JSONObject jsonObject) {
        // optBoolean accepts true and false either as booleans or as strings in any letter case,
        // so "TRUE" gives true; other values give false.
        sostituzioneAbilitata = jsonObject.optBoolean("sostituzioneAbilitata");
        icona =  jsonObject.optInt("icona");
        idUtente =  jsonObject.optInt("idUtente");
        idUfficio =  jsonObject.optInt("idUfficio");
        filterName =  jsonObject.optString("filterName");
        descrizione =  jsonObject.optString("descrizione");
        tipo =  jsonObject.optString("tipo");
        logonUsername =  jsonObject.optString("logonUsername");
    }

    /**
     * Returns the same field as isSostituzioneAbilitata below, so callers get the same value from
     * either accessor.
     */
    public boolean getSostituzioneAbilitata() {
        return sostituzioneAbilitata;
    }

    public void setSostituzioneAbilitata(boolean sostituzioneAbilitata) {
        this.sostituzioneAbilitata = sostituzioneAbilitata;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public int getIdUtente() {
        return idUtente;
    }

    public void setIdUtente(int idUtente) {
        this.idUtente = idUtente;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getLogonUsername() {
        return logonUsername;
    }

    public void setLogonUsername(String logonUsername) {
        this.logonUsername = logonUsername;
    }

    public boolean isSostituzioneAbilitata() {
        return sostituzioneAbilitata;
    }

    public int getIdUfficio() {
        return idUfficio;
    }

    public void setIdUfficio(int idUfficio) {
        this.idUfficio = idUfficio;
    }
}
