/*
 * Runs an Operation's HTTP request on the calling thread, blocking until done, and turns the
 * response into a WebServiceTaskResult. There are three paths. getResultHttpClient posts the
 * operation's params as a form and maps the reply through onSuccess or onFail, and getResult does
 * the same over the HttpURLConnection the operation builds, also refreshing cache data.
 * getResultUploading posts the operation's own entity and headers. In each, op.validStatusCodes()
 * decides which codes count as success.
 */
package it.zendetro.webservice.library;

import android.os.Build;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WebServiceSyncTask {

    public WebServiceSyncTask() {
    }

    /**
     * @see WebServiceSyncTask#getResultUploading(Operation)
     */
    public WebServiceTaskResult getResultHttpClient(Operation op) {

        HttpClient httpClient = null;
        // Either client is shut down through its connection manager in the finally block below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            httpClient = HttpClientBuilder.create().build();
        } else {
            httpClient = new DefaultHttpClient();
        }

        HttpPost httpPost = new HttpPost(op.getUrlComplete(WebService.getInstance().getUrl()));

        Map<String, String> postMap = op.getParams();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Each entry becomes one URL-encoded form field; e.g. {"a":"1","b":"x y"} is sent as
        // a=1&b=x+y, in the map's iteration order.
        for (Map.Entry<String, String> entry : postMap.entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(params));

            HttpResponse httpResponse = httpClient.execute(httpPost);
            int statusCode = httpResponse.getStatusLine().getStatusCode();

            WebServiceTaskResult result;

            if (op.validStatusCodes().contains(statusCode)) {//controllo se il code ritornato e' tra quelli validi
                result = op.onSuccess(statusCode, httpResponse.getEntity().getContent());
            } else {
                Throwable throwable = null;
                // A 404 passes onFail a Throwable with an empty message, while other invalid codes
                // pass null.
                if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throwable = new Throwable("");
                }
                result = op.onFail(statusCode, throwable, httpResponse.getEntity().getContent());
            }

            return result;
        } catch (Throwable throwable) {
            // Any exception is reported as status -1 with no body stream, including network errors
            // and exceptions thrown by onSuccess or onFail.
            return op.onFail(-1, throwable, null);
        } finally {
            // Runs on every exit, so the client's connections are released before the result is
            // returned.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * @see WebServiceSyncTask#getResultUploading(Operation)
     */
    public WebServiceTaskResult getResult(Operation op) {
        WebServiceTaskResult result = null;
        HttpURLConnection con = null;
        try {
            con = op.buildUrlConnection();
            con.connect();

            int statusCode = con.getResponseCode();

            if (op.validStatusCodes().contains(statusCode)) {//controllo se il code ritornato e' tra quelli validi
                // The stream goes to onSuccess unclosed; the connection is disconnected only in
                // finally, after onSuccess has returned.
                BufferedInputStream bis = new BufferedInputStream(con.getInputStream());
                result = op.onSuccess(statusCode, bis);
            } else {
                Throwable throwable = null;
                if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throwable = new Throwable("");
                }
                // getErrorStream can be null when the server sent no error body, so onFail has to
                // accept null.
                InputStream errorStream = con.getErrorStream();
                result = op.onFail(statusCode, throwable, errorStream);
            }

            // Cache data is written only for Cachable operations whose result completed without
            // error, after the callback has run.
            if ((op instanceof Cachable) && result != null && result.isCompletedWithoutError()) {
                Cachable cachable = (Cachable) op;
                cachable.setCacheData();
            }
            return result;
        } catch (Throwable throwable) {
            // Unlike getResultHttpClient, the error stream of an opened connection is still handed
            // to onFail with status -1.
            return op.onFail(-1, throwable, con != null ? con.getErrorStream() : null);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }


    public WebServiceTaskResult getResultUploading(Operation op) {
        WebServiceTaskResult result = null;
        String jsonString = "";
        String url = op.getUrlComplete(WebService.getInstance().getUrl());
        HttpResponse response = null;

        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(op.getHttpEntity());

        HashMap<String, String> headers = op.getHeaders();
        if (headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> pair = iterator.next();

                httpPost.setHeader(pair.getKey(), pair.getValue());

                // Each header is removed from the map getHeaders returned right after it is
                // copied, so that map is empty afterwards.
                iterator.remove();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // try-with-resources closes the client; on an IOException the stack trace is printed
            // and response is reset, so the check below yields a failure.
            try (CloseableHttpClient httpClient = HttpClientBuilder.create().build()) {
                response = httpClient.execute(httpPost);
                jsonString = EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                e.printStackTrace();
                response = null;
            }
        } else {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                response = httpClient.execute(httpPost);
                jsonString = EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                e.printStackTrace();
                response = null;
            } finally {
                httpClient.getConnectionManager().shutdown();
            }

        }

        // Only a response with a valid status code whose body was read counts as success.
        if (response != null && op.validStatusCodes().contains(response.getStatusLine().getStatusCode())) {
            result = op.onSuccess(jsonString);
        } else {
            // With no readable response or an invalid status code, only a generic failure is returned.
            result = WebServiceTaskResult.fail("Error");
        }

        return result;
    }

}
