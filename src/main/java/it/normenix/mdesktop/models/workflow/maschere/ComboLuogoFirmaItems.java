/*
 * One JSON item of a combo list; only descrizione is kept, as an empty string when the key is
 * missing.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class ComboLuogoFirmaItems {

    private String descrizione;

    public ComboLuogoFirmaItems(JSONObject obj) {
        this.descrizione = obj.optString("descrizione");
    }

    public String getDescrizione() {
        return descrizione;
    }
}
