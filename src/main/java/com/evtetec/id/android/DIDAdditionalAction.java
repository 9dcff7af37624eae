/*
 * Carries a call response's status code, a copy of its headers, its raw JSON body and, optionally,
 * an SSO login string on to the visual flow. getInformation packs the first three into one JSON
 * object under the keys headers, status and response.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DIDAdditionalAction is a class for passing context from the DIDCall response on to the visual flow.
 *
 * @hide
 */
@DIDInternalElement
class DIDAdditionalAction {
    private Map<String, String> headers;
    private int status;
    private JSONObject rawInformation;
    private String ssoLoginInfo;

    /**
     * The headers are copied into a new HashMap, so later changes to the caller's map do not show
     * here; a null map makes putAll throw NullPointerException. This constructor leaves
     * ssoLoginInfo null.
     */
    protected DIDAdditionalAction(int status, Map<String, String> headers, JSONObject information) {
        this.headers = new HashMap<String, String>();
        this.status = status;
        this.headers.putAll(headers);
        rawInformation = information;
    }

    protected JSONObject getInformation () {
        JSONObject object = new JSONObject();
        try {
            object.put("headers", new JSONObject(headers));
            object.put("status", status);
            // Under org.json, a null rawInformation removes the mapping, so the response key is
            // then absent.
            object.put("response",rawInformation);
        } catch (JSONException e) {
            // The partly filled object is still returned after logging.
            DIDLogger.e(DIDSessionManagerFailure.class.getSimpleName(),
                    "Something went wrong creating actionable information. Whatever we send to Lightbox may be invalid.");
        }
        return object;
    }

    protected String ssoLoginInfo() {
        return ssoLoginInfo;
    }

    protected DIDAdditionalAction(int status, Map<String, String> headers, JSONObject information, String ssoLoginInfo) {
        this.headers = new HashMap<String, String>();
        this.status = status;
        this.headers.putAll(headers);
        this.rawInformation = information;
        this.ssoLoginInfo = ssoLoginInfo;
    }
}
