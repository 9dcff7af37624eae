package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The session manager: SSO login, logout, token refreshes, activity status and the editable
 * profile fields; its callbacks: a request's result or failure, and the delegate that hears
 * of SSO logins and token refreshes.
 */
@DIDInternalElement
public interface IDIDSessionManager {

    void setDelegate(DIDSessionManagerDelegate delegate);

    void loginSSO(String accountRefreshToken, String accountAppPackageName, boolean isSilentLogin);

    void logout();

    void shutdown();

    void getActivityStatus(String activityCode, RequestSuccess<DIDActivityStatusResult> successExecution, RequestFailure failureExecution, String correlationId);

    void forceTokenRefresh();

    void getEditableProfileFields(RequestSuccess<org.json.JSONObject> successCallback, RequestFailure failureCallback);

    void setEditableProfileFields(org.json.JSONObject data, RequestSuccess<org.json.JSONObject> successCallback, RequestFailure failureCallback) throws Exception;

    void internalTokenRefresh();

    void scheduleInitialRefreshForLoggedInGuest();

    interface RequestSuccess<T> {
        void success(DIDResult<T> result);
    }

    interface RequestFailure {
        void failure(DIDSessionManagerFailure error);
    }

    interface DIDSessionManagerDelegate {
        void onSSOLoginSuccess(DIDAdditionalAction additionalAction);

        void onSSOLoginFailure(DIDSessionManagerFailure error);

        void onTokenRefreshSuccess(DIDAdditionalAction additionalAction);

        void onTokenRefreshFailure(DIDSessionManagerFailure error);
    }
}
