/*
 * Turns one JSON configuration object into the state of a to-do filter bar: scalar labels,
 * tooltips, icon codes and enabled or visible flags, plus six lists of entries, each built by its
 * matching entry class from a JSON object. Each list key is read first as a single object, which
 * gives a one-element list, and otherwise as an array, whose object elements are added in array
 * order. All parsing happens in the constructor. After that, getters and setters expose the fields
 * directly, with no checks and no link between a list and its enabled flag.
 */
package it.normenix.mdesktop.models.workflow.filtri;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FiltriToDoSetup {
    private String labelTestoLiberoTesto;
    private boolean tipoAssegnazioneEnabled;
    /**
     * The six list fields are null after the no-arg constructor and never null after the JSON one,
     * unless a setter later stores null.
     */
    private ArrayList<RuoloFiltroToDo> ruolo;
    private boolean ruoloEnabled;
    private ArrayList<TipoAssegnazioneFiltroToDo> tipoAssegnazione;
    private String btnTestoLiberoTooltip;
    private ArrayList<PeriodoFiltroToDo> periodo;
    /**
     * Icon fields hold the raw int read from JSON; nothing here maps them to an image.
     */
    private int btnFilterIcona;
    private boolean applicazioneEnabled;
    private ArrayList<StatoFiltroToDo> stato;
    private ArrayList<ApplicazioneFiltroToDo> applicazione;
    private boolean statoEnabled;
    private int btnTestoLiberoIcona;
    private String edtFilterTooltip;
    private ArrayList<ContestoFiltroToDo> contesto;
    private String labelTestoLiberoTooltip;
    private boolean contestoVisible;
    private boolean periodoEnabled;
    private String btnFilterTooltip;
    private boolean contestoEnabled;

    /**
     * Leaves all six lists and every string null, so code that iterates a list must set it first.
     */
    public FiltriToDoSetup() {
    }

    /**
     * Scalars fall back to "", 0 or false when their key is absent. Every list ends up non-null:
     * it is empty when its key is missing or holds neither an object nor an array. A null jsonObject
     * throws NullPointerException.
     */
    public FiltriToDoSetup(JSONObject jsonObject) {
        this.labelTestoLiberoTesto = jsonObject.optString("labelTestoLiberoTesto");
        // The JSON key has an underscore, tipo_assegnazioneEnabled, while the field and its
        // accessors are camel case; renaming only one side would make this read false.
        this.tipoAssegnazioneEnabled = jsonObject.optBoolean("tipo_assegnazioneEnabled");
        // Each list may arrive either as a single object or as an array of objects
        {
            // optJSONObject returns null when the key is missing or its value is not an object,
            // for instance an array, so the object case is tested first and the array lookup below
            // runs only when it fails.
            JSONObject obj = jsonObject.optJSONObject("ruolo");
            ruolo = new ArrayList<>();

            {
                if (obj != null) {
                    ruolo.add(new RuoloFiltroToDo(obj));
                } else {
                    // Also reached for a missing key, where optJSONArray returns null too, so the
                    // list stays empty, as it does for a string or number value.
                    JSONArray arr = jsonObject.optJSONArray("ruolo");
                    if (arr != null) {
                        for (int i = 0, maxi = arr.length(); i < maxi; i++) {
                            // Elements that are not objects, such as strings, numbers or null,
                            // give null here and are skipped. For [{...}, "x", {...}] the list
                            // gets two entries, and an array with no object elements leaves it
                            // empty.
                            obj = arr.optJSONObject(i);
                            if(obj != null) {
                                ruolo.add(new RuoloFiltroToDo(obj));
                            }
                        }
                    }
                }
            }
        }
        // Read regardless of the ruolo list: the flag may be true with an empty list or false with
        // entries.
        this.ruoloEnabled = jsonObject.optBoolean("ruoloEnabled");
        {
            // Both lookups in this block use the key tipo_assegnazione with an underscore, so they
            // must change together if the key changes.
            JSONObject obj = jsonObject.optJSONObject("tipo_assegnazione");
            tipoAssegnazione = new ArrayList<>();

            {
                if (obj != null) {
                    tipoAssegnazione.add(new TipoAssegnazioneFiltroToDo(obj));
                } else {
                    JSONArray arr = jsonObject.optJSONArray("tipo_assegnazione");
                    if (arr != null) {
                        for (int i = 0, maxi = arr.length(); i < maxi; i++) {
                            obj = arr.optJSONObject(i);
                            if(obj != null) {
                                tipoAssegnazione.add(new TipoAssegnazioneFiltroToDo(obj));
                            }
                        }
                    }
                }
            }
        }
        this.btnTestoLiberoTooltip = jsonObject.optString("btnTestoLiberoTooltip");
        {
            JSONObject obj = jsonObject.optJSONObject("periodo");
            periodo = new ArrayList<>();

            {
                if (obj != null) {
                    periodo.add(new PeriodoFiltroToDo(obj));
                } else {
                    JSONArray arr = jsonObject.optJSONArray("periodo");
                    if (arr != null) {
                        for (int i = 0, maxi = arr.length(); i < maxi; i++) {
                            obj = arr.optJSONObject(i);
                            if(obj != null) {
                                periodo.add(new PeriodoFiltroToDo(obj));
                            }
                        }
                    }
                }
            }
        }
        // optInt also parses a numeric string, so "12" gives 12, while a value that is not a
        // number gives 0, the same as a missing key.
        this.btnFilterIcona = jsonObject.optInt("btnFilterIcona");
        this.applicazioneEnabled = jsonObject.optBoolean("applicazioneEnabled");
        {
            JSONObject obj = jsonObject.optJSONObject("stato");
            stato = new ArrayList<>();

            {
                if (obj != null) {
                    stato.add(new StatoFiltroToDo(obj));
                } else {
                    JSONArray arr = jsonObject.optJSONArray("stato");
                    if (arr != null) {
                        for (int i = 0, maxi = arr.length(); i < maxi; i++) {
                            obj = arr.optJSONObject(i);
                            if(obj != null) {
                                stato.add(new StatoFiltroToDo(obj));
                            }
                        }
                    }
                }
            }
        }
        // Unlike the other lists, this one is created before its inner block. The effect is the
        // same: the list exists even when the key is missing.
        applicazione = new ArrayList<>();

        {
            JSONObject obj = jsonObject.optJSONObject("applicazione");
            if (obj != null) {
                applicazione.add(new ApplicazioneFiltroToDo(obj));
            } else {
                JSONArray arr = jsonObject.optJSONArray("applicazione");
                if (arr != null) {
                    for (int i = 0, maxi = arr.length(); i < maxi; i++) {
                        obj = arr.optJSONObject(i);
                        if(obj != null) {
                            applicazione.add(new ApplicazioneFiltroToDo(obj));
                        }
                    }
                }
            }
        }
        this.statoEnabled = jsonObject.optBoolean("statoEnabled");
        this.btnTestoLiberoIcona = jsonObject.optInt("btnTestoLiberoIcona");
        this.edtFilterTooltip = jsonObject.optString("edtFilterTooltip");
        {
            // Each ContestoFiltroToDo reads its own seven keys, so an element that has none of
            // them still adds an entry with empty strings and icona 0.
            JSONObject obj = jsonObject.optJSONObject("contesto");
            contesto = new ArrayList<>();

            {
                if (obj != null) {
                    contesto.add(new ContestoFiltroToDo(obj));
                } else {
                    JSONArray arr = jsonObject.optJSONArray("contesto");
                    if (arr != null) {
                        for (int i = 0, maxi = arr.length(); i < maxi; i++) {
                            obj = arr.optJSONObject(i);
                            if(obj != null) {
                                contesto.add(new ContestoFiltroToDo(obj));
                            }
                        }
                    }
                }
            }
        }
        this.labelTestoLiberoTooltip = jsonObject.optString("labelTestoLiberoTooltip");
        // contestoVisible and contestoEnabled are separate flags read from separate keys; nothing
        // here makes one depend on the other.
        this.contestoVisible = jsonObject.optBoolean("contestoVisible");
        this.periodoEnabled = jsonObject.optBoolean("periodoEnabled");
        this.btnFilterTooltip = jsonObject.optString("btnFilterTooltip");
        this.contestoEnabled = jsonObject.optBoolean("contestoEnabled");
    }

    public String getLabelTestoLiberoTesto() {
        return labelTestoLiberoTesto;
    }

    public void setLabelTestoLiberoTesto(String labelTestoLiberoTesto) {
        this.labelTestoLiberoTesto = labelTestoLiberoTesto;
    }

    public boolean isTipoAssegnazioneEnabled() {
        return tipoAssegnazioneEnabled;
    }

    public void setTipoAssegnazioneEnabled(boolean tipoAssegnazioneEnabled) {
        this.tipoAssegnazioneEnabled = tipoAssegnazioneEnabled;
    }

    /**
     * Returns the list held by this object itself, so adding or removing entries through it
     * changes this setup.
     */
    public ArrayList<RuoloFiltroToDo> getRuolo() {
        return ruolo;
    }

    /**
     * Stores the given reference as is. Passing null makes getRuolo return null afterwards, which
     * breaks the non-null lists the JSON constructor provides.
     */
    public void setRuolo(ArrayList<RuoloFiltroToDo> ruolo) {
        this.ruolo = ruolo;
    }

    public boolean isRuoloEnabled() {
        return ruoloEnabled;
    }

    public void setRuoloEnabled(boolean ruoloEnabled) {
        this.ruoloEnabled = ruoloEnabled;
    }

    public ArrayList<TipoAssegnazioneFiltroToDo> getTipoAssegnazione() {
        return tipoAssegnazione;
    }

    public void setTipoAssegnazione(ArrayList<TipoAssegnazioneFiltroToDo> tipoAssegnazione) {
        this.tipoAssegnazione = tipoAssegnazione;
    }

    public String getBtnTestoLiberoTooltip() {
        return btnTestoLiberoTooltip;
    }

    public void setBtnTestoLiberoTooltip(String btnTestoLiberoTooltip) {
        this.btnTestoLiberoTooltip = btnTestoLiberoTooltip;
    }

    public ArrayList<PeriodoFiltroToDo> getPeriodo() {
        return periodo;
    }

    public void setPeriodo(ArrayList<PeriodoFiltroToDo> periodo) {
        this.periodo = periodo;
    }

    public int getBtnFilterIcona() {
        return btnFilterIcona;
    }

    public void setBtnFilterIcona(int btnFilterIcona) {
        this.btnFilterIcona = btnFilterIcona;
    }

    public boolean isApplicazioneEnabled() {
        return applicazioneEnabled;
    }

    public void setApplicazioneEnabled(boolean applicazioneEnabled) {
        this.applicazioneEnabled = applicazioneEnabled;
    }

    public ArrayList<StatoFiltroToDo> getStato() {
        return stato;
    }

    public void setStato(ArrayList<StatoFiltroToDo> stato) {
        this.stato = stato;
    }

    public ArrayList<ApplicazioneFiltroToDo> getApplicazione() {
        return applicazione;
    }

    public void setApplicazione(ArrayList<ApplicazioneFiltroToDo> applicazione) {
        this.applicazione = applicazione;
    }

    public boolean isStatoEnabled() {
        return statoEnabled;
    }

    public void setStatoEnabled(boolean statoEnabled) {
        this.statoEnabled = statoEnabled;
    }

    public int getBtnTestoLiberoIcona() {
        return btnTestoLiberoIcona;
    }

    public void setBtnTestoLiberoIcona(int btnTestoLiberoIcona) {
        this.btnTestoLiberoIcona = btnTestoLiberoIcona;
    }

    public String getEdtFilterTooltip() {
        return edtFilterTooltip;
    }

    public void setEdtFilterTooltip(String edtFilterTooltip) {
        this.edtFilterTooltip = edtFilterTooltip;
    }

    public ArrayList<ContestoFiltroToDo> getContesto() {
        return contesto;
    }

    public void setContesto(ArrayList<ContestoFiltroToDo> contesto) {
        this.contesto = contesto;
    }

    public String getLabelTestoLiberoTooltip() {
        return labelTestoLiberoTooltip;
    }

    public void setLabelTestoLiberoTooltip(String labelTestoLiberoTooltip) {
        this.labelTestoLiberoTooltip = labelTestoLiberoTooltip;
    }

    public boolean isContestoVisible() {
        return contestoVisible;
    }

    public void setContestoVisible(boolean contestoVisible) {
        this.contestoVisible = contestoVisible;
    }

    public boolean isPeriodoEnabled() {
        return periodoEnabled;
    }

    public void setPeriodoEnabled(boolean periodoEnabled) {
        this.periodoEnabled = periodoEnabled;
    }

    public String getBtnFilterTooltip() {
        return btnFilterTooltip;
    }

    public void setBtnFilterTooltip(String btnFilterTooltip) {
        this.btnFilterTooltip = btnFilterTooltip;
    }

    public boolean isContestoEnabled() {
        return contestoEnabled;
    }

    public void setContestoEnabled(boolean contestoEnabled) {
        this.contestoEnabled = contestoEnabled;
    }
}
