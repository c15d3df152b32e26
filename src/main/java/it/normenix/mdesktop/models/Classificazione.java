/*
 * Classification node stored in Realm, built from a server JSON object. Nodes form a tree only
 * through pkidPadre, which holds the pkid of the parent, so callers must match ids themselves to
 * walk it. The listaAoo link is never read from JSON and has to be set afterwards through
 * setListaAoo.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;

import org.json.JSONObject;

public class Classificazione extends RealmObject {
    private int codClassifica;
    private String codClassificaExp;
    private String denominazione;
    /**
     * Link to an object from another model package; the JSON constructor leaves it null.
     */
    private ListaAooUtente listaAoo;
    private String ordine;
    @PrimaryKey
    private int pkid;
    /**
     * Parent node id; a missing value becomes 0 through optInt.
     */
    private int pkidPadre;

    public Classificazione() {
    }

    /**
     * Missing integer keys default to 0 and missing string keys to an empty string; codClassifica
     * and codClassificaExp are read from separate keys with different types.
     */
    public Classificazione(JSONObject jObj) {
        setOrdine(jObj.optString("ordine"));
        setPkidPadre(jObj.optInt("pkidPadre"));
        setCodClassificaExp(jObj.optString("codClassificaExp"));
        setCodClassifica(jObj.optInt("codClassifica"));
        setDenominazione(jObj.optString("denominazione"));
        setPkid(jObj.optInt("pkid"));
    }

    public String getOrdine() {
        return ordine;
    }

    public void setOrdine(String ordine) {
        this.ordine = ordine;
    }

    public int getPkidPadre() {
        return pkidPadre;
    }

    public void setPkidPadre(int pkidPadre) {
        this.pkidPadre = pkidPadre;
    }

    public String getCodClassificaExp() {
        return codClassificaExp;
    }

    public void setCodClassificaExp(String codClassificaExp) {
        this.codClassificaExp = codClassificaExp;
    }

    public int getCodClassifica() {
        return codClassifica;
    }

    public void setCodClassifica(int codClassifica) {
        this.codClassifica = codClassifica;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String denominazione) {
        this.denominazione = denominazione;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public ListaAooUtente getListaAoo() {
        return listaAoo;
    }

    public void setListaAoo(ListaAooUtente listaAoo) {
        this.listaAoo = listaAoo;
    }
}
