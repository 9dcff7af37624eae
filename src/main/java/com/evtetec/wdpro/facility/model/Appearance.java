/*
 * Holds one character appearance as an immutable value that Jackson reads through the nested
 * Builder: the builder collects each JSON property through a method of the same name, and build()
 * copies every field into a new Appearance. Getters only return the stored values, so nothing is
 * parsed or checked here, and the time fields stay as the text they arrived as.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

/**
 * One appearance of a character: where (facility, location name, land, coordinates) and when,
 * both as service time text (startTime, endTime) and as ISO date-times (startDateTime,
 * endDateTime).
 */
@JsonDeserialize(builder = Appearance.Builder.class)
public final class Appearance implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Appearance does not override equals or hashCode, so two appearances with identical fields
     * are still distinct in sets and as map keys.
     */
    private final String characterId;
    private final String facilityId;
    private final String locationName;
    private final String ancestorLandId;
    private final String ancestorLandName;
    private final String locationId;
    /**
     * Coordinates are primitives, so a document without latitude or longitude yields 0.0 rather
     * than null, and 0.0 cannot be told apart from a missing value.
     */
    private final double latitude;
    private final double longitude;
    /**
     * Both time pairs are kept as unparsed strings; nothing ties startTime to startDateTime or
     * checks that a start comes before its end.
     */
    private final String startTime;
    private final String endTime;
    private final String startDateTime;
    private final String endDateTime;

    /**
     * Copies each builder field once, so setters called on the builder after build() do not change
     * an Appearance already built.
     */
    private Appearance(Builder builder) {
        this.characterId = builder.characterId;
        this.facilityId = builder.facilityId;
        this.locationName = builder.locationName;
        this.ancestorLandId = builder.ancestorLandId;
        this.ancestorLandName = builder.ancestorLandName;
        this.locationId = builder.locationId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.startDateTime = builder.startDateTime;
        this.endDateTime = builder.endDateTime;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getAncestorLandId() {
        return ancestorLandId;
    }

    public String getAncestorLandName() {
        return ancestorLandName;
    }

    public String getLocationId() {
        return locationId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    /**
     * An empty prefix lets Jackson match JSON keys such as "characterId" to the builder method of
     * the same name, and ignoreUnknown drops any extra key instead of failing the read.
     */
    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Fields that are never set stay at their Java defaults: null for the strings and 0.0 for
         * the coordinates.
         */
        private String characterId;
        private String facilityId;
        private String locationName;
        private String ancestorLandId;
        private String ancestorLandName;
        private String locationId;
        private double latitude;
        private double longitude;
        private String startTime;
        private String endTime;
        private String startDateTime;
        private String endDateTime;

        /**
         * Each setter stores its value without validation, accepts null, and returns this for
         * chaining.
         */
        public Builder characterId(String characterId) {
            this.characterId = characterId;
            return this;
        }

        public Builder facilityId(String facilityId) {
            this.facilityId = facilityId;
            return this;
        }

        public Builder locationName(String locationName) {
            this.locationName = locationName;
            return this;
        }

        public Builder ancestorLandId(String ancestorLandId) {
            this.ancestorLandId = ancestorLandId;
            return this;
        }

        public Builder ancestorLandName(String ancestorLandName) {
            this.ancestorLandName = ancestorLandName;
            return this;
        }

        public Builder locationId(String locationId) {
            this.locationId = locationId;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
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

        public Builder startDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
            return this;
        }

        public Builder endDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
            return this;
        }

        /**
         * Jackson calls this after all properties are set; each call yields a new instance, so one
         * builder can produce several appearances.
         */
        public Appearance build() {
            return new Appearance(this);
        }
    }
}
