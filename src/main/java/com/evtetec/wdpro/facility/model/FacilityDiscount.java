/*
 * Holds a titled discount block that Jackson builds through the nested Builder. The keys "title"
 * and "discounts" go to withTitle and withDiscounts, build then makes the immutable holder, and
 * each row is made by its annotated constructor. After build the discounts list is never null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * A passholder discount of a facility: a title and its rows, each a description and a percentage.
 */
@JsonDeserialize(builder = FacilityDiscount.Builder.class)
public final class FacilityDiscount implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final List<FacilityDiscountPercentage> discounts;

    private FacilityDiscount(Builder builder) {
        this.title = builder.title;
        // A missing or null list becomes the immutable empty list. A given list is stored as is,
        // so later changes made through the caller's reference show here.
        this.discounts = builder.discounts != null ? builder.discounts : Collections.<FacilityDiscountPercentage>emptyList();
    }

    public String getTitle() {
        return title;
    }

    public List<FacilityDiscountPercentage> getDiscounts() {
        return discounts;
    }

    public static final class FacilityDiscountPercentage implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String discountDescription;
        private final String percentage;

        /**
         * A key missing from a row reaches the constructor as null rather than failing the read.
         */
        @JsonCreator
        public FacilityDiscountPercentage(@JsonProperty("discountDescription") String discountDescription,
                                          @JsonProperty("percentage") String percentage) {
            this.discountDescription = discountDescription;
            this.percentage = percentage;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public String getPercentage() {
            return percentage;
        }
    }

    /**
     * The "with" prefix lets Jackson match the key "title" to withTitle; unknown keys are ignored
     * here, at the builder, because Jackson reads the discount through the builder.
     */
    @JsonPOJOBuilder(withPrefix = "with")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private String title;
        private List<FacilityDiscountPercentage> discounts;

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withDiscounts(List<FacilityDiscountPercentage> discounts) {
            this.discounts = discounts;
            return this;
        }

        /**
         * Each call makes a new FacilityDiscount from the builder's current values.
         */
        public FacilityDiscount build() {
            return new FacilityDiscount(this);
        }
    }
}
