// The OneID sign-in API (see OneID.java): the error a failed request hands its callback; unchecked, as
// the app catches it where a blocking token read rethrows it.
package com.evtetec.id.android;

public class OneIDError extends RuntimeException {
    public static final String USER_CANCELLED = "USER_CANCELLED";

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
