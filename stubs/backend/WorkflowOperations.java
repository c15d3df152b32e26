// Part of the back-end stand-in: the operations of the workflow forms and their actions.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

final class WorkflowOperations {

    static void register(BackendServer server) {
        server.on("wkf.smc.workflow.action_manager", (req, user) -> actionManager(server.data, req, user));
    }

    /** Without actionName: the form of the task's kind; with it: the frame or the step the action names. */
    private static JSONObject actionManager(JSONObject data, JSONObject req, JSONObject user) throws Exception {
        long pkid = req.optLong("pkid");
        JSONObject todo = null;
        JSONArray tasks = data.getJSONArray("todo");
        for (int i = 0; i < tasks.length(); i++) {
            if (tasks.getJSONObject(i).optLong("pkid") == pkid) todo = tasks.getJSONObject(i);
        }
        if (todo == null || !contains(todo.getJSONArray("utenti"), user.getString("username"))) {
            throw new BackendServer.Fail(1, "Attività non trovata o non assegnata all'utente");
        }
        JSONObject wf = data.getJSONObject("workflow");
        if (!wf.getJSONObject("tasks").has("" + pkid)) wf.getJSONObject("tasks").put("" + pkid, new JSONObject());
        JSONObject task = wf.getJSONObject("tasks").getJSONObject("" + pkid);
        String kind = todo.getString("clientClassName");
        JSONObject modulo = wf.getJSONObject("moduli").optJSONObject(kind);
        String istanza = task.optString("istanza", "WF-" + pkid);
        String action = req.optString("actionName");
        if (action.isEmpty()) return form(data, kind, todo, task, modulo, user).put("idIstanza", istanza);
        if (!istanza.equals(req.optString("idIstanza"))) throw new BackendServer.Fail(1, "Istanza del flusso non valida");

        JSONObject p = new JSONObject();
        JSONArray detail = req.optJSONArray("detailParams");
        for (int i = 0; detail != null && i < detail.length(); i++) {
            JSONObject one = detail.getJSONObject(i);
            for (Iterator<String> k = one.keys(); k.hasNext(); ) {
                String key = k.next();
                p.put(key, one.get(key));
            }
        }
        switch (action) {
            case "action_storia":
                return grid("Storia", "gridEventi", task.optJSONArray("storia"));
            case "action_apri_documento":
                if (!p.has("row")) return grid("Allegati", "gridAllegati", task.optJSONArray("allegati"));
                JSONObject allegato = task.getJSONArray("allegati").optJSONObject(p.getInt("row") - 1);
                JSONObject file = allegato == null ? null : data.getJSONObject("files").optJSONObject(allegato.optString("file"));
                if (file == null) throw new BackendServer.Fail(1, "Allegato non trovato");
                return new JSONObject().put("documentName", file.getString("name")).put("mimeType", file.getString("mimeType"))
                        .put("contentBase64", file.getString("content"));
            case "action_smista":
                return smista(wf, todo, user);
            case "action_smista_utenti_competenza":
                JSONObject ufficio = byId(wf.getJSONArray("uffici"), p.optInt("ufficioCompetenza"));
                if (ufficio == null) throw new BackendServer.Fail(1, "Ufficio non trovato");
                JSONArray utenti = new JSONArray();
                for (int i = 0; i < wf.getJSONArray("utenti").length(); i++) {
                    JSONObject u = wf.getJSONArray("utenti").getJSONObject(i);
                    if (u.getInt("ufficio") == ufficio.getInt("filterName")) utenti.put(persona(u));
                }
                return new JSONObject().put("actionValues", utenti);
            case "action_smista_salva":
                return smistaSalva(data, wf, todo, task, p, user);
            case "action_firma":
                firma(data, p, user);
                return step(data, todo, task, user, "Firma digitale dei documenti", 0, null, "", "");
            case "action_salva_parere":
                JSONObject esito = byKey(modulo.getJSONArray("esiti"), "idEsito", p.optInt("idEsito", -1));
                if (esito == null) throw new BackendServer.Fail(1, "Indicare l'esito del parere");
                if (task.optBoolean("firmaDigitale")) firma(data, p, user);
                // A task asking a second signature is suspended, its form then the signature's.
                boolean secondaFirma = task.optBoolean("secondaFirma") && !task.has("parere");
                task.put("parere", p);
                return step(data, todo, task, user, "Parere espresso", secondaFirma ? 1 : 0, secondaFirma ? "In attesa di firma" : null,
                        esito.getString("descrizione"), p.optString("txtNoteValue"));
            default:
                JSONObject azione = null;
                for (String list : new String[]{"azioni", "risposte"}) {
                    JSONArray a = modulo == null ? null : modulo.optJSONArray(list);
                    for (int i = 0; a != null && i < a.length(); i++) {
                        if (a.getJSONObject(i).getString("actionName").equals(action)) azione = a.getJSONObject(i);
                    }
                }
                if (azione == null) throw new BackendServer.Fail(1, "Azione non prevista: " + action);
                return step(data, todo, task, user, azione.getString("descrizione"), azione.optInt("esito"),
                        azione.optString("stato", null), "", p.optString("note", p.optString("osservazioni")));
        }
    }

