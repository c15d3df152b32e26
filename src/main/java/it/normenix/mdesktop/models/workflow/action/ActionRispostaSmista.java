/*
 * Turns one JSON payload into a flat set of string, boolean and numeric properties plus five lists
 * of nested elements, then exposes each through a plain getter and setter. The JSON constructor
 * first passes the payload to the inherited getSharedData, then reads every scalar with the
 * lenient org.json opt accessors, so an absent or mistyped key yields a default value instead of
 * an exception. Each list key may hold either an array or a single object; both shapes become a
 * list, and entries that are not JSON objects are dropped. The no-arg constructor leaves every
 * field at its Java default, and callers can then fill or overwrite any property through the
 * setters. No method here checks or cross-validates the values it stores.
 */
package it.normenix.mdesktop.models.workflow.action;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances have two life cycles: built from JSON, where strings and lists come out non-null, or
 * built empty, where strings and lists start as null until a setter assigns them. Code that reads
 * this object cannot tell the two apart, so it should not assume non-null values unless it knows
 * which constructor was used.
 */
public class ActionRispostaSmista extends BaseActionRisposta {

	/**
	 * Filled by the inline block at the top of the JSON constructor, not by a helper method, but
	 * it follows the same array-or-single-object rules as the four lists below.
	 */
	private List<Mittente> mittente;
	private String btnNoteCaption;
	private String motivoTesto;
	/**
	 * The JSON key read into this field is spelled exactly like the field, so a payload must send
	 * "btnSaventTooltip" for the value to arrive; renaming the field in the constructor call would
	 * change the key that is read.
	 */
	private String btnSaventTooltip;
	private boolean checkConoscenzaVisible;
	private String noteTesto;
	private boolean srcUfficioMittenteVisible;
	private boolean noteVisible;
	private String testoTitoloAzione;
	private String btnInfoAssegnazioneCaption;
	private String checkCompetenzaTesto;
	private boolean checkMittenteVisible;
	private boolean srcUfficioMittenteEnabled;
	private boolean labelUfficioVisible;
	private boolean labelUtenteVisible;
	private boolean listAssegnatariCompetenzaVisible;
	private String labelUtenteCaption;
	private String checkConoscenzaTesto;
	private boolean listAssegnatariConoscenzaEnabled;
	private boolean labelMittenteVisible;
	private boolean labelUfficioMittenteVisible;
	/**
	 * An int, while btnSaveIcona below is a double. Their defaults differ when the key is absent:
	 * 0 here, NaN there.
	 */
	private int btnInfoAssegnazioneIcona;
	private boolean btnSaveVisible;
	private double btnSaveIcona;
	private boolean srcUfficioCompetenzaEnabled;
	private boolean srcUtenteCompetenzaVisible;
	private String btnInfoAssegnazioneTooltip;
	private String labelAssegnazioneCaption;
	private boolean checkMultiCompetenzaEnabled;
	private boolean noteEnabled;
	private boolean mittenteEnabled;
	/**
	 * Unlike the other fields ending in Selected, this one is a String and not a boolean, so it is
	 * read with optString and is an empty string when the key is absent.
	 */
	private String mittenteSelected;
	private String labelUfficioCaption;
	private String labelAssegnazioneTooltip;
	private boolean btnNoteVisible;
	private boolean checkMittenteEnabled;
	private int btnNoteIcona;
	private boolean listAssegnatariCompetenzaEnabled;
	private boolean checkCompetenzaEnabled;
	private boolean labelMotivoVisible;
	private String labelUfficioMittenteCaption;
	private String labelMotivoCaption;
	private boolean checkCompetenzaSelected;
	private boolean srcUtenteCompetenzaEnabled;
	private boolean mittenteVisible;
	private boolean motivoEnabled;
	private boolean labelNoteVisible;
	private boolean checkConoscenzaEnabled;
	private String btnInfoAssegnazioneActionName;
	private boolean motivoVisible;
	private String labelMittenteCaption;
	private String labelIntestazioneCaption;
	private boolean checkConoscenzaSelected;
	private String btnNoteTooltip;
	private String btnSaveCaption;
	private boolean listAssegnatariConoscenzaVisible;
	private String checkMittenteTesto;
	private String checkMultiCompetenzaTesto;
	private boolean checkCompetenzaVisible;
	private boolean srcUfficioCompetenzaVisible;
	private boolean checkMultiCompetenzaSelected;
	private boolean btnInfoAssegnazioneVisible;
	private String labelNoteCaption;
	private String btnSaveActionName;
	private boolean checkMultiCompetenzaVisible;
	/**
	 * Both uffici and ufficiConoscenza hold UfficiSmista elements, and both are built by
	 * getUfficiList with only the key changed.
	 */
	private List<UfficiSmista> uffici;
	private List<UfficiSmista> ufficiConoscenza;
	/**
	 * Both utentiCompetenza and utenti hold UtentiSmista elements and are built by getUtentiList.
	 */
	private List<UtentiSmista> utentiCompetenza;
	private List<UtentiSmista> utenti;

