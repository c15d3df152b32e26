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

    /** The filter choices of data.filtriTodo, with a substitution role for each other user. */
    private static JSONObject setup(BackendServer server, JSONObject user) throws Exception {
        JSONObject filtri = new JSONObject(server.data.getJSONObject("filtriTodo").toString());
        JSONArray ruoli = filtri.getJSONArray("ruolo");
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i) == user) continue;
            ruoli.put(new JSONObject().put("filterName", "ruolo_USER").put("icona", 7).put("idUtente", i + 1).put("idUfficio", 0)
                    .put("descrizione", "Sostituzione " + users.getJSONObject(i).getString("descrizioneUtente")));
        }
        return filtri;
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
            if (keep) found.put(new JSONObject(t.toString()).put("dataIni", format.format(dataIni)));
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
