/*
 * Asks the server to sign a set of elements with a remote-signature account. The request sends the
 * account id, the one-time password, an optional PIN and the element ids. Any reply that reaches
 * doOnSuccess counts as success without being inspected.
 */
package it.zendetro.maggioliutility.ws.operations.firme;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperazioneFirmaRemota extends NormenixOperation {
    private long accountID;
    private String pin;
    private String oneTimePassword;
    private List<Integer> elementiFirmati;

    public OperazioneFirmaRemota(long idAccount, String otp, String pin, List<Integer> elementiFirma) {
        super("doc.smc.documentale.firmaremota");
        this.accountID=idAccount;
        this.pin=pin;
        this.oneTimePassword=otp;
        this.elementiFirmati=elementiFirma;

    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {

        params.put("idAccount", accountID);
        params.put("otp", oneTimePassword);
        // A null or empty PIN is left out of the request entirely rather than sent blank.
        if(pin!=null && !pin.isEmpty()) params.put("pin", pin);

        try {
            JSONArray elenco=new JSONArray();
            // Each id becomes an object such as {"idElementoFirma": 7}, so the list [7, 9] is sent
            // as a JSON array of two such objects.
            for(Integer elemento:elementiFirmati){
                long elementoID = elemento;
                JSONObject jObj = new JSONObject();
                jObj.put("idElementoFirma", elementoID);
                elenco.put(jObj);
            }
            params.put("elementiFirma",elenco);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
