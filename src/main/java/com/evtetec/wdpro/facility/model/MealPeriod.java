/*
 * Holds one meal period as an immutable value. Jackson builds it through the nested Builder,
 * calling the builder method named after each JSON property and then build(), and other code can
 * use the same builder. The private constructor copies each builder field once, so later calls on
 * that builder leave an already built instance unchanged. No value is checked or defaulted: any
 * property missing from the input, or never set by hand, stays null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

/**
 * A meal period of a restaurant (breakfast, lunch, dinner ...): its experience, meal type and
 * price from the facility document, and, once joined with a day's schedule, the schedule type,
 * the start and end times and the date as service-formatted text.
 */
@JsonDeserialize(builder = MealPeriod.Builder.class)
public final class MealPeriod implements Serializable {

    /**
     * Fixed serialization id; Java serialization compares it when reading, so it has to stay in
     * step with any incompatible change to the fields.
     */
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String facilityId;
    private final String experience;
    private final String mealType;
    private final String price;
    private final String scheduleType;
    private final String startTime;
    private final String endTime;
    private final String date;

    /**
     * Private so that Builder.build() is the only way to get an instance, for Jackson and for
     * callers alike.
     */
    private MealPeriod(Builder builder) {
        this.id = builder.id;
        this.facilityId = builder.facilityId;
        this.experience = builder.experience;
        this.mealType = builder.mealType;
        this.price = builder.price;
        this.scheduleType = builder.scheduleType;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.date = builder.date;
    }

    public String getId() {
        return id;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getExperience() {
        return experience;
    }

    public String getMealType() {
        return mealType;
    }

    public String getPrice() {
        return price;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDate() {
        return date;
    }

    /**
     * An empty prefix makes Jackson match JSON property names to builder method names as they
     * stand, for example "mealType" to mealType(String). The unknown-properties rule sits on the
     * builder because Jackson reads the JSON into the builder, so extra keys are skipped instead
     * of failing.
     */
    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private String id;
        private String facilityId;
        private String experience;
        private String mealType;
        private String price;
        private String scheduleType;
        private String startTime;
        private String endTime;
        private String date;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder facilityId(String facilityId) {
            this.facilityId = facilityId;
            return this;
        }

        public Builder experience(String experience) {
            this.experience = experience;
            return this;
        }

        public Builder mealType(String mealType) {
            this.mealType = mealType;
            return this;
        }

        public Builder price(String price) {
            this.price = price;
            return this;
        }

        public Builder scheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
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

        public Builder date(String date) {
            this.date = date;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * make several periods that share the fields set so far.
         */
        public MealPeriod build() {
            return new MealPeriod(this);
        }
    }
}
