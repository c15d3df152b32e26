/*
 * Asks the server to issue an OTP for one signature account; the caller gets the status from the
 * reply.
 */
package it.zendetro.maggioliutility.ws.operations.firme;

public class OperazioneRichiestaOtpAccountFirma extends OperazioneAccountFirma {
    public OperazioneRichiestaOtpAccountFirma(int idAccount) {
        this.richiestaOtp=true;
        this.idAccount=idAccount;
    }
}
