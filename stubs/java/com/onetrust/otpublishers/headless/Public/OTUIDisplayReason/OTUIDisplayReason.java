// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), which no registry serves: why a consent screen is shown.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final int code;
    private final String message;

    public OTUIDisplayReason(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getResponseCode() {
        return code;
    }

    public String getResponseMessage() {
        return message;
    }
}
