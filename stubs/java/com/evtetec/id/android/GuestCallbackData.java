// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java.
package com.evtetec.id.android;

public final class GuestCallbackData {
    private final Guest guest;
    private final Boolean accountCreated;
    private final OneIDError error;

    public GuestCallbackData(Guest guest, Boolean accountCreated, OneIDError error) {
        this.guest = guest;
        this.accountCreated = accountCreated;
        this.error = error;
    }

    public Guest getGuest() {
        return guest;
    }

    public Boolean getAccountCreated() {
        return accountCreated;
    }

    public OneIDError getError() {
        return error;
    }
}
