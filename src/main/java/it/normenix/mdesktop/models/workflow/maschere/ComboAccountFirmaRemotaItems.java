/*
 * Models one remote-signature account entry: a numeric value, icon code, description and two flags
 * saying whether a PIN and an OTP are requested. Those two flags together choose the SignatureMode
 * that the entry reports.
 */
package it.normenix.mdesktop.models.workflow.maschere;

import it.zendetro.maggioliutility.enums.SignatureMode;

import org.json.JSONObject;

public class ComboAccountFirmaRemotaItems {

    private boolean askPin;
    private int value;
    private int icona;
    private String descrizione;
    private boolean requestOtp;

    public ComboAccountFirmaRemotaItems() {

    }

    /**
     * Missing keys default to false for both flags, 0 for value and icon, and an empty string for
     * the description.
     */
    public ComboAccountFirmaRemotaItems(JSONObject jsonObject) {
        this.askPin = jsonObject.optBoolean("askPin");
        this.value = jsonObject.optInt("value");
        this.icona = jsonObject.optInt("icona");
        this.descrizione = jsonObject.optString("descrizione");
        this.requestOtp = jsonObject.optBoolean("requestOtp");
    }


    public boolean isAskPin() {
        return askPin;
    }

    public void setAskPin(boolean askPin) {
        this.askPin = askPin;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public boolean isRequestOtp() {
        return requestOtp;
    }

    public void setRequestOtp(boolean requestOtp) {
        this.requestOtp = requestOtp;
    }

    /**
     * Maps the two flags to a mode. Neither flag gives OTP, askPin alone gives PIN_OTP, requestOtp
     * alone gives SMS_OTP, and both give PIN_SMS_OTP. For example, JSON with askPin true and no
     * requestOtp key yields PIN_OTP, because optBoolean reads the missing flag as false.
     */
    public SignatureMode getSignatureMode() {
        if (!isAskPin() && !isRequestOtp()) {
            return SignatureMode.OTP;
        } else if (isAskPin() && !isRequestOtp()) {
            return SignatureMode.PIN_OTP;
        } else if (!isAskPin() && isRequestOtp()) {
            return SignatureMode.SMS_OTP;
        } else {
            return SignatureMode.PIN_SMS_OTP;
        }
    }

}
