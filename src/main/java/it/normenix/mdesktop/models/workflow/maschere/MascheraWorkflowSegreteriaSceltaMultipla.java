/*
 * Holds the display state of one workflow mask: captions, action names, icon numbers and
 * enabled/visible flags for its buttons, label texts, and a list of BottoniToolbarRisposte. The
 * JSON constructor fills every field from the key with the same name using org.json opt* reads. A
 * missing or mistyped key therefore never throws but yields a default value. The no-argument
 * constructor leaves all fields at Java defaults and relies on the setters. Each getter and setter
 * reads or writes one field directly with no checks or copying. The only nested parsing is the
 * toolbar button list, which accepts either an array or a single object.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseMascheraWorkflow, which supplies the idIstanza field that the JSON constructor fills
 * alongside the fields declared here.
 */
public class MascheraWorkflowSegreteriaSceltaMultipla extends BaseMascheraWorkflow {
    /**
     * Button fields come in sets for each button (ViewProposta, Storia, Modifica, DocCollegati):
     * an ActionName string, a Caption string, an Icona int, and Enabled and Visible flags, each
     * read from the JSON key of the same name.
     */
    private String btnViewPropostaActionName;
    private boolean btnStoriaVisible;
    private boolean btnViewPropostaEnabled;
    private String btnStoriaActionName;
    /**
     * Label and text fields hold the strings to show; when built from JSON they are never null,
     * because optString returns an empty string for an absent key.
     */
    private String labelPropostaTesto;
    private String txtOggettoTesto;
    /**
     * Icon fields are plain ints taken as they are from JSON; optInt gives 0 for a missing or
     * non-numeric value, so a stored 0 looks the same as an absent key.
     */
    private int btnViewPropostaIcona;
    private boolean btnViewPropostaVisible;
    private boolean btnStoriaEnabled;
    private boolean btnDocCollegatiEnabled;
    private String labelMessaggioTesto;
    private boolean btnModificaVisible;
    private int btnDocCollegatiIcona;
    private boolean btnDocCollegatiVisible;
    private int btnStoriaIcona;
    private String labelOsservazioniTesto;
    private String btnViewPropostaCaption;
    /**
     * Visibility flag for the messages panel; it is false when the key is missing.
     */
    private boolean pnlMessaggiVisible;
    private int btnModificaIcona;
    private boolean btnModificaEnabled;
    /**
     * Toolbar response buttons; the list is non-null after the JSON constructor and null after the
     * no-argument one until setBottoniToolbarRisposte is called.
     */
    private ArrayList<BottoniToolbarRisposte> bottoniToolbarRisposte;
    private int labelMessaggioIcona;
    private String btnModificaActionName;
    private String btnDocCollegatiCaption;
    private String btnStoriaCaption;
    private String labelOggettoTesto;
    private String btnDocCollegatiActionName;
    private String labelMessaggioNoteTesto;
    /**
     * Read from JSON like the other flags; this class only stores and returns it.
     */
    private boolean openViewProposta;
    private int labelMessaggioNoteIcona;
    private String btnModificaCaption;

    /**
     * Leaves every String and the list null, every boolean false and every int 0, unlike the JSON
     * constructor, which gives empty strings and an empty list.
     */
    public MascheraWorkflowSegreteriaSceltaMultipla() {}

