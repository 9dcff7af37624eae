package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;

import e.b.b.p;
import e.b.b.u;

/**
 * Reports every request error to the caller as unrecoverable, carrying only the key category and
 * code. Nothing happens when no failure action was given.
 */
class DIDSessionManager$3 implements p.a {
    final DIDSessionManager this$0;
    final IDIDSessionManager.RequestFailure val$failureAction;

    DIDSessionManager$3(DIDSessionManager manager, IDIDSessionManager.RequestFailure requestFailure) {
        this.this$0 = manager;
        this.val$failureAction = requestFailure;
    }

    @Override
    public void onErrorResponse(u error) {
        ImprovedGuestControllerError didError = new ImprovedGuestControllerError(error);
        if (this.val$failureAction != null) {
            this.val$failureAction.failure(new DIDSessionManagerUnrecoverableFailure(didError.getKeyErrorCategory(), didError.getKeyErrorCode()));
        }
    }
}
