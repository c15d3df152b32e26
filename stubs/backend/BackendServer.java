// Stand-in for the app's back end (not available here): an HTTP server on loopback that keeps its
// state in memory, loaded from stubs/backend-data.json, and answers each operation from that state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    /** One operation: takes the request and the user of its token, answers a JSON object. */
    interface Handler {
        JSONObject handle(JSONObject request, JSONObject user) throws Exception;
    }

    /** An error the app shows: a JSON body with a non-zero resultCode and its resultDes. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final JSONObject data;
    final Map<String, JSONObject> activeTokens = new HashMap<>();
    public final Map<String, JSONObject> pushStatus = new HashMap<>();
    private final Map<String, Handler> operations = new HashMap<>();
    private HttpServer server;

    public BackendServer(JSONObject data) {
        this.data = data;
        on("doc.smc.documentale.lista_aoo", (req, user) ->
                new JSONObject().put("listaAoo", user.getJSONArray("listaAoo")));
        on("doc.smc.documentale.ricerca_documenti_parametri", (req, user) -> data.getJSONObject("parametri"));
        TodoOperations.register(this);
        WorkflowOperations.register(this);
        DocumentOperations.register(this);
        SignatureOperations.register(this);
        ChatOperations.register(this);
    }

    /** Answers the operation named in the header Normenix-SMC-Message-Class. */
    void on(String messageClass, Handler handler) {
        operations.put(messageClass, handler);
    }

    public static JSONObject loadData(Path file) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void exchange(HttpExchange http) throws IOException {
        int status = 200;
        String body;
        try {
            JSONObject request = new JSONObject(read(http.getRequestBody()));
            String path = http.getRequestURI().getPath();
            JSONObject answer;
            if (path.endsWith("/activate")) {
                answer = activate(request);
            } else if (path.endsWith("/setStatus")) {
                answer = setStatus(request);
            } else {
                String messageClass = http.getRequestHeaders().getFirst("Normenix-SMC-Message-Class");
                Handler handler = operations.get(messageClass);
                if (handler == null) throw new Fail(404, "Operazione sconosciuta: " + messageClass);
                answer = handler.handle(request, userOf(request));
            }
            body = answer.toString();
        } catch (Fail fail) {
            if (fail.code == 500) {
                status = 500;
                body = "Status Code: 500";
            } else {
                body = error(fail.code, fail.getMessage());
            }
        } catch (Exception e) {
            status = 500;
            body = error(99, String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        http.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String error(int code, String message) {
        try {
            return new JSONObject().put("resultCode", code).put("resultDes", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    synchronized JSONObject userOf(JSONObject request) throws Fail {
        JSONObject user = activeTokens.get(request.optString("token"));
        if (user == null) throw new Fail(2, "Sessione non valida: attivare di nuovo il dispositivo");
        return user;
    }

    /** A QR token activates once, for the user it was issued to, with that user's password. */
    synchronized JSONObject activate(JSONObject request) throws Exception {
        String token = request.optString("token");
        JSONObject user = null;
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("qrToken").equals(token)) user = users.getJSONObject(i);
        }
        if (user == null || activeTokens.containsKey(token)) throw new Fail(500, null);
        if (!user.getString("username").equals(request.optString("sicrawebUsername"))
                || !user.getString("password").equals(request.optString("sicrawebPassword"))) {
            throw new Fail(1, "Utente o password errati");
        }
        activeTokens.put(token, user);
        return new JSONObject().put("descrizioneEnte", user.getString("descrizioneEnte"))
                .put("descrizioneUtente", user.getString("descrizioneUtente"))
                .put("istitutionID", user.getString("istitutionID"))
                .put("listaAoo", user.getJSONArray("listaAoo"));
    }

    synchronized JSONObject setStatus(JSONObject request) throws Exception {
        userOf(request);
        pushStatus.put(request.getString("token"), request);
        return new JSONObject();
    }

    /** The QR payload of a user, as the login screen's scanner reads it. */
    public static String qrPayload(JSONObject user) throws JSONException {
        return new JSONObject().put("token", user.getString("qrToken")).put("username", user.getString("username"))
                .put("j2eeUsername", user.getString("j2eeUsername")).toString();
    }

    /** README command: starts on the port given (8080 by default) with stubs/backend-data.json. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(loadData(Paths.get("stubs", "backend-data.json")))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in at " + backend.url());
        JSONArray users = backend.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            System.out.println("QR of " + users.getJSONObject(i).getString("username") + ": "
                    + qrPayload(users.getJSONObject(i)));
        }
    }
}
