/*
 * Create request for a new signature account built from username, password and description; no id
 * is sent.
 */
package it.zendetro.maggioliutility.ws.operations.firme;

public class OperazioneCreaAccountFirma extends OperazioneAccountFirma {
    public OperazioneCreaAccountFirma(String utente, String password, String descrizione) {
        this.creazione = true;
        this.utente=utente;
        this.password=password;
        this.descrizione=descrizione;

    }
}
