/*
 * Holds the display state of one workflow mask, read from a JSON object. The state is flags,
 * texts, icon codes and action names, plus three lists of typed entries. The JSON constructor
 * fills every field from the key of the same name, using org.json's opt accessors, so missing keys
 * fall back to defaults instead of throwing. Partway through, it also passes the JSON to the
 * inherited getSharedData. The getter and setter pairs expose each field unchanged. clone builds a
 * new instance field by field through the no-argument constructor and those setters, and shares
 * the three lists with the original.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclass of BaseMascheraWorkflow. It can be built empty through the no-argument constructor,
 * which clone relies on, or filled from a JSON object. The two paths leave different defaults
 * behind, as the constructors' comments explain.
 */
public class MascheraWorkflowFirmaRemota extends BaseMascheraWorkflow
{
	//==================================================================================================================
	// MEMBERS
	//==================================================================================================================

	private String comboAliasActionName;

	/**
	 * Icon code, filled with optInt. It is 0 when the key is absent or cannot be read as a number,
	 * so 0 has to be treated as a possible value by whatever reads it.
	 */
	private int btnInfoIcona;

	/**
	 * Like every String field here, this is "" after the JSON constructor when the key is missing
	 * or JSON null, but null after the no-argument constructor until a setter runs.
	 */
	private String labelMarcaTemporaleTesto;

	private String checkFirmaAnnidataTooltip;

	private String labelCertAutorityTesto;

	/**
	 * Like every boolean field here, this is false when the JSON key is missing, so any flag the
	 * JSON does not send stays off.
	 */
	private boolean btnLoginVisible;

	private String btnChangeModeCaption;

	private boolean tokenNameVisible;

	private boolean checkFirmaRemotaPresidiataSelected;

	private int btnChangeModeIcona;

	private String btnLoginActionName;

	private String labelValiditaFinTesto;

	private boolean checkFirmaRemotaPresidiataVisible;

	private String labelSlotNameTesto;

	private boolean labelTokenNameVisible;

	/**
	 * Entries built from the "listDocuments" key. After the JSON constructor this is never null:
	 * it is empty when the key is absent or holds neither an array nor an object. After the
	 * no-argument constructor it is null until setListDocuments is called.
	 */
	private ArrayList<ListDocuments> listDocuments;

	private String btnLoginTooltip;

	private boolean labelSlotNameVisible;

	private boolean slotNameVisible;

	/**
	 * Entries built from "comboAccountFirmaRemotaItems", with the same null and empty rules as
	 * listDocuments.
	 */
	private ArrayList<ComboAccountFirmaRemotaItems> comboAccountFirmaRemotaItems;

	private String btnLoginCaption;

	private String labelIntestazioneTesto;

	private boolean firmatarioEnabled;

	private boolean btnFirmaEnabled;

	private String labelAliasTesto;

	private boolean comboAliasEnabled;

	private boolean checkFirmaAnnidataVisible;

	private int btnFirmaIcona;

	private String btnInfoActionName;

	private boolean labelMarcaTemporaleVisible;

	private String labelInfoConformitaTesto;

	/**
	 * Entries built from "certificateItems", with the same null and empty rules as listDocuments.
	 * clone shares this list object with the copy rather than rebuilding it.
	 */
	private ArrayList<CertificateItems> certificateItems;

	private String btnInfoTesto;

	private String comboAccountMarcaTemporaleActionName;

	private boolean btnChangeModeVisible;

	private boolean labelFirmaRemotaVisible;

	private String labelValiditaIniTesto;

	private boolean firmatarioEditable;

	private String labelFirmatarioTesto;

	private String checkFirmaRemotaPresidiataTesto;

	private boolean labelAliasVisible;

	/**
	 * Plain flag filled from JSON. No code in this class branches on it; it is only stored,
	 * returned, set and copied by clone.
	 */
	private boolean marcaTemporaleObbligatoria;

	private String btnFirmaTooltip;

	private boolean btnInfoVisible;

	private String btnChangeModeActionName;

	/**
	 * Plain flag filled from JSON. Like the other booleans, no method in this class branches on
	 * it.
	 */
	private boolean firmaRemota;

	private boolean comboAccountMarcaTemporaleEnabled;

	private String btnFirmaCaption;

	/**
	 * Filled with optString, so a numeric JSON value such as 3 is stored as the text "3" rather
	 * than rejected.
	 */
	private String slotNameValue;

	private String tokenNameValue;

	private boolean checkFirmaAnnidataSelected;

	private String btnChangeModeTooltip;

	private boolean comboAliasVisible;

	private String labelDocumentoTesto;

	private boolean comboAccountFirmaRemotaVisible;

	private String labelTokenNameTesto;

	private String labelFirmaRemotaTesto;

	private boolean comboAccountMarcaTemporaleVisible;

	private String btnCancelCaption;

	private boolean checkFirmaRemotaPresidiataEnabled;

