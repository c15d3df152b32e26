package it.normenix.mdesktop.models.workflow.maschere;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of one workflow mask, filled from a JSONObject. Each field has a matching getter and
 * setter.
 */
public class MascheraWorkflowGestioneDocumentaleSemplice extends BaseMascheraWorkflow {
	private String labelNoteTooltip;
	private int labelDocumentoIcona;
	private DocumentPanel documentPanel;
	private String pnlTaskMaster;
	private String btnDocumentCaption;
	private ArrayList<BottoniToolbarAzioni> bottoniToolbarAzioni;
	private String btnDocumentActionName;
	private String labelAzioneTooltip;
	private String btnDocumentTooltip;
	private boolean labelDocumentoVisible;
	private String labelMessaggioTesto;
	private String labelNoteTesto;
	private String labelAppartenenzaTesto;
	private boolean btnDocumentVisible;
	private int btnDocumentIcona;
	private String labelDocumentoTesto;
	private boolean pnlNoteVisible;
	private boolean labelNoteVisible;
	private String labelAzioneTesto;
	
	/**
	 * Costruttore vuoto
	 */
	public MascheraWorkflowGestioneDocumentaleSemplice() {
		
	}
	
	/**
	 * Costruttore con JSONObject
	 * @param value dati della maschera in formato JSON
	 */
	public MascheraWorkflowGestioneDocumentaleSemplice(JSONObject value){
		// Every read uses an org.json opt* method. A missing key gives an empty string, 0 or false
		// instead of throwing, so a partial object still builds a mask.
		labelNoteTooltip=value.optString("labelNoteTooltip");
		// optInt also accepts a numeric string, so "12" and 12 give the same icon value.
		labelDocumentoIcona=value.optInt("labelDocumentoIcona");
		// optJSONObject returns null when the key is missing or isn't an object. That null is
		// passed to DocumentPanel unchanged.
		documentPanel=new DocumentPanel(value.optJSONObject("documentPanel"));
		pnlTaskMaster=value.optString("pnlTaskMaster");
		btnDocumentCaption=value.optString("btnDocumentCaption");
		// The whole JSON object is handed over here, before the toolbar list is built.
		getSharedData(value);
		// The list is created before parsing, so it is never null after this constructor, only
		// empty.
		bottoniToolbarAzioni=new ArrayList<BottoniToolbarAzioni>();
		JSONArray array=value.optJSONArray("bottoniToolbarAzioni");
		// The key may hold an array of buttons or a single button object. For example,
		// [{...},{...}] yields two buttons and a bare {...} yields one.
		if(array != null){
			for(int i=0;i<array.length();i++){
				JSONObject json=array.optJSONObject(i);
				// Array entries that aren't objects, such as strings, numbers or JSON null, are
				// skipped. The list can therefore be shorter than the array.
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
		btnDocumentActionName=value.optString("btnDocumentActionName");
		labelAzioneTooltip=value.optString("labelAzioneTooltip");
		btnDocumentTooltip=value.optString("btnDocumentTooltip");
		
		// optBoolean accepts true or the string "true" in any case. Anything else, including 1,
		// gives false.
		labelDocumentoVisible=value.optBoolean("labelDocumentoVisible");
		labelMessaggioTesto=value.optString("labelMessaggioTesto");
		labelNoteTesto=value.optString("labelNoteTesto");
		labelAppartenenzaTesto=value.optString("labelAppartenenzaTesto");
		btnDocumentVisible=value.optBoolean("btnDocumentVisible");
		btnDocumentIcona=value.optInt("btnDocumentIcona");
		labelDocumentoTesto=value.optString("labelDocumentoTesto");
		pnlNoteVisible=value.optBoolean("pnlNoteVisible");
		labelNoteVisible=value.optBoolean("labelNoteVisible");
		labelAzioneTesto=value.optString("labelAzioneTesto");
	}

	/**
	 * 
	 * @return the tooltip of the notes label
	 */
	public String getLabelNoteTooltip() {
		return labelNoteTooltip;
	}

	/**
	 * 
	 * @param labelNoteTooltip the tooltip of the notes label
	 */
	public void setLabelNoteTooltip(String labelNoteTooltip) {
		this.labelNoteTooltip = labelNoteTooltip;
	}

	/**
	 * 
	 * @return the drawable id of the document icon
	 */
	public int getLabelDocumentoIcona() {
		return labelDocumentoIcona;
	}

	/**
	 * 
	 * @param labelDocumentoIcona the drawable id of the document icon
	 */
	public void setLabelDocumentoIcona(int labelDocumentoIcona) {
		this.labelDocumentoIcona = labelDocumentoIcona;
	}

	/**
	 * 
	 * @return the document panel
	 */
	public DocumentPanel getDocumentPanel() {
		return documentPanel;
	}

	/**
	 * 
	 * @param documentPanel the document panel
	 */
	public void setDocumentPanel(DocumentPanel documentPanel) {
		this.documentPanel = documentPanel;
	}

	/**
	 * 
	 * @return the taskmaster name
	 */
	public String getPnlTaskMaster() {
		return pnlTaskMaster;
	}

	/**
	 * 
	 * @param pnlTaskMaster the taskmaster name
	 */
	public void setPnlTaskMaster(String pnlTaskMaster) {
		this.pnlTaskMaster = pnlTaskMaster;
	}

	/**
	 * 
	 * @return the caption of the view document button
	 */
	public String getBtnDocumentCaption() {
		return btnDocumentCaption;
	}

	/**
	 * 
	 * @param btnDocumentCaption the caption of the view document button
	 */
	public void setBtnDocumentCaption(String btnDocumentCaption) {
		this.btnDocumentCaption = btnDocumentCaption;
	}

	/**
	 * 
	 * @return the toolbar buttons
	 */
	public ArrayList<BottoniToolbarAzioni> getBottoniToolbarAzioni() {
		// Returns the stored list itself, so changes made by the caller show up in this mask.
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

	/**
	 * 
	 * @return the tooltip of the info icon
	 */
	public String getLabelAzioneTooltip() {
		return labelAzioneTooltip;
	}

	/**
	 * 
	 * @param labelAzioneTooltip the tooltip of the info icon
	 */
	public void setLabelAzioneTooltip(String labelAzioneTooltip) {
		this.labelAzioneTooltip = labelAzioneTooltip;
	}

	/**
	 * 
	 * @return the tooltip of the view document button
	 */
	public String getBtnDocumentTooltip() {
		return btnDocumentTooltip;
	}

	/**
	 * 
	 * @param btnDocumentTooltip the tooltip of the view document button
	 */
	public void setBtnDocumentTooltip(String btnDocumentTooltip) {
		this.btnDocumentTooltip = btnDocumentTooltip;
	}

	public boolean isLabelDocumentoVisible() {
		return labelDocumentoVisible;
	}

	public void setLabelDocumentoVisible(boolean labelDocumentoVisible) {
		this.labelDocumentoVisible = labelDocumentoVisible;
	}

	/**
	 * 
	 * @return the caption of the message label
	 */
	public String getLabelMessaggioTesto() {
		return labelMessaggioTesto;
	}

	/**
	 * 
	 * @param labelMessaggioTesto the caption of the message label
	 */
	public void setLabelMessaggioTesto(String labelMessaggioTesto) {
		this.labelMessaggioTesto = labelMessaggioTesto;
	}

	/**
	 * 
	 * @return the caption of the messages list panel
	 */
	public String getLabelNoteTesto() {
		return labelNoteTesto;
	}

	/**
	 * 
	 * @param labelNoteTesto the caption of the messages list panel
	 */
	public void setLabelNoteTesto(String labelNoteTesto) {
		this.labelNoteTesto = labelNoteTesto;
	}

	/**
	 * 
	 * @return the belongings label caption
	 */
	public String getLabelAppartenenzaTesto() {
		return labelAppartenenzaTesto;
	}

	/**
	 * 
	 * @param labelAppartenenzaTesto the belongings label caption
	 */
	public void setLabelAppartenenzaTesto(String labelAppartenenzaTesto) {
		this.labelAppartenenzaTesto = labelAppartenenzaTesto;
	}

	/**
	 * 
	 * @return true if the view document button is visible
	 */
	public boolean getBtnDocumentVisible() {
		return btnDocumentVisible;
	}

	public void setBtnDocumentVisible(boolean btnDocumentVisible) {
		this.btnDocumentVisible = btnDocumentVisible;
	}

	/**
	 * 
	 * @return the drawable id of the view document button icon
	 */
	public int getBtnDocumentIcona() {
		return btnDocumentIcona;
	}

	/**
	 * 
	 * @param btnDocumentIcona the drawable id of the view document button icon
	 */
	public void setBtnDocumentIcona(int btnDocumentIcona) {
		this.btnDocumentIcona = btnDocumentIcona;
	}

	/**
	 * 
	 * @return the caption of the document label
	 */
	public String getLabelDocumentoTesto() {
		return labelDocumentoTesto;
	}

	/**
	 * 
	 * @param labelDocumentoTesto the caption of the document label
	 */
	public void setLabelDocumentoTesto(String labelDocumentoTesto) {
		this.labelDocumentoTesto = labelDocumentoTesto;
	}

	public boolean isPnlNoteVisible() {
		return pnlNoteVisible;
	}

	public void setPnlNoteVisible(boolean pnlNoteVisible) {
		this.pnlNoteVisible = pnlNoteVisible;
	}

	public boolean isLabelNoteVisible() {
		return labelNoteVisible;
	}

	/**
	 * Writes the same field as setLabelNoteVisible, despite the getter-style name.
	 */
	public void isLabelNoteVisible(boolean labelNoteVisible) {
		this.labelNoteVisible = labelNoteVisible;
	}

	/**
	 * 
	 * @return the caption of the proceed action label
	 */
	public String getLabelAzioneTesto() {
		return labelAzioneTesto;
	}

	/**
	 * 
	 * @param labelAzioneTesto the caption of the proceed action label
	 */
	public void setLabelAzioneTesto(String labelAzioneTesto) {
		this.labelAzioneTesto = labelAzioneTesto;
	}
	
	/**
	 * 
	 * @return the action to be called when the user wants to open a document
	 */
	public String getBtnDocumentActionName() {
		return btnDocumentActionName;
	}

	/**
	 * 
	 * @param btnDocumentActionName the action to be called when the user wants to open a document
	 */
	public void setBtnDocumentActionName(String btnDocumentActionName) {
		this.btnDocumentActionName = btnDocumentActionName;
	}

	/**
	 * Same field as getBtnDocumentVisible. Either accessor returns the value read from
	 * "btnDocumentVisible".
	 */
	public boolean isBtnDocumentVisible() {
		return btnDocumentVisible;
	}

	public void setLabelNoteVisible(boolean labelNoteVisible) {
		this.labelNoteVisible = labelNoteVisible;
	}
}
