package it.zendetro.maggioliutility.ui.menu;

/**
 * One drawer or popup menu entry: menu id, icon, title and optional separators above and below.
 */
public class CustomMenuItem {
    private int identifier;
    private int resIcon;
    private String text;
    private boolean upSeparator;
    private boolean downSeparator;

    public CustomMenuItem(int identifier, int resIcon, String text) {
        this.identifier = identifier;
        this.resIcon = resIcon;
        this.text = text;
    }

    public int getIdentifier() {
        return identifier;
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getText() {
        return text;
    }

    public boolean isUpSeparator() {
        return upSeparator;
    }

    public void setUpSeparator(boolean upSeparator) {
        this.upSeparator = upSeparator;
    }

    public boolean isDownSeparator() {
        return downSeparator;
    }

    public void setDownSeparator(boolean downSeparator) {
        this.downSeparator = downSeparator;
    }
}
