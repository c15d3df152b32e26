/*
 * Copies a server file reply into three strings without decoding the Base64 data.
 */
package it.zendetro.maggioliutility.db.viewmodels;

import org.json.JSONObject;

/**
 * File content returned by the server: name, MIME type and Base64 data.
 */
public class ContenutoAllegato {
    private String contentBase64;
    private String documentName;
    private String mimeType;

    public ContenutoAllegato(JSONObject response) {
        // optString gives an empty string for a missing key, so none of the getters ever return
        // null.
        contentBase64 = response.optString("contentBase64");
        documentName = response.optString("documentName");
        mimeType = response.optString("mimeType");
    }

    public String getContentBase64() {
        return contentBase64;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getMimeType() {
        return mimeType;
    }
}
