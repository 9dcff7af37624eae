/*
 * Plain holders that Jackson fills from the dashboard-order JSON: fields have getters only, each
 * key maps to the field of the same name, and unknown keys are skipped at every level. Keys
 * missing from the document leave their fields null, lists included, so callers must check each
 * getter. Every setting is kept as a string, even versions and flags.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A module of the dashboard-order document: its id, links, media, texts per status and settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DashboardModuleId {

    private String id;
    /**
     * Null rather than an empty list when the module has no deepLinks key.
     */
    private List<DscribeDeeplinkDTO> deepLinks;
    private List<DscribeMediaDTO> media;
    private DashboardSections sections;
    private DashboardConfigurations configurations;

    public String getId() {
        return id;
    }

    public List<DscribeDeeplinkDTO> getDeepLinks() {
        return deepLinks;
    }

    public List<DscribeMediaDTO> getMedia() {
        return media;
    }

    public DashboardSections getSections() {
        return sections;
    }

    public DashboardConfigurations getConfigurations() {
        return configurations;
    }

    /**
     * The card title and subtitle for each status (confirmed, denied, unknown) and when the card
     * expires.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DashboardSections {
        /**
         * Static nested classes let Jackson create these without an outer instance; each status
         * has a title and subtitle pair.
         */
        private String confirmedStateCardTitle;
        private String confirmedStateCardSubtitle;
        private String deniedStateCardTitle;
        private String deniedStateCardSubtitle;
        private String unknownStateCardTitle;
        private String unknownStateCardSubtitle;
        /**
         * Kept as raw text; no time format is parsed here.
         */
        private String expirationTime;

        public String getConfirmedStateCardTitle() {
            return confirmedStateCardTitle;
        }

        public String getConfirmedStateCardSubtitle() {
            return confirmedStateCardSubtitle;
        }

        public String getDeniedStateCardTitle() {
            return deniedStateCardTitle;
        }

        public String getDeniedStateCardSubtitle() {
            return deniedStateCardSubtitle;
        }

        public String getUnknownStateCardTitle() {
            return unknownStateCardTitle;
        }

        public String getUnknownStateCardSubtitle() {
            return unknownStateCardSubtitle;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }

    /**
     * Module settings as text: app versions, analytics list value, the comma-separated resorts it is
     * enabled for, and whether its actions hide once reviewed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DashboardConfigurations {
        /**
         * The lower-case name is the JSON key: Jackson takes the property name from
         * getMinappversion, so renaming the field or getter stops this value from being read.
         */
        private String minappversion;
        private String analyticsListValue;
        /**
         * Text such as a,b is left unsplit; splitting on commas is up to the reader.
         */
        private String resortsEnabled;
        /**
         * A flag held as text, so a value like true arrives as the string true and needs parsing.
         */
        private String hideActionsIfReviewed;
        private String minAppVersionForNoLocationIsOnProperty;

        public String getMinappversion() {
            return minappversion;
        }

        public String getAnalyticsListValue() {
            return analyticsListValue;
        }

        public String getResortsEnabled() {
            return resortsEnabled;
        }

        public String getHideActionsIfReviewed() {
            return hideActionsIfReviewed;
        }

        public String getMinAppVersionForNoLocationIsOnProperty() {
            return minAppVersionForNoLocationIsOnProperty;
        }
    }
}
