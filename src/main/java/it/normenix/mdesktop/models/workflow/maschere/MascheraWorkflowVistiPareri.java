/*
 * Holds the full state of one workflow form, built either empty or from a single JSONObject:
 * enabled and visible flags, label and caption texts, icon codes, action names, three dropdown
 * item lists, date values kept as strings, and an optional nested remote-signature form. The JSON
 * constructor first hands the object to the inherited getSharedData, then reads each field through
 * the org.json opt accessors, so an absent key yields false, 0 or an empty string instead of
 * throwing. Each item list and the nested form accept either a JSON array or a single object. Once
 * the nested form exists, it receives this form's idIstanza. All other members are plain accessors
 * that store and return references without copying.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MascheraWorkflowVistiPareri extends BaseMascheraWorkflow 
{
	/**
	 * Every boolean below is filled with optBoolean, so it is false when the key is missing or its
	 * value cannot be read as a boolean.
	 */
	private boolean comboEsitoEnabled;
	private boolean btnSaveEnabled;
	/**
	 * Icon fields are plain int codes taken as-is from the JSON; a missing key gives 0.
	 */
	private int btnDocIcona;
	/**
	 * After the JSON constructor this list is never null, though it may be empty; after the
	 * no-argument constructor it stays null until a setter assigns it.
	 */
	private List<ComboEsitoItems> comboEsitoItems;
	private String labelEsitoTesto;
	private boolean ctlDataEnabled;
	private String labelTestoEsitoTesto;
	private boolean txtFirmaEnabled;
	private boolean comboFirmatarioVisible;
	private String labelTitoloFirmaTesto;
	private int btnTlbCreaPropostaIcona;
	private int btnStoriaIcona;
	private String labelLuogoFirmaTesto;
	private boolean btnStoriaVisible;
	private String labelPropostaTesto;
	private boolean rdbAdozioneEnabled;
	private boolean btnStoriaEnabled;
	private String labelOggettoTesto;
	private String labelIntestazioneTesto;
	private boolean labelFirmatarioEnabled;
	private String rdbAdozioneTesto;
	private String labelDataAttoTesto;
	private String btnTlbCreaPropostaCaption;
	private String btnStoriaActionName;
	/**
	 * Filled by the same array-or-single-object rule as comboEsitoItems.
	 */
	private List<ComboLuogoFirmaItems> comboLuogoFirmaItems;
	private boolean ctlDataAttoVisible;
	private boolean btnViewPropostaVisible;
	private String btnStoriaCaption;
	private boolean rdbContabileEnabled;
	private boolean labelDataAttoVisible;
	private String btnViewPropostaCaption;
	private boolean ctlDataAttoEnabled;
	private String btnDocTooltip;
	private String rdbAltroTesto;
	private int btnDocCollegati1Icona;
	private boolean btnTlbCreaPropostaVisible;
	/**
	 * Date-like values are kept as raw strings and never parsed, so their format is whatever the
	 * JSON carries.
	 */
	private String ctlDataPropostaValue;
	private boolean labelTestoEsitoVisible;
	/**
	 * Backs the overridden getIdIstanza and setIdIstanza, and is the value copied into frmFirma at
	 * construction.
	 */
	private String idIstanza;
	private String labelNoteTesto;
	private String labelDataPropostaTesto;
	private String labelFirmatarioTesto;
	private String labelFirmaTesto;
	private String labelDataTesto;
	private boolean btnSaveFirmaDigitale;
	private String txtOggettoTesto;
	private boolean btnTlbCreaPropostaEnabled;
	private String ctlDataAttoValue;
	private String ctlDataValue;
	private String btnStoriaTooltip;
	/**
	 * Read with optInt, so a missing or non-numeric value becomes 0; nothing here checks that the
	 * number matches one of the radio options.
	 */
	private int rdbValueSelected;
	private String btnDocCollegati1Caption;
	private boolean txtOggettoEnabled;
	private String btnDocCollegati1ActionName;
	/**
	 * Filled by the same array-or-single-object rule as comboEsitoItems.
	 */
	private List<ComboFirmatarioItems> comboFirmatarioItems;
	private boolean ctlDataPropostaEnabled;
	private String btnDocCaption;
	private String rdbContabileTesto;
	private boolean comboFirmatarioEnabled;
	private boolean txtTitoloFirmaEnabled;
	private boolean rdbAltroEnabled;
	private String comboFirmatarioActionName;
	private boolean btnDocVisible;
	private String btnSaveActionName;
	private int btnViewPropostaIcona;
	private String btnDocCollegati1Tooltip;
	private int ctlDocValue;
	/**
	 * Stays null when the JSON has no usable frmFirma entry, and after the no-argument
	 * constructor.
	 */
	private MascheraWorkflowFirmaRemota frmFirma;

	/* Metodi */
	public MascheraWorkflowVistiPareri() 
	{
		// Leaves every field at its Java default: lists, strings and frmFirma are null, unlike the
		// JSON constructor, which always creates the three lists.
		super();
	}
	
	/**
	 * Requires a non-null current, since its opt methods are called directly. Fields are read in
	 * declaration order, and the nested form is created last so it can receive idIstanza.
	 */
	public MascheraWorkflowVistiPareri(JSONObject current) 
	{
		super();
		// Runs before any field of this class is assigned, so if it sets idIstanza through the
		// overridden setter, that value is replaced when idIstanza is read from the JSON further
		// down.
		this.getSharedData(current);

		this.comboEsitoEnabled = current.optBoolean("comboEsitoEnabled");
		this.btnSaveEnabled = current.optBoolean("btnSaveEnabled");
		this.btnDocIcona = current.optInt("btnDocIcona");
		// Created before parsing so the list is empty rather than null when the key is absent or
		// holds neither an array nor an object.
		this.comboEsitoItems = new ArrayList<ComboEsitoItems>();
		// optJSONArray returns null both for a missing key and for a non-array value, which sends
		// control to the single-object branch below.
		JSONArray jaComboEsitoItems = current.optJSONArray("comboEsitoItems");
		if (jaComboEsitoItems != null) {
			int length = jaComboEsitoItems.length();
			// For example [{…}, 5, {…}] gives two items: the number fails optJSONObject and is
			// skipped, so the list can be shorter than the array.
			for(int i = 0; i < length; i++) {
				JSONObject jo = jaComboEsitoItems.optJSONObject(i);
				// Entries that are not objects, including JSON null, are dropped without error.
				if (jo != null) {
					this.comboEsitoItems.add(new ComboEsitoItems(jo));
				}
			}
		}
		else {
			// A lone object is wrapped as a one-item list; a string, number or boolean under this
			// key leaves the list empty.
			JSONObject joComboEsitoItems = current.optJSONObject("comboEsitoItems");
			if (joComboEsitoItems != null) {
				this.comboEsitoItems.add(new ComboEsitoItems(joComboEsitoItems));
			}
		}
		this.labelEsitoTesto = current.optString("labelEsitoTesto");
		this.ctlDataEnabled = current.optBoolean("ctlDataEnabled");
		this.labelTestoEsitoTesto = current.optString("labelTestoEsitoTesto");
		this.txtFirmaEnabled = current.optBoolean("txtFirmaEnabled");
		this.comboFirmatarioVisible = current.optBoolean("comboFirmatarioVisible");
		this.labelTitoloFirmaTesto = current.optString("labelTitoloFirmaTesto");
		this.btnTlbCreaPropostaIcona = current.optInt("btnTlbCreaPropostaIcona");
		this.btnStoriaIcona = current.optInt("btnStoriaIcona");
		this.labelLuogoFirmaTesto = current.optString("labelLuogoFirmaTesto");
		this.btnStoriaVisible = current.optBoolean("btnStoriaVisible");
		this.labelPropostaTesto = current.optString("labelPropostaTesto");
		this.rdbAdozioneEnabled = current.optBoolean("rdbAdozioneEnabled");
		this.btnStoriaEnabled = current.optBoolean("btnStoriaEnabled");
		this.labelOggettoTesto = current.optString("labelOggettoTesto");
		this.labelIntestazioneTesto = current.optString("labelIntestazioneTesto");
		this.labelFirmatarioEnabled = current.optBoolean("labelFirmatarioEnabled");
		this.rdbAdozioneTesto = current.optString("rdbAdozioneTesto");
		this.labelDataAttoTesto = current.optString("labelDataAttoTesto");
		this.btnTlbCreaPropostaCaption = current.optString("btnTlbCreaPropostaCaption");
		this.btnStoriaActionName = current.optString("btnStoriaActionName");
		// Same parsing as comboEsitoItems: an array of objects, non-object entries skipped, or one
		// object read as a single item.
		this.comboLuogoFirmaItems = new ArrayList<ComboLuogoFirmaItems>();
		JSONArray jaComboLuogoFirmaItems = current.optJSONArray("comboLuogoFirmaItems");
		if (jaComboLuogoFirmaItems != null) {
			int length = jaComboLuogoFirmaItems.length();
			for(int i = 0; i < length; i++) {
				JSONObject jo = jaComboLuogoFirmaItems.optJSONObject(i);
				if (jo != null) {
					this.comboLuogoFirmaItems.add(new ComboLuogoFirmaItems(jo));
				}
			}
		}
		else {
			JSONObject joComboLuogoFirmaItems = current.optJSONObject("comboLuogoFirmaItems");
			if (joComboLuogoFirmaItems != null) {
				this.comboLuogoFirmaItems.add(new ComboLuogoFirmaItems(joComboLuogoFirmaItems));
			}
		}
		this.ctlDataAttoVisible = current.optBoolean("ctlDataAttoVisible");
		this.btnViewPropostaVisible = current.optBoolean("btnViewPropostaVisible");
		this.btnStoriaCaption = current.optString("btnStoriaCaption");
		this.rdbContabileEnabled = current.optBoolean("rdbContabileEnabled");
		this.labelDataAttoVisible = current.optBoolean("labelDataAttoVisible");
		this.btnViewPropostaCaption = current.optString("btnViewPropostaCaption");
		this.ctlDataAttoEnabled = current.optBoolean("ctlDataAttoEnabled");
		this.btnDocTooltip = current.optString("btnDocTooltip");
		this.rdbAltroTesto = current.optString("rdbAltroTesto");
		this.btnDocCollegati1Icona = current.optInt("btnDocCollegati1Icona");
		this.btnTlbCreaPropostaVisible = current.optBoolean("btnTlbCreaPropostaVisible");
		// Copied verbatim with optString; an absent key yields an empty string, so callers cannot
		// tell a missing date from an empty one.
		this.ctlDataPropostaValue = current.optString("ctlDataPropostaValue");
		this.labelTestoEsitoVisible = current.optBoolean("labelTestoEsitoVisible");
		// Read here, well before frmFirma is built, so the copy into the nested form at the end of
		// the constructor sees this value.
		this.idIstanza = current.optString("idIstanza");
		this.labelNoteTesto = current.optString("labelNoteTesto");
		this.labelDataPropostaTesto = current.optString("labelDataPropostaTesto");
		this.labelFirmatarioTesto = current.optString("labelFirmatarioTesto");
		this.labelFirmaTesto = current.optString("labelFirmaTesto");
		this.labelDataTesto = current.optString("labelDataTesto");
		this.btnSaveFirmaDigitale = current.optBoolean("btnSaveFirmaDigitale");
		this.txtOggettoTesto = current.optString("txtOggettoTesto");
		this.btnTlbCreaPropostaEnabled = current.optBoolean("btnTlbCreaPropostaEnabled");
		this.ctlDataAttoValue = current.optString("ctlDataAttoValue");
		this.ctlDataValue = current.optString("ctlDataValue");
		this.btnStoriaTooltip = current.optString("btnStoriaTooltip");
		// Defaults to 0 when absent, which is indistinguishable from an explicit 0 sent in the
		// JSON.
		this.rdbValueSelected = current.optInt("rdbValueSelected");
		this.btnDocCollegati1Caption = current.optString("btnDocCollegati1Caption");
		this.txtOggettoEnabled = current.optBoolean("txtOggettoEnabled");
		this.btnDocCollegati1ActionName = current.optString("btnDocCollegati1ActionName");
		// Same parsing as comboEsitoItems, applied to the signer list.
		this.comboFirmatarioItems = new ArrayList<ComboFirmatarioItems>();
		JSONArray jaComboFirmatarioItems = current.optJSONArray("comboFirmatarioItems");
		if (jaComboFirmatarioItems != null) {
			int length = jaComboFirmatarioItems.length();
			for(int i = 0; i < length; i++) {
				JSONObject jo = jaComboFirmatarioItems.optJSONObject(i);
				if (jo != null) {
					this.comboFirmatarioItems.add(new ComboFirmatarioItems(jo));
				}
			}
		}
		else {
			JSONObject joComboFirmatarioItems = current.optJSONObject("comboFirmatarioItems");
			if (joComboFirmatarioItems != null) {
				this.comboFirmatarioItems.add(new ComboFirmatarioItems(joComboFirmatarioItems));
			}
		}
		this.ctlDataPropostaEnabled = current.optBoolean("ctlDataPropostaEnabled");
		this.btnDocCaption = current.optString("btnDocCaption");
		this.rdbContabileTesto = current.optString("rdbContabileTesto");
		this.comboFirmatarioEnabled = current.optBoolean("comboFirmatarioEnabled");
		this.txtTitoloFirmaEnabled = current.optBoolean("txtTitoloFirmaEnabled");
		this.rdbAltroEnabled = current.optBoolean("rdbAltroEnabled");
		this.comboFirmatarioActionName = current.optString("comboFirmatarioActionName");
		this.btnDocVisible = current.optBoolean("btnDocVisible");
		this.btnSaveActionName = current.optString("btnSaveActionName");
		this.btnViewPropostaIcona = current.optInt("btnViewPropostaIcona");
		this.btnDocCollegati1Tooltip = current.optString("btnDocCollegati1Tooltip");
		// optInt also converts a numeric string such as "3" to 3; anything else becomes 0.
		this.ctlDocValue = current.optInt("ctlDocValue");
		// Unlike the item lists, the array form keeps only the first element as the nested form.
		JSONArray jaFrmFirma = current.optJSONArray("frmFirma");
		if (jaFrmFirma != null) {
			// If element 0 is not an object, frmFirma stays null even when later elements are
			// objects; for [null, {…}] no nested form is built.
			JSONObject jo = jaFrmFirma.optJSONObject(0);
			if (jo != null) {
				this.frmFirma = new MascheraWorkflowFirmaRemota(jo);
			}
		}
		else {
			// A single object under frmFirma is read directly; any other value type leaves
			// frmFirma null.
			JSONObject joFrmFirma = current.optJSONObject("frmFirma");
			if (joFrmFirma != null) {
				this.frmFirma = new MascheraWorkflowFirmaRemota(joFrmFirma);
			}
		}
		// Needed because every branch above can leave frmFirma null.
		if (this.frmFirma != null) {
			// Uses the overridden getter, so the nested form gets the idIstanza just read from
			// this JSON and not any id the base class may hold. This copy happens only here: later
			// calls to setIdIstanza or setFrmFirma do not sync it.
			this.frmFirma.setIdIstanza(this.getIdIstanza());
		}
	}

	public boolean isComboEsitoEnabled() {
		return comboEsitoEnabled;
	}
	public void setComboEsitoEnabled(boolean comboEsitoEnabled) {
		this.comboEsitoEnabled = comboEsitoEnabled;
	}
	public boolean isBtnSaveEnabled() {
		return btnSaveEnabled;
	}
	public void setBtnSaveEnabled(boolean btnSaveEnabled) {
		this.btnSaveEnabled = btnSaveEnabled;
	}
	public int getBtnDocIcona() {
		return btnDocIcona;
	}
	public void setBtnDocIcona(int btnDocIcona) {
		this.btnDocIcona = btnDocIcona;
	}
	/**
	 * Returns the live list, so changes made by a caller affect this form directly.
	 */
	public List<ComboEsitoItems> getComboEsitoItems() {
		return comboEsitoItems;
	}
	/**
	 * Stores the given reference as-is; passing null undoes the non-null list set up by the JSON
	 * constructor.
	 */
	public void setComboEsitoItems(List<ComboEsitoItems> comboEsitoItems) {
		this.comboEsitoItems = comboEsitoItems;
	}
	public String getLabelEsitoTesto() {
		return labelEsitoTesto;
	}
	public void setLabelEsitoTesto(String labelEsitoTesto) {
		this.labelEsitoTesto = labelEsitoTesto;
	}
	public boolean isCtlDataEnabled() {
		return ctlDataEnabled;
	}
	public void setCtlDataEnabled(boolean ctlDataEnabled) {
		this.ctlDataEnabled = ctlDataEnabled;
	}
	public String getLabelTestoEsitoTesto() {
		return labelTestoEsitoTesto;
	}
	public void setLabelTestoEsitoTesto(String labelTestoEsitoTesto) {
		this.labelTestoEsitoTesto = labelTestoEsitoTesto;
	}
	public boolean isTxtFirmaEnabled() {
		return txtFirmaEnabled;
	}
	public void setTxtFirmaEnabled(boolean txtFirmaEnabled) {
		this.txtFirmaEnabled = txtFirmaEnabled;
	}
	public boolean isComboFirmatarioVisible() {
		return comboFirmatarioVisible;
	}
	public void setComboFirmatarioVisible(boolean comboFirmatarioVisible) {
		this.comboFirmatarioVisible = comboFirmatarioVisible;
	}
	public String getLabelTitoloFirmaTesto() {
		return labelTitoloFirmaTesto;
	}
	public void setLabelTitoloFirmaTesto(String labelTitoloFirmaTesto) {
		this.labelTitoloFirmaTesto = labelTitoloFirmaTesto;
	}
	public int getBtnTlbCreaPropostaIcona() {
		return btnTlbCreaPropostaIcona;
	}
	public void setBtnTlbCreaPropostaIcona(int btnTlbCreaPropostaIcona) {
		this.btnTlbCreaPropostaIcona = btnTlbCreaPropostaIcona;
	}
	public int getBtnStoriaIcona() {
		return btnStoriaIcona;
	}
	public void setBtnStoriaIcona(int btnStoriaIcona) {
		this.btnStoriaIcona = btnStoriaIcona;
	}
	public String getLabelLuogoFirmaTesto() {
		return labelLuogoFirmaTesto;
	}
	public void setLabelLuogoFirmaTesto(String labelLuogoFirmaTesto) {
		this.labelLuogoFirmaTesto = labelLuogoFirmaTesto;
	}
	public boolean isBtnStoriaVisible() {
		return btnStoriaVisible;
	}
	public void setBtnStoriaVisible(boolean btnStoriaVisible) {
		this.btnStoriaVisible = btnStoriaVisible;
	}
	public String getLabelPropostaTesto() {
		return labelPropostaTesto;
	}
	public void setLabelPropostaTesto(String labelPropostaTesto) {
		this.labelPropostaTesto = labelPropostaTesto;
	}
	public boolean isRdbAdozioneEnabled() {
		return rdbAdozioneEnabled;
	}
	public void setRdbAdozioneEnabled(boolean rdbAdozioneEnabled) {
		this.rdbAdozioneEnabled = rdbAdozioneEnabled;
	}
	public boolean isBtnStoriaEnabled() {
		return btnStoriaEnabled;
	}
	public void setBtnStoriaEnabled(boolean btnStoriaEnabled) {
		this.btnStoriaEnabled = btnStoriaEnabled;
	}
	public String getLabelOggettoTesto() {
		return labelOggettoTesto;
	}
	public void setLabelOggettoTesto(String labelOggettoTesto) {
		this.labelOggettoTesto = labelOggettoTesto;
	}
	public String getLabelIntestazioneTesto() {
		return labelIntestazioneTesto;
	}
	public void setLabelIntestazioneTesto(String labelIntestazioneTesto) {
		this.labelIntestazioneTesto = labelIntestazioneTesto;
	}
	public boolean isLabelFirmatarioEnabled() {
		return labelFirmatarioEnabled;
	}
	public void setLabelFirmatarioEnabled(boolean labelFirmatarioEnabled) {
		this.labelFirmatarioEnabled = labelFirmatarioEnabled;
	}
	public String getRdbAdozioneTesto() {
		return rdbAdozioneTesto;
	}
	public void setRdbAdozioneTesto(String rdbAdozioneTesto) {
		this.rdbAdozioneTesto = rdbAdozioneTesto;
	}
	public String getLabelDataAttoTesto() {
		return labelDataAttoTesto;
	}
	public void setLabelDataAttoTesto(String labelDataAttoTesto) {
		this.labelDataAttoTesto = labelDataAttoTesto;
	}
	public String getBtnTlbCreaPropostaCaption() {
		return btnTlbCreaPropostaCaption;
	}
	public void setBtnTlbCreaPropostaCaption(String btnTlbCreaPropostaCaption) {
		this.btnTlbCreaPropostaCaption = btnTlbCreaPropostaCaption;
	}
	public String getBtnStoriaActionName() {
		return btnStoriaActionName;
	}
	public void setBtnStoriaActionName(String btnStoriaActionName) {
		this.btnStoriaActionName = btnStoriaActionName;
	}
	/**
	 * Returns the live list without copying.
	 */
	public List<ComboLuogoFirmaItems> getComboLuogoFirmaItems() {
		return comboLuogoFirmaItems;
	}
	/**
	 * Stores the reference without copying; null is accepted.
	 */
	public void setComboLuogoFirmaItems(List<ComboLuogoFirmaItems> comboLuogoFirmaItems) {
		this.comboLuogoFirmaItems = comboLuogoFirmaItems;
	}
	public boolean isCtlDataAttoVisible() {
		return ctlDataAttoVisible;
	}
	public void setCtlDataAttoVisible(boolean ctlDataAttoVisible) {
		this.ctlDataAttoVisible = ctlDataAttoVisible;
	}
	public boolean isBtnViewPropostaVisible() {
		return btnViewPropostaVisible;
	}
	public void setBtnViewPropostaVisible(boolean btnViewPropostaVisible) {
		this.btnViewPropostaVisible = btnViewPropostaVisible;
	}
	public String getBtnStoriaCaption() {
		return btnStoriaCaption;
	}
	public void setBtnStoriaCaption(String btnStoriaCaption) {
		this.btnStoriaCaption = btnStoriaCaption;
	}
	public boolean isRdbContabileEnabled() {
		return rdbContabileEnabled;
	}
	public void setRdbContabileEnabled(boolean rdbContabileEnabled) {
		this.rdbContabileEnabled = rdbContabileEnabled;
	}
	public boolean isLabelDataAttoVisible() {
		return labelDataAttoVisible;
	}
	public void setLabelDataAttoVisible(boolean labelDataAttoVisible) {
		this.labelDataAttoVisible = labelDataAttoVisible;
	}
	public String getBtnViewPropostaCaption() {
		return btnViewPropostaCaption;
	}
	public void setBtnViewPropostaCaption(String btnViewPropostaCaption) {
		this.btnViewPropostaCaption = btnViewPropostaCaption;
	}
	public boolean isCtlDataAttoEnabled() {
		return ctlDataAttoEnabled;
	}
	public void setCtlDataAttoEnabled(boolean ctlDataAttoEnabled) {
		this.ctlDataAttoEnabled = ctlDataAttoEnabled;
	}
	public String getBtnDocTooltip() {
		return btnDocTooltip;
	}
	public void setBtnDocTooltip(String btnDocTooltip) {
		this.btnDocTooltip = btnDocTooltip;
	}
	public String getRdbAltroTesto() {
		return rdbAltroTesto;
	}
	public void setRdbAltroTesto(String rdbAltroTesto) {
		this.rdbAltroTesto = rdbAltroTesto;
	}
	public int getBtnDocCollegati1Icona() {
		return btnDocCollegati1Icona;
	}
	public void setBtnDocCollegati1Icona(int btnDocCollegati1Icona) {
		this.btnDocCollegati1Icona = btnDocCollegati1Icona;
	}
	public boolean isBtnTlbCreaPropostaVisible() {
		return btnTlbCreaPropostaVisible;
	}
	public void setBtnTlbCreaPropostaVisible(boolean btnTlbCreaPropostaVisible) {
		this.btnTlbCreaPropostaVisible = btnTlbCreaPropostaVisible;
	}
	/**
	 * Gives back the raw string stored at construction or by the setter, with no date parsing.
	 */
	public String getCtlDataPropostaValue() {
		return ctlDataPropostaValue;
	}
	public void setCtlDataPropostaValue(String ctlDataPropostaValue) {
		this.ctlDataPropostaValue = ctlDataPropostaValue;
	}
	public boolean isLabelTestoEsitoVisible() {
		return labelTestoEsitoVisible;
	}
	public void setLabelTestoEsitoVisible(boolean labelTestoEsitoVisible) {
		this.labelTestoEsitoVisible = labelTestoEsitoVisible;
	}
	/**
	 * Overrides the base accessor to return this class's own field, which the JSON constructor
	 * fills from the idIstanza key.
	 */
	@Override
	public String getIdIstanza() {
		return idIstanza;
	}
	/**
	 * Updates only this form's field; an existing frmFirma keeps the id it received in the JSON
	 * constructor.
	 */
	@Override
	public void setIdIstanza(String idIstanza) {
		this.idIstanza = idIstanza;
	}
	public String getLabelNoteTesto() {
		return labelNoteTesto;
	}
	public void setLabelNoteTesto(String labelNoteTesto) {
		this.labelNoteTesto = labelNoteTesto;
	}
	public String getLabelDataPropostaTesto() {
		return labelDataPropostaTesto;
	}
	public void setLabelDataPropostaTesto(String labelDataPropostaTesto) {
		this.labelDataPropostaTesto = labelDataPropostaTesto;
	}
	public String getLabelFirmatarioTesto() {
		return labelFirmatarioTesto;
	}
	public void setLabelFirmatarioTesto(String labelFirmatarioTesto) {
		this.labelFirmatarioTesto = labelFirmatarioTesto;
	}
	public String getLabelFirmaTesto() {
		return labelFirmaTesto;
	}
	public void setLabelFirmaTesto(String labelFirmaTesto) {
		this.labelFirmaTesto = labelFirmaTesto;
	}
	public String getLabelDataTesto() {
		return labelDataTesto;
	}
	public void setLabelDataTesto(String labelDataTesto) {
		this.labelDataTesto = labelDataTesto;
	}
	public boolean isBtnSaveFirmaDigitale() {
		return btnSaveFirmaDigitale;
	}
	public void setBtnSaveFirmaDigitale(boolean btnSaveFirmaDigitale) {
		this.btnSaveFirmaDigitale = btnSaveFirmaDigitale;
	}
	public String getTxtOggettoTesto() {
		return txtOggettoTesto;
	}
	public void setTxtOggettoTesto(String txtOggettoTesto) {
		this.txtOggettoTesto = txtOggettoTesto;
	}
	public boolean isBtnTlbCreaPropostaEnabled() {
		return btnTlbCreaPropostaEnabled;
	}
	public void setBtnTlbCreaPropostaEnabled(boolean btnTlbCreaPropostaEnabled) {
		this.btnTlbCreaPropostaEnabled = btnTlbCreaPropostaEnabled;
	}
	public String getCtlDataAttoValue() {
		return ctlDataAttoValue;
	}
	public void setCtlDataAttoValue(String ctlDataAttoValue) {
		this.ctlDataAttoValue = ctlDataAttoValue;
	}
	public String getCtlDataValue() {
		return ctlDataValue;
	}
	public void setCtlDataValue(String ctlDataValue) {
		this.ctlDataValue = ctlDataValue;
	}
	public String getBtnStoriaTooltip() {
		return btnStoriaTooltip;
	}
	public void setBtnStoriaTooltip(String btnStoriaTooltip) {
		this.btnStoriaTooltip = btnStoriaTooltip;
	}
	/**
	 * Returns the stored int unchecked; 0 may mean either an explicit 0 or an absent key.
	 */
	public int getRdbValueSelected() {
		return rdbValueSelected;
	}
	public void setRdbValueSelected(int rdbValueSelected) {
		this.rdbValueSelected = rdbValueSelected;
	}
	public String getBtnDocCollegati1Caption() {
		return btnDocCollegati1Caption;
	}
	public void setBtnDocCollegati1Caption(String btnDocCollegati1Caption) {
		this.btnDocCollegati1Caption = btnDocCollegati1Caption;
	}
	public boolean isTxtOggettoEnabled() {
		return txtOggettoEnabled;
	}
	public void setTxtOggettoEnabled(boolean txtOggettoEnabled) {
		this.txtOggettoEnabled = txtOggettoEnabled;
	}
	public String getBtnDocCollegati1ActionName() {
		return btnDocCollegati1ActionName;
	}
	public void setBtnDocCollegati1ActionName(String btnDocCollegati1ActionName) {
		this.btnDocCollegati1ActionName = btnDocCollegati1ActionName;
	}
	/**
	 * Returns the live signer list without copying; changes affect this form.
	 */
	public List<ComboFirmatarioItems> getComboFirmatarioItems() {
		return comboFirmatarioItems;
	}
	/**
	 * Stores the reference without copying; null is accepted.
	 */
	public void setComboFirmatarioItems(List<ComboFirmatarioItems> comboFirmatarioItems) {
		this.comboFirmatarioItems = comboFirmatarioItems;
	}
	public boolean isCtlDataPropostaEnabled() {
		return ctlDataPropostaEnabled;
	}
	public void setCtlDataPropostaEnabled(boolean ctlDataPropostaEnabled) {
		this.ctlDataPropostaEnabled = ctlDataPropostaEnabled;
	}
	public String getBtnDocCaption() {
		return btnDocCaption;
	}
	public void setBtnDocCaption(String btnDocCaption) {
		this.btnDocCaption = btnDocCaption;
	}
	public String getRdbContabileTesto() {
		return rdbContabileTesto;
	}
	public void setRdbContabileTesto(String rdbContabileTesto) {
		this.rdbContabileTesto = rdbContabileTesto;
	}
	public boolean isComboFirmatarioEnabled() {
		return comboFirmatarioEnabled;
	}
	public void setComboFirmatarioEnabled(boolean comboFirmatarioEnabled) {
		this.comboFirmatarioEnabled = comboFirmatarioEnabled;
	}
	public boolean isTxtTitoloFirmaEnabled() {
		return txtTitoloFirmaEnabled;
	}
	public void setTxtTitoloFirmaEnabled(boolean txtTitoloFirmaEnabled) {
		this.txtTitoloFirmaEnabled = txtTitoloFirmaEnabled;
	}
	public boolean isRdbAltroEnabled() {
		return rdbAltroEnabled;
	}
	public void setRdbAltroEnabled(boolean rdbAltroEnabled) {
		this.rdbAltroEnabled = rdbAltroEnabled;
	}
	public String getComboFirmatarioActionName() {
		return comboFirmatarioActionName;
	}
	public void setComboFirmatarioActionName(String comboFirmatarioActionName) {
		this.comboFirmatarioActionName = comboFirmatarioActionName;
	}
	public boolean isBtnDocVisible() {
		return btnDocVisible;
	}
	public void setBtnDocVisible(boolean btnDocVisible) {
		this.btnDocVisible = btnDocVisible;
	}
	public String getBtnSaveActionName() {
		return btnSaveActionName;
	}
	public void setBtnSaveActionName(String btnSaveActionName) {
		this.btnSaveActionName = btnSaveActionName;
	}
	public int getBtnViewPropostaIcona() {
		return btnViewPropostaIcona;
	}
	public void setBtnViewPropostaIcona(int btnViewPropostaIcona) {
		this.btnViewPropostaIcona = btnViewPropostaIcona;
	}
	public String getBtnDocCollegati1Tooltip() {
		return btnDocCollegati1Tooltip;
	}
	public void setBtnDocCollegati1Tooltip(String btnDocCollegati1Tooltip) {
		this.btnDocCollegati1Tooltip = btnDocCollegati1Tooltip;
	}
	/**
	 * 0 when the key was missing or its value was non-numeric.
	 */
	public int getCtlDocValue() {
		return ctlDocValue;
	}
	public void setCtlDocValue(int ctlDocValue) {
		this.ctlDocValue = ctlDocValue;
	}
	/**
	 * May return null, both after the no-argument constructor and when the JSON held no usable
	 * frmFirma entry.
	 */
	public MascheraWorkflowFirmaRemota getFrmFirma() {
		return frmFirma;
	}
	/**
	 * Unlike the JSON constructor, this does not copy idIstanza into the new nested form, so the
	 * caller must set it if the two should match.
	 */
	public void setFrmFirma(MascheraWorkflowFirmaRemota frmFirma) {
		this.frmFirma = frmFirma;
	}
}
