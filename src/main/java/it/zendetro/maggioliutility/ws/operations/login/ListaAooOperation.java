/*
 * Fetches the AOO list for the logged-in user and replaces that user's stored entries with it. The
 * user is looked up by the token held in LoginHelper, and their old rows are deleted. Each object
 * in "listaAoo" is then saved and linked to that user.
 */
package it.zendetro.maggioliutility.ws.operations.login;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.models.users.Utente;
import it.zendetro.maggioliutility.db.services.users.ListaAooUtenteService;
import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListaAooOperation extends NormenixOperation {
    public ListaAooOperation() {
        super("doc.smc.documentale.lista_aoo","1");
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        ListaAooUtenteService service=new ListaAooUtenteService();
        Utente utente=new UtenteService().getUtenteByToken(LoginHelper.getInstance().getToken());
        // Deletion happens before the reply is read, so a reply without "listaAoo" leaves the user
        // with no stored AOO entries.
        service.deleteForUser(utente);

        JSONArray listaAoo=response.optJSONArray("listaAoo");
        if(listaAoo!=null) for(int i=0;i<listaAoo.length();i++){
            JSONObject oAoo=listaAoo.optJSONObject(i);
            // Entries that are not JSON objects come back null from optJSONObject and are skipped.
            if(oAoo!=null){
                ListaAooUtente aooUtente=new ListaAooUtente(oAoo);
                aooUtente.setUtente(utente);
                service.insertOrUpdate(aooUtente);
            }
        }

        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        return params;
    }
}
