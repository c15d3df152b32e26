package it.zendetro.maggioliutility.enums;

/**
 * Credentials a remote-signature account asks for: OTP only, or with a PIN and/or an OTP sent by SMS.
 */
public enum SignatureMode {
    OTP, SMS_OTP, PIN_OTP, PIN_SMS_OTP
}
