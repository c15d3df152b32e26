// Part of the back-end stand-in: the operations of the signature lists, remote signing and signature accounts.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SignatureOperations {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        server.on("doc.smc.documentale.liste_firma", (req, user) -> {
            JSONArray pending = new JSONArray();
            for (JSONObject doc : list(server.data, "firme", user)) {
                if (!doc.optBoolean("firmato")) pending.put(doc);
            }
            return new JSONObject().put("listefirma", pending);
        });
        server.on("dsg.smc.digitalsignature.crud_account_firmaremota", (req, user) -> crud(server, req, user));
        server.on("doc.smc.documentale.firmaremota", (req, user) -> sign(server, req, user));
    }

    /** The records of the user under the data key (created empty when missing). */
    private static List<JSONObject> list(JSONObject data, String key, JSONObject user) throws Exception {
        JSONObject perUser = data.has(key) ? data.getJSONObject(key) : new JSONObject();
        data.put(key, perUser);
        if (!perUser.has(user.getString("username"))) perUser.put(user.getString("username"), new JSONArray());
        JSONArray array = perUser.getJSONArray(user.getString("username"));
        List<JSONObject> records = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) records.add(array.getJSONObject(i));
        return records;
    }

    private static JSONObject account(JSONObject data, JSONObject user, long id) throws Exception {
        for (JSONObject account : list(data, "accountFirma", user)) {
            if (account.getLong("idAccount") == id) return account;
        }
        throw new BackendServer.Fail(1, "Account di firma non trovato");
    }

    private static JSONObject crud(BackendServer server, JSONObject req, JSONObject user) throws Exception {
        String operazione = req.optString("operazione");
        list(server.data, "accountFirma", user);
        JSONObject all = server.data.getJSONObject("accountFirma");
        JSONArray accounts = all.getJSONArray(user.getString("username"));
        switch (operazione) {
            case "read":
                break;
            case "create":
                long max = 0;
                for (Iterator<String> names = all.keys(); names.hasNext(); ) {
                    JSONArray other = all.getJSONArray(names.next());
                    for (int i = 0; i < other.length(); i++) max = Math.max(max, other.getJSONObject(i).getLong("idAccount"));
                }
                accounts.put(new JSONObject().put("idAccount", max + 1).put("provider", "REMOTA").put("askPin", false)
                        .put("requestOtp", true).put("utente", req.getString("utente")).put("passw", req.getString("passw"))
                        .put("descrizione", req.getString("descrizione")));
                break;
            case "update":
                account(server.data, user, Long.parseLong(req.getString("idAccount"))).put("utente", req.getString("utente"))
                        .put("passw", req.getString("passw")).put("descrizione", req.getString("descrizione"));
                break;
            case "delete":
                JSONObject gone = account(server.data, user, Long.parseLong(req.getString("idAccount")));
                for (int i = 0; i < accounts.length(); i++) {
                    if (accounts.getJSONObject(i) == gone) accounts.remove(i);
                }
                break;
            case "requestOtp":
                JSONObject account = account(server.data, user, Long.parseLong(req.getString("idAccount")));
                if (!account.optBoolean("requestOtp")) {
                    throw new BackendServer.Fail(1, "L'account non prevede l'invio dell'OTP via SMS");
                }
                account.put("otpSms", String.format("%06d", RANDOM.nextInt(1000000)));
                return new JSONObject().put("status", "OTP inviato via SMS");
            default:
                throw new BackendServer.Fail(1, "Operazione non prevista: " + operazione);
        }
        JSONArray listaAccount = new JSONArray();
        for (JSONObject account : list(server.data, "accountFirma", user)) {
            listaAccount.put(new JSONObject().put("idAccount", account.getLong("idAccount"))
                    .put("utente", account.getString("utente")).put("descrizione", account.getString("descrizione"))
                    .put("provider", account.optString("provider")).put("askPin", account.optBoolean("askPin"))
                    .put("requestOtp", account.optBoolean("requestOtp")));
        }
        return new JSONObject().put("listaAccount", listaAccount);
    }

    /** The user's account, once its PIN (when it asks one) and OTP (the SMS one when it sends them) are right. */
    static JSONObject checkedAccount(JSONObject data, JSONObject user, long id, String pin, String otp) throws Exception {
        JSONObject account = account(data, user, id);
        if (account.optBoolean("askPin") && !account.getString("pin").equals(pin)) {
            throw new BackendServer.Fail(1, "PIN errato");
        }
        String expected = account.optBoolean("requestOtp") ? account.optString("otpSms", null) : account.optString("otp", null);
        if (expected == null || !expected.equals(otp)) throw new BackendServer.Fail(1, "OTP errato o scaduto");
        return account;
    }

    /** Checks PIN and OTP as the account asks, then marks the chosen pending documents signed. */
    private static JSONObject sign(BackendServer server, JSONObject req, JSONObject user) throws Exception {
        JSONObject account = checkedAccount(server.data, user, req.getLong("idAccount"), req.optString("pin"), req.optString("otp"));
        JSONArray elementi = req.optJSONArray("elementiFirma");
        if (elementi == null || elementi.length() == 0) throw new BackendServer.Fail(1, "Nessun documento da firmare");
        List<JSONObject> chosen = new ArrayList<>();
        for (int i = 0; i < elementi.length(); i++) {
            JSONObject found = null;
            for (JSONObject doc : list(server.data, "firme", user)) {
                if (!doc.optBoolean("firmato")
                        && doc.getLong("idElementoLista") == elementi.getJSONObject(i).getLong("idElementoFirma")) found = doc;
            }
            if (found == null) throw new BackendServer.Fail(1, "Documento non presente nella lista di firma");
            chosen.add(found);
        }
        account.remove("otpSms");
        for (JSONObject doc : chosen) doc.put("firmato", true);
        return new JSONObject();
    }
}
