package it.zendetro.webservice.library;

import cz.msebera.android.httpclient.HttpEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the web service: it builds the request and turns the response into a result.
 */
public abstract class Operation {

    private static final int TIMEOUT_MILLIS = 60000;

    public Operation() {
    }

    public abstract WebServiceTaskResult onSuccess(int statusCode, InputStream content);

    public abstract MethodType getMethodType();

    public abstract HashMap<String, String> getHeaders();

    /**
     * Raw so that subclasses can return HashMap&lt;String, Object&gt;; sent as the JSON body.
     */
    public abstract HashMap getParams();

    public abstract String getUrlComplete(String baseUrl);

    /**
     * content is the error stream and can be null (e.g. when the connection dropped).
     */
    public WebServiceTaskResult onFail(int statusCode, Throwable error, InputStream content) {
        String body = readStringFromInputStream(content);
        if (body.isEmpty() && error != null) {
            return WebServiceTaskResult.fail(error.getLocalizedMessage());
        }
        return WebServiceTaskResult.fail(body);
    }

    public WebServiceTaskResult onSuccess(String response) {
        return WebServiceTaskResult.success(response);
    }

    public HttpEntity getHttpEntity() {
        return null;
    }

    protected String getCharset() {
        return "UTF-8";
    }

    public List<Integer> validStatusCodes() {
        return Collections.singletonList(HttpURLConnection.HTTP_OK);
    }

    public HttpURLConnection setHeaders(HttpURLConnection urlConnection) {
        HashMap<String, String> headers = getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return urlConnection;
    }

    /**
     * Opens the connection and, for a POST, writes getParams() as a JSON body.
     */
    public HttpURLConnection buildUrlConnection() throws IOException {
        URL url = new URL(getUrlComplete(WebService.getInstance().getUrl()));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(getMethodType().name());
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection = setHeaders(connection);

        HashMap params = getParams();
        if (getMethodType() == MethodType.POST && params != null) {
            connection.setDoOutput(true);
            OutputStream os = connection.getOutputStream();
            os.write(new JSONObject(params).toString().getBytes(getCharset()));
            os.close();
        }
        return connection;
    }

    /**
     * Reads the whole stream; gives "" for a null stream or what was read before an error.
     */
    protected String readStringFromInputStream(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        if (inputStream == null) {
            return "";
        }
        try {
            Reader reader = new InputStreamReader(inputStream, getCharset());
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Gives an empty JSONObject for a null, empty or invalid body.
     */
    protected JSONObject readJSONObjectFromInputStream(InputStream inputStream) {
        try {
            return new JSONObject(readStringFromInputStream(inputStream));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
