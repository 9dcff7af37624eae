/*
 * Volley success listener that records the outcome of a timed tracking event. It reports any error
 * carried inside the response, then closes the timed event under the captured correlation id.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.log.DIDTracker;

import com.android.volley.Response;

class DIDSessionManager$10 implements Response.Listener<ImprovedGuestControllerResponse> {
    final DIDSessionManager this$0;
    final DIDTracker val$didTracker;
    final String val$logEventCorrelationId;

    DIDSessionManager$10(DIDSessionManager manager, DIDTracker didTracker, String correlationId) {
        this.this$0 = manager;
        this.val$didTracker = didTracker;
        this.val$logEventCorrelationId = correlationId;
    }

    @Override
    public void onResponse(ImprovedGuestControllerResponse response) {
        if (response.hasError()) {
            ImprovedGuestControllerError err = response.getError();
            this.val$didTracker.trackError(this.val$logEventCorrelationId, err.getKeyErrorCode(), err.getKeyErrorCategory(), null);
        }
        // Runs whether or not the response carried an error, so the timed event is closed with
        // true even when trackError was called just above.
        this.val$didTracker.logTimedEvent(this.val$logEventCorrelationId, true);
    }
}
