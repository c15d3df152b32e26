// Part of the back-end stand-in: the operations of the chat users and messages.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class ChatOperations {

    static void register(BackendServer server) {
        server.on("cmn.smc.chat.list_online_users", (req, user) -> {
            JSONArray users = new JSONArray();
            for (String name : online(server)) {
                String description = description(server, name);
                if (description != null && !name.equals(user.getString("username"))) {
                    users.put(new JSONObject().put("toUserName", name).put("description", description));
                }
            }
            return new JSONObject().put("resultCode", 0).put("onlineUsers", users);
        });
        server.on("msg.smc.chat.send_message", (req, user) -> send(server, req, user));
    }

    /** Online: listed in chat.online, unless the user's last setStatus says otherwise. */
    private static Set<String> online(BackendServer server) throws Exception {
        JSONArray listed = server.data.getJSONObject("chat").getJSONArray("online");
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < listed.length(); i++) names.add(listed.getString(i));
        synchronized (server) {
            for (Map.Entry<String, JSONObject> status : server.pushStatus.entrySet()) {
                String name = server.activeTokens.get(status.getKey()).getString("username");
                if ("online".equals(status.getValue().optString("status"))) names.add(name);
                else names.remove(name);
            }
        }
        return names;
    }

    /** The chat users: the app's users and those of chat.users (name: description). */
    private static String description(BackendServer server, String name) throws Exception {
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("username").equals(name)) return user.getString("descrizioneUtente");
        }
        return server.data.getJSONObject("chat").getJSONObject("users").optString(name, null);
    }

    /** Stores the push the addressee's device gets, with the keys the app reads. */
    private static JSONObject send(BackendServer server, JSONObject req, JSONObject user) throws Exception {
        String to = req.optString("toUserName");
        if (description(server, to) == null) throw new BackendServer.Fail(1, "Utente sconosciuto: " + to);
        if (!online(server).contains(to)) throw new BackendServer.Fail(1, "L'utente " + to + " non è in linea");
        JSONObject message = new JSONObject().put("senderUserName", user.getString("username"))
                .put("text", req.optString("text")).put("serviceMessage", req.optBoolean("serviceMessage"))
                .put("date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
        JSONObject push = new JSONObject().put("messageClass", "msg.smc.chat.send_message")
                .put("title", user.getString("descrizioneUtente")).put("body", req.optString("text"))
                .put("message", message.toString());
        synchronized (server) {
            JSONObject messages = server.data.getJSONObject("chat").getJSONObject("messages");
            if (!messages.has(to)) messages.put(to, new JSONArray());
            messages.getJSONArray(to).put(push);
        }
        return new JSONObject();
    }
}
