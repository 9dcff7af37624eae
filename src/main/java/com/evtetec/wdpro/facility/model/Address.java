/*
 * Holds an immutable facility postal address and the builder that Jackson uses to create it.
 * Jackson calls the Builder methods named after the JSON keys and then build(), which copies the
 * six fields into a new Address. Keys left out of the document stay null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

/**
 * Postal address of a facility. Jackson builds it through Builder, whose methods carry the JSON
 * names.
 */
@JsonDeserialize(builder = Address.Builder.class)
public final class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String firstLine;
    private final String secondLine;
    private final String city;
    private final String state;
    private final String postalCode;
    private final String country;

    /**
     * The constructor is private, so Builder.build() is the only way to make an Address. The
     * fields are copied at that moment, so later builder calls leave an Address that was already
     * built unchanged.
     */
    private Address(Builder builder) {
        this.firstLine = builder.firstLine;
        this.secondLine = builder.secondLine;
        this.city = builder.city;
        this.state = builder.state;
        this.postalCode = builder.postalCode;
        this.country = builder.country;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    /**
     * withPrefix "" makes Jackson match a key such as "postalCode" to postalCode(...) rather than
     * withPostalCode(...). ignoreUnknown sits on the builder because the builder is what reads the
     * JSON.
     */
    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private String firstLine;
        private String secondLine;
        private String city;
        private String state;
        private String postalCode;
        private String country;

        public Builder firstLine(String firstLine) {
            this.firstLine = firstLine;
            return this;
        }

        public Builder secondLine(String secondLine) {
            this.secondLine = secondLine;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder state(String state) {
            this.state = state;
            return this;
        }

        public Builder postalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        /**
         * For a document holding only "city", Jackson calls city(...) and then build(), giving an
         * Address whose city is set and whose other five fields are null.
         */
        public Address build() {
            return new Address(this);
        }
    }
}
