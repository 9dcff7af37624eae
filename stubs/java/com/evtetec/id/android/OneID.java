// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: the SDK keeps its session in memory, no guest is ever signed in (there is no
// LightBox page to sign in on, so each LightBox flow ends as closed by the user), and guest and
// token requests fail while nobody is signed in.
package com.evtetec.id.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class OneID {
    public enum Environment { DEV, QA, STAGE, PROD }

    public enum LogLevel { DEBUG, INFO, WARN, ERROR }

    private static OneID shared;

    private final Config config;
    private final OneIDListener listener;
    private Guest guest;
    private Token token;

    private OneID(Config config, OneIDListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public static synchronized void initialize(Config config, OneIDListener listener, Context context) {
        shared = new OneID(config, listener);
    }

    public static synchronized OneID shared() {
        if (shared == null) {
            throw new NotInitialized();
        }
        return shared;
    }

    public synchronized String getSwid() {
        return guest != null && guest.getProfile() != null ? guest.getProfile().getSwid() : "";
    }

    public synchronized boolean isLoggedIn() {
        return guest != null;
    }

    public synchronized boolean isLowTrust() {
        return false;
    }

    public synchronized Guest getGuest() {
        return guest;
    }

    public void getGuest(Context context, OneIDCallback<GuestCallbackData> callback, boolean fullPayload, boolean forceRefresh) {
        Guest current = getGuest();
        if (current != null) {
            callback.onSuccess(new GuestCallbackData(current, false, null));
        } else {
            callback.onFailure(new GuestCallbackData(null, null, new OneIDError(OneIDError.GUEST_NOT_LOGGED_IN, "No guest is signed in")));
        }
    }

    public void getToken(OneIDCallback<TokenCallbackData> callback) {
        Token current;
        synchronized (this) {
            current = token;
        }
        if (current != null) {
            callback.onSuccess(new TokenCallbackData(current, null));
        } else {
            callback.onFailure(new TokenCallbackData(null, new OneIDError(OneIDError.GUEST_NOT_LOGGED_IN, "No guest is signed in")));
        }
    }

    public void launchLogin(Context context, OneIDCallback<GuestCallbackData> callback) {
        closeFlow(() -> callback.onFailure(new GuestCallbackData(null, null, cancelled())));
    }

    public void launchRegistration(Context context, OneIDCallback<GuestCallbackData> callback) {
        closeFlow(() -> callback.onFailure(new GuestCallbackData(null, null, cancelled())));
    }

    public void launchReauth(Context context, OneIDCallback<GuestCallbackData> callback) {
        closeFlow(() -> callback.onFailure(new GuestCallbackData(null, null, cancelled())));
    }

    public void launchProfile(Context context, OneIDCallback<UpdateProfileCallbackData> callback) {
        closeFlow(() -> callback.onFailure(new UpdateProfileCallbackData(null, cancelled())));
    }

    public synchronized void logout() {
        guest = null;
        token = null;
    }

    private static OneIDError cancelled() {
        return new OneIDError(OneIDError.USER_CANCELLED, "The LightBox page is not available here");
    }

    private static void closeFlow(Runnable close) {
        new Handler(Looper.getMainLooper()).post(close);
    }
}
