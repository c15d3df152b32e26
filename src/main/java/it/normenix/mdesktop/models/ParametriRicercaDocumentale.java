/*
 * Parses the search-parameter payload into eight typed lists: assignment types, attachments, AOO
 * entries, assignment states, element types, roles, registers and applications. Every list follows
 * the same rule. A JSON array gives one item per element that is an object, a single object gives
 * a one-item list, and anything else gives an empty list. Items are built by each model's own
 * JSONObject constructor, so their field defaults come from there. Building the AOO entries runs a
 * service lookup per entry.
 */
package it.normenix.mdesktop.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParametriRicercaDocumentale {

    private ArrayList<TipoAssegnazione> tipiAssegnazione;
    private ArrayList<AllegatoParametro> allegati;
    private ArrayList<ListaAooParametri> listaAooParametri;
    private ArrayList<StatiAssegnazione> statiAssegnazione;
    private ArrayList<TipoElemento> tipiElemento;
    private ArrayList<Ruolo> ruoli;
    private ArrayList<Registro> registri;
    private ArrayList<Applicazione> applicazioni;


    /**
     * Leaves all eight lists null, so the getters return null until the matching setters are
     * called.
     */
    public ParametriRicercaDocumentale(){
        super();
    }

    /**
     * Tolerant of missing keys: each list is created before its key is read, so after this
     * constructor no list is null, though any may be empty.
     */
    public ParametriRicercaDocumentale(JSONObject jo){
        super();

        tipiAssegnazione = new ArrayList<>();
        // optJSONArray returns null both when the key is absent and when it holds a non-array
        // value, which sends control to the single-object branch.
        JSONArray tiparr = jo.optJSONArray("tipiAssegnazione");

        if(tiparr != null){
            int length = tiparr.length();

            for (int i = 0; i < length; i++) {
                // Non-object elements are dropped, so ["x", {"cod":1}] yields a one-item list.
                JSONObject jtipo = tiparr.optJSONObject(i);
                if(jtipo != null)
                    tipiAssegnazione.add(new TipoAssegnazione(jtipo));
            }
        }
        else{
            // Example: "tipiAssegnazione": {"cod":1,"des":"a"} yields a list holding one
            // TipoAssegnazione with cod 1.
            JSONObject jtipo = jo.optJSONObject("tipiAssegnazione");
            if(jtipo != null)
                tipiAssegnazione.add(new TipoAssegnazione(jtipo));
        }

        allegati = new ArrayList<>();
        JSONArray allarr = jo.optJSONArray("allegati");

        if(allarr != null){
            int length = allarr.length();

            for (int i = 0; i < length; i++) {
                JSONObject jall = allarr.optJSONObject(i);
                if(jall != null)
                    allegati.add(new AllegatoParametro(jall));
            }
        }
        else{
            JSONObject jall = jo.optJSONObject("allegati");
            if(jall != null)
                allegati.add(new AllegatoParametro(jall));
        }

        listaAooParametri = new ArrayList<>();
        // The JSON key is "listaAoo", not the field name listaAooParametri.
        JSONArray aooarr = jo.optJSONArray("listaAoo");

        if(aooarr != null){
            int length = aooarr.length();

            for (int i = 0; i < length; i++) {
                JSONObject jaoo = aooarr.optJSONObject(i);
                // Each ListaAooParametri constructor calls ListaAooUtenteService, so an array of n
                // entries causes n lookups while this object is being parsed.
                if(jaoo != null)
                    listaAooParametri.add(new ListaAooParametri(jaoo));
            }
        }
        else {
            JSONObject jaoo = jo.optJSONObject("listaAoo");
            if(jaoo != null)
                listaAooParametri.add(new ListaAooParametri(jaoo));
        }

        statiAssegnazione = new ArrayList<>();
        JSONArray statarr = jo.optJSONArray("statiAssegnazione");

        if(statarr != null){

            int length = statarr.length();
            for (int i = 0; i < length; i++) {
                // A primitive at index i, like 3, gives null here and is dropped. An array holding
                // only primitives leaves the list empty, because the single-object branch is
                // reached only when the value is not an array.
                JSONObject jstat = statarr.optJSONObject(i);
                if(jstat != null)
                    statiAssegnazione.add(new StatiAssegnazione(jstat));
            }

        }
        else{

            JSONObject jstat = jo.optJSONObject("statiAssegnazione");
            if(jstat != null)
                statiAssegnazione.add(new StatiAssegnazione(jstat));

        }

        tipiElemento = new ArrayList<>();
        // An explicit JSON null is neither an array nor an object, so both branches skip it and
        // the list stays empty.
        JSONArray telarr = jo.optJSONArray("tipiElemento");

        if( telarr != null ){
            int length = telarr.length();

            for (int i = 0; i < length; i++) {
                JSONObject jtel = telarr.optJSONObject(i);
                if(jtel != null)
                    tipiElemento.add(new TipoElemento(jtel));
            }
        }
        else {
            JSONObject jtel = jo.optJSONObject("tipiElemento");
            if(jtel != null)
                tipiElemento.add(new TipoElemento(jtel));
        }

        ruoli = new ArrayList<>();
        // Ruolo items are keyed by a String cod, while the items of the other lists carry int
        // keys.
        JSONArray ruoarr = jo.optJSONArray("ruoli");

        if(ruoarr != null){
            int length = ruoarr.length();

            for (int i = 0; i < length; i++) {
                JSONObject jruolo = ruoarr.optJSONObject(i);
                if(jruolo != null){
                    ruoli.add(new Ruolo(jruolo));
                }
            }
        }
        else {
            JSONObject jruolo = jo.optJSONObject("ruoli");
            if(jruolo != null){
                ruoli.add(new Ruolo(jruolo));
            }
        }

        registri = new ArrayList<>();
        JSONArray regarr = jo.optJSONArray("registri");

        if(regarr != null){
            int length = regarr.length();

            for (int i = 0; i <length; i++) {
                JSONObject jreg = regarr.optJSONObject(i);
                if(jreg != null){
                    registri.add(new Registro(jreg));
                }
            }
        }
        else{
            JSONObject jreg = jo.optJSONObject("registri");
            if(jreg != null) {
                registri.add(new Registro(jreg));
            }
        }

        applicazioni = new ArrayList<>();
        // Each list reads only its own key, so the eight blocks do not depend on one another's
        // results.
        JSONArray applicazioniA = jo.optJSONArray("applicazioni");

        if(applicazioniA != null){
            int length = applicazioniA.length();

            for(int i = 0; i < length; i++){
                JSONObject application = applicazioniA.optJSONObject(i);
                if(application != null){
                    applicazioni.add(new Applicazione(application));
                }
            }
        }
        else{
            JSONObject application = jo.optJSONObject("applicazioni");
            if(application != null){
                applicazioni.add(new Applicazione(application));
            }
        }

    }


    /**
     * The getters hand out the live lists, so changes made by callers are seen by this object.
     */
    public ArrayList<TipoAssegnazione> getTipiAssegnazione() {
        return tipiAssegnazione;
    }

    public void setTipiAssegnazione(ArrayList<TipoAssegnazione> tipiAssegnazione) {
        this.tipiAssegnazione = tipiAssegnazione;
    }

    public ArrayList<AllegatoParametro> getAllegati() {
        return allegati;
    }

    public void setAllegati(ArrayList<AllegatoParametro> allegati) {
        this.allegati = allegati;
    }

    public ArrayList<ListaAooParametri> getListaAooParametri() {
        return listaAooParametri;
    }

    public void setListaAooParametri(ArrayList<ListaAooParametri> listaAooParametri) {
        this.listaAooParametri = listaAooParametri;
    }

    public ArrayList<StatiAssegnazione> getStatiAssegnazione() {
        return statiAssegnazione;
    }

    public void setStatiAssegnazione(ArrayList<StatiAssegnazione> statiAssegnazione) {
        this.statiAssegnazione = statiAssegnazione;
    }

    public ArrayList<TipoElemento> getTipiElemento() {
        return tipiElemento;
    }

    public void setTipiElemento(ArrayList<TipoElemento> tipiElemento) {
        this.tipiElemento = tipiElemento;
    }

    public ArrayList<Ruolo> getRuoli() {
        return ruoli;
    }

    public void setRuoli(ArrayList<Ruolo> ruoli) {
        this.ruoli = ruoli;
    }

    public ArrayList<Registro> getRegistri() {
        return registri;
    }

    public void setRegistri(ArrayList<Registro> registri) {
        this.registri = registri;
    }

    public ArrayList<Applicazione> getApplicazioni() {
        return applicazioni;
    }

    public void setApplicazioni(ArrayList<Applicazione> applicazioni) {
        this.applicazioni = applicazioni;
    }
}
