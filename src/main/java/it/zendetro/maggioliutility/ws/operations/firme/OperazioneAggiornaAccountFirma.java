/*
 * Update request for an existing signature account: it sends the account id with the new username,
 * password and description, then stores the returned account list.
 */
package it.zendetro.maggioliutility.ws.operations.firme;

public class OperazioneAggiornaAccountFirma extends OperazioneAccountFirma {
    public OperazioneAggiornaAccountFirma(long idAccount, String utente, String password, String descrizione) {
        this.modifica = true;
        this.idAccount=idAccount;
        this.utente=utente;
        this.password=password;
        this.descrizione=descrizione;
    }
}
