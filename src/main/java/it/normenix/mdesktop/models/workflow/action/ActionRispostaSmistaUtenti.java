/*
 * Reads the users a workflow action can be forwarded to from the actionValues of a server reply,
 * accepting either an array of user objects or a single object.
 */
package it.normenix.mdesktop.models.workflow.action;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionRispostaSmistaUtenti extends BaseActionRisposta {

    private List<UtentiSmista> utenti;

    public ActionRispostaSmistaUtenti() {
        super();
    }

    public ActionRispostaSmistaUtenti(JSONObject response) {
        super();

        // The list is created before parsing, so it is empty, not null, when actionValues is
        // missing or holds no objects.
        utenti = new ArrayList<>();

        JSONArray array = response.optJSONArray("actionValues");
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null) {
                    utenti.add(new UtentiSmista(jsonObject));
                }
            }
        } else {
            JSONObject obj = response.optJSONObject("actionValues");

            if (obj != null) {
                utenti.add(new UtentiSmista(obj));
            }
        }
    }

    public List<UtentiSmista> getUtenti() {
        return utenti;
    }

    public void setUtenti(List<UtentiSmista> utenti) {
        this.utenti = utenti;
    }
}
