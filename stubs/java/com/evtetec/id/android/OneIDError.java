// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java.
package com.evtetec.id.android;

public class OneIDError extends Exception {
    public static final String USER_CANCELLED = "USER_CANCELLED";
    public static final String GUEST_NOT_LOGGED_IN = "GUEST_NOT_LOGGED_IN";

    private final String code;

    public OneIDError(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public Throwable getThrowable() {
        return this;
    }
}
