/*
 * Holds a schedule entry that Jackson reads straight into its private fields, ignoring getters and
 * setters; other code builds one through Builder, whose build() fills a new instance made by the
 * private constructor. The type arrives as text, which ScheduleType turns into a constant, or into
 * null when the text is unknown, and it is written back as that same text. Two entries are equal
 * when facility, type, start and end match, whatever their id, date or display text, so a hash set
 * keeps only one of them.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.Date;

/**
 * One schedule entry of a facility on a day: its kind (operating hours, performance, refurbishment
 * ...), the start and end as epoch millis, and, where a screen formats them, the start and end as
 * display text. Jackson fills the fields by their JSON names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Schedule implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum ScheduleType {
        OPERATING("Operating"),
        CLOSED("Closed"),
        REFURBISHMENT("Refurbishment"),
        CLOSED_FOR_PRIVATE_EVENT("Closed For Private Event"),
        PERFORMANCE_TIME("Performance Time"),
        NO_PERFORMANCE("No Performance Required"),
        NON_EVENT_DAY("Non Event Day"),
        ALL_DAY_EVENT("All Day Event"),
        COMING_SOON("Coming Soon"),
        EXTRA_MAGIC_HOURS("Extra Magic Hours"),
        EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING("Magic Morning"),
        SPECIAL_TICKETING_EVENT("Special Ticketed Event"),
        EARLY_ENTRY("Early Entry"),
        EVENING_ENTRY("Evening Entry"),
        PARK_HOPPING("Park Hopping"),
        GENIE_PLUS("Genie Plus"),
        /**
         * For these block-out constants the text equals the name, so both match rules in
         * findByType accept the same value.
         */
        BLOCK_OUT_HKDL_SILVER("BLOCK_OUT_HKDL_SILVER"),
        BLOCK_OUT_HKDL_GOLD("BLOCK_OUT_HKDL_GOLD"),
        BLOCK_OUT_HKDL_PLATINUM("BLOCK_OUT_HKDL_PLATINUM"),
        BLOCK_OUT_HKDL_10TH_ANNIVERSARY_SILVER("BLOCK_OUT_HKDL_10TH_ANNIVERSARY_SILVER"),
        BLOCK_OUT_HKDL_10TH_ANNIVERSARY_GOLD("BLOCK_OUT_HKDL_10TH_ANNIVERSARY_GOLD"),
        BLOCK_OUT_HKDL_10TH_ANNIVERSARY_PLATINUM("BLOCK_OUT_HKDL_10TH_ANNIVERSARY_PLATINUM");

        private final String type;

        ScheduleType(String type) {
            this.type = type;
        }

        /**
         * Writing a ScheduleType to JSON gives its text, for example CLOSED_FOR_PRIVATE_EVENT
         * becomes "Closed For Private Event", which findByType reads back to the same constant.
         */
        @JsonValue
        public String getType() {
            return type;
        }

        /**
         * Matches the data's type text or the constant's name, ignoring case; anything else,
         * null included, gives null.
         */
        @JsonCreator
        public static ScheduleType findByType(String type) {
            // equalsIgnoreCase would match nothing for null anyway; this check only skips the
            // scan.
            if (type == null) {
                return null;
            }
            for (ScheduleType scheduleType : values()) {
                // Scans the constants in declared order and returns the first match. For example,
                // "magic morning" matches the text of EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING,
                // "park_hopping" matches the name PARK_HOPPING, and "Magic Mornings" matches
                // neither, which gives null.
                if (scheduleType.type.equalsIgnoreCase(type) || scheduleType.name().equalsIgnoreCase(type)) {
                    return scheduleType;
                }
            }
            return null;
        }
    }

    /**
     * When absent from the JSON, the primitive id, startDate and endDate stay 0 and the other
     * fields stay null.
     */
    private int id;
    private String facilityId;
    private Date date;
    private ScheduleType type;
    private long startDate;
    private long endDate;
    private String startTime;
    private String endTime;

    /**
     * Jackson creates instances through this constructor and then sets the fields directly, and
     * Builder.build() does the same; other code cannot call it.
     */
    private Schedule() {
    }

    public int getId() {
        return id;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public Date getDate() {
        return date;
    }

    public ScheduleType getType() {
        return type;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Schedule that = (Schedule) o;
        // id, date, startTime and endTime take no part here: two entries for facility "a" of type
        // OPERATING from 1000 to 5000 are equal even if one has startTime "9:00 AM" and the other
        // has none.
        return startDate == that.startDate && endDate == that.endDate && type == that.type
                && Objects.equal(facilityId, that.facilityId);
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal entries give equal hashes.
        return Objects.hashCode(facilityId, type, startDate, endDate);
    }

    /**
     * Each build() makes a new Schedule from the builder's current values, so one builder may be
     * reused for several entries.
     */
    public static class Builder {
        private int id;
        private String facilityId;
        private Date date;
        private ScheduleType type;
        private long startDate;
        private long endDate;
        private String startTime;
        private String endTime;

        public Builder() {
        }

        /**
         * Starts from the values of an existing schedule.
         */
        public Builder(Schedule schedule) {
            // Copies every field; date is copied as a reference, so the builder and the source
            // schedule point to the same Date object.
            this.id = schedule.id;
            this.facilityId = schedule.facilityId;
            this.date = schedule.date;
            this.type = schedule.type;
            this.startDate = schedule.startDate;
            this.endDate = schedule.endDate;
            this.startTime = schedule.startTime;
            this.endTime = schedule.endTime;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder facilityId(String facilityId) {
            this.facilityId = facilityId;
            return this;
        }

        public Builder date(Date date) {
            this.date = date;
            return this;
        }

        public Builder type(ScheduleType type) {
            this.type = type;
            return this;
        }

        /**
         * The type as the service writes it; see {@link ScheduleType#findByType}.
         */
        public Builder type(String type) {
            // Unknown or null text sets the type to null, replacing any type set before.
            this.type = ScheduleType.findByType(type);
            return this;
        }

        public Builder startDate(long startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(long endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder startTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Builds a new Schedule on each call from the current values; values never set stay 0 or
         * null.
         */
        public Schedule build() {
            Schedule schedule = new Schedule();
            schedule.id = id;
            schedule.facilityId = facilityId;
            schedule.date = date;
            schedule.type = type;
            schedule.startDate = startDate;
            schedule.endDate = endDate;
            schedule.startTime = startTime;
            schedule.endTime = endTime;
            return schedule;
        }
    }
}
