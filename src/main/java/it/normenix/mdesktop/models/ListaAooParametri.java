/*
 * Builds an AOO parameter entry from JSON. It reads the numeric pkid and the name, then looks up a
 * ListaAooUtente for that pkid through ListaAooUtenteService. It then turns the "classificazione"
 * value into a list of Classificazione objects, each linked to that one looked-up record. The
 * value may be a JSON array or a single object, and both end up as a list.
 */
package it.normenix.mdesktop.models;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.services.users.ListaAooUtenteService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListaAooParametri {
    private long pkid;
    private String denominazione;
    /**
     * After the JSON constructor this is never null: a missing or unusable "classificazione" key
     * leaves it empty, while the no-arg constructor leaves it null.
     */
    private List<Classificazione> classificazione;


    public ListaAooParametri(){}

    public ListaAooParametri(JSONObject jo){
        // optLong yields 0 when "pkid" is missing or not numeric, and the lookup below then runs
        // with 0.
        pkid = jo.optLong("pkid");
        denominazione = jo.optString("denominazione");

        // The lookup runs once, before any parsing, so every Classificazione added below shares
        // this same ListaAooUtente instance.
        ListaAooUtente listaAooUtente = new ListaAooUtenteService().getListaAoo(pkid);

        this.classificazione = new ArrayList<>();
        JSONArray classificazioni = jo.optJSONArray("classificazione");

        if(classificazioni != null){
            int length = classificazioni.length();
            for (int i = 0; i < length; i++) {
                // Elements that are not JSON objects, such as a bare number, come back as null
                // here and are skipped instead of failing.
                JSONObject classificazioneJson = classificazioni.optJSONObject(i);
                if(classificazioneJson != null){
                    Classificazione classificazioneItem = new Classificazione(classificazioneJson);
                    classificazioneItem.setListaAoo(listaAooUtente);
                    classificazione.add(classificazioneItem);
                }
            }
        }
        else{
            JSONObject classificazioneJson = jo.optJSONObject("classificazione");
            if(classificazioneJson != null){
                Classificazione classificazioneItem = new Classificazione(classificazioneJson);
                classificazioneItem.setListaAoo(listaAooUtente);
                classificazione.add(classificazioneItem);
            }
        }
    }

    public List<Classificazione> getClassificazione() {
        return classificazione;
    }

    public void setClassificazione(List<Classificazione> classificazione) {
        this.classificazione = classificazione;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String denominazione) {
        this.denominazione = denominazione;
    }


}
