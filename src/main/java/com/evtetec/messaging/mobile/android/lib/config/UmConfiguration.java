/*
 * Holds the runtime settings the library reads: authorization client credentials, service URLs,
 * business unit and app ids, location-service options, push and inbox ids, page sizes, log level
 * and notification title. Instances come only from Builder.build. It rejects a missing client id,
 * client secret, service base URL or authorization URL, and every other value keeps the builder's
 * default unless a with-method replaced it. The private constructor copies each builder field once
 * and the class has no setters, so a built configuration stays as built while the builder can
 * still be changed or reused.
 */
package com.evtetec.messaging.mobile.android.lib.config;

import com.evtetec.messaging.mobile.android.lib.util.ObjectUtils;

/**
 * POJO representing the configuration values required by the library on runtime
 */
public class UmConfiguration {

    // API KEYS/KEYS FOR THE LIBRARY
    private String authzClientid;
    /**
     * Both client credentials must be non-null for build to succeed.
     */
    private String authzClientSecret;

    // URIs
    private String umServiceBaseUrl; // The UM Service EndPoint used for make API calls to the service
    /**
     * Required like the base URL above; build checks it last of the four.
     */
    private String authzServiceUrl;

    private String businessUnit;
    private String appId;

    // Location Services config
    private boolean locationServicesEnabled;
    private boolean locationServicesBackgroundUpdatesEnabled;
    private boolean locationServicesFuzzEnabled;
    /**
     * Defaults to 1000 from the builder; no range check is applied anywhere here.
     */
    private int locationServicesObfuscationMeters;
    /**
     * Kept as free text that defaults to "Best"; build does not check it against any set of
     * values.
     */
    private String locationServicesUpdateServerFrequency;
    private boolean autoGuestEnabled;
    private String gcmSenderId;
    private String inboxId;
    /**
     * Both page sizes default to 20 from the builder.
     */
    private int defaultBuListPageSize;
    private int defaultInboxListPageSize;
    /**
     * Level as plain text, "ERROR" by default, not validated here.
     */
    private String logLevel;
    private String notificationTitle;

    /**
     * Copies field by field; the strings are immutable and the rest are primitives, so changing
     * the builder after build does not reach this instance.
     */
    private UmConfiguration(Builder builder) {
        this.authzClientid = builder.authzClientid;
        this.authzClientSecret = builder.authzClientSecret;
        this.umServiceBaseUrl = builder.umServiceBaseUrl;
        this.authzServiceUrl = builder.authzServiceUrl;
        this.businessUnit = builder.businessUnit;
        this.appId = builder.appId;
        this.locationServicesEnabled = builder.locationServicesEnabled;
        this.locationServicesBackgroundUpdatesEnabled = builder.locationServicesBackgroundUpdatesEnabled;
        this.locationServicesFuzzEnabled = builder.locationServicesFuzzEnabled;
        this.locationServicesObfuscationMeters = builder.locationServicesObfuscationMeters;
        this.locationServicesUpdateServerFrequency = builder.locationServicesUpdateServerFrequency;
        this.autoGuestEnabled = builder.autoGuestEnabled;
        this.gcmSenderId = builder.gcmSenderId;
        this.inboxId = builder.inboxId;
        this.defaultBuListPageSize = builder.defaultBuListPageSize;
        this.defaultInboxListPageSize = builder.defaultInboxListPageSize;
        this.logLevel = builder.logLevel;
        this.notificationTitle = builder.notificationTitle;
    }

    /**
     * Never null on a built instance, because build checks it.
     */
    public String getAuthzClientid() {
        return authzClientid;
    }

    public String getAuthzClientSecret() {
        return authzClientSecret;
    }

    public String getUmServiceBaseUrl() {
        return umServiceBaseUrl;
    }

    public String getAuthzServiceUrl() {
        return authzServiceUrl;
    }

    /**
     * Returns the placeholder "NEED_TO_BE_DEFINED" unless withAppId replaced it.
     */
    public String getAppId() {
        return appId;
    }

    public boolean isLocationServicesEnabled() {
        return locationServicesEnabled;
    }

    public boolean isLocationServicesBackgroundUpdatesEnabled() {
        return locationServicesBackgroundUpdatesEnabled;
    }

