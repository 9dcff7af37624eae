// The OneID sign-in API (see OneID.java): what a profile (LightBox) request hands its callback.
package com.evtetec.id.android;

public final class UpdateProfileCallbackData {
    private final Guest guest;
    private final OneIDError error;

    public UpdateProfileCallbackData(Guest guest, OneIDError error) {
        this.guest = guest;
        this.error = error;
    }

    public Guest getGuest() {
        return guest;
    }

    public OneIDError getError() {
        return error;
    }
}
