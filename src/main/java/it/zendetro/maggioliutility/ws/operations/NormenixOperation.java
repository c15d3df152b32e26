/*
 * Base class for the JSON POST calls to the server. getParams and setHeaders build the common
 * request: token and mobileId plus the subclass's addParams entries, a JSON content type and the
 * message headers. onSuccess can Base64-decode and gunzip the body, checks it for an
 * ErrorResponse, and hands good JSON to the subclass's doOnSuccess. onFail takes a message from an
 * error body or the throwable, falling back to a generic localized string. Subclasses pick the
 * message class through the constructor and may turn on the protected decoding flags, which are
 * false by default.
 */
package it.zendetro.maggioliutility.ws.operations;

import android.content.Context;
import android.util.Base64;

import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.GZipHelper;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.DeviceInformation;
import it.zendetro.maggioliutility.ws.ErrorResponse;
import it.zendetro.maggioliutility.ws.NormenixWS;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.MethodType;
import it.zendetro.webservice.library.Operation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NormenixOperation extends Operation {

    /**
     * Sent as the message class header; a null value leaves that header out.
     */
    protected String methodName;
    /**
     * Sent as the message version header.
     */
    protected String methodVersion;

    /**
     * When true, the body is read as Base64 text and decoded before anything else.
     */
    protected boolean base64Encoded = false;
    /**
     * When true, the body is gunzipped, using the Base64-decoded bytes if that flag is also set.
     */
    protected boolean gzipCompressed = false;

    public NormenixOperation(String methodName, String methodVersion) {
        super();
        this.methodName = methodName;
        this.methodVersion = methodVersion;
    }

    /**
     * Takes the version stored by NormenixWS.init, which stays null until init has run.
     */
    public NormenixOperation(String methodName) {
        this(methodName, NormenixWS.sicrawebServerVersion);
    }

    @Override
    public WebServiceTaskResult onFail(int statusCode, Throwable error, InputStream content) {
        String errorMessage;
        try {
            String responseBody = readStringFromInputStream(content);
            // An empty body uses the throwable's message when there is one. A non-empty body that
            // parses but holds no valid error falls through to the generic message.
            if (responseBody != null && !responseBody.equals("")) {
                // A body that is not JSON throws JSONException, which is caught below and also
                // ends with the generic message.
                JSONObject jsonObject = new JSONObject(responseBody);
                ErrorResponse errorResponse = new ErrorResponse(jsonObject);
                if (errorResponse.isValid()) {
                    return WebServiceTaskResult.fail(errorResponse.getErrorMessage());
                }
            } else{
                if (error != null) {
                    return WebServiceTaskResult.fail(error.getLocalizedMessage());
                }
            }
        } catch (JSONException e) {
            // Parse errors are only logged, so the generic message below is still returned.
            e.printStackTrace();
        }
        // Relies on AppConfigurator already holding a context.
        Context context = AppConfigurator.getInstance().getContext();
        errorMessage = context.getString(R.string.generic_error_message);
        return WebServiceTaskResult.fail(errorMessage);
    }

    /**
     * Receives the map already holding token and mobileId and must return the map to send. A
     * subclass key with the same name replaces the common value.
     */
    public abstract HashMap<String, Object> addParams(HashMap<String, Object> params);

    /**
     * Base64 text is decoded first, and gzip is then inflated either from those bytes or straight
     * from the stream. Compressed payloads are passed to doOnSuccess without the ErrorResponse
     * check, and an inflated text that is not JSON goes to onFail. Decoded bytes that are not
     * compressed are read as the JSON body.
     */
    @Override
    public WebServiceTaskResult onSuccess(int statusCode, InputStream content) {
        // Stays null unless Base64 is on; the final read uses it to choose between the decoded
        // bytes and the raw stream.
        byte[] bytes = null;
        if (base64Encoded) {
            String responseString = readStringFromInputStream(content);
            // Android's Base64.decode throws IllegalArgumentException on malformed input.
            bytes = Base64.decode(responseString, Base64.DEFAULT);
        }
        if (gzipCompressed) {
            String jsonString;
            if (base64Encoded) {
                try {
                    jsonString = GZipHelper.decompress(bytes);
                    return doOnSuccess(new JSONObject(jsonString));
                } catch (JSONException e) {
                    // The parse exception is passed on with no body, so onFail decides the
                    // message.
                    return onFail(statusCode, e, null);
                }
            } else {
                // Without Base64 the stream is inflated directly.
                jsonString = GZipHelper.decompress(content);
                try {
                    return doOnSuccess(new JSONObject(jsonString));
                } catch (JSONException e) {
                    return onFail(statusCode, e, null);
                }
            }
        }
        // Reached only when gzip is off.
        JSONObject jsonResponse = readJSONObjectFromInputStream(bytes != null ? new ByteArrayInputStream(bytes) : content);
        ErrorResponse errorResponse = new ErrorResponse(jsonResponse);

        // A body received here can still carry an error. For example,
        // {"resultCode":12,"resultDes":"x"} fails with message "x", while a body with no
        // resultCode goes to doOnSuccess.
        if (errorResponse.isValid()) {
            return WebServiceTaskResult.fail(errorResponse.getErrorMessage());
        } else {
            return doOnSuccess(jsonResponse);
        }
    }

    public abstract WebServiceTaskResult doOnSuccess(JSONObject response);

    @Override
    public MethodType getMethodType() {
        return MethodType.POST;
    }

    /**
     * Override method in order to specify charset type
     */
    @Override
    protected String getCharset() {
        return "UTF-8";
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // No header map is returned; the headers are added in setHeaders instead.
        return null;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        // Token and mobile id are read from their singletons each time getParams is called.
        params.put("token", LoginHelper.getInstance().getToken());
        params.put("mobileId", DeviceInformation.getInstance().getMobileId());
        return addParams(params);
    }

    @Override
    public String getUrlComplete(String baseUrl) {
        String urlComplete;
        // With SMAC on, requests go to a fixed path under the base URL; for example, base "b"
        // becomes "b/askMessage".
        if (AppConfigurator.getInstance().isSmacEnabled()){
            urlComplete = baseUrl + "/askMessage";
        } else {
            urlComplete = baseUrl;
        }
        return urlComplete;
    }

    @Override
    public HttpURLConnection setHeaders(HttpURLConnection urlConnection) {
        HttpURLConnection connection = super.setHeaders(urlConnection);

        connection.addRequestProperty("Content-type", "application/json");

        // An empty Accept-Encoding asks for no transfer encoding, so compressed payloads arrive
        // only through the gzipCompressed handling.
        connection.addRequestProperty("Accept-Encoding", "");

        // Credentials and the transaction id are sent only when SMAC is off.
        if (!AppConfigurator.getInstance().isSmacEnabled()) {
            connection.addRequestProperty("Normenix-SMC-J2EE-Username", LoginHelper.getInstance().getJ2eeUsername());
            connection.addRequestProperty("Normenix-SMC-J2EE-Password", LoginHelper.getInstance().getJ2eePassword());
            connection.addRequestProperty("Normenix-SMC-Transaction-ID", "123123123123");
        }

        // Device local time, day first, to the second, formatted with the default time zone and
        // locale.
        connection.addRequestProperty("Normenix-SMC-Sent-Date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
        connection.addRequestProperty("Normenix-SMC-Source-System", "APP");
        connection.addRequestProperty("Normenix-SMC-Message-Handling", "synchronous");
        connection.addRequestProperty("Normenix-SMC-Message-Version", methodVersion);
        // methodName is null for a NormenixSMACOperation built while SMAC is enabled, and the
        // class header is then left out.
        if (methodName != null) {
            connection.addRequestProperty("Normenix-SMC-Message-Class", methodName);
        }

        return connection;
    }
}
