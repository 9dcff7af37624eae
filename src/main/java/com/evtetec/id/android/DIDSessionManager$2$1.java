package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import org.json.JSONObject;

/**
 * The activity-status answer handed to DIDSessionManager$2's success action: the activity read
 * from the answer's data, with the answer's headers, status and raw body.
 */
class DIDSessionManager$2$1 extends DIDResult<ActivityResponse> {
    DIDSessionManager$2$1(DIDSessionManager$2 listener, ImprovedGuestControllerResponse response, JSONObject data) {
        super(new ActivityResponse(data), response.getHeaders(), response.getStatusCode(), response.getRawResponse(), data);
    }
}