    /** Records the step in the history; a completed one (0, 4) takes the task off the to-do list, a suspended one (1, 2) sets its state. */
    private static JSONObject step(JSONObject data, JSONObject todo, JSONObject task, JSONObject user, String testo,
                                   int esito, String stato, String esitoParere, String motivazione) throws Exception {
        if (!task.has("storia")) task.put("storia", new JSONArray());
        task.getJSONArray("storia").put(new JSONObject().put("dataEvento", today()).put("dataParere", esitoParere.isEmpty() ? "" : today())
                .put("esitoParere", esitoParere).put("motivazione", motivazione).put("utente", user.getString("descrizioneUtente"))
                .put("testo", testo));
        if ((esito == 0 || esito == 4) && todo != null) {
            JSONArray tasks = data.getJSONArray("todo");
            for (int i = 0; i < tasks.length(); i++) {
                if (tasks.getJSONObject(i) == todo) tasks.remove(i);
            }
        } else if (stato != null) {
            task.put("stato", stato);
        }
        return new JSONObject().put("actionResult", esito).put("actionMessage", testo);
    }

    /** The form of each kind, from the to-do record, the task's own data and the kind's actions. */
    private static JSONObject form(JSONObject data, String kind, JSONObject todo, JSONObject task, JSONObject modulo,
                                   JSONObject user) throws Exception {
        String documento = todo.optString("tipo") + " n. " + todo.optString("numero");
        String messaggio = task.optString("stato", task.optString("messaggio", todo.optString("attivita")));
        JSONObject m = new JSONObject().put("testoTitoloFrame", todo.optString("attivita"));
        switch (kind) {
            case "GestioneDocumentaleSempliceFragment":
                return m.put("labelAppartenenzaTesto", documento).put("labelMessaggioTesto", messaggio)
                        .put("labelAzioneTesto", "Scegliere l'azione da eseguire").put("labelNoteTesto", "Note")
                        .put("labelNoteVisible", true).put("pnlNoteVisible", true).put("bottoniToolbarAzioni", buttons(modulo, "azioni"))
                        .put("documentPanel", new JSONObject().put("labelPraticaTesto", task.optString("pratica", documento))
                                .put("labelPraticaIcona", 5).put("labelOggettoTesto", todo.optString("oggetto")).put("labelOggettoIcona", 6)
                                .put("labelNoteVisible", !todo.optString("note").isEmpty()).put("labelNoteTesto", todo.optString("note"))
                                .put("tabDocCollegatiVisible", task.has("collegati")).put("labelDocCollegatiTesto", "Documenti collegati")
                                .put("gridDocCollegatiValues", rows(task.optJSONArray("collegati")))
                                .put("tabDocsFascicoloVisible", task.has("idFascicolo"))
                                .put("labelDocsFascicoloTesto", "Documenti del fascicolo").put("idFascicolo", task.optInt("idFascicolo", -1)));
            case "SegreteriaManualeComplessaFragment":
            case "SegreteriaSceltaMultiplaFragment":
                return m.put("pnlMessaggiVisible", true).put("labelMessaggioTesto", messaggio).put("labelMessaggioIcona", 3)
                        .put("labelMessaggioNoteTesto", "Richiedente: " + todo.optString("richiedente")).put("labelMessaggioNoteIcona", 4)
                        .put("labelOggettoTesto", "Oggetto").put("txtOggettoTesto", todo.optString("oggetto"))
                        .put("labelPropostaTesto", "Proposta: " + documento).put("labelOsservazioniTesto", "Osservazioni")
                        .put("customPanelDefined", task.optBoolean("solaLettura"))
                        .put("btnApriDocumentoVisibile", task.has("allegati")).put("btnApriDocumentoActionName", "action_apri_documento")
                        .put("btnApriDocumentoCaption", "Apri documento").put("btnApriDocumentoIcona", 7)
                        .put("bottoniToolbarAzioni", buttons(modulo, "azioni")).put("bottoniToolbarRisposte", buttons(modulo, "risposte"))
                        .put("btnStoriaCaption", "Storia").put("btnStoriaEnabled", true).put("btnStoriaVisible", true)
                        .put("btnStoriaActionName", "action_storia").put("btnDocCollegatiCaption", "Allegati")
                        .put("btnDocCollegatiEnabled", task.has("allegati")).put("btnDocCollegatiVisible", true)
                        .put("btnDocCollegatiActionName", "action_apri_documento").put("btnModificaCaption", "Modifica")
                        .put("btnViewPropostaCaption", "Proposta").put("btnViewPropostaVisible", false);
            case "VistiPareriFragment":
                if (task.optBoolean("secondaFirma") && task.has("parere")) return firmaForm(data, todo, task, user).put("testoTitoloFrame", todo.optString("attivita"));
                JSONArray luoghi = new JSONArray();
                for (int i = 0; i < modulo.getJSONArray("luoghi").length(); i++) {
                    luoghi.put(new JSONObject().put("descrizione", modulo.getJSONArray("luoghi").getString(i)));
                }
                m.put("labelIntestazioneTesto", todo.optString("attivita") + " - " + documento)
                        .put("labelPropostaTesto", "Proposta: " + documento).put("labelOggettoTesto", "Oggetto")
                        .put("txtOggettoTesto", todo.optString("oggetto")).put("txtOggettoEnabled", false)
                        .put("labelFirmatarioTesto", "Firmatario: " + user.getString("descrizioneUtente"))
                        .put("labelTitoloFirmaTesto", "Titolo").put("txtTitoloFirmaEnabled", true).put("labelFirmaTesto", "Firma")
                        .put("txtFirmaEnabled", true).put("labelLuogoFirmaTesto", "Luogo").put("comboLuogoFirmaItems", luoghi)
                        .put("labelDataTesto", "Data parere").put("ctlDataValue", today())
                        .put("labelDataPropostaTesto", "Data proposta").put("ctlDataPropostaValue", task.optString("dataProposta", today()))
                        .put("rdbAdozioneTesto", "Adozione").put("rdbContabileTesto", "Contabile").put("rdbAltroTesto", "Altro")
                        .put("rdbValueSelected", task.optInt("tipoParere")).put("labelEsitoTesto", "Esito")
                        .put("comboEsitoItems", modulo.getJSONArray("esiti")).put("labelNoteTesto", "Motivazione")
                        .put("btnStoriaCaption", "Storia").put("btnStoriaEnabled", true).put("btnStoriaVisible", true)
                        .put("btnStoriaActionName", "action_storia").put("btnDocCollegati1Caption", "Allegati")
                        .put("btnDocCollegati1ActionName", "action_apri_documento").put("btnSaveEnabled", true)
                        .put("btnSaveActionName", "action_salva_parere").put("btnSaveFirmaDigitale", task.optBoolean("firmaDigitale"));
                return task.optBoolean("firmaDigitale") ? m.put("frmFirma", firmaForm(data, todo, task, user)) : m;
            default:
                return firmaForm(data, todo, task, user).put("testoTitoloFrame", todo.optString("attivita"));
        }
    }

