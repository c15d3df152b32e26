/*
 * Models a document panel built from one JSON object. It holds visibility flags, texts, tooltips
 * and icon codes for its labels and two tabs. It also holds, for each of two grids (DocsFascicolo
 * and DocCollegati), a list of column definitions and a list of rows. The JSON constructor turns
 * each column object into a GridDocColumns and each row array into a GridDocRecord, whose cells
 * become GridDocValue entries. After that constructor all four lists are non-null, possibly empty;
 * the no-argument constructor leaves them null for the setters to fill.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Classe che rappresenta l'oggetto documentPanel
 */
public class DocumentPanel {

    /**
     * The tab and note-label visibility flags are each false when their key is absent from the
     * JSON.
     */
    private boolean tabDocsFascicoloVisible;
    private String labelDocCollegatiTesto;
    private boolean labelNoteVisible;
    private int labelDocCollegatiIcona;
    private String labelOggettoToolTip;
    private boolean tabDocCollegatiVisible;
    private int labelOggettoIcona;
    /**
     * Read with a fallback of -1 instead of 0 when the key is absent, so a missing id can be told
     * apart from an id of 0.
     */
    private int idFascicolo;

    /**
     * Rows of the DocsFascicolo grid, in JSON order; each record is one row of field/value cells.
     */
    private List<GridDocRecord> gridDocsFascicoloValues;
    /**
     * Declared as ArrayList while the row lists are declared as List; the getters and setters keep
     * these exact types, so a replacement column list must be an ArrayList.
     */
    private ArrayList<GridDocColumns> gridDocCollegatiColumns;
    private List<GridDocRecord> gridDocCollegatiValues;
    private int labelPraticaIcona;
    private int labelDocsFascicoloIcona;
    private String labelOggettoTesto;
    private String labelPraticaToolTip;
    private String labelPraticaTesto;
    private String labelNoteTesto;
    private String labelNoteToolTip;
    private String labelDocsFascicoloTesto;
    private ArrayList<GridDocColumns> gridDocsFascicoloColumns;

    /**
     * Every flag, icon and text keeps its Java default and all four grid lists are null; their
     * getters return null until the setters assign them.
     */
    public DocumentPanel() {

    }

