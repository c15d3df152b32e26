/*
 * Test operation that sends a GET with no params or extra headers to a fixed external address. It
 * ignores the response and returns the text obtained by Base64-decoding and gunzipping an embedded
 * constant.
 */
package it.zendetro.maggioliutility.ws.operations;

import android.util.Base64;

import it.zendetro.maggioliutility.smasini_library.GZipHelper;
import it.zendetro.webservice.library.MethodType;
import it.zendetro.webservice.library.Operation;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class TestGizpOperation extends Operation {
    @Override
    public WebServiceTaskResult onSuccess(int httpCode, InputStream inputStream) {
        // The embedded sample takes the place of the downloaded body, so the result does not
        // depend on what the server returns.
        byte[] gzipCompressed = Base64.decode("H4sIAAAAAAAA/ysoyi9LBABmfJ3+BQAAAA==", Base64.DEFAULT);

        String unzipped = GZipHelper.decompress(gzipCompressed);

        return WebServiceTaskResult.success(unzipped);
    }

    @Override
    public MethodType getMethodType() {
        return MethodType.GET;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getUrlComplete(String baseUrl) {
        // The configured base URL is ignored.
        return "https://wiki.mozilla.org/images/f/ff/Example.json.gz";
    }

    @Override
    public HashMap<String, Object> getParams() {
        return null;
    }

    @Override
    public HttpURLConnection setHeaders(HttpURLConnection urlConnection) {
        return urlConnection;
    }
}