    public boolean isLocationServicesFuzzEnabled() {
        return locationServicesFuzzEnabled;
    }

    public int getLocationServicesObfuscationMeters() {
        return locationServicesObfuscationMeters;
    }

    public String getLocationServicesUpdateServerFrequency() {
        return locationServicesUpdateServerFrequency;
    }

    public boolean isAutoGuestEnabled() {
        return autoGuestEnabled;
    }

    /**
     * Returns "NO_GCM_SENDER_ID", the same text as GcmSenderId.NOSENDERID, unless withGcmSenderId
     * replaced it.
     */
    public String getGcmSenderId() {
        return gcmSenderId;
    }

    /**
     * Defaults to "NO_INBOX_DOMAIN_ID" from the builder.
     */
    public String getInboxId() {
        return inboxId;
    }

    public int getDefaultInboxListPageSize() {
        return defaultInboxListPageSize;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    /**
     * Builder of the UmConfiguration with the possibility to clearly and
     * easily change and validate only the needed properties of the object
     */
    public static class Builder {

        /**
         * The four fields without defaults start as null and must be set before build.
         */
        private String authzClientid;
        private String authzClientSecret;
        private String umServiceBaseUrl;
        private String authzServiceUrl;
        private String businessUnit = "NEED_TO_BE_DEFINED";
        private String appId = "NEED_TO_BE_DEFINED";
        /**
         * Boolean options start as false.
         */
        private boolean locationServicesEnabled;
        private boolean locationServicesBackgroundUpdatesEnabled;
        private boolean locationServicesFuzzEnabled;
        private int locationServicesObfuscationMeters = 1000;
        private String locationServicesUpdateServerFrequency = "Best";
        private boolean autoGuestEnabled;
        private String gcmSenderId = "NO_GCM_SENDER_ID";
        private String inboxId = "NO_INBOX_DOMAIN_ID";
        private int defaultBuListPageSize = 20;
        private int defaultInboxListPageSize = 20;
        private String logLevel = "ERROR";
        private String notificationTitle = "Push Notification";

        /**
         * Default Constructor
         */
        public Builder() {
        }

        /**
         * Each with-method replaces one value and returns this builder so calls can be chained;
         * none validates its argument, so null is accepted here and only caught by build for the
         * four required values.
         */
        public Builder withAuthzClientid(String authzClientid) {
            this.authzClientid = authzClientid;
            return this;
        }

        public Builder withAuthzClientSecret(String authzClientSecret) {
            this.authzClientSecret = authzClientSecret;
            return this;
        }

        public Builder withUmServiceBaseUrl(String umServiceBaseUrl) {
            this.umServiceBaseUrl = umServiceBaseUrl;
            return this;
        }

        public Builder withAuthzServiceUrl(String authzServiceUrl) {
            this.authzServiceUrl = authzServiceUrl;
            return this;
        }

        /**
         * A null here replaces the placeholder, and build does not check it.
         */
        public Builder withBusinessUnit(String businessUnit) {
            this.businessUnit = businessUnit;
            return this;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withLocationServicesEnabled(boolean locationServicesEnabled) {
            this.locationServicesEnabled = locationServicesEnabled;
            return this;
        }

        public Builder withLocationServicesUpdateServerFrequency(String locationServicesUpdateServerFrequency) {
            this.locationServicesUpdateServerFrequency = locationServicesUpdateServerFrequency;
            return this;
        }

        public Builder withGcmSenderId(String gcmSenderId){
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        /**
         * Any text is accepted, including null, and it replaces the "ERROR" default.
         */
        public Builder withLogLevel(String logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Hands each required value, in order (client id, secret, base URL, authorization URL), to
         * ObjectUtils.requireNonNull with a message naming it, then passes this builder to the
         * private constructor.
         */
        public UmConfiguration build() {
            ObjectUtils.requireNonNull(authzClientid, "An authzClientid code for the app should be provided");
            ObjectUtils.requireNonNull(authzClientSecret, "An authzClientSecret for the app should be provided");
            ObjectUtils.requireNonNull(umServiceBaseUrl, "An umServiceBaseUrl value for the app should be provided");
            ObjectUtils.requireNonNull(authzServiceUrl, "An authzServiceUrl for the app should be provided");

            // Build and return the new instance
            return new UmConfiguration(this);
        }
    }

}
