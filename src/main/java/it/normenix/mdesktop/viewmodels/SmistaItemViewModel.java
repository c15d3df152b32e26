/*
 * Plain holder for one selectable item: an int filterName, a description, a Drawable and a
 * SmistaType. The constructor sets all four, and each can later be replaced through its setter.
 */
package it.normenix.mdesktop.viewmodels;

import android.graphics.drawable.Drawable;

import it.normenix.mdesktop.models.enums.SmistaType;

public class SmistaItemViewModel {
    /**
     * Stored as an int, not as text; this class never resolves it to a string.
     */
    private int filterName;
    private String descrizione;
    /**
     * Held as a loaded Drawable rather than a resource id, so the caller must load it before
     * building the item.
     */
    private Drawable drawable;
    private SmistaType type;

    public SmistaItemViewModel(int filterName, String descrizione, Drawable drawable, SmistaType type) {
        this.filterName = filterName;
        this.descrizione = descrizione;
        this.drawable = drawable;
        this.type = type;
    }

    public int getFilterName() {
        return filterName;
    }

    public void setFilterName(int filterName) {
        this.filterName = filterName;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public SmistaType getType() {
        return type;
    }

    public void setType(SmistaType type) {
        this.type = type;
    }
}