	/**
	 * Leaves lists and strings null, booleans false, and the two icon numbers at zero.
	 * btnSaveIcona is therefore 0.0 here but NaN from the JSON constructor when its key is
	 * missing.
	 */
	public ActionRispostaSmista() {
	}

	/**
	 * The argument must not be null, because the constructor dereferences it directly. Apart from
	 * the inherited getSharedData call, every read uses an opt accessor, so an absent or oddly
	 * typed key never throws from the reads shown here.
	 */
	public ActionRispostaSmista(JSONObject actionRispostaSmistaJson) {
		// Runs before any field of this class is assigned, so whatever it sets up is already in
		// place when the fields below are read.
		getSharedData(actionRispostaSmistaJson);

		// The list is created before the key is inspected, so mittente is an empty list rather
		// than null when the payload has no "mittente" key.
		mittente = new ArrayList<Mittente>();
		// optJSONArray returns null both when the key is absent and when its value is not an
		// array. Either case falls through to the single-object branch.
		JSONArray mittentes = actionRispostaSmistaJson.optJSONArray("mittente");

		if (mittentes != null) {
			final int len = mittentes.length();
			// Example: "mittente": [{...}, "x", {...}] runs three iterations but adds only two
			// Mittente elements, because the string entry fails the object check below.
			for (int i = 0; i < len; ++i) {
				final JSONObject mittenteJSON = mittentes.optJSONObject(i);
				// optJSONObject(i) returns null for strings, numbers, booleans and JSON null, so
				// such entries are skipped silently and the list can be shorter than the array.
				if (mittenteJSON != null) {
					final Mittente mittenteElement = new Mittente(mittenteJSON);
					mittente.add(mittenteElement);
				}
			}
		} else {
			// A single object under the key is wrapped as a one-element list. If the value is a
			// string or number, or the key is absent, this returns null and the list stays empty.
			final JSONObject mittenteJSON = actionRispostaSmistaJson.optJSONObject("mittente");
			if (mittenteJSON != null) {
				final Mittente mittenteElement = new Mittente(mittenteJSON);
				mittente.add(mittenteElement);
			}
		}

		// optString yields an empty string for an absent key, so each String field filled by this
		// constructor is non-null. A non-string value is stored as its text form.
		btnNoteCaption = actionRispostaSmistaJson.optString("btnNoteCaption");
		motivoTesto = actionRispostaSmistaJson.optString("motivoTesto");
		btnSaventTooltip = actionRispostaSmistaJson.optString("btnSaventTooltip");
		// optBoolean yields false when the key is absent or its value is neither a boolean nor a
		// "true"/"false" string. Every visible, enabled and selected flag therefore defaults to
		// false.
		checkConoscenzaVisible = actionRispostaSmistaJson.optBoolean("checkConoscenzaVisible");
		noteTesto = actionRispostaSmistaJson.optString("noteTesto");
		srcUfficioMittenteVisible = actionRispostaSmistaJson.optBoolean("srcUfficioMittenteVisible");
		noteVisible = actionRispostaSmistaJson.optBoolean("noteVisible");
		testoTitoloAzione = actionRispostaSmistaJson.optString("testoTitoloAzione");
		btnInfoAssegnazioneCaption = actionRispostaSmistaJson.optString("btnInfoAssegnazioneCaption");
		checkCompetenzaTesto = actionRispostaSmistaJson.optString("checkCompetenzaTesto");
		checkMittenteVisible = actionRispostaSmistaJson.optBoolean("checkMittenteVisible");
		srcUfficioMittenteEnabled = actionRispostaSmistaJson.optBoolean("srcUfficioMittenteEnabled");
		labelUfficioVisible = actionRispostaSmistaJson.optBoolean("labelUfficioVisible");
		labelUtenteVisible = actionRispostaSmistaJson.optBoolean("labelUtenteVisible");
		listAssegnatariCompetenzaVisible = actionRispostaSmistaJson.optBoolean("listAssegnatariCompetenzaVisible");
		labelUtenteCaption = actionRispostaSmistaJson.optString("labelUtenteCaption");
		checkConoscenzaTesto = actionRispostaSmistaJson.optString("checkConoscenzaTesto");
		listAssegnatariConoscenzaEnabled = actionRispostaSmistaJson.optBoolean("listAssegnatariConoscenzaEnabled");
		labelMittenteVisible = actionRispostaSmistaJson.optBoolean("labelMittenteVisible");
		labelUfficioMittenteVisible = actionRispostaSmistaJson.optBoolean("labelUfficioMittenteVisible");
		// optInt yields 0 when the key is absent or not numeric, so a missing value cannot be told
		// apart from a real 0.
		btnInfoAssegnazioneIcona = actionRispostaSmistaJson.optInt("btnInfoAssegnazioneIcona");
		btnSaveVisible = actionRispostaSmistaJson.optBoolean("btnSaveVisible");
		// optDouble yields NaN when the key is absent. Any comparison with NaN is false, so a
		// caller must use Double.isNaN to detect the missing case instead of testing against 0.
		btnSaveIcona = actionRispostaSmistaJson.optDouble("btnSaveIcona");
		srcUfficioCompetenzaEnabled = actionRispostaSmistaJson.optBoolean("srcUfficioCompetenzaEnabled");
		srcUtenteCompetenzaVisible = actionRispostaSmistaJson.optBoolean("srcUtenteCompetenzaVisible");
		btnInfoAssegnazioneTooltip = actionRispostaSmistaJson.optString("btnInfoAssegnazioneTooltip");
		labelAssegnazioneCaption = actionRispostaSmistaJson.optString("labelAssegnazioneCaption");
		checkMultiCompetenzaEnabled = actionRispostaSmistaJson.optBoolean("checkMultiCompetenzaEnabled");
		noteEnabled = actionRispostaSmistaJson.optBoolean("noteEnabled");
		mittenteEnabled = actionRispostaSmistaJson.optBoolean("mittenteEnabled");
		// Read as text, so a payload that sends a number here still ends up as its string form,
		// for example 5 becomes "5".
		mittenteSelected = actionRispostaSmistaJson.optString("mittenteSelected");
		labelUfficioCaption = actionRispostaSmistaJson.optString("labelUfficioCaption");
		labelAssegnazioneTooltip = actionRispostaSmistaJson.optString("labelAssegnazioneTooltip");
		btnNoteVisible = actionRispostaSmistaJson.optBoolean("btnNoteVisible");
		checkMittenteEnabled = actionRispostaSmistaJson.optBoolean("checkMittenteEnabled");
		btnNoteIcona = actionRispostaSmistaJson.optInt("btnNoteIcona");
		listAssegnatariCompetenzaEnabled = actionRispostaSmistaJson.optBoolean("listAssegnatariCompetenzaEnabled");
		checkCompetenzaEnabled = actionRispostaSmistaJson.optBoolean("checkCompetenzaEnabled");
		labelMotivoVisible = actionRispostaSmistaJson.optBoolean("labelMotivoVisible");
		labelUfficioMittenteCaption = actionRispostaSmistaJson.optString("labelUfficioMittenteCaption");
		labelMotivoCaption = actionRispostaSmistaJson.optString("labelMotivoCaption");
		checkCompetenzaSelected = actionRispostaSmistaJson.optBoolean("checkCompetenzaSelected");
		srcUtenteCompetenzaEnabled = actionRispostaSmistaJson.optBoolean("srcUtenteCompetenzaEnabled");
		mittenteVisible = actionRispostaSmistaJson.optBoolean("mittenteVisible");
		motivoEnabled = actionRispostaSmistaJson.optBoolean("motivoEnabled");
		labelNoteVisible = actionRispostaSmistaJson.optBoolean("labelNoteVisible");
		checkConoscenzaEnabled = actionRispostaSmistaJson.optBoolean("checkConoscenzaEnabled");
		btnInfoAssegnazioneActionName = actionRispostaSmistaJson.optString("btnInfoAssegnazioneActionName");
		motivoVisible = actionRispostaSmistaJson.optBoolean("motivoVisible");
		labelMittenteCaption = actionRispostaSmistaJson.optString("labelMittenteCaption");
		labelIntestazioneCaption = actionRispostaSmistaJson.optString("labelIntestazioneCaption");
		checkConoscenzaSelected = actionRispostaSmistaJson.optBoolean("checkConoscenzaSelected");
		btnNoteTooltip = actionRispostaSmistaJson.optString("btnNoteTooltip");
		btnSaveCaption = actionRispostaSmistaJson.optString("btnSaveCaption");
		listAssegnatariConoscenzaVisible = actionRispostaSmistaJson.optBoolean("listAssegnatariConoscenzaVisible");
		checkMittenteTesto = actionRispostaSmistaJson.optString("checkMittenteTesto");
		checkMultiCompetenzaTesto = actionRispostaSmistaJson.optString("checkMultiCompetenzaTesto");
		checkCompetenzaVisible = actionRispostaSmistaJson.optBoolean("checkCompetenzaVisible");
		srcUfficioCompetenzaVisible = actionRispostaSmistaJson.optBoolean("srcUfficioCompetenzaVisible");
		checkMultiCompetenzaSelected = actionRispostaSmistaJson.optBoolean("checkMultiCompetenzaSelected");
		btnInfoAssegnazioneVisible = actionRispostaSmistaJson.optBoolean("btnInfoAssegnazioneVisible");
		labelNoteCaption = actionRispostaSmistaJson.optString("labelNoteCaption");
		btnSaveActionName = actionRispostaSmistaJson.optString("btnSaveActionName");
		checkMultiCompetenzaVisible = actionRispostaSmistaJson.optBoolean("checkMultiCompetenzaVisible");

		// Whatever the payload holds, the helper returns a new non-null list, so after
		// construction these four fields are never null.
		// "uffici" and "ufficiConoscenza" go through the same parser. They differ only by key, so
		// both accept the same array-or-object shapes.
		uffici = getUfficiList(actionRispostaSmistaJson, "uffici");

		// Gets its own list, separate from uffici, because getUfficiList allocates a new ArrayList
		// on every call. Changing one list never affects the other.
		ufficiConoscenza = getUfficiList(actionRispostaSmistaJson, "ufficiConoscenza");

		// Uses the same array-or-object parsing as the office lists, but creates UtentiSmista
		// elements.
		utentiCompetenza = getUtentiList(actionRispostaSmistaJson, "utentiCompetenza");
		
		// Completes the lists; after this line all five list fields, mittente included, are
		// non-null.
		utenti = getUtentiList(actionRispostaSmistaJson, "utenti");
	}

