package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * A failure that ends the guest's session (e.g. an invalid refresh token): it forces a logout.
 */
@DIDInternalElement
public class DIDSessionManagerUnrecoverableFailure extends DIDSessionManagerFailure {

    public DIDSessionManagerUnrecoverableFailure(String keyErrorCategory, String keyErrorCode) {
        this(keyErrorCategory, keyErrorCode, null, null);
    }

    public DIDSessionManagerUnrecoverableFailure(String keyErrorCategory, String keyErrorCode, String message, JSONObject information) {
        super(keyErrorCategory, keyErrorCode, message, information == null ? null : information.toString());
    }

    @Override
    public boolean isForcedLogout() {
        return true;
    }
}
