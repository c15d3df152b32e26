/*
 * Mutable model of one toolbar action button: text, tooltip, type, action name, icon code and
 * enabled/visible flags. It is built either empty or from a JSON object whose keys match the field
 * names, and afterwards it changes only through its setters.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class BottoniToolbarAzioni {

    private int icona;
    private String toolTipText;
    private String tipo;
    private String actionName;
    private boolean enabled;
    private String descrizione;
    private String name;
    private boolean visible;

    /**
     * Leaves every field at its Java default: null strings, icon 0, and enabled and visible both
     * false.
     */
    public BottoniToolbarAzioni() {

    }

    /**
     * Missing keys take the org.json defaults: an empty string for each text, 0 for the icon, and
     * false for enabled and visible. So a button whose JSON omits both flags comes out disabled
     * and not visible, while its text fields are empty rather than null.
     */
    public BottoniToolbarAzioni(JSONObject obj) {
        this.icona = obj.optInt("icona");
        this.toolTipText = obj.optString("toolTipText");
        this.tipo = obj.optString("tipo");
        this.actionName = obj.optString("actionName");
        this.enabled = obj.optBoolean("enabled");
        this.descrizione = obj.optString("descrizione");
        this.name = obj.optString("name");
        this.visible = obj.optBoolean("visible");
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getToolTipText() {
        return toolTipText;
    }

    public void setToolTipText(String toolTipText) {
        this.toolTipText = toolTipText;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
