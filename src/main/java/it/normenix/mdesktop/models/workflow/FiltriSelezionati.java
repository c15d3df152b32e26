/*
 * Holds the workflow filters the user has chosen, as one lazily created instance that is restored
 * from the default SharedPreferences the first time it is read. Setters change only that in-memory
 * instance. The values are saved again only when setFiltriSelezionati is called, so edits must go
 * through the instance and then back into that method to survive a restart. getFiltriParams turns
 * the current values into the JSON filter object, leaving out empty text filters and adding nested
 * objects for free-text search fields and the applied context.
 */
package it.normenix.mdesktop.models.workflow;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.normenix.mdesktop.application.Application;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FiltriSelezionati {

    /**
     * Null until the first call to filtriSelezionati(), after which it holds the shared instance.
     */
    private static FiltriSelezionati filtriSelezionati;

    /**
     * Creates the instance and fills it from preferences only on the first call. Later calls
     * return the same object with any in-memory edits.
     */
    public static FiltriSelezionati filtriSelezionati() {
        if (filtriSelezionati == null) {
            filtriSelezionati = new FiltriSelezionati();
            filtriSelezionati.restoreFromSharedPreferences();
        }
        return filtriSelezionati;
    }

    /**
     * The constructor is private, so the argument can only be the shared instance or null. A null
     * argument throws a NullPointerException inside saveInSharedPreferences.
     */
    public static void setFiltriSelezionati(FiltriSelezionati filtri) {
        filtriSelezionati = filtri;
        filtriSelezionati.saveInSharedPreferences();
    }

    /**
     * Period used when no period has been saved yet.
     */
    private final String PERIODO_DEFAULT = "periodo_LAST_MONTH";

    //@formatter:off
    private String  statoFilterName,
                    ruoloFilterName,
                    edtFilterValue,
                    applicazioneFilterName,
                    descrizioneContesto,
                    classeClientContesto,
                    classeServerContesto,
                    nomeContesto,
                    prefissoAppContesto,
                    customClassContesto,
                    periodoFilterName,
                    tipoAssegnazioneFilterName;

    /**
     * Sent only together with the matching role: utenteId for ruolo_USER and ufficioId for
     * ruolo_OFFICE. Both are restored as -1 when never saved.
     */
    private int utenteId, ufficioId;

    /**
     * The six cercaFiltro flags are sent only as the nested testoLiberoFilter object when there is
     * free text. contestoApplicato alone decides whether the context object is sent.
     */
    private boolean cercaFiltroOggetto,
                    cercaFiltroTipo,
                    cercaFiltroNumero,
                    cercaFiltroAttivita,
                    cercaFiltroNote,
                    cercaFiltroRichiedente,
                    contestoApplicato;

    /**
     * Read only when the period is periodo_USER_DEFINED. After a restore they are never null,
     * because a missing value becomes the current time.
     */
    private Date dateDal, dateAl;
    //@formatter:on

    private FiltriSelezionati() {
    }

    /**
     * Null or empty filter names are left out, but periodoFilterName is always written. For
     * example, ruolo_USER with utenteId 42, no text and the default period gives
     * {"ruoloFilterName":"ruolo_USER","idUtenteFilter":42,"periodoFilterName":"periodo_LAST_MONTH"}.
     */
    public JSONObject getFiltriParams() {
        JSONObject filterJson = new JSONObject();

        try {
            if (this.statoFilterName != null && !this.statoFilterName.isEmpty()) {
                filterJson.put("statoFilterName", this.statoFilterName);
            }

            if (this.tipoAssegnazioneFilterName != null && !this.tipoAssegnazioneFilterName.isEmpty()) {
                // The JSON key uses tipo_assegnazione with an underscore, unlike the field and
                // preference names.
                filterJson.put("tipo_assegnazioneFilterName", this.tipoAssegnazioneFilterName);
            }

            if (this.ruoloFilterName != null && !this.ruoloFilterName.isEmpty()) {
                filterJson.put("ruoloFilterName", this.ruoloFilterName);

                // Any other role is sent with its name only and no id.
                if (this.ruoloFilterName.equals("ruolo_USER")) {
                    filterJson.put("idUtenteFilter", this.utenteId);
                } else if (this.ruoloFilterName.equals("ruolo_OFFICE")) {
                    filterJson.put("idUfficioFilter", this.ufficioId);
                }
            }
            // The flags that say which fields the text searches are sent only when there is text
            // to search for.
            if (this.edtFilterValue != null && !this.edtFilterValue.equals("")) {
                filterJson.put("testoLiberoFilter", cercaFiltri());
                filterJson.put("edtFilterValue", this.edtFilterValue);
            }
            if (this.applicazioneFilterName != null && !this.applicazioneFilterName.equals("")) {
                filterJson.put("applicazioneFilterName", this.applicazioneFilterName);
            }
            // The context object is sent whenever the flag is set, even when the context strings
            // are empty.
            if (this.contestoApplicato) {
                filterJson.put("contestoFilter", contestoFiltri());
            }
            filterJson.put("periodoFilterName", this.periodoFilterName);
            // Custom ranges are formatted as two-digit day, two-digit month and four-digit year,
            // using the device's default time zone.
            if (this.periodoFilterName.equals("periodo_USER_DEFINED")) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                filterJson.put("periodoDataIni", sdf.format(this.dateDal));
                filterJson.put("periodoDataFin", sdf.format(this.dateAl));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return filterJson;
    }

    /**
     * In org.json, putting a null value removes the key, so any context field left null is simply
     * absent from the nested object.
     */
    private JSONObject contestoFiltri() {
        JSONObject paramsJson = new JSONObject();

        try {
            paramsJson.put("descrizione", this.descrizioneContesto);
            paramsJson.put("classeClient", this.classeClientContesto);
            paramsJson.put("classeServer", this.classeServerContesto);
            paramsJson.put("nome", this.nomeContesto);
            paramsJson.put("prefissoApp", this.prefissoAppContesto);
            paramsJson.put("customClass", this.customClassContesto);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramsJson;
    }

    /**
     * Unlike the context object, all six flags are always present, as true or false.
     */
    private JSONObject cercaFiltri() {
        JSONObject paramsJson = new JSONObject();

        try {
            paramsJson.put("oggetto", this.cercaFiltroOggetto);
            paramsJson.put("tipo", this.cercaFiltroTipo);
            paramsJson.put("numero", this.cercaFiltroNumero);
            paramsJson.put("attivita", this.cercaFiltroAttivita);
            paramsJson.put("note", this.cercaFiltroNote);
            paramsJson.put("richiedente", this.cercaFiltroRichiedente);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramsJson;
    }

    /**
     * Several preference keys differ from the field names (statoName, appFilterName, textCerca,
     * descContesto, isAttività). They must stay the same as the keys read in
     * restoreFromSharedPreferences.
     */
    private void saveInSharedPreferences() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getStaticAppContext()).edit();
        editor.putString("statoName", this.statoFilterName);
        editor.putString("tipoAssegnazioneFilterName", this.tipoAssegnazioneFilterName);
        editor.putString("ruoloFilterName", this.ruoloFilterName);
        editor.putString("appFilterName", this.applicazioneFilterName);
        editor.putString("nomeContesto", this.nomeContesto);
        editor.putString("periodoFilterName", this.periodoFilterName);
        editor.putInt("idUfficio", this.ufficioId);
        editor.putInt("idUtente", this.utenteId);
        editor.putBoolean("isOggetto", this.cercaFiltroOggetto);
        editor.putBoolean("isAttività", this.cercaFiltroAttivita);
        editor.putBoolean("isNote", this.cercaFiltroNote);
        editor.putBoolean("isNumero", this.cercaFiltroNumero);
        editor.putBoolean("isRichiedente", this.cercaFiltroRichiedente);
        editor.putBoolean("isTipo", this.cercaFiltroTipo);
        editor.putString("textCerca", this.edtFilterValue);
        editor.putBoolean("isContesto", this.contestoApplicato);
        editor.putString("descContesto", this.descrizioneContesto);
        editor.putString("classeClientContesto", this.classeClientContesto);
        editor.putString("classeServerContesto", this.classeServerContesto);
        editor.putString("prefissoAppContesto", this.prefissoAppContesto);
        editor.putString("customClassContesto", this.customClassContesto);

        // A null date writes nothing, so the last saved value stays in preferences and is read
        // back on the next restore.
        if(this.dateDal!=null) {
            editor.putLong("dateDal", this.dateDal.getTime());
        }

        if(this.dateAl!=null) {
            editor.putLong("dateAl", this.dateAl.getTime());
        }

        // apply() commits the changes to memory at once and writes them to disk in the background.
        editor.apply();
    }

    /**
     * Missing keys fall back to empty strings, -1 for both ids, false for every flag and
     * PERIODO_DEFAULT for the period. This keeps getFiltriParams' null checks and its period
     * comparison working on a first run.
     */
    private void restoreFromSharedPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getStaticAppContext());
        this.statoFilterName = prefs.getString("statoName", "");
        this.tipoAssegnazioneFilterName = prefs.getString("tipoAssegnazioneFilterName", "");
        this.ruoloFilterName = prefs.getString("ruoloFilterName", "");
        this.applicazioneFilterName = prefs.getString("appFilterName", "");
        this.nomeContesto = prefs.getString("nomeContesto", "");
        this.periodoFilterName = prefs.getString("periodoFilterName", PERIODO_DEFAULT);
        this.ufficioId = prefs.getInt("idUfficio", -1);
        this.utenteId = prefs.getInt("idUtente", -1);
        this.cercaFiltroOggetto = prefs.getBoolean("isOggetto", false);
        this.cercaFiltroAttivita = prefs.getBoolean("isAttività", false);
        this.cercaFiltroNote = prefs.getBoolean("isNote", false);
        this.cercaFiltroNumero = prefs.getBoolean("isNumero", false);
        this.cercaFiltroRichiedente = prefs.getBoolean("isRichiedente", false);
        this.cercaFiltroTipo = prefs.getBoolean("isTipo", false);
        this.edtFilterValue = prefs.getString("textCerca", "");
        this.contestoApplicato = prefs.getBoolean("isContesto", false);
        this.descrizioneContesto = prefs.getString("descContesto", "");
        this.classeClientContesto = prefs.getString("classeClientContesto", "");
        this.classeServerContesto = prefs.getString("classeServerContesto", "");
        this.prefissoAppContesto = prefs.getString("prefissoAppContesto", "");
        this.customClassContesto = prefs.getString("customClassContesto", "");

        // Without saved dates, both ends of the range start at the moment of the restore.
        this.dateDal = new Date(prefs.getLong("dateDal", (new Date()).getTime()));
        this.dateAl = new Date(prefs.getLong("dateAl", (new Date()).getTime()));
    }

    /**
     * Like every setter here, this changes only the in-memory instance. The value is saved once
     * the instance is passed to setFiltriSelezionati.
     */
    public void setStatoFilterName(String statoFilterName) {
        this.statoFilterName = statoFilterName;
    }

    public void setTipoAssegnazioneFilterName(String tipoAssegnazioneFilterName) {
        this.tipoAssegnazioneFilterName = tipoAssegnazioneFilterName;
    }

    public void setRuoloFilterName(String ruoloFilterName) {
        this.ruoloFilterName = ruoloFilterName;
    }

    public void setEdtFilterValue(String edtFilterValue) {
        this.edtFilterValue = edtFilterValue;
    }

    public void setApplicazioneFilterName(String applicazioneFilterName) {
        this.applicazioneFilterName = applicazioneFilterName;
    }

    public void setPeriodoFilterName(String periodoFilterName) {
        this.periodoFilterName = periodoFilterName;
    }

    public void setCercaFiltroOggetto(boolean cercaFiltroOggetto) {
        this.cercaFiltroOggetto = cercaFiltroOggetto;
    }

    public void setCercaFiltroTipo(boolean cercaFiltroTipo) {
        this.cercaFiltroTipo = cercaFiltroTipo;
    }

    public void setCercaFiltroNumero(boolean cercaFiltroNumero) {
        this.cercaFiltroNumero = cercaFiltroNumero;
    }

    public void setCercaFiltroAttivita(boolean cercaFiltroAttivita) {
        this.cercaFiltroAttivita = cercaFiltroAttivita;
    }

    public void setCercaFiltroNote(boolean cercaFiltroNote) {
        this.cercaFiltroNote = cercaFiltroNote;
    }

    public void setCercaFiltroRichiedente(boolean cercaFiltroRichiedente) {
        this.cercaFiltroRichiedente = cercaFiltroRichiedente;
    }

    public void setDescrizioneContesto(String descrizioneContesto) {
        this.descrizioneContesto = descrizioneContesto;
    }

    public void setClasseClientContesto(String classeClientContesto) {
        this.classeClientContesto = classeClientContesto;
    }

    public void setClasseServerContesto(String classeServerContesto) {
        this.classeServerContesto = classeServerContesto;
    }

    public void setNomeContesto(String nomeContesto) {
        this.nomeContesto = nomeContesto;
    }

    public void setPrefissoAppContesto(String prefissoAppContesto) {
        this.prefissoAppContesto = prefissoAppContesto;
    }

    public void setCustomClassContesto(String customClassContesto) {
        this.customClassContesto = customClassContesto;
    }

    public int getUtenteId() {
        return this.utenteId;
    }

    public void setUtenteId(int utenteId) {
        this.utenteId = utenteId;
    }

    public int getUfficioId() {
        return this.ufficioId;
    }

    public void setUfficioId(int ufficioId) {
        this.ufficioId = ufficioId;
    }

    /**
     * Passing null is allowed, but with periodo_USER_DEFINED getFiltriParams then has no date to
     * format.
     */
    public void setDateDal(Date dateDal) {
        this.dateDal = dateDal;
    }

    public void setDateAl(Date dateAl) {
        this.dateAl = dateAl;
    }

    public String getStatoFilterName() {
        return statoFilterName;
    }

    public String getTipoAssegnazioneFilterName() {
        return tipoAssegnazioneFilterName;
    }

    public String getRuoloFilterName() {
        return ruoloFilterName;
    }

    public String getEdtFilterValue() {
        return edtFilterValue;
    }

    public String getApplicazioneFilterName() {
        return applicazioneFilterName;
    }

    public String getPeriodoFilterName() {
        return periodoFilterName;
    }

    public boolean isCercaFiltroOggetto() {
        return cercaFiltroOggetto;
    }

    public boolean isCercaFiltroTipo() {
        return cercaFiltroTipo;
    }

    public boolean isCercaFiltroNumero() {
        return cercaFiltroNumero;
    }

    public boolean isCercaFiltroAttivita() {
        return cercaFiltroAttivita;
    }

    public boolean isCercaFiltroNote() {
        return cercaFiltroNote;
    }

    public boolean isCercaFiltroRichiedente() {
        return cercaFiltroRichiedente;
    }

    public Date getDateDal() {
        return dateDal;
    }

    public Date getDateAl() {
        return dateAl;
    }

    public String getDescrizioneContesto() {
        return this.descrizioneContesto;
    }

    public String getClasseClientContesto() {
        return this.classeClientContesto;
    }

    public String getClasseServerContesto() {
        return this.classeServerContesto;
    }

    public String getNomeContesto() {
        return this.nomeContesto;
    }

    public String getPrefissoAppContesto() {
        return this.prefissoAppContesto;
    }

    public String getCustomClassContesto() {
        return this.customClassContesto;
    }

    public boolean isContestoApplicato() {
        return this.contestoApplicato;
    }

    /**
     * Turning this on makes getFiltriParams add contestoFilter, built from the six context fields.
     */
    public void setContestoApplicato(boolean contestoApplicato) {
        this.contestoApplicato = contestoApplicato;
    }
}
