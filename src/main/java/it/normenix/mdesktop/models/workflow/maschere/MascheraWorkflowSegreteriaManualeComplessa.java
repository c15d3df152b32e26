package it.normenix.mdesktop.models.workflow.maschere;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of one workflow mask with two button lists, filled from a JSONObject. Each field has a
 * matching getter and setter.
 */
public class MascheraWorkflowSegreteriaManualeComplessa extends BaseMascheraWorkflow {
	private int labelMessaggioIcona;
	private String labelOsservazioniTesto;
	private int labelMessaggioNoteIcona;
	private ArrayList<BottoniToolbarAzioni> bottoniToolbarAzioni;
	private boolean customPanelDefined;
	private boolean btnApriDocumentoVisibile;
	private String labelMessaggioNoteTesto;
	private ArrayList<BottoniToolbarRisposte> bottoniToolbarRisposte;
	private String labelPropostaTesto;
	private String labelOggettoTesto;
	private int btnApriDocumentoIcona;
	private String labelMessaggioTesto;
	private boolean btnApriDocumentoEnabled;
	private boolean pnlMessaggiVisible;
	private String txtOggettoTesto;
	private String btnApriDocumentoActionName;
	private String btnApriDocumentoCaption;

	/**
	 * Costruttore vuoto
	 */
	public MascheraWorkflowSegreteriaManualeComplessa() {

	}
	
	/**
	 * Costruttore con JSONObject
	 * @param value dati della maschera in formato JSON
	 */
	public MascheraWorkflowSegreteriaManualeComplessa(JSONObject value){
		// opt* reads never throw on a missing key. Icons default to 0, texts to an empty string
		// and flags to false.
		labelMessaggioIcona=value.optInt("labelMessaggioIcona");
		labelOsservazioniTesto=value.optString("labelOsservazioniTesto");
		labelMessaggioNoteIcona=value.optInt("labelMessaggioNoteIcona");
		// The list is always created, so it is never null after construction, only empty when no
		// button is found.
		bottoniToolbarAzioni=new ArrayList<BottoniToolbarAzioni>();
		// The key may hold an array of buttons or a single object. For example, [{...},{...}]
		// gives two buttons and {...} gives one.
		JSONArray array=value.optJSONArray("bottoniToolbarAzioni");
		if(array != null){
			for(int i=0;i<array.length();i++){
				// Non-object array entries are skipped, so the list can be shorter than the JSON
				// array.
				JSONObject json=array.optJSONObject(i);
				if(json!=null){
					bottoniToolbarAzioni.add(new BottoniToolbarAzioni(json));
				}
			}
		}else {
			JSONObject json=value.optJSONObject("bottoniToolbarAzioni");
			if(json!=null){
				bottoniToolbarAzioni.add(new BottoniToolbarAzioni(json));
			}
		}
		customPanelDefined=value.optBoolean("customPanelDefined");
		// Visibility and enablement of the open document button come from separate keys. Each
		// defaults to false on its own.
		btnApriDocumentoVisibile=value.optBoolean("btnApriDocumentoVisibile");
		// idIstanza is inherited from BaseMascheraWorkflow and written directly. A missing key
		// leaves it as an empty string.
		idIstanza=value.optString("idIstanza");
		labelMessaggioNoteTesto=value.optString("labelMessaggioNoteTesto");
		bottoniToolbarRisposte=new ArrayList<BottoniToolbarRisposte>();
		// The array variable is reused from the toolbar buttons. It must be reassigned here, or
		// the response list would be built from the wrong key.
		array=value.optJSONArray("bottoniToolbarRisposte");
		if(array != null){
			for(int i=0;i<array.length();i++){
				// Same rule as for the toolbar buttons: entries that aren't objects are dropped.
				JSONObject json=array.optJSONObject(i);
				if(json!=null){
					bottoniToolbarRisposte.add(new BottoniToolbarRisposte(json));
				}
			}
		}else {
			JSONObject json=value.optJSONObject("bottoniToolbarRisposte");
			if(json!=null){
				bottoniToolbarRisposte.add(new BottoniToolbarRisposte(json));
			}
		}
		labelPropostaTesto=value.optString("labelPropostaTesto");
		labelOggettoTesto=value.optString("labelOggettoTesto");
		btnApriDocumentoIcona=value.optInt("btnApriDocumentoIcona");
		labelMessaggioTesto=value.optString("labelMessaggioTesto");
		// optBoolean treats true and the string "true" in any case as true. Anything else gives
		// false.
		btnApriDocumentoEnabled=value.optBoolean("btnApriDocumentoEnabled");
		pnlMessaggiVisible=value.optBoolean("pnlMessaggiVisible");
		txtOggettoTesto=value.optString("txtOggettoTesto");
		btnApriDocumentoActionName=value.optString("btnApriDocumentoActionName");
		btnApriDocumentoCaption=value.optString("btnApriDocumentoCaption");
	}

