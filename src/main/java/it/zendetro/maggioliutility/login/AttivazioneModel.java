/*
 * Builds the account row for an activation: the constructor reads the reply, the setters add the
 * login form values, and salvaTutto merges both with the row already stored under LoginHelper's
 * token. It then removes an older account of the same user and ente held under another token,
 * writes the merged user and, when the reply has an AOO list, replaces that user's AOO rows.
 */
package it.zendetro.maggioliutility.login;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.models.users.Utente;
import it.zendetro.maggioliutility.db.services.users.ListaAooUtenteService;
import it.zendetro.maggioliutility.db.services.users.UtenteService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the user of an activation reply under LoginHelper's token. Reply keys are the Utente
 * field names (descrizioneEnte, descrizioneUtente, istitutionID, j2eePassword, smacUrl, servletUrl)
 * plus an optional "listaAoo" array as in the AOO list reply. Values not given keep the stored ones.
 */
public class AttivazioneModel {
    private String descrizioneEnte;
    private String descrizioneUtente;
    private String istitutionID;
    private String j2eePassword;
    private String smacUrl;
    private String servletUrl;
    private JSONArray listaAoo;
    private String username;
    private String password;
    /**
     * Boxed so that null means not set: salvaTutto then keeps the stored flag instead of writing
     * false.
     */
    private Boolean richiediPassword;

    public AttivazioneModel(JSONObject response) {
        descrizioneEnte = optString(response, "descrizioneEnte");
        descrizioneUtente = optString(response, "descrizioneUtente");
        istitutionID = optString(response, "istitutionID");
        j2eePassword = optString(response, "j2eePassword");
        smacUrl = optString(response, "smacUrl");
        servletUrl = optString(response, "servletUrl");
        // Null when the key is missing or not an array; that case leaves the stored AOO rows and
        // selection untouched.
        listaAoo = response.optJSONArray("listaAoo");
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRichiediPassword(boolean richiediPassword) {
        this.richiediPassword = richiediPassword;
    }

    public void salvaTutto() {
        UtenteService utenteService = new UtenteService();
        // LoginHelper's token must already point at the activated account; both the lookup and the
        // new row use it.
        String token = LoginHelper.getInstance().getToken();
        Utente stored = utenteService.getUtenteByToken(token);
        if (stored == null)
            stored = new Utente();

        Utente utente = new Utente();
        utente.setToken(token);
        utente.setUsername(pick(username, stored.getUsername()));
        utente.setPassword(pick(password, stored.getPassword()));
        utente.setRichiediPassword(richiediPassword != null ? richiediPassword : stored.isRichiediPassword());
        // The j2ee user name comes from LoginHelper, not from the reply.
        utente.setJ2eeUsername(pick(LoginHelper.getInstance().getJ2eeUsername(), stored.getJ2eeUsername()));
        utente.setJ2eePassword(pick(j2eePassword, stored.getJ2eePassword()));
        utente.setDescrizioneEnte(pick(descrizioneEnte, stored.getDescrizioneEnte()));
        utente.setDescrizioneUtente(pick(descrizioneUtente, stored.getDescrizioneUtente()));
        utente.setIstitutionID(pick(istitutionID, stored.getIstitutionID()));
        utente.setSmacUrl(pick(smacUrl, stored.getSmacUrl()));
        utente.setServletUrl(pick(servletUrl, stored.getServletUrl()));
        // Pin, pin flag and timeout are never read from the reply, so they are always copied from
        // the stored row.
        utente.setPin(stored.getPin());
        utente.setPinEnabled(stored.isPinEnabled());
        utente.setMinuteTimeout(stored.getMinuteTimeout());
        utente.setListaAooUtenteSelezionata(stored.getListaAooUtenteSelezionata());

        // the same user paired again with a new token replaces the old account
        ListaAooUtenteService aooService = new ListaAooUtenteService();
        Utente previous = utenteService.getUtenteByUserAndEnte(utente.getUsername(), utente.getDescrizioneEnte());
        // Example: user u1 of ente A stored under token T1 and activated again under T2; the T1
        // row and its AOO rows are deleted before the T2 row is written.
        if (previous != null && !previous.getToken().equals(token)) {
            aooService.deleteForUser(previous);
            utenteService.delete(previous);
        }

        List<ListaAooUtente> aooList = new ArrayList<>();
        if (listaAoo != null) {
            // Clearing first means a list with no default leaves no selection; with several
            // defaults the last one wins.
            utente.setListaAooUtenteSelezionata(null);
            for (int i = 0; i < listaAoo.length(); i++) {
                JSONObject oAoo = listaAoo.optJSONObject(i);
                if (oAoo != null) {
                    ListaAooUtente aoo = new ListaAooUtente(oAoo);
                    aoo.setUtente(utente);
                    aooList.add(aoo);
                    if (aoo.isDefaultList())
                        utente.setListaAooUtenteSelezionata(aoo);
                }
            }
        }

        utenteService.insertOrUpdate(utente);
        // AOO rows are replaced only when the reply carried a list, and the user row is written
        // before them.
        if (listaAoo != null) {
            aooService.deleteForUser(utente);
            aooService.addList(aooList);
        }
    }

    private static String pick(String value, String storedValue) {
        return value != null ? value : storedValue;
    }

    /**
     * Null when the key is missing or JSON null.
     */
    private static String optString(JSONObject object, String key) {
        // Unlike plain optString, this keeps absent and JSON null apart from empty text:
        // {"smacUrl": null} gives null and the stored value is kept, while {"smacUrl": ""} gives
        // "" and overwrites it.
        return object.isNull(key) ? null : object.optString(key);
    }
}