	private String btnInfoTooltip;

	private String checkFirmaAnnidataTesto;

	private String btnFirmaActionName;

	/**
	 * Leaves every field at Java defaults: strings and lists null, booleans false, ints 0. This
	 * differs from the JSON constructor, where strings become "" and lists become empty, so code
	 * that reads an instance built here must handle nulls. clone starts from this constructor.
	 */
	public MascheraWorkflowFirmaRemota() {

	}

	/**
	 * Reads each field from jsonWorkflow with opt accessors. Missing or mistyped keys never throw;
	 * they give "", 0, false or an empty list. A null jsonWorkflow fails at the first read with a
	 * NullPointerException. Keys the class does not know are ignored.
	 */
	public MascheraWorkflowFirmaRemota(JSONObject jsonWorkflow) {

		// optString returns "" when the key is absent or mapped to JSON null. Any other value is
		// turned into its text form, so an object value is stored as its JSON text.
		this.comboAliasActionName = jsonWorkflow.optString("comboAliasActionName");

		// optInt returns 0 when the key is missing or its value cannot be read as a number.
		this.btnInfoIcona = jsonWorkflow.optInt("btnInfoIcona");

		this.labelMarcaTemporaleTesto = jsonWorkflow.optString("labelMarcaTemporaleTesto");

		this.checkFirmaAnnidataTooltip = jsonWorkflow.optString("checkFirmaAnnidataTooltip");

		this.labelCertAutorityTesto = jsonWorkflow.optString("labelCertAutorityTesto");

		// optBoolean gives false unless the value is a boolean true or text that reads as true, so
		// an absent key leaves the flag off.
		this.btnLoginVisible = jsonWorkflow.optBoolean("btnLoginVisible");

		this.btnChangeModeCaption = jsonWorkflow.optString("btnChangeModeCaption");

		this.tokenNameVisible = jsonWorkflow.optBoolean("tokenNameVisible");

		this.checkFirmaRemotaPresidiataSelected = jsonWorkflow.optBoolean("checkFirmaRemotaPresidiataSelected");

		this.btnChangeModeIcona = jsonWorkflow.optInt("btnChangeModeIcona");

		this.btnLoginActionName = jsonWorkflow.optString("btnLoginActionName");

		this.labelValiditaFinTesto = jsonWorkflow.optString("labelValiditaFinTesto");

		this.checkFirmaRemotaPresidiataVisible = jsonWorkflow.optBoolean("checkFirmaRemotaPresidiataVisible");

		this.labelSlotNameTesto = jsonWorkflow.optString("labelSlotNameTesto");

		this.labelTokenNameVisible = jsonWorkflow.optBoolean("labelTokenNameVisible");

		// Hands the same JSON object to the inherited getSharedData. It is called after the first
		// group of reads and before the lists are built, and none of the fields assigned in this
		// constructor are read before or after it, so its position does not change any field set
		// here.
		this.getSharedData(jsonWorkflow);

		// The list is created before the JSON is inspected, so it ends up empty rather than null
		// when the key is missing or has an unexpected type.
		this.listDocuments = new ArrayList<>();

		{
			// optJSONArray returns null when the key is absent or maps to something other than an
			// array. That sends control to the single-object fallback below.
			JSONArray jsonList = jsonWorkflow.optJSONArray("listDocuments");
			if (jsonList!=null) {
				int l, length = jsonList.length();
				for (l=0; l<length; l++) {
					// optJSONObject returns null for elements that are not objects, and those are
					// skipped without error. Example: [{..}, 5, null, {..}] yields two
					// ListDocuments in their original order.
					JSONObject jsonObj = jsonList.optJSONObject(l);
					if (jsonObj!=null) {
						// Each kept element is handed whole to the ListDocuments constructor,
						// which decides which of its keys to read.
						this.listDocuments.add(new ListDocuments(jsonObj));
					}
				}
			} else {
				// Fallback for a single object given instead of an array. {"listDocuments": {..}}
				// yields a one-entry list. A string or number under the key yields an empty list.
				JSONObject jsonObj = jsonWorkflow.optJSONObject("listDocuments");
				if (jsonObj!=null) {
					this.listDocuments.add(new ListDocuments(jsonObj));
				}
			}
		}

		this.btnLoginTooltip = jsonWorkflow.optString("btnLoginTooltip");

		this.labelSlotNameVisible = jsonWorkflow.optBoolean("labelSlotNameVisible");

		this.slotNameVisible = jsonWorkflow.optBoolean("slotNameVisible");

		// Same array-or-single-object parsing as listDocuments, applied to
		// comboAccountFirmaRemotaItems.
		this.comboAccountFirmaRemotaItems = new ArrayList<>();

		{
			JSONArray jsonList = jsonWorkflow.optJSONArray("comboAccountFirmaRemotaItems");
			if (jsonList!=null) {
				int l, length = jsonList.length();
				for (l=0; l<length; l++) {
					JSONObject jsonObj = jsonList.optJSONObject(l);
					if (jsonObj!=null) {
						// Non-object array elements are skipped, so the list may be shorter than
						// the JSON array. Indexes into this list therefore need not match
						// positions in the source JSON.
						this.comboAccountFirmaRemotaItems.add(new ComboAccountFirmaRemotaItems(jsonObj));
					}
				}
			} else {
				// A lone object under the key becomes a one-entry list. Any other type leaves the
				// list empty.
				JSONObject jsonObj = jsonWorkflow.optJSONObject("comboAccountFirmaRemotaItems");
				if (jsonObj!=null) {
					this.comboAccountFirmaRemotaItems.add(new ComboAccountFirmaRemotaItems(jsonObj));
				}
			}
		}

		this.btnLoginCaption = jsonWorkflow.optString("btnLoginCaption");

		this.labelIntestazioneTesto = jsonWorkflow.optString("labelIntestazioneTesto");

		this.firmatarioEnabled = jsonWorkflow.optBoolean("firmatarioEnabled");

		this.btnFirmaEnabled = jsonWorkflow.optBoolean("btnFirmaEnabled");

		this.labelAliasTesto = jsonWorkflow.optString("labelAliasTesto");

		this.comboAliasEnabled = jsonWorkflow.optBoolean("comboAliasEnabled");

		this.checkFirmaAnnidataVisible = jsonWorkflow.optBoolean("checkFirmaAnnidataVisible");

		this.btnFirmaIcona = jsonWorkflow.optInt("btnFirmaIcona");

		this.btnInfoActionName = jsonWorkflow.optString("btnInfoActionName");

		this.labelMarcaTemporaleVisible = jsonWorkflow.optBoolean("labelMarcaTemporaleVisible");

		this.labelInfoConformitaTesto = jsonWorkflow.optString("labelInfoConformitaTesto");

		// Same array-or-single-object parsing again, for certificateItems.
		this.certificateItems = new ArrayList<>();

		{
			JSONArray jsonList = jsonWorkflow.optJSONArray("certificateItems");
			if (jsonList!=null) {
				int l, length = jsonList.length();
				for (l=0; l<length; l++) {
					JSONObject jsonObj = jsonList.optJSONObject(l);
					if (jsonObj!=null) {
						// Entries keep the order of the JSON array, minus any elements that were
						// not objects.
						this.certificateItems.add(new CertificateItems(jsonObj));
					}
				}
			} else {
				// A single object under "certificateItems" becomes a one-entry list.
				JSONObject jsonObj = jsonWorkflow.optJSONObject("certificateItems");
				if (jsonObj!=null) {
					this.certificateItems.add(new CertificateItems(jsonObj));
				}
			}
		}

		this.btnInfoTesto = jsonWorkflow.optString("btnInfoTesto");

		this.comboAccountMarcaTemporaleActionName = jsonWorkflow.optString("comboAccountMarcaTemporaleActionName");

		this.btnChangeModeVisible = jsonWorkflow.optBoolean("btnChangeModeVisible");

		this.labelFirmaRemotaVisible = jsonWorkflow.optBoolean("labelFirmaRemotaVisible");

		this.labelValiditaIniTesto = jsonWorkflow.optString("labelValiditaIniTesto");

		this.firmatarioEditable = jsonWorkflow.optBoolean("firmatarioEditable");

		this.labelFirmatarioTesto = jsonWorkflow.optString("labelFirmatarioTesto");

		this.checkFirmaRemotaPresidiataTesto = jsonWorkflow.optString("checkFirmaRemotaPresidiataTesto");

		this.labelAliasVisible = jsonWorkflow.optBoolean("labelAliasVisible");

		this.marcaTemporaleObbligatoria = jsonWorkflow.optBoolean("marcaTemporaleObbligatoria");

		this.btnFirmaTooltip = jsonWorkflow.optString("btnFirmaTooltip");

		this.btnInfoVisible = jsonWorkflow.optBoolean("btnInfoVisible");

		this.btnChangeModeActionName = jsonWorkflow.optString("btnChangeModeActionName");

		this.firmaRemota = jsonWorkflow.optBoolean("firmaRemota");

		this.comboAccountMarcaTemporaleEnabled = jsonWorkflow.optBoolean("comboAccountMarcaTemporaleEnabled");

		this.btnFirmaCaption = jsonWorkflow.optString("btnFirmaCaption");

		// Empty string when the key is absent, so an empty value cannot be told apart from a
		// missing one after construction.
		this.slotNameValue = jsonWorkflow.optString("slotNameValue");

		this.tokenNameValue = jsonWorkflow.optString("tokenNameValue");

		this.checkFirmaAnnidataSelected = jsonWorkflow.optBoolean("checkFirmaAnnidataSelected");

		this.btnChangeModeTooltip = jsonWorkflow.optString("btnChangeModeTooltip");

		this.comboAliasVisible = jsonWorkflow.optBoolean("comboAliasVisible");

		this.labelDocumentoTesto = jsonWorkflow.optString("labelDocumentoTesto");

		this.comboAccountFirmaRemotaVisible = jsonWorkflow.optBoolean("comboAccountFirmaRemotaVisible");

		this.labelTokenNameTesto = jsonWorkflow.optString("labelTokenNameTesto");

		this.labelFirmaRemotaTesto = jsonWorkflow.optString("labelFirmaRemotaTesto");

		this.comboAccountMarcaTemporaleVisible = jsonWorkflow.optBoolean("comboAccountMarcaTemporaleVisible");

		this.btnCancelCaption = jsonWorkflow.optString("btnCancelCaption");

		this.checkFirmaRemotaPresidiataEnabled = jsonWorkflow.optBoolean("checkFirmaRemotaPresidiataEnabled");

		this.btnInfoTooltip = jsonWorkflow.optString("btnInfoTooltip");

		this.checkFirmaAnnidataTesto = jsonWorkflow.optString("checkFirmaAnnidataTesto");

		// Last field read. The order of these reads has no effect, since each one touches only its
		// own key and field.
		this.btnFirmaActionName = jsonWorkflow.optString("btnFirmaActionName");
	}

