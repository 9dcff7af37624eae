/*
 * Holds a status string and its creation time as raw text and tells whether the status is
 * committed.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

public class LatestRewardStatus {
    /**
     * An instance field, not static, so each object carries its own copy and toString prints it.
     */
    public final String COMMITTED = "COMMITTED";
    private String creationTime = "";
    private String status = "";

    public String getCreationTime() {
        return creationTime;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSatusCommitted() {
        // Compares ignoring case, so committed also matches; after setStatus(null) this call
        // throws NullPointerException.
        return (status.equalsIgnoreCase(COMMITTED));
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LatestRewardStatus{" +
                "COMMITTED='" + COMMITTED + '\'' +
                ", creationTime='" + creationTime + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
