package app.config;

/**
 * The app's remote feature configuration, decoded by Gson from the JSON that AppConfigManager
 * loads (stored copy, then the source config): {"values": {...}}. Each "...MinVersion" value is
 * the lowest app version for which a feature is on; the version check is the caller's.
 */
public class RemoteAppConfig {

    private AppConfigValues values;

    public AppConfigValues getValues() {
        return values;
    }

    /**
     * The values object. A key missing from the JSON leaves its field null.
     */
    public static class AppConfigValues {
        private String offlineModeMinVersion;
        private Boolean legacyModeEnabled;
        private String maintenanceModeMinVersion;
        private String betaFeatureMinVersion;
        private String diningMinVersion;
        private String renlaTixMinVersion;
        private String mobileOrderMinVersion;
        private String recommendationsMinVersion;
        private String waitTimesMinVersion;
        private String analyticsMinVersion;
        private String saytMinVersion;

        public String getOfflineModeMinVersion() {
            return offlineModeMinVersion;
        }

        public Boolean getLegacyModeEnabled() {
            return legacyModeEnabled;
        }

        public String getMaintenanceModeMinVersion() {
            return maintenanceModeMinVersion;
        }

        public String getBetaFeatureMinVersion() {
            return betaFeatureMinVersion;
        }

        public String getDiningMinVersion() {
            return diningMinVersion;
        }

        public String getRenlaTixMinVersion() {
            return renlaTixMinVersion;
        }

        public String getMobileOrderMinVersion() {
            return mobileOrderMinVersion;
        }

        public String getRecommendationsMinVersion() {
            return recommendationsMinVersion;
        }

        public String getWaitTimesMinVersion() {
            return waitTimesMinVersion;
        }

        public String getAnalyticsMinVersion() {
            return analyticsMinVersion;
        }

        public String getSaytMinVersion() {
            return saytMinVersion;
        }
    }
}
