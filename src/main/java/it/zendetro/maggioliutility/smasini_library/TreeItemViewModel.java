package it.zendetro.maggioliutility.smasini_library;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One node of a TreeView: id, label, depth level, optional icon, children and selection.
 */
public class TreeItemViewModel implements Cloneable {

    private String id;
    private String label;
    private int level;
    private Drawable drawable;
    private List<TreeItemViewModel> childs;
    private boolean selected;

    public TreeItemViewModel(String id, String label, int level) {
        this.id = id;
        this.label = label;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public List<TreeItemViewModel> getChilds() {
        return childs;
    }

    public void setChilds(List<TreeItemViewModel> childs) {
        this.childs = childs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Shallow copy: the children list is shared.
     */
    @Override
    public TreeItemViewModel clone() {
        try {
            return (TreeItemViewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