	/**
	 * The getters and setters below read and write one field each, with no checks or conversion. A
	 * setter can therefore store null in a String field even after JSON construction.
	 */
	public String getComboAliasActionName() {
		return comboAliasActionName;
	}

	public void setComboAliasActionName(String comboAliasActionName) {
		this.comboAliasActionName = comboAliasActionName;
	}

	public int getBtnInfoIcona() {
		return btnInfoIcona;
	}

	public void setBtnInfoIcona(int btnInfoIcona) {
		this.btnInfoIcona = btnInfoIcona;
	}

	public String getLabelMarcaTemporaleTesto() {
		return labelMarcaTemporaleTesto;
	}

	public void setLabelMarcaTemporaleTesto(String labelMarcaTemporaleTesto) {
		this.labelMarcaTemporaleTesto = labelMarcaTemporaleTesto;
	}

	public String getCheckFirmaAnnidataTooltip() {
		return checkFirmaAnnidataTooltip;
	}

	public void setCheckFirmaAnnidataTooltip(String checkFirmaAnnidataTooltip) {
		this.checkFirmaAnnidataTooltip = checkFirmaAnnidataTooltip;
	}

	public String getLabelCertAutorityTesto() {
		return labelCertAutorityTesto;
	}

	public void setLabelCertAutorityTesto(String labelCertAutorityTesto) {
		this.labelCertAutorityTesto = labelCertAutorityTesto;
	}

