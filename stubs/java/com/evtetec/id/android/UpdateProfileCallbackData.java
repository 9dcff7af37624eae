// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java.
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
