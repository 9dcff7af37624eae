/*
 * Volley error listener that turns a transport error into an unrecoverable session failure
 * carrying the error's category and code, then passes it to the caller's failure callback.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DIDSessionManager$3 implements Response.ErrorListener {
    final DIDSessionManager this$0;
    final IDIDSessionManager.RequestFailure val$failureAction;

    DIDSessionManager$3(DIDSessionManager manager, IDIDSessionManager.RequestFailure requestFailure) {
        this.this$0 = manager;
        this.val$failureAction = requestFailure;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ImprovedGuestControllerError didError = new ImprovedGuestControllerError(error);
        // With no failure callback the error is discarded, and nothing is logged or tracked here.
        if (this.val$failureAction != null) {
            this.val$failureAction.failure(new DIDSessionManagerUnrecoverableFailure(didError.getKeyErrorCategory(), didError.getKeyErrorCode()));
        }
    }
}
