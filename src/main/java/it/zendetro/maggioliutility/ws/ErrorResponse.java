/*
 * Holds the error fields of a JSON reply (code, description, details) and decides whether a reply
 * carries an error. NormenixOperation builds one from response bodies and fails the call only when
 * isValid holds.
 */
package it.zendetro.maggioliutility.ws;

import org.json.JSONObject;

public class ErrorResponse {

    private String resultDes;
    private String resultDetails;
    private int resultCode;

    public ErrorResponse() {
    }

    /**
     * A missing key yields an empty string or 0, not null. A body without these keys therefore
     * gives isValid false.
     */
    public ErrorResponse(JSONObject jsonObject) {
        this.resultDes = jsonObject.optString("resultDes");
        this.resultDetails = jsonObject.optString("resultDetails");
        this.resultCode = jsonObject.optInt("resultCode");
    }

    public String getResultDes() {
        return resultDes;
    }

    public void setResultDes(String resultDes) {
        this.resultDes = resultDes;
    }

    public String getResultDetails() {
        return this.resultDetails;
    }

    public void setResultDetails(String resultDetails) {
        this.resultDetails = resultDetails;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isValid() {
        // A code of 0 or an empty description means "no error". For example, code 12 with
        // description "x" is an error, but code 500 with an empty description is not.
        return resultCode != 0 && resultDes != null && !resultDes.equals("");
    }

    public String getErrorMessage(){
        // Details win when non-empty; otherwise the description is returned, which may itself be
        // empty.
        if (resultDetails != null && !resultDetails.isEmpty()) return resultDetails;
        return resultDes;
    }
}
