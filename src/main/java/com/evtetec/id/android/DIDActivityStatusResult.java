package com.evtetec.id.android;

/**
 * The status of an activity code for the logged-in guest, as DIDSessionManager.getActivityStatus
 * reports it.
 */
public class DIDActivityStatusResult {
    private String activityCode;
    private String status;

    public String getActivityCode() {
        return activityCode;
    }

    void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getStatus() {
        return status;
    }

    void setStatus(String status) {
        this.status = status;
    }
}
