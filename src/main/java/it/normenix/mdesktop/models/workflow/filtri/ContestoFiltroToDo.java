/*
 * Holds one context entry of the to-do filter setup: two class-name strings, an icon code, a
 * description, a custom class string, an application prefix and a name. It is filled from a JSON
 * object or through setters, and FiltriToDoSetup builds one for each object it finds under its
 * contesto key.
 */
package it.normenix.mdesktop.models.workflow.filtri;

import org.json.JSONObject;

public class ContestoFiltroToDo {
    private String classeServer;
    private String classeClient;
    private int icona;
    private String descrizione;
    private String customClass;
    private String prefissoApp;
    private String name;

    /**
     * Leaves every string field null and icona 0, so callers cannot rely on the empty-string
     * defaults that the JSON constructor gives.
     */
    public ContestoFiltroToDo() {

    }

    /**
     * Reads seven keys by their exact JSON names. An absent key yields "" for the string fields
     * and 0 for icona, so an absent value cannot be told apart from an empty one. A null jsonObject
     * throws NullPointerException.
     */
    public ContestoFiltroToDo(JSONObject jsonObject) {
        // classeServer and classeClient are kept as plain strings; nothing in this class loads or
        // checks a class by them.
        classeServer = jsonObject.optString("classeServer");
        classeClient = jsonObject.optString("classeClient");
        // optInt also parses a numeric string, so "5" gives 5, while a non-numeric value such as
        // "abc" gives 0, the same as a missing key.
        icona =  jsonObject.optInt("icona");
        descrizione =  jsonObject.optString("descrizione");
        customClass =  jsonObject.optString("customClass");
        prefissoApp =  jsonObject.optString("prefissoApp");
        name =  jsonObject.optString("name");
    }

    public String getClasseServer() {
        return classeServer;
    }

    public void setClasseServer(String classeServer) {
        this.classeServer = classeServer;
    }

    public String getClasseClient() {
        return classeClient;
    }

    public void setClasseClient(String classeClient) {
        this.classeClient = classeClient;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getCustomClass() {
        return customClass;
    }

    public void setCustomClass(String customClass) {
        this.customClass = customClass;
    }

    public String getPrefissoApp() {
        return prefissoApp;
    }

    public void setPrefissoApp(String prefissoApp) {
        this.prefissoApp = prefissoApp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
