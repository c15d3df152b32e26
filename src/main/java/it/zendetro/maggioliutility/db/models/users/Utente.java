/*
 * Holds a logged-in user's session and settings as a Realm database object keyed by its token. It
 * stores credentials, descriptions, the selected AOO list, password and PIN flags, a timeout and
 * optional custom endpoint URLs. There is only an empty constructor, so values arrive through the
 * setters, each forwarding to a realmGet$ or realmSet$ method that a RealmObjectProxy subclass can
 * override. isActive compares the stored token with the one held by LoginHelper, and the two
 * needToSetCustom methods report whether enough endpoint data is present.
 */
package it.zendetro.maggioliutility.db.models.users;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.it_zendetro_maggioliutility_db_models_users_UtenteRealmProxyInterface;

import it.zendetro.maggioliutility.login.LoginHelper;

public class Utente extends RealmObject
        implements it_zendetro_maggioliutility_db_models_users_UtenteRealmProxyInterface {
    private String descrizioneEnte;
    private String descrizioneUtente;
    /**
     * The token is the primary key, so there is one stored user per token. isActive also relies on
     * it to tell whether this user is the current login.
     */
    @PrimaryKey
    private String token;
    private String istitutionID;
    private String username;
    private String password;
    /**
     * pin and pinEnabled are separate fields and nothing here ties them together, so a PIN may be
     * stored while pinEnabled is false.
     */
    private String pin;
    private String j2eePassword;
    private String j2eeUsername;
    /**
     * Link to the chosen ListaAooUtente. That entry has its own utente link, which is set
     * separately through its setter.
     */
    private ListaAooUtente listaAooUtenteSelezionata;
    private boolean richiediPassword;
    private boolean pinEnabled;
    /**
     * Stored as a plain int; nothing in this class checks its range or converts it.
     */
    private int minuteTimeout;
    private String smacUrl;
    private String servletUrl;

    public Utente() {
        // A proxy instance gets its object context injected before use. A plain instance keeps its
        // values in the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getJ2eeUsername() {
        return realmGet$j2eeUsername();
    }

    public void setJ2eeUsername(String j2eeUsername) {
        realmSet$j2eeUsername(j2eeUsername);
    }

    public String getDescrizioneUtente() {
        return realmGet$descrizioneUtente();
    }

    public void setDescrizioneUtente(String descrizioneUtente) {
        realmSet$descrizioneUtente(descrizioneUtente);
    }

    public String getDescrizioneEnte() {
        return realmGet$descrizioneEnte();
    }

    public void setDescrizioneEnte(String descrizioneEnte) {
        realmSet$descrizioneEnte(descrizioneEnte);
    }

    public String getIstitutionID() {
        return realmGet$istitutionID();
    }

    public void setIstitutionID(String istitutionID) {
        realmSet$istitutionID(istitutionID);
    }

    public ListaAooUtente getListaAooUtenteSelezionata() {
        return realmGet$listaAooUtenteSelezionata();
    }

    public void setListaAooUtenteSelezionata(ListaAooUtente listaAooUtenteSelezionata) {
        realmSet$listaAooUtenteSelezionata(listaAooUtenteSelezionata);
    }

    /**
     * True when LoginHelper's current token equals this user's token. equals is called on the
     * helper's token, so a null token stored here yields false rather than an exception.
     */
    public boolean isActive(){
        return LoginHelper.getInstance().getToken().equals(realmGet$token());
    }

    public boolean isRichiediPassword() {
        return realmGet$richiediPassword();
    }

    public void setRichiediPassword(boolean richiediPassword) {
        realmSet$richiediPassword(richiediPassword);
    }

    public boolean isPinEnabled() {
        return realmGet$pinEnabled();
    }

    public void setPinEnabled(boolean pinEnabled) {
        realmSet$pinEnabled(pinEnabled);
    }

    public int getMinuteTimeout() {
        return realmGet$minuteTimeout();
    }

    public void setMinuteTimeout(int minuteTimeout) {
        realmSet$minuteTimeout(minuteTimeout);
    }

    public String getPin() {
        return realmGet$pin();
    }

    public void setPin(String pin) {
        realmSet$pin(pin);
    }

    public String getSmacUrl() {
        return realmGet$smacUrl();
    }

    public void setSmacUrl(String smacUrl) {
        realmSet$smacUrl(smacUrl);
    }

    public String getServletUrl() {
        return realmGet$servletUrl();
    }

    public void setServletUrl(String servletUrl) {
        realmSet$servletUrl(servletUrl);
    }

    public String getJ2eePassword() {
        return realmGet$j2eePassword();
    }

    public void setJ2eePassword(String j2eePassword) {
        realmSet$j2eePassword(j2eePassword);
    }

    /**
     * True only for a non-null, non-empty smacUrl. The null test comes first, so isEmpty is never
     * called on null.
     */
    public boolean needToSetCustomSmac(){
        return realmGet$smacUrl() != null && !realmGet$smacUrl().isEmpty();
    }

    /**
     * Needs all three of servletUrl, j2eePassword and j2eeUsername to be non-null and non-empty.
     * For example, a set servletUrl and j2eePassword with an empty j2eeUsername returns false.
     * Each null test precedes its isEmpty call, and && stops at the first failure.
     */
    public boolean needToSetCustomServlet(){
        return realmGet$servletUrl() != null && !realmGet$servletUrl().isEmpty() &&
                realmGet$j2eePassword() != null && !realmGet$j2eePassword().isEmpty() &&
                realmGet$j2eeUsername() != null && !realmGet$j2eeUsername().isEmpty();
    }

    /**
     * These implement the proxy interface. They are the only methods in this class that read or
     * write the fields directly, and every public accessor goes through them.
     */
    @Override
    public String realmGet$descrizioneEnte() {
        return descrizioneEnte;
    }

    @Override
    public String realmGet$descrizioneUtente() {
        return descrizioneUtente;
    }

    @Override
    public String realmGet$istitutionID() {
        return istitutionID;
    }

    @Override
    public String realmGet$j2eePassword() {
        return j2eePassword;
    }

    @Override
    public String realmGet$j2eeUsername() {
        return j2eeUsername;
    }

    @Override
    public ListaAooUtente realmGet$listaAooUtenteSelezionata() {
        return listaAooUtenteSelezionata;
    }

    @Override
    public int realmGet$minuteTimeout() {
        return minuteTimeout;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$pin() {
        return pin;
    }

    @Override
    public boolean realmGet$pinEnabled() {
        return pinEnabled;
    }

    @Override
    public boolean realmGet$richiediPassword() {
        return richiediPassword;
    }

    @Override
    public String realmGet$servletUrl() {
        return servletUrl;
    }

    @Override
    public String realmGet$smacUrl() {
        return smacUrl;
    }

    /**
     * isActive reads the token through this method rather than the field, so a proxy override
     * supplies the stored token.
     */
    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$descrizioneEnte(String descrizioneEnte) {
        this.descrizioneEnte = descrizioneEnte;
    }

    @Override
    public void realmSet$descrizioneUtente(String descrizioneUtente) {
        this.descrizioneUtente = descrizioneUtente;
    }

    @Override
    public void realmSet$istitutionID(String istitutionID) {
        this.istitutionID = istitutionID;
    }

    @Override
    public void realmSet$j2eePassword(String j2eePassword) {
        this.j2eePassword = j2eePassword;
    }

    @Override
    public void realmSet$j2eeUsername(String j2eeUsername) {
        this.j2eeUsername = j2eeUsername;
    }

    @Override
    public void realmSet$listaAooUtenteSelezionata(ListaAooUtente listaAooUtenteSelezionata) {
        this.listaAooUtenteSelezionata = listaAooUtenteSelezionata;
    }

    @Override
    public void realmSet$minuteTimeout(int minuteTimeout) {
        this.minuteTimeout = minuteTimeout;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$pin(String pin) {
        this.pin = pin;
    }

    @Override
    public void realmSet$pinEnabled(boolean pinEnabled) {
        this.pinEnabled = pinEnabled;
    }

    @Override
    public void realmSet$richiediPassword(boolean richiediPassword) {
        this.richiediPassword = richiediPassword;
    }

    @Override
    public void realmSet$servletUrl(String servletUrl) {
        this.servletUrl = servletUrl;
    }

    @Override
    public void realmSet$smacUrl(String smacUrl) {
        this.smacUrl = smacUrl;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
