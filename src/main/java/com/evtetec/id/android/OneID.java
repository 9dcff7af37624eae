// The OneID sign-in API of the identity SDK, the form the app's LightBox session calls: initialize
// configures DIDSessionConfig and starts a DIDSession whose delegate hands the session's logout and
// token refresh events to the OneIDListener; the guest, token, swid, trust and logout calls go to
// that session (its guest controller, its stored guest). The LightBox page is a remote page that
// is not had here, so a LightBox flow (login, registration, reauth, profile) ends as closed by the
// user: its cancel goes through the SDK's response routing to the flow's callback.
package com.evtetec.id.android;

import android.content.Context;

import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class OneID {
    public enum Environment {
        DEV("dev"), QA("qa"), STAGE("stg"), PROD("prod");

        final String env;

        Environment(String env) {
            this.env = env;
        }
    }

    public enum LogLevel {
        DEBUG(DIDLogLevel.DID_LOG_LEVEL_DEBUG), INFO(DIDLogLevel.DID_LOG_LEVEL_INFO),
        WARN(DIDLogLevel.DID_LOG_LEVEL_WARN), ERROR(DIDLogLevel.DID_LOG_LEVEL_ERROR);

        final DIDLogLevel level;

        LogLevel(DIDLogLevel level) {
            this.level = level;
        }
    }

    private static OneID shared;

    private final DIDSession session;
    private final Context context;
    // The pending flows' callbacks: the SDK's response routing holds them only weakly.
    private final java.util.Map<Integer, OneIDCallback<DIDResponse>> flows = new java.util.concurrent.ConcurrentHashMap<>();
    // The guest and token reads in flight: the session and the guest hold their callbacks only weakly.
    private final java.util.Set<Object> reads = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private OneID(final Context context, final OneIDListener listener) {
        this.context = context;
        session = new DIDSession(context, new DIDSessionDelegate() {
            @Override
            public void onResponse(DIDResponse response) {
                // A flow's result goes to the callback registered for its request (closeFlow).
            }

            @Override
            public void onReauth() {
                // The listener has no reauth event: a reauth is a LightBox flow (launchReauth).
            }

            @Override
            public void onLogout() {
                listener.onLogout();
            }

            @Override
            public void onForceTokenRefreshSuccess() {
                listener.onTokenRefreshSuccess();
            }

            @Override
            public void onForceTokenRefreshFailure(DIDException exception) {
                listener.onTokenRefreshFailure();
            }
        });
    }

    public static synchronized void initialize(Config config, OneIDListener listener, Context context) {
        DIDSessionConfig.setEnv(config.environment.env);
        DIDSessionConfig.setClientId(config.clientId);
        try {
            DIDSessionConfig.setLanguagePreference(config.language);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        DIDSessionConfig.setCssOverrideUrl(config.cssOverrideUrl == null ? null : config.cssOverrideUrl.toString());
        DIDSessionConfig.setLogLevel(config.logLevel.level);
        shared = new OneID(context.getApplicationContext(), listener);
        shared.session.start();
    }

    public static synchronized OneID shared() {
        if (shared == null) {
            throw new NotInitialized();
        }
        return shared;
    }

    public String getSwid() {
        return session.getSWID();
    }

    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }

    public boolean isLowTrust() {
        // The session answers false for a guest of low trust.
        return !session.getLowTrust();
    }

    /** The signed-in guest as the session holds it, or null. */
    public Guest getGuest() {
        return session.isLoggedIn() ? toGuest(DIDGuest.getInstance().getGuestJSONWithoutToken()) : null;
    }

    public void getGuest(Context context, final OneIDCallback<GuestCallbackData> callback, boolean fullPayload, boolean forceRefresh) {
        OneIDCallback<GuestCallbackData> read = new OneIDCallback<GuestCallbackData>() {
            @Override
            public void onSuccess(GuestCallbackData data) {
                reads.remove(this);
                callback.onSuccess(new GuestCallbackData(toGuest(data.getGuestJSON()), false, null));
            }

            @Override
            public void onFailure(GuestCallbackData data) {
                reads.remove(this);
                callback.onFailure(new GuestCallbackData(null, null, toError(data.getException())));
            }
        };
        reads.add(read);
        session.getGuest(context, fullPayload, forceRefresh, read);
    }

    public void getToken(final OneIDCallback<TokenCallbackData> callback) {
        OneIDCallback<TokenCallbackData> read = new OneIDCallback<TokenCallbackData>() {
            @Override
            public void onSuccess(TokenCallbackData data) {
                reads.remove(this);
                callback.onSuccess(new TokenCallbackData(new Token(data.getDIDToken(), DIDSessionConfig.getClientId()), null));
            }

            @Override
            public void onFailure(TokenCallbackData data) {
                reads.remove(this);
                callback.onFailure(new TokenCallbackData(null, toError(data.getException())));
            }
        };
        reads.add(read);
        session.getToken(null, read);
    }

    public void launchLogin(Context context, OneIDCallback<GuestCallbackData> callback) {
        closeFlow(DIDRequestCode.REQUEST_LOGIN, guestFlow(callback));
    }

    public void launchRegistration(Context context, OneIDCallback<GuestCallbackData> callback) {
        closeFlow(DIDRequestCode.REQUEST_CREATE_PROFILE, guestFlow(callback));
    }

    public void launchReauth(Context context, OneIDCallback<GuestCallbackData> callback) {
        closeFlow(DIDRequestCode.REQUEST_REAUTH, guestFlow(callback));
    }

    public void launchProfile(Context context, final OneIDCallback<UpdateProfileCallbackData> callback) {
        closeFlow(DIDRequestCode.REQUEST_UPDATE_PROFILE, new OneIDCallback<DIDResponse>() {
            @Override
            public void onSuccess(DIDResponse response) {
                callback.onSuccess(new UpdateProfileCallbackData(getGuest(), null));
            }

            @Override
            public void onFailure(DIDResponse response) {
                callback.onFailure(new UpdateProfileCallbackData(null, toError(response.getError())));
            }
        });
    }

    public void logout() {
        session.logout();
    }

    private OneIDCallback<DIDResponse> guestFlow(final OneIDCallback<GuestCallbackData> callback) {
        return new OneIDCallback<DIDResponse>() {
            @Override
            public void onSuccess(DIDResponse response) {
                callback.onSuccess(new GuestCallbackData(getGuest(), response.getResponseCode() == DIDResponseCode.RESPONSE_CREATE_SUCCESS, null));
            }

            @Override
            public void onFailure(DIDResponse response) {
                callback.onFailure(new GuestCallbackData(null, null, toError(response.getError())));
            }
        };
    }

    /** The flow's page is not had: the user's close is its only end (as DIDLightBoxInteraction cancels). */
    private void closeFlow(final int requestCode, final OneIDCallback<DIDResponse> flow) {
        flows.put(requestCode, new OneIDCallback<DIDResponse>() {
            @Override
            public void onSuccess(DIDResponse response) {
                flows.remove(requestCode);
                flow.onSuccess(response);
            }

            @Override
            public void onFailure(DIDResponse response) {
                flows.remove(requestCode);
                flow.onFailure(response);
            }
        });
        DIDSessionDelegateManager manager = DIDSessionDelegateManager.getInstance();
        manager.addOneIDCallback(requestCode, new WeakReference<>(flows.get(requestCode)));
        DIDRequest request = new DIDRequest(requestCode);
        manager.sendResponse(context, DIDResponse.fromRequest(request, DIDResponseCode.RESPONSE_CANCELLED, new DIDException(OneIDError.USER_CANCELLED)));
    }

    private static Guest toGuest(JSONObject guest) {
        return guest == null ? null : new Gson().fromJson(guest.toString(), Guest.class);
    }

    private static OneIDError toError(Exception exception) {
        String code = exception == null ? null : exception.getMessage();
        return new OneIDError(code, code);
    }
}
