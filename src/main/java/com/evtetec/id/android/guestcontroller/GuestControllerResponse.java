/*
 * Wraps one parsed guest-controller answer: its status, its headers and its JSON body, with null
 * headers or body replaced by empty ones. The "error" object is looked up once, in the
 * constructor. Its nested Error class joins the error codes and leaves the success verdict to an
 * ImprovedGuestControllerError built from the whole answer.
 */
package com.evtetec.id.android.guestcontroller;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * A guest-controller answer: HTTP status, headers, its "data" object and its "error" object (a
 * key category and a list of errors, each with a code).
 */
@DIDInternalElement
public class GuestControllerResponse {
    private final int statusCode;
    private final Map<String, String> headers;
    private final JSONObject rawResponse;
    private final Error error;

    public GuestControllerResponse(int statusCode, Map<String, String> headers, JSONObject rawResponse) {
        this.statusCode = statusCode;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        // A null body becomes an empty object, so the opt lookups below never meet null.
        this.rawResponse = rawResponse == null ? new JSONObject() : rawResponse;
        JSONObject errorJson = this.rawResponse.optJSONObject("error");
        // Without an "error" object there is no Error, so hasError is false and isSuccess is true.
        this.error = errorJson == null ? null : new Error(this.rawResponse, errorJson);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public JSONObject getRaw() {
        return rawResponse;
    }

    public JSONObject getData() {
        // Looked up on every call; null when "data" is missing or is not an object.
        return rawResponse.optJSONObject("data");
    }

    public boolean hasData() {
        return getData() != null;
    }

    public Error getError() {
        return error;
    }

    public boolean hasError() {
        return error != null;
    }

    /** The codes of the answer's errors, comma-separated; "" without errors. */
    public String getErrorCodes() {
        return error == null ? "" : error.getCodes();
    }

    /** False only for an error whose key category says the call failed. */
    public boolean isSuccess() {
        return error == null || error.improvedError.isSuccess();
    }

    public static class Error {
        private final JSONObject backingJSON;
        private final ImprovedGuestControllerError improvedError;

        Error(JSONObject response, JSONObject backingJSON) {
            this.backingJSON = backingJSON;
            // Built from the whole answer, not only the error object.
            this.improvedError = new ImprovedGuestControllerError(response);
        }

        public String getKeyCategory() {
            // Null when the answer has no keyCategory.
            return backingJSON.optString("keyCategory", null);
        }

        String getCodes() {
            StringBuilder codes = new StringBuilder();
            JSONArray errors = backingJSON.optJSONArray("errors");
            // A missing "errors" array gives an empty string.
            for (int i = 0; errors != null && i < errors.length(); i++) {
                JSONObject entry = errors.optJSONObject(i);
                // Entries that are not objects or have no code are skipped; for example,
                // [{code:A},{x:1},{code:B}] gives "A,B".
                if (entry != null && entry.has("code")) {
                    if (codes.length() > 0) {
                        codes.append(',');
                    }
                    codes.append(entry.optString("code"));
                }
            }
            return codes.toString();
        }
    }
}
