package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * A failed call of the guest controller as the session manager reports it: the server's error
 * category and code, and whether it ends the guest's session (a forced logout).
 */
@DIDInternalElement
public abstract class DIDSessionManagerFailure extends Exception {
    private final String keyErrorCategory;
    private final String keyErrorCode;
    private final String diagnostics;

    protected DIDSessionManagerFailure(String keyErrorCategory, String keyErrorCode, String message, String diagnostics) {
        super(message != null ? message : keyErrorCode);
        this.keyErrorCategory = keyErrorCategory;
        this.keyErrorCode = keyErrorCode;
        this.diagnostics = diagnostics;
    }

    public String getKeyErrorCategory() {
        return keyErrorCategory;
    }

    public String getKeyErrorCode() {
        return keyErrorCode;
    }

    public String getDiagnostics() {
        return diagnostics;
    }

    public abstract boolean isForcedLogout();
}
