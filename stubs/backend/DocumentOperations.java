// Part of the back-end stand-in: the operations of the document search, detail and files.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class DocumentOperations {

    /** Search request key, document field, how it compares. */
    private static final String[][] FILTERS = {
            {"oggetto", "oggetto", "like"}, {"nominativo", "nominativo", "like"},
            {"idFascicolo", "idFascicolo", "eq"}, {"numeroDocumento", "numero", "eq"},
            {"numRegistroInizio", "numRegistro", "min"}, {"numRegistroFine", "numRegistro", "max"},
            {"annoProtocollo", "annoProt", "eq"},
            {"numeroProtocolloInizio", "numProt", "min"}, {"numeroProtocolloFine", "numProt", "max"},
            {"idTipoDocumento", "idTipoDocumento", "eq"}, {"idClassificazione", "idClassificazione", "eq"},
            {"registro", "registro", "eq"}, {"statoAssegnazione", "statoAssegnazione", "eq"},
            {"tipoAssegnazione", "tipoAssegnazione", "eq"}, {"ruolo", "ruolo", "eq"},
            {"applicazione", "applicazione", "eq"}, {"listaAoo", "idAoo", "eq"},
            {"dataInizio", "data", "from"}, {"dataFine", "data", "to"},
            {"dataRegInizio", "dataReg", "from"}, {"dataRegFine", "dataReg", "to"},
            {"dataProtocolloInizio", "dataProt", "from"}, {"dataProtocolloFine", "dataProt", "to"}};

    /** Origin flag sent → origin of the document (E incoming, U outgoing, I internal). */
    private static final String[][] ORIGINS = {{"chkOriginEntrata", "E"}, {"chkOriginUscita", "U"}, {"chkOriginInterno", "I"}};

    static void register(BackendServer server) {
        server.on("doc.smc.documentale.ricerca_documenti", (req, user) -> search(server.data, req));
        server.on("doc.smc.documentale.dettaglio_documenti", (req, user) -> {
            JSONObject documento = find(server.data.getJSONArray("documenti"), "idDocumento", req.optLong("idDocumento"));
            if (documento == null) throw new BackendServer.Fail(1, "Documento non trovato");
            return new JSONObject(documento.toString());
        });
        server.on("smc.doc.repository.document.extract", (req, user) -> {
            JSONObject file = server.data.getJSONObject("files").optJSONObject(String.valueOf(req.optLong("idRepDocument")));
            if (file == null) throw new BackendServer.Fail(1, "File non trovato");
            return new JSONObject().put("documentName", file.getString("name")).put("mimeType", file.getString("mimeType"))
                    .put("contentBase64", file.getString("content"));
        });
    }

    /** Every filter sent (AND), newest first, then the page asked for; past the last page an empty list. */
    private static JSONObject search(JSONObject data, JSONObject req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        JSONArray documenti = data.getJSONArray("documenti");
        for (int i = 0; i < documenti.length(); i++) {
            if (matches(documenti.getJSONObject(i), req)) found.add(documenti.getJSONObject(i));
        }
        found.sort((a, b) -> date(b.optString("data")).compareTo(date(a.optString("data"))));
        int size = Integer.parseInt(req.getString("pageSize"));
        int from = (Integer.parseInt(req.getString("pageNo")) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(from + size, found.size()); i++) page.put(found.get(i));
        return new JSONObject().put("documenti", page);
    }

    private static boolean matches(JSONObject doc, JSONObject req) {
        for (String[] filter : FILTERS) {
            String value = req.optString(filter[0]);
            if (req.isNull(filter[0]) || value.isEmpty()) continue;
            String field = doc.optString(filter[1]);
            switch (filter[2]) {
                case "like":
                    if (!field.toLowerCase().contains(value.toLowerCase())) return false;
                    break;
                case "eq":
                    if (!field.equals(value)) return false;
                    break;
                case "min":
                case "max":
                    if (field.isEmpty()) return false;
                    int cmp = Long.compare(Long.parseLong(field), Long.parseLong(value));
                    if (filter[2].equals("min") ? cmp < 0 : cmp > 0) return false;
                    break;
                default:
                    if (field.isEmpty()) return false;
                    int days = date(field).compareTo(date(value));
                    if (filter[2].equals("from") ? days < 0 : days > 0) return false;
            }
        }
        String allegati = req.optString("allegati");
        if (!req.isNull("allegati") && !allegati.isEmpty()
                && (doc.optJSONArray("allegati") != null && doc.optJSONArray("allegati").length() > 0) != allegati.equals("1")) {
            return false;
        }
        boolean anyOrigin = false;
        boolean origin = false;
        for (String[] flag : ORIGINS) {
            if (!"true".equals(req.optString(flag[0]))) continue;
            anyOrigin = true;
            origin |= flag[1].equals(doc.optString("origine"));
        }
        return !anyOrigin || origin;
    }

    private static Date date(String ddMMyyyy) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private static JSONObject find(JSONArray list, String key, long id) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optLong(key) == id) return list.getJSONObject(i);
        }
        return null;
    }
}
