package com.evtetec.id.android;

import org.json.JSONObject;

/**
 * What a guest request hands its OneIDCallback. Two callers build it: the OneID sign-in API that
 * the app's LightBox session uses (a Guest, whether the account was just created, or a
 * OneIDError), and this SDK's DIDGuest.getGuest (its response code: 58 with the guest's record
 * without its token, else the HTTP status or 4 with the exception).
 */
public final class GuestCallbackData {
    private final Guest guest;
    private final Boolean accountCreated;
    private final OneIDError error;
    private final int responseCode;
    private final JSONObject guestJSON;
    private final DIDException exception;

    public GuestCallbackData(Guest guest, Boolean accountCreated, OneIDError error) {
        this(guest, accountCreated, error, 0, null, null);
    }

    public GuestCallbackData(int responseCode, JSONObject guestJSON) {
        this(null, null, null, responseCode, guestJSON, null);
    }

    public GuestCallbackData(int responseCode, DIDException exception) {
        this(null, null, null, responseCode, null, exception);
    }

    private GuestCallbackData(Guest guest, Boolean accountCreated, OneIDError error, int responseCode, JSONObject guestJSON,
            DIDException exception) {
        this.guest = guest;
        this.accountCreated = accountCreated;
        this.error = error;
        this.responseCode = responseCode;
        this.guestJSON = guestJSON;
        this.exception = exception;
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

    public int getResponseCode() {
        return responseCode;
    }

    public JSONObject getGuestJSON() {
        return guestJSON;
    }

    public DIDException getException() {
        return exception;
    }
}
