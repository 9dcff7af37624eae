/*
 * Nested holder for dashboard settings: an id plus a Configuration with minimum and maximum app
 * version maps and an Analytics object holding a string-to-string list-value map. Nothing in these
 * classes assigns the fields, so every getter returns the stored value, possibly null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Map;

public class DashboardConfiguration implements Serializable {

    public static class Analytics implements Serializable {
        private Map<String, String> analyticsListValueMapping;

        public Map<String, String> getAnalyticsListValueMapping() {
            return analyticsListValueMapping;
        }
    }

    public static class Configuration implements Serializable {
        private Analytics analytics;
        /**
         * Keys and values are plain strings; no parsing or comparison happens here.
         */
        private Map<String, String> maxAppVersions;
        private Map<String, String> minAppVersions;

        public Analytics getAnalytics() {
            return analytics;
        }

        public Map<String, String> getMaxAppVersions() {
            return maxAppVersions;
        }

        public Map<String, String> getMinAppVersions() {
            return minAppVersions;
        }
    }

    private Configuration config;
    private String id;

    public Configuration getConfig() {
        return config;
    }

    public String getId() {
        return id;
    }
}
