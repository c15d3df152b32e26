/*
 * Represents one grid row as an ordered list of field/value cells built from a JSON array. Lookups
 * by field name scan that list in order.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GridDocRecord {

    private List<GridDocValue> values;

    public GridDocRecord() {

    }

    /**
     * Builds one cell per array element, keeping the array order; an empty array gives an empty
     * row.
     */
    public GridDocRecord(JSONArray array) {
        this.values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            GridDocValue valuesElement = new GridDocValue(array.optJSONObject(i));
            values.add(valuesElement);
        }
    }

    public List<GridDocValue> getValues() {
        return values;
    }

    public void setValues(List<GridDocValue> values) {
        this.values = values;
    }

    /**
     * Scans the cells in list order, so with duplicate fields the first one wins; returns null
     * when no cell matches the key.
     */
    public GridDocValue getGridDocValueForKey(final String key) {
        for (GridDocValue gridDocValue : values) {
            if (gridDocValue.getField().equals(key)) {
                return gridDocValue;
            }
        }
        return null;
    }

    /**
     * A missing cell and a null value both come back as an empty string, so the result is never
     * null.
     */
    public String getValueForKey(final String key) {
        GridDocValue gridDocValue = getGridDocValueForKey(key);
        if (gridDocValue != null && gridDocValue.getValore() != null) {
            return gridDocValue.getValore();
        }
        return "";
    }
}
