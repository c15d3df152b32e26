// Part of the back-end stand-in: the operations of the to-do list and its filter setup.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class TodoOperations {

    private static final int PAGE_SIZE = 8;
    private static final String[] TEXT_FIELDS = {"oggetto", "tipo", "numero", "attivita", "note", "richiedente"};

    static void register(BackendServer server) {
        server.on("wkf.smc.workflow.attivita_utente", (req, user) -> "true".equals(req.optString("init"))
                ? setup(server, user) : page(server, req, user));
    }

    private static JSONObject setup(BackendServer server, JSONObject user) throws Exception {
        JSONArray ruoli = new JSONArray().put(item("ruolo_ME", "Le mie attivita", 5).put("idUtente", 0).put("idUfficio", 0))
                .put(item("ruolo_OFFICE", "Ufficio protocollo", 6).put("idUtente", 0).put("idUfficio", 12));
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i) == user) continue;
            ruoli.put(item("ruolo_USER", "Sostituzione " + users.getJSONObject(i).getString("descrizioneUtente"), 7)
                    .put("idUtente", i + 1).put("idUfficio", 0));
        }
        return new JSONObject()
                .put("statoEnabled", true).put("stato", new JSONArray().put(item("stato_ALL", "Tutte", 1))
                        .put(item("stato_TODO", "Da prendere in carico", 2)).put(item("stato_CARICO", "In carico", 2)))
                .put("tipo_assegnazioneEnabled", true).put("tipo_assegnazione", new JSONArray()
                        .put(item("tipo_assegnazione_ALL", "Tutte", 3)).put(item("tipo_assegnazione_COMPETENZA", "Competenza", 4))
                        .put(item("tipo_assegnazione_CONOSCENZA", "Conoscenza", 4)))
                .put("ruoloEnabled", true).put("ruolo", ruoli)
                .put("applicazioneEnabled", true).put("applicazione", new JSONArray()
                        .put(item("applicazione_PRO", "Protocollo", 8).put("prefisso", "PRO"))
                        .put(item("applicazione_ATT", "Atti amministrativi", 8).put("prefisso", "ATT")))
                .put("contestoVisible", true).put("contestoEnabled", true).put("contesto", new JSONArray()
                        .put(contesto("Pareri sugli atti", "ATT", "pareri", "VistiPareriFragment"))
                        .put(contesto("Protocollo", "PRO", "protocollo", "")))
                .put("periodoEnabled", true).put("periodo", new JSONArray().put(item("periodo_LAST_MONTH", "Ultimo mese", 10))
                        .put(item("periodo_ALL", "Tutto", 11)).put(item("periodo_USER_DEFINED", "Personalizzato", 12)));
    }

    private static JSONObject item(String filterName, String descrizione, int icona) throws Exception {
        return new JSONObject().put("filterName", filterName).put("descrizione", descrizione).put("icona", icona);
    }

    private static JSONObject contesto(String descrizione, String prefissoApp, String name, String classeClient) throws Exception {
        return new JSONObject().put("descrizione", descrizione).put("icona", 9).put("prefissoApp", prefissoApp).put("name", name)
                .put("classeClient", classeClient).put("classeServer", "").put("customClass", "");
    }

    /** The user's tasks that pass every filter, a page of PAGE_SIZE from pageNo 1; an empty array past the end. */
    private static JSONObject page(BackendServer server, JSONObject req, JSONObject user) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);
        String owner = user.getString("username");
        String ruolo = req.optString("ruoloFilterName");
        if (ruolo.equals("ruolo_USER")) {
            // The setup numbers the other users by their 1-based place in data.users.
            owner = server.data.getJSONArray("users").getJSONObject(req.getInt("idUtenteFilter") - 1).getString("username");
        }
        JSONObject contesto = req.has("contestoFilter") ? new JSONObject(req.get("contestoFilter").toString()) : null;
        JSONObject campi = req.has("testoLiberoFilter") ? new JSONObject(req.get("testoLiberoFilter").toString()) : null;
        String periodo = req.optString("periodoFilterName");
        JSONArray found = new JSONArray();
        JSONArray todo = server.data.getJSONArray("todo");
        for (int i = 0; i < todo.length(); i++) {
            JSONObject t = todo.getJSONObject(i);
            Date dataIni = today(-t.getInt("giorni"));
            boolean keep = ruolo.equals("ruolo_OFFICE") ? t.getInt("idUfficio") == req.getInt("idUfficioFilter")
                    : contains(t.getJSONArray("utenti"), owner);
            keep &= matches(req.optString("statoFilterName"), "stato_", t.getString("stato"));
            keep &= matches(req.optString("tipo_assegnazioneFilterName"), "tipo_assegnazione_", t.getString("assegnazione"));
            keep &= matches(req.optString("applicazioneFilterName"), "applicazione_", t.getString("actionAppPrefix"));
            if (contesto != null) {
                keep &= t.getString("actionAppPrefix").equals(contesto.getString("prefissoApp"))
                        && (contesto.getString("classeClient").isEmpty()
                        || t.getString("clientClassName").equals(contesto.getString("classeClient")));
            }
            if (periodo.equals("periodo_LAST_MONTH")) keep &= t.getInt("giorni") <= 30;
            if (periodo.equals("periodo_USER_DEFINED")) {
                keep &= !dataIni.before(format.parse(req.getString("periodoDataIni")))
                        && !dataIni.after(format.parse(req.getString("periodoDataFin")));
            }
            String text = req.optString("edtFilterValue").toLowerCase(Locale.ITALY);
            if (!text.isEmpty()) {
                boolean any = false;
                for (String field : TEXT_FIELDS) any |= campi.optBoolean(field);
                boolean hit = false;
                for (String field : TEXT_FIELDS) {
                    hit |= (!any || campi.optBoolean(field)) && t.optString(field).toLowerCase(Locale.ITALY).contains(text);
                }
                keep &= hit;
            }
            if (keep) found.put(new JSONObject(t.toString()).put("mobile", true).put("dataIni", format.format(dataIni)));
        }
        JSONArray page = new JSONArray();
        for (int i = (req.getInt("pageNo") - 1) * PAGE_SIZE; i < found.length() && page.length() < PAGE_SIZE; i++) {
            page.put(found.get(i));
        }
        return new JSONObject().put("task", page);
    }

    /** A filter "<prefix>ALL" or none keeps every task; "<prefix>X" keeps the tasks whose value is X. */
    private static boolean matches(String filterName, String prefix, String value) {
        return filterName.isEmpty() || filterName.equals(prefix + "ALL") || filterName.equals(prefix + value);
    }

    private static boolean contains(JSONArray names, String name) {
        for (int i = 0; i < names.length(); i++) {
            if (name.equals(names.optString(i))) return true;
        }
        return false;
    }

    private static Date today(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTime();
    }
}
