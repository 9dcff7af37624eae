/*
 * Volley error listener that turns a transport error into an error code and category, records them
 * under the captured correlation id, then closes the timed event.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.log.DIDTracker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DIDSessionManager$11 implements Response.ErrorListener {
    final DIDSessionManager this$0;
    final DIDTracker val$didTracker;
    final String val$logEventCorrelationId;

    DIDSessionManager$11(DIDSessionManager manager, DIDTracker didTracker, String correlationId) {
        this.this$0 = manager;
        this.val$didTracker = didTracker;
        this.val$logEventCorrelationId = correlationId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ImprovedGuestControllerError err = new ImprovedGuestControllerError(error);
        this.val$didTracker.trackError(this.val$logEventCorrelationId, err.getKeyErrorCode(), err.getKeyErrorCategory(), null);
        // Closed with false here, unlike the success listener, so every failure reaching this
        // listener counts as an unsuccessful event.
        this.val$didTracker.logTimedEvent(this.val$logEventCorrelationId, false);
    }
}
