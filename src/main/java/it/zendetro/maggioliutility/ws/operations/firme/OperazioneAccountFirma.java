/*
 * Base operation for the remote-signature account call, where boolean flags set by a subclass
 * constructor choose the action sent as "operazione". addParams adds the id and the credentials
 * that the chosen action needs. When the reply is not null, doOnSuccess updates the local
 * AccountFirma table: a read clears it first and a delete removes that one account. An OTP request
 * returns only the reply's status text, while the other actions store the accounts listed under
 * "listaAccount".
 */
package it.zendetro.maggioliutility.ws.operations.firme;

import it.zendetro.maggioliutility.db.models.firme.AccountFirma;
import it.zendetro.maggioliutility.db.services.firme.AccountFirmaService;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OperazioneAccountFirma extends NormenixOperation {
    protected long idAccount;
    protected String utente, password, descrizione;

    /**
     * Each subclass constructor sets exactly one of these flags, and both addParams and
     * doOnSuccess branch on them.
     */
    protected boolean modifica,creazione,cancellazione,lettura,richiestaOtp;
    protected OperazioneAccountFirma(){
        super("dsg.smc.digitalsignature.crud_account_firmaremota");
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject response) {
        if(response!=null) {
            List<AccountFirma> tmpLista = new ArrayList<>();
            AccountFirmaService service = new AccountFirmaService();
            if (lettura) service.deleteAllRecords();
            if (cancellazione) service.deleteAccount(idAccount);
            // This returns before the account list is read, so an OTP request never adds stored
            // accounts. A missing status yields the fallback error text as the success value.
            if (richiestaOtp) {
                return WebServiceTaskResult.success(response.optString("status", "Errore - Stato richiesta mancante"));
            }

            JSONArray elencoAccount = response.optJSONArray("listaAccount");
            for (int i = 0; i < elencoAccount.length(); i++) {
                tmpLista.add(new AccountFirma(elencoAccount.optJSONObject(i)));
            }
            service.addList(tmpLista);
        }
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        // The id is sent as a string, so 42 becomes "42".
        if (modifica || cancellazione || richiestaOtp) params.put("idAccount", idAccount + "");
        if (modifica || creazione) {
            params.put("utente", utente);
            params.put("passw", password);
            params.put("descrizione", descrizione);
        }
        if (modifica) params.put("operazione", "update");
        if (cancellazione) params.put("operazione", "delete");
        if (creazione) params.put("operazione", "create");
        if (lettura) params.put("operazione", "read");
        if (richiestaOtp) params.put("operazione", "requestOtp");
        return params;
    }
}
