/*
 * Deprecated class whose onTokenRefresh does nothing; token refreshes arrive through
 * MyFirebaseMessagingService.onNewToken instead.
 */
package it.zendetro.maggioliutility.notification;

@Deprecated
public class MyFirebaseInstanceIDService {

    public void onTokenRefresh() {
    }
}
