// Stand-in for the Braze SDK's older com.appboy names, which no registry serves (Braze 25 on the
// registry no longer has them): the SDK's settings.
package com.appboy.configuration;

public class AppboyConfig {
    private final String apiKey;
    /**
     * Only the API key can be read back here, and nothing reads the geofence or sender-id
     * settings; the Braze SDK acts on them, for example by turning on geofence collection.
     */
    private final boolean geofencesEnabled;
    private final boolean automaticGeofenceRequestsEnabled;
    private final String firebaseCloudMessagingSenderIdKey;

    private AppboyConfig(Builder builder) {
        apiKey = builder.apiKey;
        geofencesEnabled = builder.geofencesEnabled;
        automaticGeofenceRequestsEnabled = builder.automaticGeofenceRequestsEnabled;
        firebaseCloudMessagingSenderIdKey = builder.firebaseCloudMessagingSenderIdKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static class Builder {
        private String apiKey;
        private boolean geofencesEnabled;
        private boolean automaticGeofenceRequestsEnabled;
        private String firebaseCloudMessagingSenderIdKey;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setGeofencesEnabled(boolean enabled) {
            this.geofencesEnabled = enabled;
            return this;
        }

        public Builder setAutomaticGeofenceRequestsEnabled(boolean enabled) {
            this.automaticGeofenceRequestsEnabled = enabled;
            return this;
        }

        public Builder setFirebaseCloudMessagingSenderIdKey(String senderId) {
            this.firebaseCloudMessagingSenderIdKey = senderId;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
