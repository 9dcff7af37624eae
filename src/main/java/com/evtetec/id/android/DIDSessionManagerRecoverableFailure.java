package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A failure the guest can recover from (network trouble, a server error the session survives):
 * the session stays. Its category and code are the answer's key error; it keeps the HTTP status
 * and answer as its diagnostics.
 */
@DIDInternalElement
public class DIDSessionManagerRecoverableFailure extends DIDSessionManagerFailure {
    private static final String DEFAULT_CATEGORY = "UNKNOWN_ERROR";
    private static final String DEFAULT_CODE = "SYSTEM_UNAVAILABLE";

    public DIDSessionManagerRecoverableFailure(int status, Map<String, String> headers, JSONObject response) {
        super(categoryOf(response), codeOf(response), "HTTP " + status, diagnostics(status, headers, response));
    }

    public DIDSessionManagerRecoverableFailure(String keyErrorCategory, String keyErrorCode, String message, JSONObject information) {
        super(keyErrorCategory, keyErrorCode, message, information == null ? null : information.toString());
    }

    /** The failure reported when no answer came back. */
    public static DIDSessionManagerFailure getDefaultError() {
        return new DIDSessionManagerRecoverableFailure(DEFAULT_CATEGORY, DEFAULT_CODE, null, null);
    }

    @Override
    public boolean isForcedLogout() {
        return false;
    }

    private static String categoryOf(JSONObject response) {
        String category = response == null ? null : new ImprovedGuestControllerError(response).getKeyErrorCategory();
        return category == null ? DEFAULT_CATEGORY : category;
    }

    private static String codeOf(JSONObject response) {
        return response == null ? DEFAULT_CODE : new ImprovedGuestControllerError(response).getKeyErrorCode();
    }

    private static String diagnostics(int status, Map<String, String> headers, JSONObject response) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("headers", headers == null ? null : new JSONObject(headers));
            json.put("response", response);
        } catch (JSONException e) {
            DIDLogger.logException("DIDSessionManagerFailure", e);
        }
        return json.toString();
    }
}
