/*
 * Mutable model of one toolbar response button with icon code, type, name, action name,
 * description and an enabled flag. It is built empty or from a JSON object with keys of the same
 * names. Unlike the action buttons, it has no tooltip and no visibility flag.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class BottoniToolbarRisposte {

    private int icona;
    private String tipo;
    private String name;
    private String actionName;
    private boolean enabled;
    private String descrizione;

    /**
     * Strings stay null, the icon 0 and enabled false until setters assign them.
     */
    public BottoniToolbarRisposte() {

    }

    /**
     * A missing text key becomes an empty string, a missing icon 0 and a missing enabled false, so
     * the button is disabled unless the JSON says otherwise.
     */
    public BottoniToolbarRisposte(JSONObject obj) {
        this.icona = obj.optInt("icona");
        this.tipo = obj.optString("tipo");
        this.name = obj.optString("name");
        this.actionName = obj.optString("actionName");
        this.enabled = obj.optBoolean("enabled");
        this.descrizione = obj.optString("descrizione");
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
