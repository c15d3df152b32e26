/*
 * Builds the "setStatus" request that reports this device's push token as online or offline.
 * addParams adds several entries to the map it receives: the token from FCMToken, the status
 * string and the platform, the message class of each enabled NotificationType, and app naming from
 * AppConfigurator. A successful response is accepted without reading its body.
 */
package it.zendetro.maggioliutility.ws.operations.notification;

import it.zendetro.maggioliutility.notification.FCMToken;
import it.zendetro.maggioliutility.notification.models.NotificationType;
import it.zendetro.maggioliutility.utils.AppClass;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.ws.operations.NormenixSMACOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetFCMTokenStatusOperation extends NormenixSMACOperation {
    private boolean status;

    public SetFCMTokenStatusOperation(boolean status) {
        // impostare lo stato online dell'utente
        super("", "setStatus");
        this.status = status;
    }

    @Override
    public WebServiceTaskResult doOnSuccess(JSONObject jsonObject) {
        return WebServiceTaskResult.success();
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> params) {
        params.put("tokenGCM", FCMToken.getToken());
        params.put("status", this.status ? "online" : "offline");
        params.put("arch", "android");

        JSONArray array = new JSONArray();
        // Order follows FCMToken.notificationTypeEnabled; with no type enabled, an empty JSON
        // array is still sent.
        for (NotificationType type : FCMToken.notificationTypeEnabled) {
            array.put(type.messageClass);
        }

        params.put("pushMessageClasses", array);

        AppClass app = AppConfigurator.getInstance().getAppClass();
        params.put("appName", app.appName);
        params.put("chatMessageClass", app.chatMessageClassName);

        return params;
    }
}
