/*
 * Builds the history view of a workflow action from the server JSON reply, laid out like the
 * attachments reply but using the gridEventiColumns and gridEventiValues keys. Objects in
 * actionValues carry either the frame title, stored by the base class, the event grid columns,
 * parsed as GridDocColumns, or the event rows, each a JSON array parsed as GridDocRecord. Each
 * list stays null when its element is absent.
 */
package it.normenix.mdesktop.models.workflow.action;

import it.normenix.mdesktop.models.workflow.maschere.GridDocColumns;
import it.normenix.mdesktop.models.workflow.maschere.GridDocRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionRispostaStoria extends BaseActionRisposta {

    /**
     * Null until a gridEventiColumns element arrives; repeated elements replace the list rather
     * than extend it.
     */
    private List<GridDocColumns> gridEventiColumns;
    private List<GridDocRecord> gridEventiValues;

    public ActionRispostaStoria() {
        super();
    }

    public ActionRispostaStoria(JSONObject response) {
        super();

        // Each object element is routed by the first key it has, checked in the order
        // testoTitoloFrame, gridEventiColumns, gridEventiValues. A response without actionValues
        // gives no lists.
        JSONArray values = response.optJSONArray("actionValues");

        for (int i = 0; values != null && i < values.length(); i++) {
            // Array entries that are not JSON objects are skipped without error.
            JSONObject obj = values.optJSONObject(i);

            if (obj != null) {
                if (obj.has("testoTitoloFrame")) {
                    getSharedData(obj);
                } else if (obj.has("gridEventiColumns")) {
                    // Created before the value is checked, so a key with an unusable value leaves
                    // an empty list instead of null.
                    gridEventiColumns = new ArrayList<>();

                    JSONArray array = obj.optJSONArray("gridEventiColumns");
                    if (array != null) {
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject jsonObject = array.optJSONObject(index);
                            if (jsonObject != null) {
                                gridEventiColumns.add(new GridDocColumns(jsonObject));
                            }
                        }
                    } else {
                        // A single column object, not wrapped in an array, gives a one-element
                        // list.
                        JSONObject jsonObject = obj.optJSONObject("gridEventiColumns");
                        if (jsonObject != null) {
                            gridEventiColumns.add(new GridDocColumns(jsonObject));
                        }
                    }
                } else if (obj.has("gridEventiValues")) {
                    // Like the column list, created up front and replaced by any later rows
                    // element.
                    gridEventiValues = new ArrayList<>();

                    JSONArray array = obj.optJSONArray("gridEventiValues");
                    if (array != null) {
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            // Only array entries become records; for example a rows array holding
                            // two arrays and one object gives two records.
                            JSONArray jsonArray = array.optJSONArray(index);
                            if (jsonArray != null) {
                                gridEventiValues.add(new GridDocRecord(jsonArray));
                            }
                        }
                    } else {
                        // When the value is not an array, it is read again from this element and
                        // kept as one record.
                        array = obj.optJSONArray("gridEventiValues");
                        if (array != null) {
                            gridEventiValues.add(new GridDocRecord(array));
                        }
                    }
                }
            }
        }
    }

    public List<GridDocColumns> getGridEventiColumns() {
        return gridEventiColumns;
    }

    public void setGridEventiColumns(List<GridDocColumns> gridEventiColumns) {
        this.gridEventiColumns = gridEventiColumns;
    }

    public List<GridDocRecord> getGridEventiValues() {
        return gridEventiValues;
    }

    public void setGridEventiValues(List<GridDocRecord> gridEventiValues) {
        this.gridEventiValues = gridEventiValues;
    }
}