    /**
     * Copies each field from the key whose name matches the field name exactly, case included;
     * other keys in jsonObject are ignored. A null jsonObject throws NullPointerException at the
     * first read.
     */
    public MascheraWorkflowSegreteriaSceltaMultipla(JSONObject jsonObject) {
        btnViewPropostaActionName = jsonObject.optString("btnViewPropostaActionName");
        btnStoriaVisible = jsonObject.optBoolean("btnStoriaVisible");
        btnViewPropostaEnabled = jsonObject.optBoolean("btnViewPropostaEnabled");
        btnStoriaActionName = jsonObject.optString("btnStoriaActionName");
        labelPropostaTesto = jsonObject.optString("labelPropostaTesto");
        txtOggettoTesto = jsonObject.optString("txtOggettoTesto");
        btnViewPropostaIcona = jsonObject.optInt("btnViewPropostaIcona");
        btnViewPropostaVisible = jsonObject.optBoolean("btnViewPropostaVisible");
        // idIstanza is not declared in this class; it is the inherited field, and it gets an empty
        // string if the key is absent.
        idIstanza = jsonObject.optString("idIstanza");
        btnStoriaEnabled = jsonObject.optBoolean("btnStoriaEnabled");
        btnDocCollegatiEnabled = jsonObject.optBoolean("btnDocCollegatiEnabled");
        labelMessaggioTesto = jsonObject.optString("labelMessaggioTesto");
        btnModificaVisible = jsonObject.optBoolean("btnModificaVisible");
        btnDocCollegatiIcona = jsonObject.optInt("btnDocCollegatiIcona");
        btnDocCollegatiVisible = jsonObject.optBoolean("btnDocCollegatiVisible");
        btnStoriaIcona = jsonObject.optInt("btnStoriaIcona");
        labelOsservazioniTesto = jsonObject.optString("labelOsservazioniTesto");
        btnViewPropostaCaption = jsonObject.optString("btnViewPropostaCaption");
        pnlMessaggiVisible = jsonObject.optBoolean("pnlMessaggiVisible");
        btnModificaIcona = jsonObject.optInt("btnModificaIcona");
        btnModificaEnabled = jsonObject.optBoolean("btnModificaEnabled");
        // The list is created before parsing, so it exists even when the key is missing or holds
        // neither an array nor an object.
        bottoniToolbarRisposte = new ArrayList<>();
        // optJSONArray returns null both when the key is absent and when its value is not an
        // array, which sends control to the single-object branch below.
        JSONArray oggettiBottoniToolbarRisposte = jsonObject.optJSONArray("bottoniToolbarRisposte");
        if(oggettiBottoniToolbarRisposte != null) {
            // length is read once before the loop; the array is not changed inside it.
            for(int i = 0, length = oggettiBottoniToolbarRisposte.length(); i < length; i++) {
                // optJSONObject(i) returns null for entries that are not objects, and those
                // entries are skipped: an array like [{...}, "x", null, {...}] yields a list of 2
                // buttons, kept in array order.
                JSONObject oggettoBottoniToolbarRisposte = oggettiBottoniToolbarRisposte.optJSONObject(i);
                if(oggettoBottoniToolbarRisposte != null) {
                    // Each kept element is passed whole to the BottoniToolbarRisposte constructor
                    // that takes a JSONObject.
                    bottoniToolbarRisposte.add(new BottoniToolbarRisposte(oggettoBottoniToolbarRisposte));
                }
            }
        } else {
            // A lone object under the same key becomes a one-element list, so
            // {"bottoniToolbarRisposte": {...}} and {"bottoniToolbarRisposte": [{...}]} give the
            // same result. Any other value, such as a string or number, leaves the list empty.
            JSONObject oggettoSingolo = jsonObject.optJSONObject("bottoniToolbarRisposte");
            if(oggettoSingolo != null) {
                bottoniToolbarRisposte.add(new BottoniToolbarRisposte(oggettoSingolo));
            }
        }
        // The remaining fields follow the same opt* pattern; the order of these reads does not
        // matter, because each one touches only its own field.
        labelMessaggioIcona = jsonObject.optInt("labelMessaggioIcona");
        btnModificaActionName = jsonObject.optString("btnModificaActionName");
        btnDocCollegatiCaption = jsonObject.optString("btnDocCollegatiCaption");
        btnStoriaCaption = jsonObject.optString("btnStoriaCaption");
        labelOggettoTesto = jsonObject.optString("labelOggettoTesto");
        btnDocCollegatiActionName = jsonObject.optString("btnDocCollegatiActionName");
        labelMessaggioNoteTesto = jsonObject.optString("labelMessaggioNoteTesto");
        // optBoolean also accepts the strings "true" or "false" in any letter case; any other
        // value gives false.
        openViewProposta = jsonObject.optBoolean("openViewProposta");
        labelMessaggioNoteIcona = jsonObject.optInt("labelMessaggioNoteIcona");
        btnModificaCaption = jsonObject.optString("btnModificaCaption");
    }

