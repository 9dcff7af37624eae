/*
 * Read-only model of a configuration document split into four top-level sections: config for
 * settings, ctas for call-to-action lists, strings for display text and styles for colours and
 * icons. Each section is a static nested class that nests further sections. Fields have only
 * getters, so values arrive through reflective deserialization; the single setter in the model is
 * Config.setBadgeConfig. Jackson @JsonProperty pins a wire key wherever it differs from the field
 * name or must survive a field rename. Many getters have names that differ from their fields, such
 * as getAsyncSection for async, so a rename on one side does not carry to the other.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExperienceInfo implements Serializable {

    private static final long serialVersionUID = -6323298805109640850L;

    /**
     * Settings section with sixteen fields: sub-objects, string maps and one plain string. None
     * has an initializer, so each is null until deserialization assigns it.
     */
    public static class Config implements Serializable {

        private static final long serialVersionUID = 5291170032642619640L;

        private AboutThisAppConfig aboutThisAppConfig;
        private Async async;
        /**
         * The JSON key is "teldeRiaBadgeConfig", not the field name. Renaming the field keeps
         * the key, but editing the annotation changes it.
         */
        @JsonProperty(value = "teldeRiaBadgeConfig")
        private FeatureBadgeConfig badgeConfig;
        private CacheTTLSection cacheTtlInMinutes;
        private CalendarConfig calendar;
        /**
         * A string-to-string map that its getter returns as is; the getter's name differs from the
         * field's, so renaming one does not rename the other.
         */
        private Map<String, String> couchbase;
        private FDS fds;
        private General general;
        private LoadingScreenModel.LoadingScreenConfig loadingScreen;
        /**
         * The annotation value equals the field name, which pins the JSON key so that renaming the
         * field leaves the key unchanged.
         */
        @JsonProperty("minAppVersionForCBToMapAndroid")
        private String minAppVersionForCBToMapAndroid;
        private Map<String, String> phoneNumbers;
        private PushNotificationsServiceConfig pushNotifications;
        private TogglableFeatures togglableFeatures;
        /**
         * Validation patterns are stored as text under names; nothing here compiles or checks
         * them.
         */
        private Map<String, String> validationRegex;
        private VideoPlayer videoPlayer;
        private Wayfinding wayFinding;

        public AboutThisAppConfig getAboutThisAppConfig() { return aboutThisAppConfig; }

        public Async getAsyncSection() {
            return async;
        }

        public FeatureBadgeConfig getBadgeConfig() {
            return badgeConfig;
        }

        public CacheTTLSection getCacheTtlInMinutes() {
            return cacheTtlInMinutes;
        }

        public CalendarConfig getCalendar() {
            return calendar;
        }

        public Map<String, String> getCouchbaseConfig() {
            return couchbase;
        }

        public FDS getFds() {
            return fds;
        }

        public General getGeneralSection() {
            return general;
        }

        public LoadingScreenModel.LoadingScreenConfig getLoadingScreen() {
            return loadingScreen;
        }

        public String getMinAppVersionForCBToMapAndroid() {
            return minAppVersionForCBToMapAndroid;
        }

        public Map<String, String> getPhoneNumbers() {
            return phoneNumbers;
        }

        public PushNotificationsServiceConfig getPushNotifications() {
            return pushNotifications;
        }

        public TogglableFeatures getTogglableFeatures() { return togglableFeatures; }

        public Map<String, String> getValidationRegex() {
            return validationRegex;
        }

        public VideoPlayer getVideoSection() {
            return videoPlayer;
        }

        public Wayfinding getWayFinding() {
            return wayFinding;
        }

        /**
         * This is the only setter in the model. It replaces the badge configuration after loading
         * and stores the caller's object itself.
         */
        public void setBadgeConfig(FeatureBadgeConfig badgeConfig) {
            this.badgeConfig = badgeConfig;
        }

    }

    /**
     * Call-to-action section. detail is a DetailCTAs, which is itself a ScheduleList with one
     * extra list, so detail and scheduleList share the same two base lists.
     */
    public static class Ctas implements Serializable {

        private static final long serialVersionUID = 5291170032642619647L;
        private DetailCTAs detail;
        /**
         * Each value is a DefaultConfig; this class places no constraint on the string keys.
         */
        private Map<String, DefaultConfig> makeReservation;
        /**
         * The wire key "brivaNia" fills scheduleList, which is read back through
         * getBrivaNiaSection.
         */
        @JsonProperty(value = "brivaNia")
        private ScheduleList scheduleList;

        public DetailCTAs getDetailSection() {
            return detail;
        }

        public Map<String, DefaultConfig> getMakeReservationConfig() {
            return makeReservation;
        }

        public ScheduleList getBrivaNiaSection() {
            return scheduleList;
        }

    }

    /**
     * Display-text section: a finder string map, loading-screen text and notification text. The
     * nested KeyBuilder composes dotted key strings but reads none of these fields.
     */
    public static class Strings implements Serializable {

        private static final long serialVersionUID = -7079209869033997811L;

        private Map<String, String> finder;
        private LoadingScreenModel.LoadingScreenStrings loadingScreen;
        private NotificationScreen notificationScreen;

        public Map<String, String> getFinder() {
            return finder;
        }

        public LoadingScreenModel.LoadingScreenStrings getLoadingScreen() {
            return loadingScreen;
        }

        public NotificationScreen getNotificationScreen() {
            return notificationScreen;
        }

        /**
         * Builds dotted keys under "com.finder". For example, getMelneTixMinEstWait().build()
         * gives "com.finder.detail.minEstWait".
         */
        public static class KeyBuilder implements Serializable {

            private static final long serialVersionUID = 6141997630216194140L;

            /**
             * Key segments. Each selector joins ROOT, FINDER, a detail or list segment and one
             * ending, with SEPARATOR between each pair.
             */
            private static final String ROOT = "com";
            private static final String SEPARATOR = ".";
            private static final String FINDER = "finder";
            private static final String DETAIL = "detail";
            private static final String LIST = "list";
            private static final String MIN_EST_WAIT = "minEstWait";
            private static final String CAPACITY_WALK_UP = "capacityWalkUp";
            private static final String WALK_UP_CTA = "walkupcta";
            private static final String BASE_PARTY = "baseParty";

            /**
             * Starts empty, so build() before any selector returns an empty string. Each selector
             * overwrites path rather than appending to it, so the last selector called decides the
             * result; path is also carried along when the builder is serialized.
             */
            private String path = "";

            /**
             * Rebuilt on every call: "com" + "." + "finder" gives "com.finder".
             */
            private String getFinder() {
                return getRoot().concat(SEPARATOR).concat(FINDER);
            }

            /**
             * Extends the finder prefix to "com.finder.detail"; every getMelneTix* selector starts
             * from this.
             */
            private String getMelneTix() {
                return getFinder().concat(SEPARATOR).concat(DETAIL);
            }

            /**
             * Extends the finder prefix to "com.finder.list" for the three getFinderList*
             * selectors.
             */
            private String getFinderList() {
                return getFinder().concat(SEPARATOR).concat(LIST);
            }

            private String getRoot() {
                return ROOT;
            }

            /**
             * Returns the current path without resetting it, so repeated build() calls give the
             * same string.
             */
            public String build() {
                return path;
            }

            /**
             * Sets path to "com.finder.detail.baseParty" and returns this same builder for
             * chaining.
             */
            public KeyBuilder getMelneTixBaseParty() {
                path = getMelneTix().concat(SEPARATOR).concat(BASE_PARTY);
                return this;
            }

            public KeyBuilder getMelneTixCapacityWalkUp() {
                path = getMelneTix().concat(SEPARATOR).concat(CAPACITY_WALK_UP);
                return this;
            }

            public KeyBuilder getMelneTixMinEstWait() {
                path = getMelneTix().concat(SEPARATOR).concat(MIN_EST_WAIT);
                return this;
            }

            /**
             * The ending is lower-case "walkupcta", unlike camel-case capacityWalkUp, so the
             * result is "com.finder.detail.walkupcta".
             */
            public KeyBuilder getMelneTixWalkUpCta() {
                path = getMelneTix().concat(SEPARATOR).concat(WALK_UP_CTA);
                return this;
            }

            /**
             * The list counterpart: new KeyBuilder().getFinderListBaseParty().build() gives
             * "com.finder.list.baseParty".
             */
            public KeyBuilder getFinderListBaseParty() {
                path = getFinderList().concat(SEPARATOR).concat(BASE_PARTY);
                return this;
            }

            public KeyBuilder getFinderListCapacityWalkUp() {
                path = getFinderList().concat(SEPARATOR).concat(CAPACITY_WALK_UP);
                return this;
            }

            /**
             * Overwrites any earlier path, so
             * getFinderListBaseParty().getFinderListMinEstWait().build() yields
             * "com.finder.list.minEstWait".
             */
            public KeyBuilder getFinderListMinEstWait() {
                path = getFinderList().concat(SEPARATOR).concat(MIN_EST_WAIT);
                return this;
            }

        }
    }

    /**
     * Styles section with a single nested status style.
     */
    public static class StylesConfig implements Serializable {

        private static final long serialVersionUID = 8907149824300972632L;
        private BrivaNiaStatus brivaNiaStatus;

        public BrivaNiaStatus getBrivaNiaStatus() {
            return brivaNiaStatus;
        }

        /**
         * Icon, icon colour and text colour are plain strings; no colour format is checked here.
         */
        public static class BrivaNiaStatus implements Serializable {

            private static final long serialVersionUID = -5971758793083005769L;
            private String icon;
            private String iconColor;
            private String textColor;

            public String getIcon() {
                return icon;
            }

            public String getIconColor() {
                return iconColor;
            }

            public String getTextColor() {
                return textColor;
            }

        }

    }

    /**
     * Both day counts are kept as strings. No numeric conversion or range check happens here, and
     * each is null when absent.
     */
    public static class CalendarConfig implements Serializable {

        private static final long serialVersionUID = 4896465905940294457L;
        private String myPlanDaysToShow;
        private String parkDaysToShow;

        public String getMyPlanDaysToShow() {
            return myPlanDaysToShow;
        }

        public String getParkDaysToShow() {
            return parkDaysToShow;
        }

    }

    /**
     * A service id, separate ConfigurableURL values for GET and POST, and a public-list value held
     * as text.
     */
    public static class PushNotificationsServiceConfig implements Serializable {

        private static final long serialVersionUID = 4896465905940294077L;
        private String listServiceId;
        private ConfigurableURL listServiceUrlGet;
        private ConfigurableURL listServiceUrlPost;
        private String publicList;

        public String getListServiceId() {
            return listServiceId;
        }

        public ConfigurableURL getListServiceUrlGet() {
            return listServiceUrlGet;
        }

        public ConfigurableURL getListServiceUrlPost() {
            return listServiceUrlPost;
        }

        public String getPublicList() {
            return publicList;
        }

    }

    /**
     * Defaults for one entry in Ctas.makeReservation. minAppVersion is a string and is not
     * compared here.
     */
    public static class DefaultConfig implements Serializable {

        private String analyticsActionName;
        private String deeplink;
        private String icon;
        private String minAppVersion;
        private String title;

        public String getAnalyticsActionName() {
            return analyticsActionName;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getIcon() {
            return icon;
        }

        public String getMinAppVersion() {
            return minAppVersion;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * This is not ExperienceCTAsModel.CTASection. It is a flat entry with DynamicAnalytics, a
     * deeplink string and a type, so imports must name the right class.
     */
    public static class CTASection implements Serializable {

        private DynamicAnalytics analytics;
        private String deeplink;
        private String icon;
        private String id;
        private String minAppVersion;
        private String title;
        private String type;

        public DynamicAnalytics getAnalytics() {
            return analytics;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMinAppVersion() {
            return minAppVersion;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

    }

    /**
     * Same shape as CTASection but without icon and title. Used both in ScheduleList.schedules and
     * in DetailCTAs.carLocator.
     */
    public static class Schedule implements Serializable {

        private static final long serialVersionUID = 5291170032642619646L;
        private DynamicAnalytics analytics;
        private String deeplink;
        private String id;
        private String minAppVersion;
        private String type;

        public DynamicAnalytics getAnalytics() {
            return analytics;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getId() {
            return id;
        }

        public String getMinAppVersion() {
            return minAppVersion;
        }

        public String getType() {
            return type;
        }

    }

    /**
     * Inherits the CTASection and schedules lists from ScheduleList and adds a car-locator list,
     * so a detail section carries three lists.
     */
    public static class DetailCTAs extends ScheduleList implements Serializable {

        private static final long serialVersionUID = 2291170032641619440L;
        private List<Schedule> carLocator;

        public List<Schedule> getCarLocatorCTAs() {
            return carLocator;
        }

    }

    public static class ScheduleList implements Serializable {

        private static final long serialVersionUID = 5291170032642619440L;
        /**
         * The field shares its name with the type CTASection. Java tells them apart by context,
         * and the getter is getCTASection.
         */
        private List<CTASection> CTASection;
        private List<Schedule> schedules;

        public List<CTASection> getCTASection() {
            return CTASection;
        }

        public List<Schedule> getSchedules() {
            return schedules;
        }

    }

    /**
     * Two notification texts, one for a single notification and one for several; nothing here
     * chooses between them.
     */
    public static class NotificationScreen implements Serializable {

        private String multipleNotification;
        private String singleNotification;

        public String getMultipleNotification() {
            return multipleNotification;
        }

        public String getSingleNotification() {
            return singleNotification;
        }
    }

    /**
     * A container only, with no fields: Config holds the LoadingScreenConfig and Strings holds the
     * LoadingScreenStrings.
     */
    public static class LoadingScreenModel implements Serializable {

        public static class LoadingScreenStrings implements Serializable {

            private String errorText;
            private String loadingText;
            private String retryText;

            public String getErrorText() {
                return errorText;
            }

            public String getLoadingText() {
                return loadingText;
            }

            public String getRetryText() {
                return retryText;
            }

        }

        public static class LoadingScreenConfig implements Serializable {

            private String contentColor;
            private String errorIcon;
            private String gradientColor1;
            private String gradientColor2;
            /**
             * A boxed Integer, so an absent value stays null rather than 0; this class does not
             * state its unit.
             */
            private Integer timeout;

            public String getContentColor() {
                return contentColor;
            }

            public String getErrorIcon() {
                return errorIcon;
            }

            public String getGradientColor1() {
                return gradientColor1;
            }

            public String getGradientColor2() {
                return gradientColor2;
            }

            public Integer getTimeout() {
                return timeout;
            }
        }
    }

    /**
     * Holds one minimum-app-version string; no version comparison happens here.
     */
    public static class Wayfinding implements Serializable {

        private static final long serialVersionUID = -4153205712773411606L;
        private String minAppVersionForSkyliner;

        public String getMinAppVersionForSkyliner() {
            return minAppVersionForSkyliner;
        }
    }

    /**
     * Coordinates held as strings, so there is no numeric parsing or range check; each is null
     * when absent.
     */
    public static class DefaultLocation implements Serializable {

        private static final long serialVersionUID = -4379400514559609319L;
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

    }

    /**
     * General section: a default map location, an animation URL, one int duration and several
     * minimum-app-version strings.
     */
    public static class General implements Serializable {

        private static final long serialVersionUID = -8387101918697958142L;
        /**
         * Returned by getDefaultLocation, whose name differs from the field's.
         */
        private DefaultLocation defaultMapLocationCoordinates;
        private String distinctlyDisneyAnimationUrl;
        /**
         * A primitive int, so an unassigned value reads as 0, while every String field in this
         * class reads as null.
         */
        private int distinctlyDisneyMaxDuration;
        private String minAppVersionEnableAdobeEdge;
        private String minAppVersionForDisneyLocationMonitor;
        private String minAppVersionForHybridAPBlockouts;
        private String minAppVersionForLinkToAcctTab;
        private String minAppVersionForNRNativeCrashReportAndroid;
        private String minAppVersionForNextBusSchedules;
        private String minAppVersionForOneTrust;
        private String minVersionEnableInstallTutorial;

        public DefaultLocation getDefaultLocation() {
            return defaultMapLocationCoordinates;
        }

        public String getDistinctlyDisneyAnimationUrl() {
            return distinctlyDisneyAnimationUrl;
        }

        public int getDistinctlyDisneyMaxDuration() {
            return distinctlyDisneyMaxDuration;
        }

        public String getMinAppVersionEnableAdobeEdge() {
            return minAppVersionEnableAdobeEdge;
        }

        public String getMinAppVersionForDisneyLocationMonitor() {
            return minAppVersionForDisneyLocationMonitor;
        }

        public String getMinAppVersionForHybridAPBlockouts() {
            return minAppVersionForHybridAPBlockouts;
        }

        public String getMinAppVersionForLinkToAcctTab() {
            return minAppVersionForLinkToAcctTab;
        }

        public String getMinAppVersionForNRNativeCrashReportAndroid() {
            return minAppVersionForNRNativeCrashReportAndroid;
        }

        public String getMinAppVersionForNextBusSchedules() {
            return minAppVersionForNextBusSchedules;
        }

        public String getMinAppVersionForOneTrust() {
            return minAppVersionForOneTrust;
        }

        public String getMinVersionEnableInstallTutorial() {
            return minVersionEnableInstallTutorial;
        }
    }

    /**
     * Both flags are strings rather than booleans, so no conversion happens here and an absent
     * flag is null, not false.
     */
    public static class BrazeNotifications implements Serializable {
        private String shouldForceDisable;
        private String skipFlagCheck;

        public String getShouldForceDisable() {
            return shouldForceDisable;
        }

        public String getSkipFlagCheck() {
            return skipFlagCheck;
        }
    }

    public static class TogglableFeatures implements Serializable {
        /**
         * The only field in the class; the underscore in its name is kept, and the getter mirrors
         * it.
         */
        private BrazeNotifications braze_Notifications;

        public BrazeNotifications getBraze_Notifications() {
            return this.braze_Notifications;
        }
    }

    /**
     * Three analytics strings: a category, a page name and a selection action name.
     */
    public static class FDS implements Serializable {

        private String listAnalyticsCategory;
        private String listAnalyticsPageName;
        private String listAnalyticsSelectionActionName;

        public String getListAnalyticsCategory() {
            return listAnalyticsCategory;
        }

        public String getListAnalyticsPageName() {
            return listAnalyticsPageName;
        }

        public String getListAnalyticsSelectionActionName() {
            return listAnalyticsSelectionActionName;
        }

    }

    public static class Async implements Serializable {

        private static final long serialVersionUID = -2444825833125820353L;
        /**
         * The wire key starts with a capital A while the field starts lower-case; the annotation
         * maps one to the other.
         */
        @JsonProperty(value = "AsyncMessagingEntryWindowDays")
        private String asyncMessagingEntryWindowDays;
        private String asyncMessagingResorts;
        private String minAppVersionForAsyncMessaging;
        /**
         * The wire key ends in lower-case "iOS" while the field ends in "IOS"; without the
         * annotation the two would not match.
         */
        @JsonProperty(value = "minAppVersionForDynamicMessagingiOS")
        private String minAppVersionForDynamicMessagingIOS;

        public String getAsyncMessagingEntryWindowDays() {
            return asyncMessagingEntryWindowDays;
        }

        public String getAsyncMessagingResorts() {
            return asyncMessagingResorts;
        }

        public String getMinAppVersionForAsyncMessaging() {
            return minAppVersionForAsyncMessaging;
        }

        public String getMinAppVersionForDynamicMessagingIOS() {
            return minAppVersionForDynamicMessagingIOS;
        }

    }

    public static class AboutThisAppConfig implements Serializable {
        /**
         * The annotation value equals the field name, pinning the key against a field rename.
         */
        @JsonProperty(value = "maxAppVersionForHelpInfo")
        private String maxAppVersionForHelpInfo;

        public String getMaxAppVersionForHelpInfo() { return maxAppVersionForHelpInfo; }

    }

    /**
     * The four top-level sections. Each getter adds a Section suffix to the field name, as in
     * getConfigSection for config.
     */
    private Config config;
    private Ctas ctas;
    private Strings strings;
    private StylesConfig styles;

    public Config getConfigSection() {
        return config;
    }

    public Ctas getCtasSection() {
        return ctas;
    }

    public Strings getStringsSection() {
        return strings;
    }

    public StylesConfig getStylesSection() {
        return styles;
    }

}