	public boolean isBtnLoginVisible() {
		return btnLoginVisible;
	}

	public void setBtnLoginVisible(boolean btnLoginVisible) {
		this.btnLoginVisible = btnLoginVisible;
	}

	public String getBtnChangeModeCaption() {
		return btnChangeModeCaption;
	}

	public void setBtnChangeModeCaption(String btnChangeModeCaption) {
		this.btnChangeModeCaption = btnChangeModeCaption;
	}

	public boolean isTokenNameVisible() {
		return tokenNameVisible;
	}

	public void setTokenNameVisible(boolean tokenNameVisible) {
		this.tokenNameVisible = tokenNameVisible;
	}

	public boolean isCheckFirmaRemotaPresidiataSelected() {
		return checkFirmaRemotaPresidiataSelected;
	}

	public void setCheckFirmaRemotaPresidiataSelected(boolean checkFirmaRemotaPresidiataSelected) {
		this.checkFirmaRemotaPresidiataSelected = checkFirmaRemotaPresidiataSelected;
	}

	public int getBtnChangeModeIcona() {
		return btnChangeModeIcona;
	}

	public void setBtnChangeModeIcona(int btnChangeModeIcona) {
		this.btnChangeModeIcona = btnChangeModeIcona;
	}

	public String getBtnLoginActionName() {
		return btnLoginActionName;
	}

	public void setBtnLoginActionName(String btnLoginActionName) {
		this.btnLoginActionName = btnLoginActionName;
	}

	public String getLabelValiditaFinTesto() {
		return labelValiditaFinTesto;
	}

	public void setLabelValiditaFinTesto(String labelValiditaFinTesto) {
		this.labelValiditaFinTesto = labelValiditaFinTesto;
	}

	public boolean isCheckFirmaRemotaPresidiataVisible() {
		return checkFirmaRemotaPresidiataVisible;
	}

	public void setCheckFirmaRemotaPresidiataVisible(boolean checkFirmaRemotaPresidiataVisible) {
		this.checkFirmaRemotaPresidiataVisible = checkFirmaRemotaPresidiataVisible;
	}

	public String getLabelSlotNameTesto() {
		return labelSlotNameTesto;
	}