	/**
	 * 
	 * @return the drawable icon of the messaggi label
	 */
	public int getLabelMessaggioIcona() {
		return labelMessaggioIcona;
	}

	/**
	 * 
	 * @param labelMessaggioIcona the drawable icon of the messaggi label
	 */
	public void setLabelMessaggioIcona(int labelMessaggioIcona) {
		this.labelMessaggioIcona = labelMessaggioIcona;
	}

	/**
	 * 
	 * @return the caption of the body label
	 */
	public String getLabelOsservazioniTesto() {
		return labelOsservazioniTesto;
	}

	/**
	 * 
	 * @param labelOsservazioniTesto the caption of the body label
	 */
	public void setLabelOsservazioniTesto(String labelOsservazioniTesto) {
		this.labelOsservazioniTesto = labelOsservazioniTesto;
	}

	/**
	 * 
	 * @return the drawable icon of the massege list label
	 */
	public int getLabelMessaggioNoteIcona() {
		return labelMessaggioNoteIcona;
	}

	/**
	 * 
	 * @param labelMessaggioNoteIcona the drawable icon of the massege list label
	 */
	public void setLabelMessaggioNoteIcona(int labelMessaggioNoteIcona) {
		this.labelMessaggioNoteIcona = labelMessaggioNoteIcona;
	}

	/**
	 * 
	 * @return the toolbar buttons
	 */
	public ArrayList<BottoniToolbarAzioni> getBottoniToolbarAzioni() {
		// Returns the stored list itself, not a copy. Changes by the caller alter this mask.
		return bottoniToolbarAzioni;
	}

	/**
	 * 
	 * @param bottoniToolbarAzioni the toolbar buttons
	 */
	public void setBottoniToolbarAzioni(
			ArrayList<BottoniToolbarAzioni> bottoniToolbarAzioni) {
		this.bottoniToolbarAzioni = bottoniToolbarAzioni;
	}

	public boolean isBtnApriDocumentoVisibile() {
		return btnApriDocumentoVisibile;
	}

	public void setBtnApriDocumentoVisibile(boolean btnApriDocumentoVisibile) {
		this.btnApriDocumentoVisibile = btnApriDocumentoVisibile;
	}

	/**
	 * 
	 * @return the caption of the message list label
	 */
	public String getLabelMessaggioNoteTesto() {
		return labelMessaggioNoteTesto;
	}

	/**
	 * 
	 * @param labelMessaggioNoteTesto the caption of the message list label
	 */
	public void setLabelMessaggioNoteTesto(String labelMessaggioNoteTesto) {
		this.labelMessaggioNoteTesto = labelMessaggioNoteTesto;
	}

	/**
	 * 
	 * @return the response toolbar buttons
	 */
	public ArrayList<BottoniToolbarRisposte> getBottoniToolbarRisposte() {
		// Returns the stored list itself, so additions or removals by the caller are kept in this
		// mask.
		return bottoniToolbarRisposte;
	}

	/**
	 * 
	 * @param bottoniToolbarRisposte the response toolbar buttons
	 */
	public void setBottoniToolbarRisposte(
			ArrayList<BottoniToolbarRisposte> bottoniToolbarRisposte) {
		this.bottoniToolbarRisposte = bottoniToolbarRisposte;
	}