    public String getBtnViewPropostaActionName() {
        return btnViewPropostaActionName;
    }

    public void setBtnViewPropostaActionName(String btnViewPropostaActionName) {
        this.btnViewPropostaActionName = btnViewPropostaActionName;
    }

    public boolean isBtnStoriaVisible() {
        return btnStoriaVisible;
    }

    public void setBtnStoriaVisible(boolean btnStoriaVisible) {
        this.btnStoriaVisible = btnStoriaVisible;
    }

    public boolean isBtnViewPropostaEnabled() {
        return btnViewPropostaEnabled;
    }

    public void setBtnViewPropostaEnabled(boolean btnViewPropostaEnabled) {
        this.btnViewPropostaEnabled = btnViewPropostaEnabled;
    }

    public String getBtnStoriaActionName() {
        return btnStoriaActionName;
    }

    public void setBtnStoriaActionName(String btnStoriaActionName) {
        this.btnStoriaActionName = btnStoriaActionName;
    }

    public String getLabelPropostaTesto() {
        return labelPropostaTesto;
    }

    public void setLabelPropostaTesto(String labelPropostaTesto) {
        this.labelPropostaTesto = labelPropostaTesto;
    }

    public String getTxtOggettoTesto() {
        return txtOggettoTesto;
    }

    public void setTxtOggettoTesto(String txtOggettoTesto) {
        this.txtOggettoTesto = txtOggettoTesto;
    }

    public int getBtnViewPropostaIcona() {
        return btnViewPropostaIcona;
    }

    public void setBtnViewPropostaIcona(int btnViewPropostaIcona) {
        this.btnViewPropostaIcona = btnViewPropostaIcona;
    }

    public boolean isBtnViewPropostaVisible() {
        return btnViewPropostaVisible;
    }

    public void setBtnViewPropostaVisible(boolean btnViewPropostaVisible) {
        this.btnViewPropostaVisible = btnViewPropostaVisible;
    }

    public boolean isBtnStoriaEnabled() {
        return btnStoriaEnabled;
    }

    public void setBtnStoriaEnabled(boolean btnStoriaEnabled) {
        this.btnStoriaEnabled = btnStoriaEnabled;
    }

    public boolean isBtnDocCollegatiEnabled() {
        return btnDocCollegatiEnabled;
    }

    public void setBtnDocCollegatiEnabled(boolean btnDocCollegatiEnabled) {
        this.btnDocCollegatiEnabled = btnDocCollegatiEnabled;
    }

    public String getLabelMessaggioTesto() {
        return labelMessaggioTesto;
    }

    public void setLabelMessaggioTesto(String labelMessaggioTesto) {
        this.labelMessaggioTesto = labelMessaggioTesto;
    }

    public boolean isBtnModificaVisible() {
        return btnModificaVisible;
    }

    public void setBtnModificaVisible(boolean btnModificaVisible) {
        this.btnModificaVisible = btnModificaVisible;
    }

    public int getBtnDocCollegatiIcona() {
        return btnDocCollegatiIcona;
    }

    public void setBtnDocCollegatiIcona(int btnDocCollegatiIcona) {
        this.btnDocCollegatiIcona = btnDocCollegatiIcona;
    }

    public boolean isBtnDocCollegatiVisible() {
        return btnDocCollegatiVisible;
    }

    public void setBtnDocCollegatiVisible(boolean btnDocCollegatiVisible) {
        this.btnDocCollegatiVisible = btnDocCollegatiVisible;
    }

    public int getBtnStoriaIcona() {
        return btnStoriaIcona;
    }

    public void setBtnStoriaIcona(int btnStoriaIcona) {
        this.btnStoriaIcona = btnStoriaIcona;
    }

    public String getLabelOsservazioniTesto() {
        return labelOsservazioniTesto;
    }

