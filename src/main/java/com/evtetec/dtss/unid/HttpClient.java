/*
 * Sends an UnauthenticatedId's JSON to a remote service as one POST and reports whether the
 * service answered with status 200. execute is the entry point: while holding this instance's lock
 * it checks connectivity, serializes the id, and builds a fixed header map that includes a user
 * agent from DeviceDetails. It then hands off to post, which picks the endpoint with
 * getUNIDMobileURL by device kind, opens the connection through createHttpConnection, streams the
 * body and finally closes the stream and disconnects. I/O failures inside post become a false
 * result instead of an exception.
 */
package com.evtetec.dtss.unid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

@Instrumented
class HttpClient {
    private static final String TAG = "UNID-ClientWS";

    private static String URL_SCHEME = "https://";
    private static String UNID_HOST = "ids.service.example";

    // Checks the session certificate against the UNID host rather than the connected host name
    static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(UNID_HOST, session);
        }
    };

    private String FIRE_TV_PATH = "/v2/fire-tv";
    private String ANDROID_TV_PATH = "/v2/android-tv";
    private String ANDROID_PATH = "/v2/android";

    /**
     * Returns null when the connection cannot be opened or is not HTTP(S), so every caller must
     * null-check the result. No network traffic happens here; the socket opens later at connect.
     */
    private HttpURLConnection createHttpConnection(URL url) {

        URLConnection urlConnection;

        try {
            urlConnection = URLConnectionInstrumentation.openConnection(url.openConnection());
        } catch (IOException e) {
            String s = "Failed to establish connection to server: " + e.toString();
            return null;
        }

        if (!(urlConnection instanceof HttpURLConnection)) {
            return null;
        }

        // Connect limit is 300 ms and read limit is 3000 ms; exceeding either makes post's connect
        // or getResponseCode throw a SocketTimeoutException, an IOException that post turns into
        // false.
        urlConnection.setConnectTimeout(300);
        urlConnection.setReadTimeout(3000);

        // For HTTPS the certificate check is handed to HOSTNAME_VERIFIER, which ignores the
        // hostname argument and checks the session against the fixed host constant.
        if (urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setHostnameVerifier(HOSTNAME_VERIFIER);
        }

        try {
            return (HttpURLConnection) urlConnection;
        } catch (ClassCastException e) {
            String s = "Invalid URL [" + url.toString() + "] - cannot cast to HTTP/S connection";
            return null;
        }
    }

    /**
     * Produces "UNID/<lib version>;Android/<release>-<codename>;<model>", for example
     * "UNID/2.0;Android/11-R;ModelX". execute only calls this with a non-null context, so there
     * the header value is never null.
     */
    static String getUserAgent(Context context) {
        if (context == null)
            return null;

        DeviceDetails deviceDetails = new DeviceDetails();
        StringBuilder userAgent = new StringBuilder()
                .append("UNID/")
                .append(Util.getLibVersionName())
                .append(";Android/")
                .append(deviceDetails.getRelease()).append("-")
                .append(deviceDetails.getCodeName())
                .append(";")
                .append(deviceDetails.getModel());

        return userAgent.toString();
    }

    /**
     * Only asks whether the active network reports itself connected; it says nothing about whether
     * the service host is reachable.
     */
    private boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns false early for empty data or an unparseable endpoint URL. Only a status of exactly
     * 200 counts as success, so 201 or 204 also return false.
     */
    private boolean post(String data, Map<String, String> headers, Context context) {

        if (TextUtils.isEmpty(data)) {
            return false;
        }

        String urlStr = getUNIDMobileURL(context);
        URL url = null;
        
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            String s = "Malformed URL: " + urlStr;
        }

        if (url == null) {
            return false;
        }

        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        boolean success = false;

        try {
            connection = createHttpConnection(url);

            if (connection == null) {
                return false;
            }

            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(true);

            // The body is encoded once as UTF-8 so the declared length counts bytes, not
            // characters; "é" is one char but two bytes. Fixed-length mode must be set before
            // connect.
            byte[] d = data.getBytes("UTF-8");
            connection.setFixedLengthStreamingMode(d.length);

            connection.connect();

             outputStream = new DataOutputStream(connection.getOutputStream());

             outputStream.write(d);

            // Reading the status code completes the request, so the body must already be fully
            // written here.
            int httpStatus = connection.getResponseCode();

            if (httpStatus == 200) {
                success = true;
            } else {
                 String s = "Endpoint: " + url + " and payload " + data;
                 s = "Failed to send UNID payload to service resulted in HTTP status code " + httpStatus;
            }
        } catch (IOException e) {
            e.getMessage();
        } finally {
            // This cleanup also runs on the early return when createHttpConnection gave null; the
            // stream is closed before the connection is disconnected, and a close failure leaves
            // success unchanged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    String s = "Failed to close HTTP Post stream: " + e.getMessage();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return success;
    }

    /**
     * Renders the request as a curl command: method, each header with its values joined by spaces,
     * an optional body in single quotes, then the quoted URL, with backslash line continuations.
     * The body bytes are decoded with the platform default charset.
     */
    private String toCurlRequest(HttpURLConnection connection, byte[] body) {
        if (connection == null) {
            return null;
        }
        StringBuilder curlRequest = new StringBuilder("curl -v ");
        curlRequest.append("-X ").append(connection.getRequestMethod()).append(" \\\n  ");

        for (Map.Entry<String, List<String>> entry : connection.getRequestProperties().entrySet()) {
            curlRequest.append("-H \"")
                    .append(entry.getKey())
                    .append(":");

            for (String str : entry.getValue()) {
                curlRequest.append(" ").append(str);
            }

            curlRequest.append("\" \\\n  ");
        }

        if (body != null) {
            curlRequest.append("-d \'")
                    .append(new String(body))
                    .append("\' \\\n  ");
        }

        curlRequest.append("\"").append(connection.getURL()).append("\"");
        return curlRequest.toString();
    }

    /**
     * Returns false for a null argument, no active network or an empty JSON payload. The
     * synchronized block lets only one POST run at a time per instance.
     */
    public boolean execute(Context context, UnauthenticatedId unid) throws IOException {
        if (context == null || unid == null) {
            return false;
        }

        synchronized (this) {
            if (!isNetworkConnected(context)) {
                return false;
            }

            String json = unid.toJson();

            if (TextUtils.isEmpty(json)) {
                String s = "Failed to get JSON payload from UNID: " + unid;
                return false;
            }

            Map<String, String> headers = new HashMap<String, String>();
            headers.put("User-Agent", getUserAgent(context));
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json; charset=UTF-8");
            headers.put("Accept-Charset", "UTF-8");
            headers.put("Accept-Language", "en-US");
            headers.put("Date", Util.getDateRFC1123());
            // Asks the server to close the connection after responding, matching the disconnect
            // post performs in its finally block.
            headers.put("Connection", "close");

            return post(json, headers, context);
        }
    }

    /**
     * The Fire TV test runs before the generic TV test, so a device that passes both gets the Fire
     * TV path; anything else gets the plain Android path.
     */
    public String getUNIDMobileURL(Context context) {
        if (Util.isFireTV(context)) {
            String url = URL_SCHEME + UNID_HOST + FIRE_TV_PATH;
            return URL_SCHEME + UNID_HOST + FIRE_TV_PATH;
        } else if (Util.isTV(context)) {
            String url = URL_SCHEME + UNID_HOST + ANDROID_TV_PATH;
            return URL_SCHEME + UNID_HOST + ANDROID_TV_PATH;
        }

        String url = URL_SCHEME + UNID_HOST + ANDROID_PATH;
        return URL_SCHEME + UNID_HOST + ANDROID_PATH;
    }
}
