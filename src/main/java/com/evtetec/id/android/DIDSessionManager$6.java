/*
 * Volley success listener for single sign-on login. It forwards the response, together with the
 * source app package, event id and silent-login flag captured at creation, to the manager's
 * handleSuccessfulSSOLogin.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import com.android.volley.Response;

class DIDSessionManager$6 implements Response.Listener<ImprovedGuestControllerResponse> {
    final String val$accountAppPackageName;
    final DIDSessionManager this$0;
    final String val$eventId;
    final boolean val$isSilentLogin;

    DIDSessionManager$6(DIDSessionManager manager, String accountAppPackageName, String eventId, boolean isSilentLogin) {
        this.this$0 = manager;
        this.val$accountAppPackageName = accountAppPackageName;
        this.val$eventId = eventId;
        this.val$isSilentLogin = isSilentLogin;
    }

    @Override
    public void onResponse(ImprovedGuestControllerResponse response) {
        // DIDSessionManager$7 calls the same handler when an error response still carries data.
        this.this$0.handleSuccessfulSSOLogin(response, this.val$accountAppPackageName, this.val$eventId, this.val$isSilentLogin);
    }
}