    /** The remote-signature form: the user's signature accounts with their certificates, the documents to sign. */
    private static JSONObject firmaForm(JSONObject data, JSONObject todo, JSONObject task, JSONObject user) throws Exception {
        JSONArray accounts = data.getJSONObject("accountFirma").optJSONArray(user.getString("username"));
        JSONArray combo = new JSONArray();
        JSONArray certificati = new JSONArray();
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            JSONObject c = data.getJSONObject("workflow").getJSONObject("certificati").optJSONObject(a.getString("idAccount"));
            if (c == null) continue;
            combo.put(new JSONObject().put("value", a.getInt("idAccount")).put("descrizione", a.getString("descrizione"))
                    .put("askPin", a.optBoolean("askPin")).put("requestOtp", a.optBoolean("requestOtp")).put("icona", 8));
            certificati.put(c);
        }
        return new JSONObject().put("labelIntestazioneTesto", "Firma di " + todo.optString("tipo") + " n. " + todo.optString("numero"))
                .put("labelInfoConformitaTesto", "I documenti firmati saranno conformi agli originali")
                .put("comboAccountFirmaRemotaItems", combo).put("certificateItems", certificati)
                .put("labelFirmaRemotaVisible", true).put("labelFirmaRemotaTesto", "Account di firma remota")
                .put("labelFirmatarioTesto", "Firmatario").put("labelValiditaIniTesto", "Valido dal")
                .put("labelValiditaFinTesto", "Valido al").put("labelCertAutorityTesto", "Ente certificatore")
                .put("btnFirmaCaption", "Firma").put("btnFirmaActionName", "action_firma")
                .put("labelDocumentoTesto", "Documenti da firmare").put("listDocuments", task.optJSONArray("documenti"))
                .put("marcaTemporaleObbligatoria", task.optBoolean("marcaTemporale"))
                .put("labelMarcaTemporaleTesto", "Account marca temporale");
    }

    /** The account's PIN (when it asks one) and OTP (the SMS one when it sends them). */
    private static void firma(JSONObject data, JSONObject p, JSONObject user) throws Exception {
        SignatureOperations.checkedAccount(data, user, p.optInt("accountValue", -1), p.optString("pinValue"),
                p.optString("otpValue")).remove("otpSms");
    }

    private static JSONObject smista(JSONObject wf, JSONObject todo, JSONObject user) throws Exception {
        JSONArray uffici = new JSONArray();
        JSONArray utenti = new JSONArray();
        JSONArray mittenti = new JSONArray();
        for (int i = 0; i < wf.getJSONArray("uffici").length(); i++) {
            JSONObject u = wf.getJSONArray("uffici").getJSONObject(i);
            uffici.put(new JSONObject(u.toString()).put("icona", 9));
        }
        for (int i = 0; i < wf.getJSONArray("utenti").length(); i++) {
            JSONObject u = wf.getJSONArray("utenti").getJSONObject(i);
            utenti.put(persona(u));
            if (u.getString("username").equals(user.getString("username"))) {
                mittenti.put(persona(byId(wf.getJSONArray("uffici"), u.getInt("ufficio"))));
            }
        }
        return new JSONObject().put("testoTitoloFrame", "Smistamento")
                .put("labelIntestazioneCaption", todo.optString("tipo") + " n. " + todo.optString("numero") + " - " + todo.optString("oggetto"))
                .put("testoTitoloAzione", "Smistamento").put("labelAssegnazioneCaption", "Assegnazione")
                .put("btnSaveVisible", true).put("btnSaveActionName", "action_smista_salva")
                .put("labelUfficioMittenteCaption", "Ufficio mittente").put("mittente", mittenti).put("srcUfficioMittenteEnabled", true)
                .put("mittenteSelected", mittenti.length() > 0 ? "" + mittenti.getJSONObject(0).get("filterName") : "")
                .put("mittenteVisible", true).put("motivoVisible", true).put("labelMotivoCaption", "Motivo").put("motivoEnabled", true)
                .put("labelNoteCaption", "Note").put("noteEnabled", true)
                .put("uffici", uffici).put("utentiCompetenza", utenti).put("ufficiConoscenza", uffici).put("utenti", utenti)
                .put("checkCompetenzaVisible", true).put("checkCompetenzaEnabled", true).put("checkCompetenzaSelected", true)
                .put("checkCompetenzaTesto", "Per competenza").put("checkMultiCompetenzaVisible", true)
                .put("checkMultiCompetenzaEnabled", true).put("checkMultiCompetenzaTesto", "Più assegnatari")
                .put("labelUfficioCaption", "Ufficio").put("labelUtenteCaption", "Utente")
                .put("checkConoscenzaVisible", true).put("checkConoscenzaEnabled", true).put("checkConoscenzaTesto", "Per conoscenza");
    }

    /** Assigns the task: the chosen users get it in their to-do list, the chosen offices are recorded. */
    private static JSONObject smistaSalva(JSONObject data, JSONObject wf, JSONObject todo, JSONObject task, JSONObject p,
                                         JSONObject user) throws Exception {
        JSONObject assegnazione = new JSONObject().put("mittente", p.optString("mittenteValue"))
                .put("motivo", p.optString("motivoTesto")).put("note", p.optString("noteTesto"));
        StringBuilder nomi = new StringBuilder();
        for (String ruolo : new String[]{"competenza", "conoscenza"}) {
            JSONArray scelti = p.optBoolean("check" + ruolo.substring(0, 1).toUpperCase() + ruolo.substring(1) + "Selected")
                    ? p.optJSONArray(ruolo) : null;
            JSONArray registrati = new JSONArray();
            for (int i = 0; scelti != null && i < scelti.length(); i++) {
                JSONObject s = scelti.getJSONObject(i);
                boolean ufficio = s.getString("type").equals("Office");
                if (!ufficio && !s.getString("type").equals("User")) throw new BackendServer.Fail(1, "Tipo di assegnatario sconosciuto: " + s.get("type"));
                JSONObject chi = ufficio ? byId(wf.getJSONArray("uffici"), s.getInt("value"))
                        : byId(wf.getJSONArray("utenti"), s.getInt("value"));
                if (chi == null) throw new BackendServer.Fail(1, "Assegnatario non trovato: " + s.get("value"));
                if (!ufficio && !contains(todo.getJSONArray("utenti"), chi.getString("username"))) {
                    todo.getJSONArray("utenti").put(chi.getString("username"));
                }
                registrati.put(new JSONObject().put(ufficio ? "ufficio" : "utente", chi.getInt("filterName")));
                nomi.append(nomi.length() > 0 ? ", " : "").append(chi.getString("descrizione"));
            }
            assegnazione.put(ruolo, registrati);
        }
        if (assegnazione.getJSONArray("competenza").length() == 0) {
            throw new BackendServer.Fail(1, "Indicare almeno un assegnatario per competenza");
        }
        if (!task.has("assegnazioni")) task.put("assegnazioni", new JSONArray());
        task.getJSONArray("assegnazioni").put(assegnazione);
        // Without the to-do record: a forwarded task stays in the sender's list.
        return step(data, null, task, user, "Smistato a " + nomi, 0, null, "", p.optString("motivoTesto"));
    }

    /** A frame list: {actionValues: [{testoTitoloFrame}, {<name>Columns}, {<name>Values}]}. */
    private static JSONObject grid(String title, String name, JSONArray records) throws Exception {
        JSONArray columns = new JSONArray();
        if (records != null && records.length() > 0) {
            for (Iterator<String> k = records.getJSONObject(0).keys(); k.hasNext(); ) {
                String key = k.next();
                columns.put(new JSONObject().put("field", key).put("descrizione", key));
            }
        }
        return new JSONObject().put("actionValues", new JSONArray().put(new JSONObject().put("testoTitoloFrame", title))
                .put(new JSONObject().put(name + "Columns", columns)).put(new JSONObject().put(name + "Values", rows(records))));
    }

    /** Records as grid rows: each an array of {field, valore}. */
    private static JSONArray rows(JSONArray records) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; records != null && i < records.length(); i++) {
            JSONArray row = new JSONArray();
            for (Iterator<String> k = records.getJSONObject(i).keys(); k.hasNext(); ) {
                String key = k.next();
                row.put(new JSONObject().put("field", key).put("valore", records.getJSONObject(i).optString(key)));
            }
            rows.put(row);
        }
        return rows;
    }

    private static JSONArray buttons(JSONObject modulo, String list) throws Exception {
        JSONArray buttons = new JSONArray();
        JSONArray a = modulo == null ? null : modulo.optJSONArray(list);
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject b = a.getJSONObject(i);
            buttons.put(new JSONObject().put("actionName", b.getString("actionName")).put("descrizione", b.getString("descrizione"))
                    .put("icona", b.optInt("icona")).put("enabled", b.optBoolean("enabled", true)).put("visible", true));
        }
        return buttons;
    }

    private static JSONObject persona(JSONObject u) throws Exception {
        return new JSONObject().put("filterName", u.getInt("filterName")).put("descrizione", u.getString("descrizione")).put("icona", 10);
    }

    private static JSONObject byId(JSONArray list, int filterName) throws Exception {
        return byKey(list, "filterName", filterName);
    }

    private static JSONObject byKey(JSONArray list, String key, int value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optInt(key, Integer.MIN_VALUE) == value) return list.getJSONObject(i);
        }
        return null;
    }

    private static boolean contains(JSONArray list, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getString(i).equals(value)) return true;
        }
        return false;
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }
}
