package com.evtetec.messaging.mobile.android.lib.util;

import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.model.errors.BusinessError;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Instrumented
public class ResponseUtils {
    /**
     * One shared instance, since Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    /**
     * Processes a response from the server and gets the ETag from the response header
     *
     * @param response response received from server
     * @return the Etag of the response
     */
    public static String getEtag(Response<?> response) {
        // Returns null when the header is absent; OkHttp matches header names case-insensitively.
        return response.headers().get("ETag");
    }

    /**
     * Processes a response from the server and gets the newRecordId from the response header
     *
     * @param response response received from server
     * @return the newRecordId of the response
     */
    public static String getNewRecordId(Response<?> response) {
        return response.headers().get("newRecordId");
    }

    public static void handleException(Exception error) {
        // A null input returns quietly. Any other input always throws, with the original error
        // kept as the cause when it is wrapped.
        if(error==null) return;
        if(error instanceof UmError){
            throw (UmError) error;
        }else {
            throw new UmError("Unexpected exception trying to connect to remote server: " + error.getMessage(), error);
        }
    }

    /**
     * Parses the response from the server to detect and handle any application level errors.
     * <p/>
     * Any status code that is not 2xx or 3xx is considered an application level "error." If the response body
     * contains JSON with a message field, this method will throw a {@link com.evtetec.messaging.mobile.android.lib.model.errors.BusinessError} with the message field
     * as the message. This is b/c currently, our API returns JSON where the "message" field describes the error
     * that occurred.
     * <p/>
     * If no such JSON error properties can be parsed from the response, a {@link com.evtetec.messaging.mobile.android.lib.model.errors.UmError}
     * is thrown with the response code & body. If the body cannot be parsed as a string, the response code & message
     * are used.
     *
     * @param response response to parse
     * @return the parsed response
     */
    public static <T> Response<T> handleHttpError(Response<T> response) {
        // A null response is passed through unchanged.
        if (response == null) {
            // nothing to do here...
            return response;
        }

        int statusCode = response.code();
        // Integer division groups codes by class. For example, 304/100 = 3 counts as success,
        // while 404/100 = 4 and 1xx codes fall to the error branch.
        switch (statusCode / 100) {
            case 2:
            case 3:
                // success
                return response;
            default:
                try {
                    ResponseBody errorBody = response.errorBody();
                    String contentType = response.headers().get("Content-Type");
                    // matches tests the whole string, so both "application/json; charset=utf-8"
                    // and "application/problem+json" qualify.
                    if (contentType != null && contentType.matches("application/.*json.*")) {
                        JsonObject errorData = gson.fromJson(new InputStreamReader(errorBody.byteStream()), JsonObject.class);
                        String message = null;
                        if (errorData.has("message")) {
                            message = errorData.get("message").getAsString();
                        }
                        if (message != null) {
                            // The catch below rethrows this only if it is a UmError.
                            throw new BusinessError(message, statusCode, null);
                        }
                    }

                    // no or malformed content-type header. otherwise unparseable content-type response body.
                    byte[] responseBody = errorBody == null ? null : errorBody.bytes();
                    // An empty body falls through to the generic error below.
                    if (responseBody != null && responseBody.length > 0) {
                        throw new UmError("Received " + statusCode + " response from server. Body = " + new String(responseBody));
                    }
                } catch (Exception e) {
                    // Errors raised above pass through. Parse or IO failures are logged and
                    // replaced by the generic error.
                    if(e instanceof UmError){
                        throw (UmError) e;
                    }else {
                        Log.d("UMInternalError", "Caught exception while parsing error response", e);
                    }
                }
                // Reached whenever nothing more specific was thrown, so this method never returns
                // for a non-2xx/3xx code.
                throw new UmError("The UnifiedMessaging service returned " + response.code() + ": " + response.message() + " for path " + response.raw().request().url().toString());
        }
    }

    /**
     * Handles the response from the server and parses its body to look for specific errors
     *
     * @param response response to parse
     * @throws OutdatedGuestException if the response has a 412 code
     */
    public static Response<?> handleGuestWriteError(Response<?> response) throws OutdatedGuestException {
        // Checked before generic handling, so a 412 becomes the checked exception the retry loop
        // catches rather than a UmError.
        if (response.code() == 412) {
            throw new OutdatedGuestException(response);
        }
        return handleHttpError(response);
    }

    /**
     * Executes a guest operation, catching {@link OutdatedGuestException}s and retrying
     * the operation up to the specified attempts
     *
     * @param attempts  number of attempts before giving up
     * @param operation operation to do
     */
    public static void handleGuestWriteOperation(int attempts, GuestWriteOperation operation) {
        // Zero or negative attempt counts are rejected before any write.
        if (attempts < 1) {
            throw new IllegalArgumentException("Attempts must be positive");
        }

        // The first try uses the stored guest; every retry asks for a refreshed one.
        boolean forceRefresh = false;
        do {
            try {
                operation.doWrite(forceRefresh);
                return;
            } catch (OutdatedGuestException e) {
                // guest is outdated. Let's try to get a fresh copy, otherwise error out if we've hit our limit
                if (--attempts == 0) {
                    throw new UmError("Failed to perform guest operation", e);
                }
                forceRefresh = true;
            }
        } while (true);
    }
}
