/*
 * Keeps one shared set of workflow-mask parameters (action name, mask, details array) that one
 * screen stores and a following fragment reads back. openTransactionForNextFragment only raises a
 * flag, while closeTransactionForNextFragment lowers it and clears all three values.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONArray;
import org.json.JSONException;

public class MascheraWFParamCreator {
	private String actionName;
	private boolean handleNextFragment;
	private BaseMascheraWorkflow baseMascheraWorkflow;
	private JSONArray detailsParams;
	
	private static MascheraWFParamCreator instance;
	
	public static MascheraWFParamCreator getInstance() {
		if (instance == null) {
			instance = new MascheraWFParamCreator();
		}
		return instance;
	}
	
	private MascheraWFParamCreator() {
		
	}
	
	public void openTransactionForNextFragment() {
		// Values stay stored until the close call, whether or not this flag is set.
		this.handleNextFragment = true;
	}
	
	public void closeTransactionForNextFragment() {
		// Clearing every value here means a later fragment reading without new setters gets nulls,
		// not the previous parameters.
		this.handleNextFragment = false;
		// resetto i valori
		baseMascheraWorkflow = null;
		detailsParams = null;
		actionName = null;
	}
	
	public boolean isHandleNextFragment() {
		return handleNextFragment;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public BaseMascheraWorkflow getBaseMascheraWorkflow() {
		return baseMascheraWorkflow;
	}

	public void setBaseMascheraWorkflow(BaseMascheraWorkflow baseMascheraWorkflow) {
		this.baseMascheraWorkflow = baseMascheraWorkflow;
	}

	/**
	 * Returns a copy rebuilt from the serialized text, so callers can't change the stored array.
	 * Returns null if none is stored or reparsing fails.
	 */
	public JSONArray getDetailsParams() {
		try {
			return detailsParams != null ? new JSONArray(detailsParams.toString()) : null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void setDetailsParams(JSONArray detailsParams) {
		// The array is kept by reference, so the caller's later changes show up in the copies the
		// getter builds.
		this.detailsParams = detailsParams;
	}

}
