package it.zendetro.maggioliutility.smasini_library;

/**
 * One choice of a MultiChoiceDialog; a disabled choice is shown but cannot be ticked.
 */
public class MultiChoiceModel {

    private String id;
    private String label;
    private boolean enabled = true;

    public MultiChoiceModel(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
