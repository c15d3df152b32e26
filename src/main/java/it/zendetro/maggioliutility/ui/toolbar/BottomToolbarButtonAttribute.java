package it.zendetro.maggioliutility.ui.toolbar;

/**
 * Text, enabled state and visibility for one BottomToolbar button, found by its view id.
 */
public class BottomToolbarButtonAttribute {
    private int id;
    private String text;
    private boolean enabled;
    private boolean visible;

    public BottomToolbarButtonAttribute(int id, String text) {
        this(id, text, true, true);
    }

    public BottomToolbarButtonAttribute(int id, String text, boolean enabled, boolean visible) {
        this.id = id;
        this.text = text;
        this.enabled = enabled;
        this.visible = visible;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
