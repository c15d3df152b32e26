package it.zendetro.maggioliutility.ui.tab_panel;

/**
 * One tab of a TabPanel; the id becomes the tab view's id.
 */
public class TabPanelItem {
    private int id;
    private String name;
    private boolean selected;

    public TabPanelItem(int id, String name) {
        this(id, name, false);
    }

    public TabPanelItem(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
