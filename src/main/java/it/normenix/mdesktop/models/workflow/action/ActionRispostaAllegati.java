/*
 * Builds the attachments view of a workflow action from the server JSON reply. The actionValues
 * array carries separate objects: one with the frame title, handled by the base class, one with
 * the grid column definitions and one with the grid rows, each row being a JSON array. Columns
 * become GridDocColumns and rows become GridDocRecord. Each list stays null when its element is
 * absent, so callers must check for null before using it.
 */
package it.normenix.mdesktop.models.workflow.action;

import it.normenix.mdesktop.models.workflow.maschere.GridDocColumns;
import it.normenix.mdesktop.models.workflow.maschere.GridDocRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionRispostaAllegati extends BaseActionRisposta {

    /**
     * Null until an element with gridAllegatiColumns is seen; a later such element replaces the
     * list rather than adding to it.
     */
    private List<GridDocColumns> gridAllegatiColumns;
    private List<GridDocRecord> gridAllegatiValues;

    public ActionRispostaAllegati() {
        super();
    }

    public ActionRispostaAllegati(JSONObject response) {
        super();

        // Each object element is routed by the first key it has, checked in the order
        // testoTitoloFrame, gridAllegatiColumns, gridAllegatiValues. Elements that are not objects
        // are skipped, and a response without actionValues gives no lists.
        JSONArray values = response.optJSONArray("actionValues");

        // The null check sits in the loop condition, so a missing array simply skips the loop.
        for (int i = 0; values != null && i < values.length(); i++) {
            JSONObject obj = values.optJSONObject(i);

            if (obj != null) {
                if (obj.has("testoTitoloFrame")) {
                    getSharedData(obj);
                } else if (obj.has("gridAllegatiColumns")) {
                    // The list is created before the value is inspected, so a value that is
                    // neither array nor object leaves an empty list rather than null.
                    gridAllegatiColumns = new ArrayList<>();

                    JSONArray array = obj.optJSONArray("gridAllegatiColumns");
                    if (array != null) {
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            // Entries that are not objects are dropped, so the list can be shorter
                            // than the JSON array; for example three entries of which one is a
                            // string give two columns.
                            JSONObject jsonObject = array.optJSONObject(index);
                            if (jsonObject != null) {
                                gridAllegatiColumns.add(new GridDocColumns(jsonObject));
                            }
                        }
                    } else {
                        JSONObject jsonObject = obj.optJSONObject("gridAllegatiColumns");
                        if (jsonObject != null) {
                            gridAllegatiColumns.add(new GridDocColumns(jsonObject));
                        }
                    }
                } else if (obj.has("gridAllegatiValues")) {
                    gridAllegatiValues = new ArrayList<>();

                    JSONArray array = obj.optJSONArray("gridAllegatiValues");
                    if (array != null) {
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            // Each row must be an array of cells; rows given as objects or scalars
                            // are skipped.
                            JSONArray jsonArray = array.optJSONArray(index);
                            if (jsonArray != null) {
                                gridAllegatiValues.add(new GridDocRecord(jsonArray));
                            }
                        }
                    } else {
                        // When the value is not an array, it is read again from this element and
                        // kept as a single record.
                        array = obj.optJSONArray("gridAllegatiValues");
                        if (array != null) {
                            gridAllegatiValues.add(new GridDocRecord(array));
                        }
                    }
                }
            }
        }
    }

    public List<GridDocColumns> getGridAllegatiColumns() {
        return gridAllegatiColumns;
    }

    public void setGridAllegatiColumns(List<GridDocColumns> gridAllegatiColumns) {
        this.gridAllegatiColumns = gridAllegatiColumns;
    }

    public List<GridDocRecord> getGridAllegatiValues() {
        return gridAllegatiValues;
    }

    public void setGridAllegatiValues(List<GridDocRecord> gridAllegatiValues) {
        this.gridAllegatiValues = gridAllegatiValues;
    }
}
