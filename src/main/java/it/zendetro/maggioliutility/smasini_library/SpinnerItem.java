package it.zendetro.maggioliutility.smasini_library;

/**
 * One entry of a CustomSpinner: shown text, value, optional extra data, tag and signature mode.
 */
public class SpinnerItem {

    private String text;
    private String value;
    private String extraData;
    private Object tag;
    private Object signatureMode;

    public SpinnerItem(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public SpinnerItem(String text, String value, String extraData) {
        this(text, value);
        this.extraData = extraData;
    }

    public SpinnerItem(String text, String value, Object tag) {
        this(text, value);
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getSignatureMode() {
        return signatureMode;
    }

    public void setSignatureMode(Object signatureMode) {
        this.signatureMode = signatureMode;
    }
}