    /**
     * Scalar keys use the org.json defaults (false, 0, empty string), except idFascicolo. Each
     * grid list is created empty before its key is parsed, so an absent key yields an empty list,
     * not null. The order of the kept elements follows the JSON arrays.
     */
    public DocumentPanel(JSONObject obj) {
        this.tabDocsFascicoloVisible = obj.optBoolean("tabDocsFascicoloVisible");
        this.labelDocCollegatiTesto = obj.optString("labelDocCollegatiTesto");
        this.labelNoteVisible = obj.optBoolean("labelNoteVisible");
        this.labelDocCollegatiIcona = obj.optInt("labelDocCollegatiIcona");
        this.labelOggettoToolTip = obj.optString("labelOggettoToolTip");
        this.tabDocCollegatiVisible = obj.optBoolean("tabDocCollegatiVisible");
        this.labelOggettoIcona = obj.optInt("labelOggettoIcona");
        this.idFascicolo = obj.optInt("idFascicolo", -1);

        // Rows are expected as an array of arrays, each inner array being one row. An element that
        // is not an array makes optJSONArray return null and is skipped. For example,
        // [[{"field":"nome","valore":"a"}],"x"] gives one record with one cell.
        this.gridDocsFascicoloValues = new ArrayList<>();
        JSONArray gridDocsFascicoloValuesArr = obj.optJSONArray("gridDocsFascicoloValues");
        if (gridDocsFascicoloValuesArr != null) {
            int gridDocsFascicoloSize = gridDocsFascicoloValuesArr.length();
            for (int i = 0; i < gridDocsFascicoloSize; i++) {
                JSONArray jsonArray = gridDocsFascicoloValuesArr.optJSONArray(i);
                if (jsonArray != null) {
                    GridDocRecord gridDocsFascicoloValuesElement = new GridDocRecord(jsonArray);
                    gridDocsFascicoloValues.add(gridDocsFascicoloValuesElement);
                }
            }
        } else {
            JSONArray jsonArray = obj.optJSONArray("gridDocsFascicoloValues");
            if (jsonArray != null) {
                GridDocRecord gridDocsFascicoloValuesElement = new GridDocRecord(jsonArray);
                gridDocsFascicoloValues.add(gridDocsFascicoloValuesElement);
            }
        }

        // Column definitions arrive as an array of objects; elements that are not objects are
        // skipped, and each kept one becomes a GridDocColumns in array order.
        this.gridDocCollegatiColumns = new ArrayList<>();
        JSONArray gridDocCollegatiColumnsArr = obj.optJSONArray("gridDocCollegatiColumns");
        if (gridDocCollegatiColumnsArr != null) {
            int gridDocCollegatiSize = gridDocCollegatiColumnsArr.length();
            for (int i = 0; i < gridDocCollegatiSize; i++) {
                JSONObject gridDocCollegatiColumnsObj = gridDocCollegatiColumnsArr.optJSONObject(i);
                if (gridDocCollegatiColumnsObj != null) {
                    GridDocColumns gridDocColumnsItem = new GridDocColumns(gridDocCollegatiColumnsObj);
                    gridDocCollegatiColumns.add(gridDocColumnsItem);
                }
            }
        } else {
            // When the key holds a single object instead of an array, it is wrapped as a
            // one-column list; with neither shape the list stays empty.
            JSONObject gridDocCollegatiColumnsObj = obj.optJSONObject("gridDocCollegatiColumns");
            if (gridDocCollegatiColumnsObj != null) {
                GridDocColumns gridDocColumnsItem = new GridDocColumns(gridDocCollegatiColumnsObj);
                gridDocCollegatiColumns.add(gridDocColumnsItem);
            }
        }

        // The DocCollegati rows are parsed the same way as the DocsFascicolo rows: one
        // GridDocRecord per inner array, with non-array elements skipped.
        this.gridDocCollegatiValues = new ArrayList<>();
        JSONArray gridDocCollegatiValuesArr = obj.optJSONArray("gridDocCollegatiValues");
        if (gridDocCollegatiValuesArr != null) {
            int gridDocCollegatiSize = gridDocCollegatiValuesArr.length();
            for (int i = 0; i < gridDocCollegatiSize ; i++) {
                JSONArray jsonArray = gridDocCollegatiValuesArr.optJSONArray(i);
                    if (jsonArray != null) {
                        GridDocRecord gridDocRecord = new GridDocRecord(jsonArray);
                        gridDocCollegatiValues.add(gridDocRecord);
                    }
            }
        } else {
            JSONArray jsonArray = obj.optJSONArray("gridDocCollegatiValues");
            if (jsonArray != null) {
                GridDocRecord gridDocRecord = new GridDocRecord(jsonArray);
                gridDocCollegatiValues.add(gridDocRecord);
            }
        }
        // For the remaining labels, a missing text becomes an empty string and a missing icon
        // becomes 0.
        this.labelPraticaIcona = obj.optInt("labelPraticaIcona");
        this.labelDocsFascicoloIcona = obj.optInt("labelDocsFascicoloIcona");
        this.labelOggettoTesto = obj.optString("labelOggettoTesto");
        this.labelPraticaToolTip = obj.optString("labelPraticaToolTip");
        this.labelPraticaTesto = obj.optString("labelPraticaTesto");
        this.labelNoteTesto = obj.optString("labelNoteTesto");
        this.labelNoteToolTip = obj.optString("labelNoteToolTip");
        this.labelDocsFascicoloTesto = obj.optString("labelDocsFascicoloTesto");

        // Column parsing here matches the DocCollegati columns, including the single-object case:
        // {"field":"nome","descrizione":"Nome"} on its own yields a list holding one column.
        this.gridDocsFascicoloColumns = new ArrayList<>();
        JSONArray gridDocsFascicoloColumnsArr = obj.optJSONArray("gridDocsFascicoloColumns");
        if (gridDocsFascicoloColumnsArr != null) {
            int gridDocsFascicoloSize = gridDocsFascicoloColumnsArr.length();
            for (int i = 0; i < gridDocsFascicoloSize; i++) {
                JSONObject gridDocsFascicoloColumnsObj = gridDocsFascicoloColumnsArr.optJSONObject(i);
                if (gridDocsFascicoloColumnsObj != null) {
                    GridDocColumns gridDocColumnsItem = new GridDocColumns(gridDocsFascicoloColumnsObj);
                    gridDocsFascicoloColumns.add(gridDocColumnsItem);
                }
            }
        } else {
            JSONObject gridDocsFascicoloColumnsObj = obj.optJSONObject("gridDocsFascicoloColumns");
            if (gridDocsFascicoloColumnsObj != null) {
                GridDocColumns gridDocColumnsItem = new GridDocColumns(gridDocsFascicoloColumnsObj);
                gridDocsFascicoloColumns.add(gridDocColumnsItem);
            }
        }
    }

    public String getLabelPraticaToolTip() {
        return labelPraticaToolTip;
    }

    public void setLabelPraticaToolTip(String labelPraticaToolTip) {
        this.labelPraticaToolTip = labelPraticaToolTip;
    }

    public String getLabelOggettoToolTip() {
        return labelOggettoToolTip;
    }

    public void setLabelOggettoToolTip(String labelOggettoToolTip) {
        this.labelOggettoToolTip = labelOggettoToolTip;
    }

    public int getLabelPraticaIcona() {
        return labelPraticaIcona;
    }

    public void setLabelPraticaIcona(int labelPraticaIcona) {
        this.labelPraticaIcona = labelPraticaIcona;
    }

