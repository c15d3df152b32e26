/*
 * Display copy of a stored account with plain getters and setters, plus clone, which returns an
 * independent copy.
 */
package it.zendetro.maggioliutility.db.viewmodels;

/**
 * One stored account as shown in the account list; active marks the current user.
 */
public class UtenteViewModel implements Cloneable {
    private String descrizioneEnte;
    private String descrizioneUtente;
    private String token;
    private String username;
    /**
     * Only a flag on this object; setting it does not change which user is selected anywhere else.
     */
    private boolean active;
    private boolean richiediPassword;

    public String getDescrizioneEnte() {
        return descrizioneEnte;
    }

    public void setDescrizioneEnte(String descrizioneEnte) {
        this.descrizioneEnte = descrizioneEnte;
    }

    public String getDescrizioneUtente() {
        return descrizioneUtente;
    }

    public void setDescrizioneUtente(String descrizioneUtente) {
        this.descrizioneUtente = descrizioneUtente;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isRichiediPassword() {
        return richiediPassword;
    }

    public void setRichiediPassword(boolean richiediPassword) {
        this.richiediPassword = richiediPassword;
    }

    /**
     * super.clone copies each field; all of them are Strings or booleans, and Strings cannot
     * change, so the copy shares nothing mutable with the original.
     */
    @Override
    public UtenteViewModel clone() {
        try {
            return (UtenteViewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reachable in practice: the class implements Cloneable, so Object.clone does not
            // throw here.
            throw new AssertionError(e);
        }
    }
}