	public void setLabelSlotNameTesto(String labelSlotNameTesto) {
		this.labelSlotNameTesto = labelSlotNameTesto;
	}

	public boolean isLabelTokenNameVisible() {
		return labelTokenNameVisible;
	}

	public void setLabelTokenNameVisible(boolean labelTokenNameVisible) {
		this.labelTokenNameVisible = labelTokenNameVisible;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through it changes
	 * this object. If the object came from clone, the original changes too.
	 */
	public ArrayList<ListDocuments> getListDocuments() {
		return listDocuments;
	}

	/**
	 * Stores the given reference as is. Passing null replaces the empty list left by the JSON
	 * constructor and makes later getListDocuments calls return null.
	 */
	public void setListDocuments(ArrayList<ListDocuments> listDocuments) {
		this.listDocuments = listDocuments;
	}

	public String getBtnLoginTooltip() {
		return btnLoginTooltip;
	}

	public void setBtnLoginTooltip(String btnLoginTooltip) {
		this.btnLoginTooltip = btnLoginTooltip;
	}

	public boolean isLabelSlotNameVisible() {
		return labelSlotNameVisible;
	}

	public void setLabelSlotNameVisible(boolean labelSlotNameVisible) {
		this.labelSlotNameVisible = labelSlotNameVisible;
	}

	public boolean isSlotNameVisible() {
		return slotNameVisible;
	}

	public void setSlotNameVisible(boolean slotNameVisible) {
		this.slotNameVisible = slotNameVisible;
	}

	/**
	 * Returns the live list. Changes through it are seen by this object and by any clone made from
	 * or into it.
	 */
	public ArrayList<ComboAccountFirmaRemotaItems> getComboAccountFirmaRemotaItems() {
		return comboAccountFirmaRemotaItems;
	}

	/**
	 * Stores the reference without copying it, and null is accepted.
	 */
	public void setComboAccountFirmaRemotaItems(ArrayList<ComboAccountFirmaRemotaItems> comboAccountFirmaRemotaItems) {
		this.comboAccountFirmaRemotaItems = comboAccountFirmaRemotaItems;
	}

	public String getBtnLoginCaption() {
		return btnLoginCaption;
	}

	public void setBtnLoginCaption(String btnLoginCaption) {
		this.btnLoginCaption = btnLoginCaption;
	}

	public String getLabelIntestazioneTesto() {
		return labelIntestazioneTesto;
	}

	public void setLabelIntestazioneTesto(String labelIntestazioneTesto) {
		this.labelIntestazioneTesto = labelIntestazioneTesto;
	}

	public boolean isFirmatarioEnabled() {
		return firmatarioEnabled;
	}

	public void setFirmatarioEnabled(boolean firmatarioEnabled) {
		this.firmatarioEnabled = firmatarioEnabled;
	}

	public boolean isBtnFirmaEnabled() {
		return btnFirmaEnabled;
	}

	public void setBtnFirmaEnabled(boolean btnFirmaEnabled) {
		this.btnFirmaEnabled = btnFirmaEnabled;
	}

	public String getLabelAliasTesto() {
		return labelAliasTesto;
	}

	public void setLabelAliasTesto(String labelAliasTesto) {
		this.labelAliasTesto = labelAliasTesto;
	}

	public boolean isComboAliasEnabled() {
		return comboAliasEnabled;
	}

	public void setComboAliasEnabled(boolean comboAliasEnabled) {
		this.comboAliasEnabled = comboAliasEnabled;
	}

	public boolean isCheckFirmaAnnidataVisible() {
		return checkFirmaAnnidataVisible;
	}

	public void setCheckFirmaAnnidataVisible(boolean checkFirmaAnnidataVisible) {
		this.checkFirmaAnnidataVisible = checkFirmaAnnidataVisible;
	}

	public int getBtnFirmaIcona() {
		return btnFirmaIcona;
	}

	public void setBtnFirmaIcona(int btnFirmaIcona) {
		this.btnFirmaIcona = btnFirmaIcona;
	}

	public String getBtnInfoActionName() {
		return btnInfoActionName;
	}

	public void setBtnInfoActionName(String btnInfoActionName) {
		this.btnInfoActionName = btnInfoActionName;
	}

	public boolean isLabelMarcaTemporaleVisible() {
		return labelMarcaTemporaleVisible;
	}

	public void setLabelMarcaTemporaleVisible(boolean labelMarcaTemporaleVisible) {
		this.labelMarcaTemporaleVisible = labelMarcaTemporaleVisible;
	}

	public String getLabelInfoConformitaTesto() {
		return labelInfoConformitaTesto;
	}

	public void setLabelInfoConformitaTesto(String labelInfoConformitaTesto) {
		this.labelInfoConformitaTesto = labelInfoConformitaTesto;
	}

	/**
	 * Returns the live list, which is shared with any clone.
	 */
	public ArrayList<CertificateItems> getCertificateItems() {
		return certificateItems;
	}

	/**
	 * Stores the reference without copying it, and null is accepted.
	 */
	public void setCertificateItems(ArrayList<CertificateItems> certificateItems) {
		this.certificateItems = certificateItems;
	}

	public String getBtnInfoTesto() {
		return btnInfoTesto;
	}

	public void setBtnInfoTesto(String btnInfoTesto) {
		this.btnInfoTesto = btnInfoTesto;
	}

	public String getComboAccountMarcaTemporaleActionName() {
		return comboAccountMarcaTemporaleActionName;
	}

	public void setComboAccountMarcaTemporaleActionName(String comboAccountMarcaTemporaleActionName) {
		this.comboAccountMarcaTemporaleActionName = comboAccountMarcaTemporaleActionName;
	}

	public boolean isBtnChangeModeVisible() {
		return btnChangeModeVisible;
	}

	public void setBtnChangeModeVisible(boolean btnChangeModeVisible) {
		this.btnChangeModeVisible = btnChangeModeVisible;
	}

	public boolean isLabelFirmaRemotaVisible() {
		return labelFirmaRemotaVisible;
	}

	public void setLabelFirmaRemotaVisible(boolean labelFirmaRemotaVisible) {
		this.labelFirmaRemotaVisible = labelFirmaRemotaVisible;
	}

	public String getLabelValiditaIniTesto() {
		return labelValiditaIniTesto;
	}

	public void setLabelValiditaIniTesto(String labelValiditaIniTesto) {
		this.labelValiditaIniTesto = labelValiditaIniTesto;
	}

	public boolean isFirmatarioEditable() {
		return firmatarioEditable;
	}

	public void setFirmatarioEditable(boolean firmatarioEditable) {
		this.firmatarioEditable = firmatarioEditable;
	}

	public String getLabelFirmatarioTesto() {
		return labelFirmatarioTesto;
	}

	public void setLabelFirmatarioTesto(String labelFirmatarioTesto) {
		this.labelFirmatarioTesto = labelFirmatarioTesto;
	}

	public String getCheckFirmaRemotaPresidiataTesto() {
		return checkFirmaRemotaPresidiataTesto;
	}

	public void setCheckFirmaRemotaPresidiataTesto(String checkFirmaRemotaPresidiataTesto) {
		this.checkFirmaRemotaPresidiataTesto = checkFirmaRemotaPresidiataTesto;
	}

	public boolean isLabelAliasVisible() {
		return labelAliasVisible;
	}

	public void setLabelAliasVisible(boolean labelAliasVisible) {
		this.labelAliasVisible = labelAliasVisible;
	}

	public boolean isMarcaTemporaleObbligatoria() {
		return marcaTemporaleObbligatoria;
	}

	public void setMarcaTemporaleObbligatoria(boolean marcaTemporaleObbligatoria) {
		this.marcaTemporaleObbligatoria = marcaTemporaleObbligatoria;
	}

	public String getBtnFirmaTooltip() {
		return btnFirmaTooltip;
	}

	public void setBtnFirmaTooltip(String btnFirmaTooltip) {
		this.btnFirmaTooltip = btnFirmaTooltip;
	}

	public boolean isBtnInfoVisible() {
		return btnInfoVisible;
	}

	public void setBtnInfoVisible(boolean btnInfoVisible) {
		this.btnInfoVisible = btnInfoVisible;
	}

	public String getBtnChangeModeActionName() {
		return btnChangeModeActionName;
	}

	public void setBtnChangeModeActionName(String btnChangeModeActionName) {
		this.btnChangeModeActionName = btnChangeModeActionName;
	}

	public boolean isFirmaRemota() {
		return firmaRemota;
	}

	public void setFirmaRemota(boolean firmaRemota) {
		this.firmaRemota = firmaRemota;
	}

	public boolean isComboAccountMarcaTemporaleEnabled() {
		return comboAccountMarcaTemporaleEnabled;
	}

	public void setComboAccountMarcaTemporaleEnabled(boolean comboAccountMarcaTemporaleEnabled) {
		this.comboAccountMarcaTemporaleEnabled = comboAccountMarcaTemporaleEnabled;
	}

	public String getBtnFirmaCaption() {
		return btnFirmaCaption;
	}

	public void setBtnFirmaCaption(String btnFirmaCaption) {
		this.btnFirmaCaption = btnFirmaCaption;
	}

	public String getSlotNameValue() {
		return slotNameValue;
	}

	public void setSlotNameValue(String slotNameValue) {
		this.slotNameValue = slotNameValue;
	}

	public String getTokenNameValue() {
		return tokenNameValue;
	}

	public void setTokenNameValue(String tokenNameValue) {
		this.tokenNameValue = tokenNameValue;
	}

	public boolean isCheckFirmaAnnidataSelected() {
		return checkFirmaAnnidataSelected;
	}

	public void setCheckFirmaAnnidataSelected(boolean checkFirmaAnnidataSelected) {
		this.checkFirmaAnnidataSelected = checkFirmaAnnidataSelected;
	}

	public String getBtnChangeModeTooltip() {
		return btnChangeModeTooltip;
	}

	public void setBtnChangeModeTooltip(String btnChangeModeTooltip) {
		this.btnChangeModeTooltip = btnChangeModeTooltip;
	}

	public boolean isComboAliasVisible() {
		return comboAliasVisible;
	}

	public void setComboAliasVisible(boolean comboAliasVisible) {
		this.comboAliasVisible = comboAliasVisible;
	}

	public String getLabelDocumentoTesto() {
		return labelDocumentoTesto;
	}

	public void setLabelDocumentoTesto(String labelDocumentoTesto) {
		this.labelDocumentoTesto = labelDocumentoTesto;
	}

	public boolean isComboAccountFirmaRemotaVisible() {
		return comboAccountFirmaRemotaVisible;
	}

	public void setComboAccountFirmaRemotaVisible(boolean comboAccountFirmaRemotaVisible) {
		this.comboAccountFirmaRemotaVisible = comboAccountFirmaRemotaVisible;
	}

	public String getLabelTokenNameTesto() {
		return labelTokenNameTesto;
	}

	public void setLabelTokenNameTesto(String labelTokenNameTesto) {
		this.labelTokenNameTesto = labelTokenNameTesto;
	}

	public String getLabelFirmaRemotaTesto() {
		return labelFirmaRemotaTesto;
	}

	public void setLabelFirmaRemotaTesto(String labelFirmaRemotaTesto) {
		this.labelFirmaRemotaTesto = labelFirmaRemotaTesto;
	}

	public boolean isComboAccountMarcaTemporaleVisible() {
		return comboAccountMarcaTemporaleVisible;
	}

	public void setComboAccountMarcaTemporaleVisible(boolean comboAccountMarcaTemporaleVisible) {
		this.comboAccountMarcaTemporaleVisible = comboAccountMarcaTemporaleVisible;
	}

	public String getBtnCancelCaption() {
		return btnCancelCaption;
	}

	public void setBtnCancelCaption(String btnCancelCaption) {
		this.btnCancelCaption = btnCancelCaption;
	}

	public boolean isCheckFirmaRemotaPresidiataEnabled() {
		return checkFirmaRemotaPresidiataEnabled;
	}

	public void setCheckFirmaRemotaPresidiataEnabled(boolean checkFirmaRemotaPresidiataEnabled) {
		this.checkFirmaRemotaPresidiataEnabled = checkFirmaRemotaPresidiataEnabled;
	}

	public String getBtnInfoTooltip() {
		return btnInfoTooltip;
	}

	public void setBtnInfoTooltip(String btnInfoTooltip) {
		this.btnInfoTooltip = btnInfoTooltip;
	}

	public String getCheckFirmaAnnidataTesto() {
		return checkFirmaAnnidataTesto;
	}

	public void setCheckFirmaAnnidataTesto(String checkFirmaAnnidataTesto) {
		this.checkFirmaAnnidataTesto = checkFirmaAnnidataTesto;
	}

	public String getBtnFirmaActionName() {
		return btnFirmaActionName;
	}

	public void setBtnFirmaActionName(String btnFirmaActionName) {
		this.btnFirmaActionName = btnFirmaActionName;
	}

	/**
	 * Builds the copy through the no-argument constructor and the public setters, not through
	 * Object.clone. It copies idIstanza from the base class, then every field declared here.
	 * Strings, ints and booleans end up independent in the copy, while the three lists are the
	 * same objects in both.
	 */
	@Override
	public BaseMascheraWorkflow clone() {

		// Starting from the no-argument constructor means any field not set below keeps its Java
		// default in the copy, not the JSON defaults.
		MascheraWorkflowFirmaRemota result = new MascheraWorkflowFirmaRemota();

		// The only base-class value copied here is idIstanza, read through the inherited getter
		// and written through the inherited setter.
		result.setIdIstanza		(this.getIdIstanza());

		// Strings are immutable, so sharing the reference gives the same result as a copy.
		result.setComboAliasActionName (this.getComboAliasActionName());

		result.setBtnInfoIcona (this.getBtnInfoIcona());

		result.setLabelMarcaTemporaleTesto (this.getLabelMarcaTemporaleTesto());

		result.setCheckFirmaAnnidataTooltip (this.getCheckFirmaAnnidataTooltip());

		result.setLabelCertAutorityTesto (this.getLabelCertAutorityTesto());

		result.setBtnLoginVisible (this.isBtnLoginVisible());

		result.setBtnChangeModeCaption (this.getBtnChangeModeCaption());

		result.setTokenNameVisible (this.isTokenNameVisible());

		result.setCheckFirmaRemotaPresidiataSelected (this.isCheckFirmaRemotaPresidiataSelected());

		result.setBtnChangeModeIcona (this.getBtnChangeModeIcona());

		result.setBtnLoginActionName (this.getBtnLoginActionName());

		result.setLabelValiditaFinTesto (this.getLabelValiditaFinTesto());

		result.setCheckFirmaRemotaPresidiataVisible (this.isCheckFirmaRemotaPresidiataVisible());

		result.setLabelSlotNameTesto (this.getLabelSlotNameTesto());

		result.setLabelTokenNameVisible (this.isLabelTokenNameVisible());

		result.setBtnLoginTooltip (this.getBtnLoginTooltip());

		result.setLabelSlotNameVisible (this.isLabelSlotNameVisible());

		result.setSlotNameVisible (this.isSlotNameVisible());

		result.setBtnLoginCaption (this.getBtnLoginCaption());

		result.setLabelIntestazioneTesto (this.getLabelIntestazioneTesto());

		result.setFirmatarioEnabled (this.isFirmatarioEnabled());

		result.setBtnFirmaEnabled (this.isBtnFirmaEnabled());

		result.setLabelAliasTesto (this.getLabelAliasTesto());

		result.setComboAliasEnabled (this.isComboAliasEnabled());

		result.setCheckFirmaAnnidataVisible (this.isCheckFirmaAnnidataVisible());

		result.setBtnFirmaIcona (this.getBtnFirmaIcona());

		result.setBtnInfoActionName (this.getBtnInfoActionName());

		result.setLabelMarcaTemporaleVisible (this.isLabelMarcaTemporaleVisible());

		result.setLabelInfoConformitaTesto (this.getLabelInfoConformitaTesto());

		result.setBtnInfoTesto (this.getBtnInfoTesto());

		result.setComboAccountMarcaTemporaleActionName (this.getComboAccountMarcaTemporaleActionName());

		result.setBtnChangeModeVisible (this.isBtnChangeModeVisible());

		result.setLabelFirmaRemotaVisible (this.isLabelFirmaRemotaVisible());

		result.setLabelValiditaIniTesto (this.getLabelValiditaIniTesto());

		result.setFirmatarioEditable (this.isFirmatarioEditable());

		result.setLabelFirmatarioTesto (this.getLabelFirmatarioTesto());

		result.setCheckFirmaRemotaPresidiataTesto (this.getCheckFirmaRemotaPresidiataTesto());

		result.setLabelAliasVisible (this.isLabelAliasVisible());

		// Flags and icon codes are primitives, so the copy gets its own value and later setter
		// calls on either object do not affect the other.
		result.setMarcaTemporaleObbligatoria (this.isMarcaTemporaleObbligatoria());

		result.setBtnFirmaTooltip (this.getBtnFirmaTooltip());

		result.setBtnInfoVisible (this.isBtnInfoVisible());

		result.setBtnChangeModeActionName (this.getBtnChangeModeActionName());

		result.setFirmaRemota (this.isFirmaRemota());

		result.setComboAccountMarcaTemporaleEnabled (this.isComboAccountMarcaTemporaleEnabled());

		result.setBtnFirmaCaption (this.getBtnFirmaCaption());

		result.setSlotNameValue (this.getSlotNameValue());

		result.setTokenNameValue (this.getTokenNameValue());

		result.setCheckFirmaAnnidataSelected (this.isCheckFirmaAnnidataSelected());

		result.setBtnChangeModeTooltip (this.getBtnChangeModeTooltip());

		result.setComboAliasVisible (this.isComboAliasVisible());

		result.setLabelDocumentoTesto (this.getLabelDocumentoTesto());

		result.setComboAccountFirmaRemotaVisible (this.isComboAccountFirmaRemotaVisible());

		result.setLabelTokenNameTesto (this.getLabelTokenNameTesto());

		result.setLabelFirmaRemotaTesto (this.getLabelFirmaRemotaTesto());

		result.setComboAccountMarcaTemporaleVisible (this.isComboAccountMarcaTemporaleVisible());

		result.setBtnCancelCaption (this.getBtnCancelCaption());

		result.setCheckFirmaRemotaPresidiataEnabled (this.isCheckFirmaRemotaPresidiataEnabled());

		result.setBtnInfoTooltip (this.getBtnInfoTooltip());

		result.setCheckFirmaAnnidataTesto (this.getCheckFirmaAnnidataTesto());

		result.setBtnFirmaActionName (this.getBtnFirmaActionName());

		// The list is passed by reference. After clone, original.getListDocuments() ==
		// copy.getListDocuments(), so adding an entry to one shows in both, and a null list stays
		// null in the copy.
		result.setListDocuments (this.getListDocuments());

		// Shares the same certificateItems list, with the same effect as listDocuments above.
		result.setCertificateItems (this.getCertificateItems());

		// Shares the same comboAccountFirmaRemotaItems list. Entries are not cloned either, so
		// changes to an entry are seen through both objects.
		result.setComboAccountFirmaRemotaItems (this.getComboAccountFirmaRemotaItems());

		return result;
	}

}
