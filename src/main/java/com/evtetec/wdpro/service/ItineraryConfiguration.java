/*
 * Holds the settings for itinerary requests: the itinerary path, a map from header names to lists
 * of values, and the path used to cancel activity reservations. The constructor is private, so
 * instances come only from Builder. Each builder setter returns the builder for chaining, and
 * build() copies the three builder fields into a new configuration.
 */
package com.evtetec.wdpro.service;

import java.util.List;
import java.util.Map;

public class ItineraryConfiguration {

    /**
     * Each of these prefix constants ends with '=', while HEADER_FEATURE_TOGGLE_KEY does not. None
     * of them is read inside this class.
     */
    public static final String HEADER_PEARL = "X-Disney-internal-pearl=";
    public static final String HEADER_EA = "enableea=";
    public static final String HEADER_RESORT = "enableresort=";
    public static final String HEADER_RENLATIX = "enablefp=";
    public static final String HEADER_RENLATIX_CHOICE = "renlatixChoice=";
    public static final String HEADER_PARK_PASS = "enableparkpass=";
    public static final String HEADER_NDRE_VALUE = "enableNdre=";
    public static final String HEADER_FEATURE_TOGGLE_KEY = "X-Disney-Internal-Service-FeatureToggle";
    private final String itineraryPath;
    /**
     * The field is final, but the map is held by reference. Later changes to the map passed to
     * withItineraryHeaders, or to the one returned by getItineraryHeaders, show up in this
     * configuration.
     */
    private final Map<String, List<String>> itineraryHeaders;
    private final String cancelActivityReservationPath;

    private ItineraryConfiguration(Builder builder) {
        itineraryPath = builder.itineraryPath;
        itineraryHeaders = builder.itineraryHeaders;
        cancelActivityReservationPath = builder.cancelActivityReservationPath;
    }

    public String getCancelActivityReservationPath() {
        return cancelActivityReservationPath;
    }

    public Map<String, List<String>> getItineraryHeaders() {
        return itineraryHeaders;
    }

    public String getItineraryPath() {
        return itineraryPath;
    }

    public static class Builder {

        private String itineraryPath;
        private Map<String, List<String>> itineraryHeaders;
        private String cancelActivityReservationPath;

        public Builder withItineraryPath(String itineraryPath) {
            this.itineraryPath = itineraryPath;
            return this;
        }

        public Builder withItineraryHeaders(Map<String, List<String>> itineraryHeaders) {
            this.itineraryHeaders = itineraryHeaders;
            return this;
        }

        public Builder withCancelActivityReservationPath(String cancelActivityReservationPath) {
            this.cancelActivityReservationPath = cancelActivityReservationPath;
            return this;
        }

        /**
         * No field is required, so any field that was never set stays null. The builder can be
         * reused after build() to make further configurations.
         */
        public ItineraryConfiguration build() {
            return new ItineraryConfiguration(this);
        }
    }
}
