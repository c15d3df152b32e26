/*
 * Holds one signing account as a Realm database object, filled field by field through its setters
 * or in one step from a JSON object. Every public getter and setter forwards to a matching
 * realmGet$ or realmSet$ method. On a plain instance the values therefore live in the private
 * fields, while a RealmObjectProxy subclass can override those methods to read and write the
 * stored row. getSignatureMode derives the signing mode from the two flags askPin and requestOtp.
 */
package it.zendetro.maggioliutility.db.models.firme;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.it_zendetro_maggioliutility_db_models_firme_AccountFirmaRealmProxyInterface;

import it.zendetro.maggioliutility.enums.SignatureMode;

import org.json.JSONObject;

public class AccountFirma extends RealmObject
        implements it_zendetro_maggioliutility_db_models_firme_AccountFirmaRealmProxyInterface {
    private String provider;
    private boolean askPin;
    private String utente;
    /**
     * Primary key of the stored account. An idAccount missing from the JSON becomes 0, so two such
     * accounts would share the same key.
     */
    @PrimaryKey
    private int idAccount;
    private String descrizione;
    private boolean requestOtp;

    public AccountFirma() {
        // Only a proxy instance has an object context to inject here. A plain unmanaged instance
        // skips this and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AccountFirma(JSONObject object) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A null object leaves every field at its Java default. With a non-null object, an absent
        // key yields the opt default instead: an empty string for text, and false or 0 otherwise.
        if(object!= null){
            setUtente(object.optString("utente"));
            setDescrizione(object.optString("descrizione"));
            setIdAccount(object.optInt("idAccount"));
            setProvider(object.optString("provider"));
            setAskPin(object.optBoolean("askPin"));
            setRequestOtp(object.optBoolean("requestOtp"));
        }
    }

    public String getProvider() {
        return realmGet$provider();
    }

    public void setProvider(String provider) {
        realmSet$provider(provider);
    }

    public boolean isAskPin() {
        return realmGet$askPin();
    }

    public void setAskPin(boolean askPin) {
        realmSet$askPin(askPin);
    }

    public String getUtente() {
        return realmGet$utente();
    }

    public void setUtente(String utente) {
        realmSet$utente(utente);
    }

    public int getIdAccount() {
        return realmGet$idAccount();
    }

    public void setIdAccount(int idAccount) {
        realmSet$idAccount(idAccount);
    }

    public String getDescrizione() {
        return realmGet$descrizione();
    }

    public void setDescrizione(String descrizione) {
        realmSet$descrizione(descrizione);
    }

    public boolean isRequestOtp() {
        return realmGet$requestOtp();
    }

    public void setRequestOtp(boolean requestOtp) {
        realmSet$requestOtp(requestOtp);
    }

    /**
     * Maps the two flags to one of four modes, checked in order: neither flag set gives OTP, only
     * askPin gives PIN_OTP, only requestOtp gives SMS_OTP, and both give PIN_SMS_OTP. For example,
     * askPin true and requestOtp false returns PIN_OTP.
     */
    public SignatureMode getSignatureMode(){
        if(!isAskPin() && !isRequestOtp()){
            return SignatureMode.OTP;
        }else if (isAskPin() && !isRequestOtp()){
            return SignatureMode.PIN_OTP;
        }else if (!isAskPin() && isRequestOtp()){
            return SignatureMode.SMS_OTP;
        }else{
            return SignatureMode.PIN_SMS_OTP;
        }
    }

    /**
     * These implement the proxy interface and touch the fields directly. The public accessors
     * above call them, so a proxy override takes their place.
     */
    @Override
    public boolean realmGet$askPin() {
        return askPin;
    }

    @Override
    public String realmGet$descrizione() {
        return descrizione;
    }

    @Override
    public int realmGet$idAccount() {
        return idAccount;
    }

    @Override
    public String realmGet$provider() {
        return provider;
    }

    @Override
    public boolean realmGet$requestOtp() {
        return requestOtp;
    }

    @Override
    public String realmGet$utente() {
        return utente;
    }

    @Override
    public void realmSet$askPin(boolean askPin) {
        this.askPin = askPin;
    }

    @Override
    public void realmSet$descrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    @Override
    public void realmSet$idAccount(int idAccount) {
        this.idAccount = idAccount;
    }

    @Override
    public void realmSet$provider(String provider) {
        this.provider = provider;
    }

    @Override
    public void realmSet$requestOtp(boolean requestOtp) {
        this.requestOtp = requestOtp;
    }

    @Override
    public void realmSet$utente(String utente) {
        this.utente = utente;
    }
}