	/**
	 * 
	 * @return the caption of the proposta label
	 */
	public String getLabelPropostaTesto() {
		return labelPropostaTesto;
	}

	/**
	 * 
	 * @param labelPropostaTesto the caption of the proposta label
	 */
	public void setLabelPropostaTesto(String labelPropostaTesto) {
		this.labelPropostaTesto = labelPropostaTesto;
	}

	/**
	 * 
	 * @return the caption of the oggetto label
	 */
	public String getLabelOggettoTesto() {
		return labelOggettoTesto;
	}

	/**
	 * 
	 * @param labelOggettoTesto the caption of the oggetto label
	 */
	public void setLabelOggettoTesto(String labelOggettoTesto) {
		this.labelOggettoTesto = labelOggettoTesto;
	}

	/**
	 * 
	 * @return the drawable icon of the open document button
	 */
	public int getBtnApriDocumentoIcona() {
		return btnApriDocumentoIcona;
	}

	/**
	 * 
	 * @param btnApriDocumentoIcona the drawable icon of the open document button
	 */
	public void setBtnApriDocumentoIcona(int btnApriDocumentoIcona) {
		this.btnApriDocumentoIcona = btnApriDocumentoIcona;
	}

	/**
	 * 
	 * @return the caption of the messaggi label
	 */
	public String getLabelMessaggioTesto() {
		return labelMessaggioTesto;
	}

	/**
	 * 
	 * @param labelMessaggioTesto the caption of the messaggi label
	 */
	public void setLabelMessaggioTesto(String labelMessaggioTesto) {
		this.labelMessaggioTesto = labelMessaggioTesto;
	}

	/**
	 * 
	 * @return enable the open document button if true
	 */
	public boolean isBtnApriDocumentoEnabled() {
		return btnApriDocumentoEnabled;
	}

	/**
	 * 
	 * @param btnApriDocumentoEnabled enable the open document button if true
	 */
	public void setBtnApriDocumentoEnabled(boolean btnApriDocumentoEnabled) {
		this.btnApriDocumentoEnabled = btnApriDocumentoEnabled;
	}

	/**
	 * 
	 * @return show messages panel if true
	 */
	public boolean isPnlMessaggiVisible() {
		return pnlMessaggiVisible;
	}

	/**
	 * 
	 * @param pnlMessaggiVisible show messages panel if true
	 */
	public void setPnlMessaggiVisible(boolean pnlMessaggiVisible) {
		this.pnlMessaggiVisible = pnlMessaggiVisible;
	}

	/**
	 * 
	 * @return the caption of the oggetto field
	 */
	public String getTxtOggettoTesto() {
		return txtOggettoTesto;
	}

	/**
	 * 
	 * @param txtOggettoTesto the caption of the oggetto field
	 */
	public void setTxtOggettoTesto(String txtOggettoTesto) {
		this.txtOggettoTesto = txtOggettoTesto;
	}

	/**
	 * 
	 * @return the action to be called when the user wants to open the document
	 */
	public String getBtnApriDocumentoActionName() {
		return btnApriDocumentoActionName;
	}

	/**
	 * 
	 * @param btnApriDocumentoActionName the action to be called when the user wants to open the document
	 */
	public void setBtnApriDocumentoActionName(String btnApriDocumentoActionName) {
		this.btnApriDocumentoActionName = btnApriDocumentoActionName;
	}

	/**
	 * 
	 * @return the caption of the open document button
	 */
	public String getBtnApriDocumentoCaption() {
		return btnApriDocumentoCaption;
	}

	/**
	 * 
	 * @param btnApriDocumentoCaption the caption of the open document button
	 */
	public void setBtnApriDocumentoCaption(String btnApriDocumentoCaption) {
		this.btnApriDocumentoCaption = btnApriDocumentoCaption;
	}

	/**
	 * True only when the JSON carried "customPanelDefined" as true or "true". Otherwise false.
	 */
	public boolean isCustomPanelDefined() {
		return customPanelDefined;
	}

	public void setCustomPanelDefined(boolean customPanelDefined) {
		this.customPanelDefined = customPanelDefined;
	}

}
