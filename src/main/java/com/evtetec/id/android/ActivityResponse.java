package com.evtetec.id.android;

import org.json.JSONObject;

/**
 * The guest controller's activity-permission answer: the guest's status for an activity code.
 */
class ActivityResponse {
    private final String status;

    ActivityResponse(JSONObject data) {
        this.status = data == null ? null : DIDUtils.getString(data, "status");
    }

    String getStatus() {
        return status;
    }
}