	/**
	 * Builds a fresh list from the value under ufficiKey. Example: an array of two objects gives
	 * two elements, a single object gives one, and a missing key, a string or JSON null gives an
	 * empty list. The shape rules here must stay in step with getUtentiList and the inline
	 * mittente block if payload handling changes.
	 */
	private List<UfficiSmista> getUfficiList(JSONObject actionRispostaSmistaJson, final String ufficiKey) {
		List<UfficiSmista> ufficiReturn = new ArrayList<UfficiSmista>();
		// Null both for a missing key and for a non-array value; only the else branch can then
		// recover a single object.
		JSONArray uffici = actionRispostaSmistaJson.optJSONArray(ufficiKey);

		if (uffici != null) {
			final int len = uffici.length();
			for (int i = 0; i < len; ++i) {
				final JSONObject unit = uffici.optJSONObject(i);
				// Non-object array entries are dropped, so positions in the returned list do not
				// line up with indexes in the JSON array whenever something is skipped.
				if (unit != null) {
					final UfficiSmista unitElement = new UfficiSmista(unit);
					ufficiReturn.add(unitElement);
				}
			}
		} else {
			// Handles a payload that sends one office as a bare object instead of a one-item
			// array.
			final JSONObject unit = actionRispostaSmistaJson.optJSONObject(ufficiKey);
			if (unit != null) {
				final UfficiSmista unitElement = new UfficiSmista(unit);
				ufficiReturn.add(unitElement);
			}
		}

		// Never null; callers can iterate the result without a null check.
		return ufficiReturn;
	}

