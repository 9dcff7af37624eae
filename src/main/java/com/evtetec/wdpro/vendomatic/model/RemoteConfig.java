/*
 * Holds a remote configuration snapshot: a ttl number and a nested Values object of feature flags,
 * minimum-version strings and other settings. Nothing in either class assigns a field, so data
 * must arrive from outside the class; until then fields keep Java defaults (null for String and
 * Boolean, 0 or false for primitives). Callers reach settings through getValues() and the Values
 * getters, while several fields have no getter and show up only in toString(). Both classes are
 * Serializable with fixed serialVersionUIDs.
 */
package com.evtetec.wdpro.vendomatic.model;

import com.google.common.base.MoreObjects;

import java.io.Serializable;

public final class RemoteConfig implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable; changing it makes Java deserialization
     * reject earlier serialized data with InvalidClassException.
     */
    private static final long serialVersionUID = 1662401859455612341L;

    /**
     * No getter exposes ttl; it is only reported by toString().
     */
    private int ttl;

    private Values values;

    /**
     * Returns null when values was never set, so callers must check before reading any flag.
     */
    public Values getValues() {
        return values;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(RemoteConfig.class).add("ttl", ttl)
                .add("values", values).toString();
    }

    public static class Values implements Serializable {

        /**
         * Versioned separately from RemoteConfig's UID, so each class's serialized form is checked
         * on its own.
         */
        private static final long serialVersionUID = -5358780188391878810L;

        /**
         * Version strings are stored and returned as given; no parsing or comparison happens in
         * this class.
         */
        private String minOSVersionForceUpgradeAndroid;

        private String minAppVersionForceUpgradeAndroid;

        private String minAppVersionSoftUpgradeAndroid;

        private String minOSVersionSoftUpgradeAndroid;

        /**
         * Boxed Boolean flags have a third, unset state (null) that is distinct from false.
         */
        private Boolean enablePhotoPass;

        private Boolean enablePhotoPassCommerce;

        private Boolean enableTicketSales;

        private String minAppVersionCodeForTicketSalesAndroid;

        private String minAppVersionCodeForPhotoPassCommerceAndroid;

        /**
         * Primitive fields cannot be null, so an absent value reads as 0 or false.
         */
        private int remoteConfigUpdateInterval;

        private boolean specialEngagementDiamondDaysEnabled;

        private Boolean dineBookingEnabled;

        private Boolean dineModsEnabled;

        private String globalDiningPhoneNumber;

        private String mapTilesVersion;

        private String minAppVersionForDisneyVisaComplianceArtUpdate;

        private String minAppVersionForHybridAPBlockouts;

        private String minAppMobileOrderEnableArrivalTimeWindows;

        private String minAppMobileOrderEnableDinePlan;

        private String minVersionNewDiningMenuUrlEnabled;

        private String minAppVersionForNDREAndroid;

        private String minAppVersionForHideHomeMapOffProperty;

        private String minAppVersionForHeicTilesAndroid;

        public String getMapTilesVersion() {
            return mapTilesVersion;
        }

        public String getMinAppVersionForDisneyVisaComplianceArtUpdate() {
            return minAppVersionForDisneyVisaComplianceArtUpdate;
        }

        public String getMinAppVersionForHybridAPBlockouts() {
            return minAppVersionForHybridAPBlockouts;
        }

        public String getMinAppMobileOrderEnableArrivalTimeWindows() {
            return minAppMobileOrderEnableArrivalTimeWindows;
        }

        public String getMinAppMobileOrderEnableDinePlan() {
            return minAppMobileOrderEnableDinePlan;
        }

        public String getMinVersionNewDiningMenuUrlEnabled() {
            return minVersionNewDiningMenuUrlEnabled;
        }

        public String getMinAppVersionForNDREAndroid() {
            return minAppVersionForNDREAndroid;
        }

        public String getMinAppVersionForHideHomeMapOffProperty() {
            return minAppVersionForHideHomeMapOffProperty;
        }

        public String getMinAppVersionForHeicTilesAndroid() {
            return minAppVersionForHeicTilesAndroid;
        }

        public String getMinAppVersionForceUpgradeAndroid() {
            return minAppVersionForceUpgradeAndroid;
        }

        @Deprecated
        public boolean isEnablePhotoPass() {
            // Null maps to false, so an unset flag reads as disabled: null gives false,
            // Boolean.TRUE gives true.
            return enablePhotoPass == null ? false : enablePhotoPass;
        }

        /**
         * Returns the raw Boolean, which may be null; assigning it to a boolean unboxes it and
         * throws NullPointerException when unset.
         */
        public Boolean isPhotoPassCommerceEnabled() {
            return enablePhotoPassCommerce;
        }

        /**
         * Same null rule as isPhotoPassCommerceEnabled: check for null before unboxing.
         */
        public Boolean isTicketSalesEnabled() {
            return enableTicketSales;
        }
        public String getMinAppVersionCodeForTicketSalesAndroid() {
            return minAppVersionCodeForTicketSalesAndroid;
        }

        public String getMinAppVersionCodeForPhotoPassCommerceAndroid() {
            return minAppVersionCodeForPhotoPassCommerceAndroid;
        }

        @Override
        public String toString() {
            // Prints fifteen fields, from minOSVersionForceUpgradeAndroid through mapTilesVersion;
            // the seven min-version fields declared after mapTilesVersion do not appear in this
            // output.
            return MoreObjects.toStringHelper(this).add("minOSVersionForceUpgradeAndroid", minOSVersionForceUpgradeAndroid)
                    .add("minAppVersionForceUpgradeAndroid", minAppVersionForceUpgradeAndroid)
                    .add("minAppVersionSoftUpgradeAndroid", minAppVersionSoftUpgradeAndroid)
                    .add("minOSVersionSoftUpgradeAndroid", minOSVersionSoftUpgradeAndroid)
                    .add("enablePhotoPass", enablePhotoPass)
                    .add("enablePhotoPassCommerce", enablePhotoPassCommerce)
                    .add("enableTicketSales", enableTicketSales)
                    .add("minAppVersionCodeForTicketSalesAndroid", minAppVersionCodeForTicketSalesAndroid)
                    .add("minAppVersionCodeForPhotoPassCommerceAndroid", minAppVersionCodeForPhotoPassCommerceAndroid)
                    .add("remoteConfigUpdateInterval", remoteConfigUpdateInterval)
                    .add("specialEngagementDiamondDaysEnabled", specialEngagementDiamondDaysEnabled)
                    .add("dineBookingEnabled", dineBookingEnabled)
                    .add("dineModsEnabled", dineModsEnabled)
                    .add("globalDiningPhoneNumber", globalDiningPhoneNumber)
                    .add("mapTilesVersion", mapTilesVersion)
                    .toString();
        }
    }

}
