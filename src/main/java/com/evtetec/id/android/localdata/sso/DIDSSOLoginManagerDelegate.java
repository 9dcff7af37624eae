package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * What the session asks of the single sign-on login: logging in from the shared SSO record
 * (instantly from its stored guest, or through its refresh token), logging out, and telling the
 * app and the guest of the outcome.
 */
@DIDInternalElement
public interface DIDSSOLoginManagerDelegate {
    void onFailureSSOLogin();

    void onSuccessfulSSOLogin(DIDGuestDataStorageStrategy guestDataStorageStrategy, JSONObject data);

    void sendSuccessfulSSOLoginResponse();

    void sendSuccessfulSSOLogoutResponse();

    void showWelcomeMessage();

    /** A failed interactive SSO login; the failure itself reaches the session's delegate. */
    default void showErrorMessage() {
        DIDLogger.w(DIDSSOLoginManagerDelegate.class.getSimpleName(), "SSO login failed");
    }

    void ssoInstantLogin(DIDSSOProperties ssoProperties, DIDGuestDataStorageStrategy guestDataStorageStrategy, boolean suppressWelcomeView);

    void ssoLoginWithRefreshToken(DIDSSOProperties ssoProperties, boolean instant);

    void ssoLogout();
}
