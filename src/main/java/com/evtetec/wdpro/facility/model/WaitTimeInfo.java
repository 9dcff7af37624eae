package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * The live status of one facility, as the facilitystatus channel and the wait-times service give
 * it: operating status, posted wait in minutes and the RenlaTix return window.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WaitTimeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The text the feed puts in the start time when no RenlaTix return time is left.
     */
    public static final String RENLATIX_NOT_AVAILABLE = "RENLATIX is Not Available";

    private static final String OPERATING = "operating";
    private static final String DOWN = "down";
    private static final String CLOSED = "closed";
    private static final String RENEWAL = "renewal";
    private static final String COMING_SOON = "comingsoon";
    private static final String CAPACITY = "capacity";
    private static final String PARKING_LOT_AT_CAPACITY = "parkinglotatcapacity";
    private static final String TIMES_GUIDE = "seetimesguide";
    private static final String RESERVATION_ONLY = "reservationonly";
    private static final String VIRTUAL_QUEUE = "virtualqueue";

    @JsonProperty("id")
    private String facilityId;
    @JsonProperty("alternateId")
    private String alternateId;
    @JsonProperty("status")
    private String status;
    @JsonProperty("statuses")
    private List<String> statuses;
    @JsonProperty("waitMinutes")
    private Integer waitMinutes;
    @JsonProperty("singleRider")
    private boolean singleRider;
    @JsonProperty("renlaTixStartTime")
    private String renlaTixStart;
    @JsonProperty("renlaTixEndTime")
    private String renlaTixEnd;
    @JsonProperty("renlaTixAvailable")
    private boolean renlaTixAvailable;

    public String getFacilityId() {
        return facilityId;
    }

    public String getAlternateId() {
        return alternateId;
    }

    public String getStatus() {
        return status;
    }

    public Integer getWaitMinutes() {
        return waitMinutes;
    }

    public boolean isSingleRider() {
        return singleRider;
    }

    /**
     * Never null: a missing start time is "".
     */
    public String getRenlaTixStart() {
        return renlaTixStart != null ? renlaTixStart : "";
    }

    /**
     * Never null: a missing end time is "".
     */
    public String getRenlaTixEnd() {
        return renlaTixEnd != null ? renlaTixEnd : "";
    }

    /**
     * "start - end" when both times are set, else "".
     */
    public String getRenlaTixTimes() {
        String start = getRenlaTixStart();
        String end = getRenlaTixEnd();
        return start.isEmpty() || end.isEmpty() ? "" : start + " - " + end;
    }

    public boolean isRenlaTixAvailable() {
        return renlaTixAvailable;
    }

    public boolean isRenlaTixStartTimeNotAvailable() {
        return getRenlaTixStart().contains(RENLATIX_NOT_AVAILABLE);
    }

    public boolean isRenlaTixStartTimeEmpty() {
        return getRenlaTixStart().isEmpty();
    }

    public boolean isOperating() {
        return hasStatus(OPERATING);
    }

    public boolean isDown() {
        return hasStatus(DOWN);
    }

    public boolean isClosed() {
        return hasStatus(CLOSED);
    }

    public boolean isRenewal() {
        return hasStatus(RENEWAL);
    }

    public boolean isComingSoon() {
        return hasStatus(COMING_SOON);
    }

    public boolean isCapacity() {
        return hasStatus(CAPACITY);
    }

    public boolean isParkingLotAtCapacity() {
        return hasStatus(PARKING_LOT_AT_CAPACITY);
    }

    public boolean isReservationOnly() {
        return hasStatus(RESERVATION_ONLY);
    }

    public boolean isVirtualQueue() {
        return hasStatus(VIRTUAL_QUEUE);
    }

    /**
     * The posted wait in minutes, absent when the facility posts none.
     */
    @JsonIgnore
    public Optional<Integer> getWaitTime() {
        return Optional.fromNullable(waitMinutes);
    }

    public boolean isTimesGuide() {
        return hasStatus(TIMES_GUIDE);
    }

    /**
     * A wait is shown only for an operating facility that posts one.
     */
    public boolean isDisplayable() {
        return isOperating() && waitMinutes != null;
    }

    /**
     * The posted wait in minutes as text, or "" when there is none.
     */
    public String getDisplayableWaitTime() {
        return waitMinutes != null ? String.valueOf(waitMinutes) : "";
    }

    /**
     * The status and each entry of statuses count; spaces, underscores and case are ignored, so
     * "Coming Soon", "comingSoon" and "COMING_SOON" match alike.
     */
    private boolean hasStatus(String wanted) {
        if (wanted.equals(normalize(status))) {
            return true;
        }
        if (statuses != null) {
            for (String s : statuses) {
                if (wanted.equals(normalize(s))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String normalize(String value) {
        return value == null ? null : value.replace(" ", "").replace("_", "").toLowerCase(Locale.US);
    }
}