    public String getLabelPraticaTesto() {
        return labelPraticaTesto;
    }

    public void setLabelPraticaTesto(String labelPraticaTesto) {
        this.labelPraticaTesto = labelPraticaTesto;
    }

    public String getLabelOggettoTesto() {
        return labelOggettoTesto;
    }

    public void setLabelOggettoTesto(String labelOggettoTesto) {
        this.labelOggettoTesto = labelOggettoTesto;
    }

    public int getLabelOggettoIcona() {
        return labelOggettoIcona;
    }

    public void setLabelOggettoIcona(int labelOggettoIcona) {
        this.labelOggettoIcona = labelOggettoIcona;
    }

    public boolean isLabelNoteVisible() {
        return labelNoteVisible;
    }

    public void setLabelNoteVisible(boolean labelNoteVisible) {
        this.labelNoteVisible = labelNoteVisible;
    }

    public String getLabelNoteToolTip() {
        return labelNoteToolTip;
    }

    public void setLabelNoteToolTip(String labelNoteToolTip) {
        this.labelNoteToolTip = labelNoteToolTip;
    }

    public String getLabelNoteTesto() {
        return labelNoteTesto;
    }

    public void setLabelNoteTesto(String labelNoteTesto) {
        this.labelNoteTesto = labelNoteTesto;
    }

    public boolean isTabDocsFascicoloVisible() {
        return tabDocsFascicoloVisible;
    }

    public void setTabDocsFascicoloVisible(boolean tabDocsFascicoloVisible) {
        this.tabDocsFascicoloVisible = tabDocsFascicoloVisible;
    }

    public String getLabelDocCollegatiTesto() {
        return labelDocCollegatiTesto;
    }

    public void setLabelDocCollegatiTesto(String labelDocCollegatiTesto) {
        this.labelDocCollegatiTesto = labelDocCollegatiTesto;
    }

    public int getLabelDocCollegatiIcona() {
        return labelDocCollegatiIcona;
    }

    public void setLabelDocCollegatiIcona(int labelDocCollegatiIcona) {
        this.labelDocCollegatiIcona = labelDocCollegatiIcona;
    }

    public boolean isTabDocCollegatiVisible() {
        return tabDocCollegatiVisible;
    }

    public void setTabDocCollegatiVisible(boolean tabDocCollegatiVisible) {
        this.tabDocCollegatiVisible = tabDocCollegatiVisible;
    }

    /**
     * Returns the list this panel holds, not a copy, so a caller's changes are seen by the panel;
     * the other grid getters behave the same way.
     */
    public ArrayList<GridDocColumns> getGridDocCollegatiColumns() {
        return gridDocCollegatiColumns;
    }

    /**
     * Replaces the reference outright, so passing null makes the getter return null from then on.
     */
    public void setGridDocCollegatiColumns(ArrayList<GridDocColumns> gridDocCollegatiColumns) {
        this.gridDocCollegatiColumns = gridDocCollegatiColumns;
    }

    public int getLabelDocsFascicoloIcona() {
        return labelDocsFascicoloIcona;
    }

    public void setLabelDocsFascicoloIcona(int labelDocsFascicoloIcona) {
        this.labelDocsFascicoloIcona = labelDocsFascicoloIcona;
    }

    public String getLabelDocsFascicoloTesto() {
        return labelDocsFascicoloTesto;
    }

    public void setLabelDocsFascicoloTesto(String labelDocsFascicoloTesto) {
        this.labelDocsFascicoloTesto = labelDocsFascicoloTesto;
    }

    public ArrayList<GridDocColumns> getGridDocsFascicoloColumns() {
        return gridDocsFascicoloColumns;
    }

    public void setGridDocsFascicoloColumns(ArrayList<GridDocColumns> gridDocsFascicoloColumns) {
        this.gridDocsFascicoloColumns = gridDocsFascicoloColumns;
    }

    /**
     * Each element is one row; its cells are read with GridDocRecord.getValueForKey.
     */
    public List<GridDocRecord> getGridDocsFascicoloValues() {
        return gridDocsFascicoloValues;
    }

    public void setGridDocsFascicoloValues(List<GridDocRecord> gridDocsFascicoloValues) {
        this.gridDocsFascicoloValues = gridDocsFascicoloValues;
    }

    public List<GridDocRecord> getGridDocCollegatiValues() {
        return gridDocCollegatiValues;
    }

    public void setGridDocCollegatiValues(List<GridDocRecord> gridDocCollegatiValues) {
        this.gridDocCollegatiValues = gridDocCollegatiValues;
    }

    /**
     * Holds -1 when the JSON lacked the key; see the constructor.
     */
    public int getIdFascicolo() {
        return idFascicolo;
    }

    public void setIdFascicolo(int idFascicolo) {
        this.idFascicolo = idFascicolo;
    }
}
