/*
 * Read request that replaces the local signature-account table with the server's list.
 */
package it.zendetro.maggioliutility.ws.operations.firme;

public class OperazioneListaAccountFirma extends OperazioneAccountFirma {
    public OperazioneListaAccountFirma() {
        this.lettura=true;
    }
}