	/**
	 * Mirrors getUfficiList line for line but creates UtentiSmista elements. Example: "utenti":
	 * {...} gives a one-element list, and "utenti": [] gives an empty one.
	 */
	private List<UtentiSmista> getUtentiList(JSONObject actionRispostaSmistaJson, final String utentiKey) {
		List<UtentiSmista> utentisReturn = new ArrayList<UtentiSmista>();
		JSONArray utentis = actionRispostaSmistaJson.optJSONArray(utentiKey);

		if (utentis != null) {
			final int len = utentis.length();
			for (int i = 0; i < len; ++i) {
				final JSONObject utente = utentis.optJSONObject(i);
				// Skips any array entry that is not an object, so the returned list may be shorter
				// than the JSON array.
				if (utente != null) {
					final UtentiSmista utenteElement = new UtentiSmista(utente);
					utentisReturn.add(utenteElement);
				}
			}
		} else {
			// A bare object under utentiKey becomes a single-element list; any other value leaves
			// the list empty.
			final JSONObject utente = actionRispostaSmistaJson.optJSONObject(utentiKey);
			if (utente != null) {
				final UtentiSmista utenteElement = new UtentiSmista(utente);
				utentisReturn.add(utenteElement);
			}
		}

		// Always a new, non-null list that is not shared with any other field.
		return utentisReturn;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing elements through the
	 * result changes this object.
	 */
	public List<Mittente> getMittente() {
		return mittente;
	}

	/**
	 * Stores the reference as given, with no copy and no null check. Passing null undoes the
	 * non-null guarantee set by the JSON constructor.
	 */
	public void setMittente(List<Mittente> mittente) {
		this.mittente = mittente;
	}

	public String getBtnNoteCaption() {
		return btnNoteCaption;
	}

	public void setBtnNoteCaption(String btnNoteCaption) {
		this.btnNoteCaption = btnNoteCaption;
	}

	public String getMotivoTesto() {
		return motivoTesto;
	}

	public void setMotivoTesto(String motivoTesto) {
		this.motivoTesto = motivoTesto;
	}

	/**
	 * The accessor names follow the field's spelling, so any code or serializer that derives
	 * property names from getters sees "btnSaventTooltip".
	 */
	public String getBtnSaventTooltip() {
		return btnSaventTooltip;
	}

	public void setBtnSaventTooltip(String btnSaventTooltip) {
		this.btnSaventTooltip = btnSaventTooltip;
	}

	/**
	 * Boolean properties use the "is" getter prefix while the other types use "get", which matters
	 * to any tool that discovers properties by bean naming.
	 */
	public boolean isCheckConoscenzaVisible() {
		return checkConoscenzaVisible;
	}

	public void setCheckConoscenzaVisible(boolean checkConoscenzaVisible) {
		this.checkConoscenzaVisible = checkConoscenzaVisible;
	}

	public String getNoteTesto() {
		return noteTesto;
	}

	public void setNoteTesto(String noteTesto) {
		this.noteTesto = noteTesto;
	}

	public boolean isSrcUfficioMittenteVisible() {
		return srcUfficioMittenteVisible;
	}

	public void setSrcUfficioMittenteVisible(boolean srcUfficioMittenteVisible) {
		this.srcUfficioMittenteVisible = srcUfficioMittenteVisible;
	}

	public boolean isNoteVisible() {
		return noteVisible;
	}

	public void setNoteVisible(boolean noteVisible) {
		this.noteVisible = noteVisible;
	}

	public String getTestoTitoloAzione() {
		return testoTitoloAzione;
	}

	public void setTestoTitoloAzione(String testoTitoloAzione) {
		this.testoTitoloAzione = testoTitoloAzione;
	}

	public String getBtnInfoAssegnazioneCaption() {
		return btnInfoAssegnazioneCaption;
	}

	public void setBtnInfoAssegnazioneCaption(String btnInfoAssegnazioneCaption) {
		this.btnInfoAssegnazioneCaption = btnInfoAssegnazioneCaption;
	}

	public String getCheckCompetenzaTesto() {
		return checkCompetenzaTesto;
	}

	public void setCheckCompetenzaTesto(String checkCompetenzaTesto) {
		this.checkCompetenzaTesto = checkCompetenzaTesto;
	}

	public boolean isCheckMittenteVisible() {
		return checkMittenteVisible;
	}

	public void setCheckMittenteVisible(boolean checkMittenteVisible) {
		this.checkMittenteVisible = checkMittenteVisible;
	}

	public boolean isSrcUfficioMittenteEnabled() {
		return srcUfficioMittenteEnabled;
	}

	public void setSrcUfficioMittenteEnabled(boolean srcUfficioMittenteEnabled) {
		this.srcUfficioMittenteEnabled = srcUfficioMittenteEnabled;
	}

	public boolean isLabelUfficioVisible() {
		return labelUfficioVisible;
	}

	public void setLabelUfficioVisible(boolean labelUfficioVisible) {
		this.labelUfficioVisible = labelUfficioVisible;
	}

	public boolean isLabelUtenteVisible() {
		return labelUtenteVisible;
	}

	public void setLabelUtenteVisible(boolean labelUtenteVisible) {
		this.labelUtenteVisible = labelUtenteVisible;
	}

	public boolean isListAssegnatariCompetenzaVisible() {
		return listAssegnatariCompetenzaVisible;
	}

	public void setListAssegnatariCompetenzaVisible(boolean listAssegnatariCompetenzaVisible) {
		this.listAssegnatariCompetenzaVisible = listAssegnatariCompetenzaVisible;
	}

	public String getLabelUtenteCaption() {
		return labelUtenteCaption;
	}

	public void setLabelUtenteCaption(String labelUtenteCaption) {
		this.labelUtenteCaption = labelUtenteCaption;
	}

	public String getCheckConoscenzaTesto() {
		return checkConoscenzaTesto;
	}

	public void setCheckConoscenzaTesto(String checkConoscenzaTesto) {
		this.checkConoscenzaTesto = checkConoscenzaTesto;
	}

	public boolean isListAssegnatariConoscenzaEnabled() {
		return listAssegnatariConoscenzaEnabled;
	}

	public void setListAssegnatariConoscenzaEnabled(boolean listAssegnatariConoscenzaEnabled) {
		this.listAssegnatariConoscenzaEnabled = listAssegnatariConoscenzaEnabled;
	}

	public boolean isLabelMittenteVisible() {
		return labelMittenteVisible;
	}

	public void setLabelMittenteVisible(boolean labelMittenteVisible) {
		this.labelMittenteVisible = labelMittenteVisible;
	}

	public boolean isLabelUfficioMittenteVisible() {
		return labelUfficioMittenteVisible;
	}

	public void setLabelUfficioMittenteVisible(boolean labelUfficioMittenteVisible) {
		this.labelUfficioMittenteVisible = labelUfficioMittenteVisible;
	}

	/**
	 * Holds 0 when the JSON key was absent or not numeric, the same value the no-arg constructor
	 * leaves.
	 */
	public int getBtnInfoAssegnazioneIcona() {
		return btnInfoAssegnazioneIcona;
	}

	public void setBtnInfoAssegnazioneIcona(int btnInfoAssegnazioneIcona) {
		this.btnInfoAssegnazioneIcona = btnInfoAssegnazioneIcona;
	}

	public boolean isBtnSaveVisible() {
		return btnSaveVisible;
	}

	public void setBtnSaveVisible(boolean btnSaveVisible) {
		this.btnSaveVisible = btnSaveVisible;
	}

	/**
	 * May return NaN for an object built from JSON without this key, but 0.0 for one built with
	 * the no-arg constructor.
	 */
	public double getBtnSaveIcona() {
		return btnSaveIcona;
	}

	/**
	 * Accepts any double, NaN included; nothing restricts the range.
	 */
	public void setBtnSaveIcona(double btnSaveIcona) {
		this.btnSaveIcona = btnSaveIcona;
	}

	public boolean isSrcUfficioCompetenzaEnabled() {
		return srcUfficioCompetenzaEnabled;
	}

	public void setSrcUfficioCompetenzaEnabled(boolean srcUfficioCompetenzaEnabled) {
		this.srcUfficioCompetenzaEnabled = srcUfficioCompetenzaEnabled;
	}

	public boolean isSrcUtenteCompetenzaVisible() {
		return srcUtenteCompetenzaVisible;
	}

	public void setSrcUtenteCompetenzaVisible(boolean srcUtenteCompetenzaVisible) {
		this.srcUtenteCompetenzaVisible = srcUtenteCompetenzaVisible;
	}

	public String getBtnInfoAssegnazioneTooltip() {
		return btnInfoAssegnazioneTooltip;
	}

	public void setBtnInfoAssegnazioneTooltip(String btnInfoAssegnazioneTooltip) {
		this.btnInfoAssegnazioneTooltip = btnInfoAssegnazioneTooltip;
	}

	public String getLabelAssegnazioneCaption() {
		return labelAssegnazioneCaption;
	}

	public void setLabelAssegnazioneCaption(String labelAssegnazioneCaption) {
		this.labelAssegnazioneCaption = labelAssegnazioneCaption;
	}

	public boolean isCheckMultiCompetenzaEnabled() {
		return checkMultiCompetenzaEnabled;
	}

	public void setCheckMultiCompetenzaEnabled(boolean checkMultiCompetenzaEnabled) {
		this.checkMultiCompetenzaEnabled = checkMultiCompetenzaEnabled;
	}

	public boolean isNoteEnabled() {
		return noteEnabled;
	}

	public void setNoteEnabled(boolean noteEnabled) {
		this.noteEnabled = noteEnabled;
	}

	public boolean isMittenteEnabled() {
		return mittenteEnabled;
	}

	public void setMittenteEnabled(boolean mittenteEnabled) {
		this.mittenteEnabled = mittenteEnabled;
	}

	/**
	 * Returns a String, which is empty for a JSON-built object whose payload lacked the key, and
	 * null for an object built with the no-arg constructor.
	 */
	public String getMittenteSelected() {
		return mittenteSelected;
	}

	public void setMittenteSelected(String mittenteSelected) {
		this.mittenteSelected = mittenteSelected;
	}

	public String getLabelUfficioCaption() {
		return labelUfficioCaption;
	}

	public void setLabelUfficioCaption(String labelUfficioCaption) {
		this.labelUfficioCaption = labelUfficioCaption;
	}

	public String getLabelAssegnazioneTooltip() {
		return labelAssegnazioneTooltip;
	}

	public void setLabelAssegnazioneTooltip(String labelAssegnazioneTooltip) {
		this.labelAssegnazioneTooltip = labelAssegnazioneTooltip;
	}

	public boolean isBtnNoteVisible() {
		return btnNoteVisible;
	}

	public void setBtnNoteVisible(boolean btnNoteVisible) {
		this.btnNoteVisible = btnNoteVisible;
	}

	public boolean isCheckMittenteEnabled() {
		return checkMittenteEnabled;
	}

	public void setCheckMittenteEnabled(boolean checkMittenteEnabled) {
		this.checkMittenteEnabled = checkMittenteEnabled;
	}

	public int getBtnNoteIcona() {
		return btnNoteIcona;
	}

	public void setBtnNoteIcona(int btnNoteIcona) {
		this.btnNoteIcona = btnNoteIcona;
	}

	public boolean isListAssegnatariCompetenzaEnabled() {
		return listAssegnatariCompetenzaEnabled;
	}

	public void setListAssegnatariCompetenzaEnabled(boolean listAssegnatariCompetenzaEnabled) {
		this.listAssegnatariCompetenzaEnabled = listAssegnatariCompetenzaEnabled;
	}

	public boolean isCheckCompetenzaEnabled() {
		return checkCompetenzaEnabled;
	}

	public void setCheckCompetenzaEnabled(boolean checkCompetenzaEnabled) {
		this.checkCompetenzaEnabled = checkCompetenzaEnabled;
	}

	public boolean isLabelMotivoVisible() {
		return labelMotivoVisible;
	}

	public void setLabelMotivoVisible(boolean labelMotivoVisible) {
		this.labelMotivoVisible = labelMotivoVisible;
	}

	public String getLabelUfficioMittenteCaption() {
		return labelUfficioMittenteCaption;
	}

	public void setLabelUfficioMittenteCaption(String labelUfficioMittenteCaption) {
		this.labelUfficioMittenteCaption = labelUfficioMittenteCaption;
	}

	public String getLabelMotivoCaption() {
		return labelMotivoCaption;
	}

	public void setLabelMotivoCaption(String labelMotivoCaption) {
		this.labelMotivoCaption = labelMotivoCaption;
	}

	public boolean isCheckCompetenzaSelected() {
		return checkCompetenzaSelected;
	}

	public void setCheckCompetenzaSelected(boolean checkCompetenzaSelected) {
		this.checkCompetenzaSelected = checkCompetenzaSelected;
	}

	public boolean isSrcUtenteCompetenzaEnabled() {
		return srcUtenteCompetenzaEnabled;
	}

	public void setSrcUtenteCompetenzaEnabled(boolean srcUtenteCompetenzaEnabled) {
		this.srcUtenteCompetenzaEnabled = srcUtenteCompetenzaEnabled;
	}

	public boolean isMittenteVisible() {
		return mittenteVisible;
	}

	public void setMittenteVisible(boolean mittenteVisible) {
		this.mittenteVisible = mittenteVisible;
	}

	public boolean isMotivoEnabled() {
		return motivoEnabled;
	}

	public void setMotivoEnabled(boolean motivoEnabled) {
		this.motivoEnabled = motivoEnabled;
	}

	public boolean isLabelNoteVisible() {
		return labelNoteVisible;
	}

	public void setLabelNoteVisible(boolean labelNoteVisible) {
		this.labelNoteVisible = labelNoteVisible;
	}

	public boolean isCheckConoscenzaEnabled() {
		return checkConoscenzaEnabled;
	}

	public void setCheckConoscenzaEnabled(boolean checkConoscenzaEnabled) {
		this.checkConoscenzaEnabled = checkConoscenzaEnabled;
	}

	public String getBtnInfoAssegnazioneActionName() {
		return btnInfoAssegnazioneActionName;
	}

	public void setBtnInfoAssegnazioneActionName(String btnInfoAssegnazioneActionName) {
		this.btnInfoAssegnazioneActionName = btnInfoAssegnazioneActionName;
	}

	public boolean isMotivoVisible() {
		return motivoVisible;
	}

	public void setMotivoVisible(boolean motivoVisible) {
		this.motivoVisible = motivoVisible;
	}

	public String getLabelMittenteCaption() {
		return labelMittenteCaption;
	}

	public void setLabelMittenteCaption(String labelMittenteCaption) {
		this.labelMittenteCaption = labelMittenteCaption;
	}

	public String getLabelIntestazioneCaption() {
		return labelIntestazioneCaption;
	}

	public void setLabelIntestazioneCaption(String labelIntestazioneCaption) {
		this.labelIntestazioneCaption = labelIntestazioneCaption;
	}

	public boolean isCheckConoscenzaSelected() {
		return checkConoscenzaSelected;
	}

	public void setCheckConoscenzaSelected(boolean checkConoscenzaSelected) {
		this.checkConoscenzaSelected = checkConoscenzaSelected;
	}

	public String getBtnNoteTooltip() {
		return btnNoteTooltip;
	}

	public void setBtnNoteTooltip(String btnNoteTooltip) {
		this.btnNoteTooltip = btnNoteTooltip;
	}

	public String getBtnSaveCaption() {
		return btnSaveCaption;
	}

	public void setBtnSaveCaption(String btnSaveCaption) {
		this.btnSaveCaption = btnSaveCaption;
	}

	public boolean isListAssegnatariConoscenzaVisible() {
		return listAssegnatariConoscenzaVisible;
	}

	public void setListAssegnatariConoscenzaVisible(boolean listAssegnatariConoscenzaVisible) {
		this.listAssegnatariConoscenzaVisible = listAssegnatariConoscenzaVisible;
	}

	public String getCheckMittenteTesto() {
		return checkMittenteTesto;
	}

	public void setCheckMittenteTesto(String checkMittenteTesto) {
		this.checkMittenteTesto = checkMittenteTesto;
	}

	public String getCheckMultiCompetenzaTesto() {
		return checkMultiCompetenzaTesto;
	}

	public void setCheckMultiCompetenzaTesto(String checkMultiCompetenzaTesto) {
		this.checkMultiCompetenzaTesto = checkMultiCompetenzaTesto;
	}

	public boolean isCheckCompetenzaVisible() {
		return checkCompetenzaVisible;
	}

	public void setCheckCompetenzaVisible(boolean checkCompetenzaVisible) {
		this.checkCompetenzaVisible = checkCompetenzaVisible;
	}

	public boolean isSrcUfficioCompetenzaVisible() {
		return srcUfficioCompetenzaVisible;
	}

	public void setSrcUfficioCompetenzaVisible(boolean srcUfficioCompetenzaVisible) {
		this.srcUfficioCompetenzaVisible = srcUfficioCompetenzaVisible;
	}

	public boolean isCheckMultiCompetenzaSelected() {
		return checkMultiCompetenzaSelected;
	}

	public void setCheckMultiCompetenzaSelected(boolean checkMultiCompetenzaSelected) {
		this.checkMultiCompetenzaSelected = checkMultiCompetenzaSelected;
	}

	public boolean isBtnInfoAssegnazioneVisible() {
		return btnInfoAssegnazioneVisible;
	}

	public void setBtnInfoAssegnazioneVisible(boolean btnInfoAssegnazioneVisible) {
		this.btnInfoAssegnazioneVisible = btnInfoAssegnazioneVisible;
	}

	public String getLabelNoteCaption() {
		return labelNoteCaption;
	}

	public void setLabelNoteCaption(String labelNoteCaption) {
		this.labelNoteCaption = labelNoteCaption;
	}

	public String getBtnSaveActionName() {
		return btnSaveActionName;
	}

	public void setBtnSaveActionName(String btnSaveActionName) {
		this.btnSaveActionName = btnSaveActionName;
	}

	public boolean isCheckMultiCompetenzaVisible() {
		return checkMultiCompetenzaVisible;
	}

	public void setCheckMultiCompetenzaVisible(boolean checkMultiCompetenzaVisible) {
		this.checkMultiCompetenzaVisible = checkMultiCompetenzaVisible;
	}

	/**
	 * Returns the live list; elements added here are seen by every other holder of this reference.
	 */
	public List<UfficiSmista> getUffici() {
		return uffici;
	}

	/**
	 * Replaces the list wholesale; null is accepted and later getUffici calls will then return
	 * null.
	 */
	public void setUffici(List<UfficiSmista> uffici) {
		this.uffici = uffici;
	}

	/**
	 * Returns the list built from the "ufficiConoscenza" key, or whatever list was last set,
	 * without copying it.
	 */
	public List<UfficiSmista> getUfficiConoscenza() {
		return ufficiConoscenza;
	}

	/**
	 * Stores the given reference, null included, so the non-null guarantee from JSON construction
	 * no longer holds after a null is passed.
	 */
	public void setUfficiConoscenza(List<UfficiSmista> ufficiConoscenza) {
		this.ufficiConoscenza = ufficiConoscenza;
	}

	/**
	 * Returns the live list of UtentiSmista elements parsed from the "utentiCompetenza" key, or
	 * the last list set.
	 */
	public List<UtentiSmista> getUtentiCompetenza() {
		return utentiCompetenza;
	}

	/**
	 * No copy is made, so later changes to the caller's list show through this object.
	 */
	public void setUtentiCompetenza(List<UtentiSmista> utentiCompetenza) {
		this.utentiCompetenza = utentiCompetenza;
	}

	/**
	 * Returns the stored list directly; it is null only when built with the no-arg constructor or
	 * after setUtenti(null).
	 */
	public List<UtentiSmista> getUtenti() {
		return utenti;
	}

	/**
	 * Stores the reference as given, so a caller that keeps and mutates its list changes this
	 * object's state as well.
	 */
	public void setUtenti(List<UtentiSmista> utenti) {
		this.utenti = utenti;
	}
}
