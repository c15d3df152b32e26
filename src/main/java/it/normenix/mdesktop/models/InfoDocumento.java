/*
 * Metadata and content of one document file, stored in Realm and built from a server JSON object.
 * The file body is kept as a Base64 string in contentBase64, next to its declared size, name,
 * description, mime type and content type. No field is a primary key, so saving the same pkid
 * twice stores two separate rows, matching the migration that creates the class without a key.
 */
package it.normenix.mdesktop.models;

import io.realm.RealmObject;

import org.json.JSONObject;

public class InfoDocumento extends RealmObject {

    /**
     * The whole file content encoded as Base64, which takes about four thirds the size of the raw
     * bytes.
     */
    private String contentBase64;
    /**
     * Taken from the JSON as given, not computed from contentBase64.
     */
    private long contentSize;
    private String contentType;
    private String documentDescription;
    private String documentName;
    private String mimeType;
    private int pkid;

    public InfoDocumento() { }

    /**
     * Missing keys give 0 for pkid and contentSize and an empty string for the text fields.
     */
    public InfoDocumento(JSONObject obj) {
        super();
        setPkid(obj.optInt("pkid"));
        setDocumentName(obj.optString("documentName"));
        setDocumentDescription(obj.optString("documentDescription"));
        setMimeType(obj.optString("mimeType"));
        setContentType(obj.optString("contentType"));
        setContentBase64(obj.optString("contentBase64"));
        setContentSize(obj.optLong("contentSize"));
    }


    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid=pkid;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName=documentName;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription=documentDescription;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType=mimeType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType=contentType;
    }

    public String getContentBase64() {
        return contentBase64;
    }

    public void setContentBase64(String contentBase64) {
        this.contentBase64=contentBase64;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize=contentSize;
    }
}
