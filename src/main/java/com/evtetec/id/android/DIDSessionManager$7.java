/*
 * Volley error listener for single sign-on login that sorts a failed request into three outcomes:
 * a connectivity problem, an error that still carries data, or a server error. An error with data
 * is handled as a successful login. The other two log an event and notify both the SSO login
 * delegate and the session delegate, and a critical server error also logs the user out.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class DIDSessionManager$7 implements Response.ErrorListener {
    final String val$accountAppPackageName;
    final String val$eventId;
    final boolean val$isSilentLogin;
    final DIDSessionManager this$0;

    DIDSessionManager$7(DIDSessionManager manager, String eventId, String accountAppPackageName, boolean isSilentLogin) {
        this.this$0 = manager;
        this.val$eventId = eventId;
        this.val$accountAppPackageName = accountAppPackageName;
        this.val$isSilentLogin = isSilentLogin;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The reply is wrapped at once, and isConnectivityError is checked before anything else
        // reads it.
        ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(error.networkResponse);
        if (response.isConnectivityError()) {
            this.this$0.eventLogger(this.val$eventId, false, String.format("from_app(%s)", new Object[]{this.val$accountAppPackageName}), response);
            DIDSessionManagerFailure didSessionManagerError = DIDSessionManagerRecoverableFailure.getDefaultError();
            this.this$0.didssoLoginManagerDelegate.onFailureSSOLogin();
            this.this$0.delegate.onSSOLoginFailure(didSessionManagerError);
            return;
        }
        DIDSessionManagerFailure didSessionManagerError;
        // An error that still carries data is handled exactly like a successful response, before
        // any status code is read.
        if (response.hasData()) {
            this.this$0.handleSuccessfulSSOLogin(response, this.val$accountAppPackageName, this.val$eventId, this.val$isSilentLogin);
            return;
        }
        int statusCode = response.getStatusCode();
        // For example, status 401 from package app.one gives
        // http_status_code(401),from_app(app.one).
        String failureDebugMessage = String.format("http_status_code(%s),from_app(%s)", new Object[]{Integer.valueOf(statusCode), this.val$accountAppPackageName});
        this.this$0.eventLogger(this.val$eventId, false, failureDebugMessage, response);
        ImprovedGuestControllerError didError = response.getError();
        // A critical error ends the session: the manager logs out, and a logout response built
        // with DIDRequest(-1) is sent through the delegate manager.
        if (didError.isCriticalError()) {
            didSessionManagerError = new DIDSessionManagerUnrecoverableFailure(didError.getKeyErrorCategory(), didError.getKeyErrorCode());
            this.this$0.logout();
            DIDSessionDelegateManager.getInstance().sendResponse(this.this$0.context, new DIDResponse(DIDResponseCode.RESPONSE_LOGOUT, new DIDRequest(-1)));
        } else {
            NetworkResponse networkResponse = error.networkResponse;
            // Status code, headers and the parsed body of the reply are carried into a recoverable
            // failure.
            didSessionManagerError = new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse));
        }
        // Both delegates are told in the same order as in the connectivity branch.
        this.this$0.didssoLoginManagerDelegate.onFailureSSOLogin();
        this.this$0.delegate.onSSOLoginFailure(didSessionManagerError);
    }
}
