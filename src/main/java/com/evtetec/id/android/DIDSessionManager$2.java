/*
 * Volley success listener that hands the response to the caller's success callback, wrapped in a
 * DIDSessionManager$2$1 built from this listener, the response and its data.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import com.android.volley.Response;

import org.json.JSONObject;

class DIDSessionManager$2 implements Response.Listener<ImprovedGuestControllerResponse> {
    final DIDSessionManager this$0;
    final String val$activityCode;
    final IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$2(DIDSessionManager manager, IDIDSessionManager.RequestSuccess requestSuccess, String activityCode) {
        this.this$0 = manager;
        this.val$successAction = requestSuccess;
        this.val$activityCode = activityCode;
    }

    @Override
    public void onResponse(ImprovedGuestControllerResponse response) {
        JSONObject data = response.getData();
        // A null success callback is allowed, in which case the response is ignored after its data
        // has been read.
        if (this.val$successAction != null) {
            this.val$successAction.success(new DIDSessionManager$2$1(this, response, data));
        }
    }
}
