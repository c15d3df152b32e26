/*
 * Holds four text values of a certificate entry, the two validity values, the signer and the
 * authority, each read from the JSON key with the field's own name. The validity values are stored
 * exactly as received, with no date parsing or checking done here.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import org.json.JSONObject;

public class CertificateItems {

    private String validitaIniValue;
    private String firmatarioValue;
    private String validitaFinValue;
    private String certAutorityValue;

    /**
     * All four values stay null until their setters are called.
     */
    public CertificateItems() {

    }

    /**
     * Each missing key becomes an empty string, never null, so callers reading a JSON-built
     * instance get text even when the data lacks it.
     */
    public CertificateItems(JSONObject obj) {
        this.validitaIniValue = obj.optString("validitaIniValue");
        this.firmatarioValue = obj.optString("firmatarioValue");
        this.validitaFinValue = obj.optString("validitaFinValue");
        this.certAutorityValue = obj.optString("certAutorityValue");
    }

    public String getValiditaIniValue() {
        return validitaIniValue;
    }

    public void setValiditaIniValue(String validitaIniValue) {
        this.validitaIniValue = validitaIniValue;
    }

    public String getFirmatarioValue() {
        return firmatarioValue;
    }

    public void setFirmatarioValue(String firmatarioValue) {
        this.firmatarioValue = firmatarioValue;
    }

    public String getValiditaFinValue() {
        return validitaFinValue;
    }

    public void setValiditaFinValue(String validitaFinValue) {
        this.validitaFinValue = validitaFinValue;
    }

    public String getCertAutorityValue() {
        return certAutorityValue;
    }

    public void setCertAutorityValue(String certAutorityValue) {
        this.certAutorityValue = certAutorityValue;
    }
}