    public void setLabelOsservazioniTesto(String labelOsservazioniTesto) {
        this.labelOsservazioniTesto = labelOsservazioniTesto;
    }

    public String getBtnViewPropostaCaption() {
        return btnViewPropostaCaption;
    }

    public void setBtnViewPropostaCaption(String btnViewPropostaCaption) {
        this.btnViewPropostaCaption = btnViewPropostaCaption;
    }

    public boolean isPnlMessaggiVisible() {
        return pnlMessaggiVisible;
    }

    public void setPnlMessaggiVisible(boolean pnlMessaggiVisible) {
        this.pnlMessaggiVisible = pnlMessaggiVisible;
    }

    public int getBtnModificaIcona() {
        return btnModificaIcona;
    }

    public void setBtnModificaIcona(int btnModificaIcona) {
        this.btnModificaIcona = btnModificaIcona;
    }

    public boolean isBtnModificaEnabled() {
        return btnModificaEnabled;
    }

    public void setBtnModificaEnabled(boolean btnModificaEnabled) {
        this.btnModificaEnabled = btnModificaEnabled;
    }

    /**
     * Returns the stored list itself, so callers that add or remove buttons change this object's
     * state.
     */
    public ArrayList<BottoniToolbarRisposte> getBottoniToolbarRisposte() {
        return bottoniToolbarRisposte;
    }

    /**
     * Stores the given reference as it is, null included; the getter then returns that same list.
     */
    public void setBottoniToolbarRisposte(ArrayList<BottoniToolbarRisposte> bottoniToolbarRisposte) {
        this.bottoniToolbarRisposte = bottoniToolbarRisposte;
    }

    public int getLabelMessaggioIcona() {
        return labelMessaggioIcona;
    }

    public void setLabelMessaggioIcona(int labelMessaggioIcona) {
        this.labelMessaggioIcona = labelMessaggioIcona;
    }

    public String getBtnModificaActionName() {
        return btnModificaActionName;
    }

    public void setBtnModificaActionName(String btnModificaActionName) {
        this.btnModificaActionName = btnModificaActionName;
    }

    public String getBtnDocCollegatiCaption() {
        return btnDocCollegatiCaption;
    }

    public void setBtnDocCollegatiCaption(String btnDocCollegatiCaption) {
        this.btnDocCollegatiCaption = btnDocCollegatiCaption;
    }

    public String getBtnStoriaCaption() {
        return btnStoriaCaption;
    }

    public void setBtnStoriaCaption(String btnStoriaCaption) {
        this.btnStoriaCaption = btnStoriaCaption;
    }

    public String getLabelOggettoTesto() {
        return labelOggettoTesto;
    }

    public void setLabelOggettoTesto(String labelOggettoTesto) {
        this.labelOggettoTesto = labelOggettoTesto;
    }

    public String getBtnDocCollegatiActionName() {
        return btnDocCollegatiActionName;
    }

    public void setBtnDocCollegatiActionName(String btnDocCollegatiActionName) {
        this.btnDocCollegatiActionName = btnDocCollegatiActionName;
    }

    public String getLabelMessaggioNoteTesto() {
        return labelMessaggioNoteTesto;
    }

    public void setLabelMessaggioNoteTesto(String labelMessaggioNoteTesto) {
        this.labelMessaggioNoteTesto = labelMessaggioNoteTesto;
    }

    public boolean isOpenViewProposta() {
        return openViewProposta;
    }

    public void setOpenViewProposta(boolean openViewProposta) {
        this.openViewProposta = openViewProposta;
    }

    public int getLabelMessaggioNoteIcona() {
        return labelMessaggioNoteIcona;
    }

    public void setLabelMessaggioNoteIcona(int labelMessaggioNoteIcona) {
        this.labelMessaggioNoteIcona = labelMessaggioNoteIcona;
    }

    public String getBtnModificaCaption() {
        return btnModificaCaption;
    }

    public void setBtnModificaCaption(String btnModificaCaption) {
        this.btnModificaCaption = btnModificaCaption;
    }
}
