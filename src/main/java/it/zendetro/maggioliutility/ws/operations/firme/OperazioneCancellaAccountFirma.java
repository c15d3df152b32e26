/*
 * Delete request for one signature account by id; the account is also removed from the local
 * table.
 */
package it.zendetro.maggioliutility.ws.operations.firme;

public class OperazioneCancellaAccountFirma extends OperazioneAccountFirma {
    public OperazioneCancellaAccountFirma(long idAccount) {
        this.cancellazione = true;
        this.idAccount=idAccount;
    }
}
