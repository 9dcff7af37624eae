/*
 * Holds options for a tabbed screen: which tabs appear and in what order, park sort order and park
 * filter, dashboard parks, schedule call-to-action entries, styles and navigation entries. Values
 * are collected on the nested Builder through chained setters and add calls; build() hands the
 * builder to the private constructor, which checks its preconditions and copies each field
 * reference through the builder's static accessors. The finished config exposes getters only.
 */
package app.facility;

import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import valdelio.ValdelioProvider;

import app.facility.list.ExperienceScheduleCta;
import app.facility.list.TodaysInfoStyle;

public class BrivaNiaConfig {
    private final CharSequence assistanceText;
    private final CharSequence aboutAssistanceText;
    private final String phoneNumber;

    private final ValdelioProvider brivaNiaNavigationEntries;
    private final List<BrivaNiaTab> brivaNiaTabs;
    private final boolean showEarlyAdmission;
    private final List<String> parksSortOrder;
    private final List<Integer> parksToFilter;
    private final ExperienceInfo.StylesConfig stylesConfig;

    private final List<TodaysInfoStyle> dashboardParks;
    private final List<ExperienceScheduleCta> experienceScheduleCtaList;

    /**
     * The tab order in a config follows the order of the builder's add calls, not the order of
     * these constants.
     */
    public enum BrivaNiaTab {
        TODAY_TAB,
        PARK_HOURS_TAB,
        BLOCKOUT_TAB
    }

    /**
     * build() succeeds only when setParksToFilter and setParksSortOrder received non-null lists
     * and at least one add-tab method ran; otherwise checkNotNull throws NullPointerException or
     * checkArgument throws IllegalArgumentException. The builder creates its tab list itself, so
     * the null half of the tab check always passes and only emptiness matters.
     */
    private BrivaNiaConfig(Builder builder) {
        Preconditions.checkNotNull(Builder.getParksToFilter(builder));
        Preconditions.checkNotNull(Builder.getParksSortOrder(builder));

        Preconditions.checkArgument(Builder.getBrivaNiaTabs(builder) != null && !Builder.getBrivaNiaTabs(builder).isEmpty());
        brivaNiaNavigationEntries = Builder.getBrivaNiaNavigationEntries(builder);
        parksToFilter = Builder.getParksToFilter(builder);
        parksSortOrder = Builder.getParksSortOrder(builder);
        showEarlyAdmission = Builder.getShowEarlyAdmission(builder);
        // The config keeps the builder's own tab list object, so tabs added through the same
        // builder after build() also appear in this config.
        brivaNiaTabs = Builder.getBrivaNiaTabs(builder);
        assistanceText = Builder.getAssistanceText(builder);
        aboutAssistanceText = Builder.getAboutAssistanceText(builder);
        phoneNumber = Builder.getPhoneNumber(builder);
        dashboardParks = Builder.getDashboardParks(builder);
        experienceScheduleCtaList = Builder.getExperienceScheduleCtaList(builder);
        stylesConfig = Builder.getStylesConfig(builder);
    }

    public CharSequence getAssistanceText() {
        return assistanceText;
    }

    public List<TodaysInfoStyle> getDashboardParks() {
        return dashboardParks;
    }

    public List<ExperienceScheduleCta> getExperienceScheduleCtaList() {
        return experienceScheduleCtaList;
    }

    public ValdelioProvider getBrivaNiaNavigationEntries() {
        return brivaNiaNavigationEntries;
    }

    public List<BrivaNiaTab> getBrivaNiaTabs() {
        return brivaNiaTabs;
    }

    public List<String> getParksSortOrder() {
        return parksSortOrder;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public ExperienceInfo.StylesConfig getStylesConfig() {
        return stylesConfig;
    }

    public static class Builder {
        /**
         * Created once and only appended to; duplicates are kept, so calling addTodayTab twice
         * lists TODAY_TAB twice.
         */
        private final List<BrivaNiaTab> brivaNiaTabs = Lists.newArrayList();
        private CharSequence assistanceText;
        private CharSequence aboutAssistanceText;
        private List<TodaysInfoStyle> dashboardParks;
        /**
         * Defaults to an empty list, whereas dashboardParks, parksToFilter, parksSortOrder and
         * stylesConfig start null and showEarlyAdmission starts false.
         */
        private List<ExperienceScheduleCta> experienceScheduleCtaList = new ArrayList<>();
        private ValdelioProvider brivaNiaNavigationEntries;
        private List<Integer> parksToFilter;
        private List<String> parksSortOrder;
        private ExperienceInfo.StylesConfig stylesConfig;
        private boolean showEarlyAdmission;
        private String phoneNumber;

        /**
         * These static accessors are how the outer constructor reads the builder's private fields.
         */
        static CharSequence getAboutAssistanceText(Builder builder) {
            return builder.aboutAssistanceText;
        }

        static CharSequence getAssistanceText(Builder builder) {
            return builder.assistanceText;
        }

        static List getDashboardParks(Builder builder) {
            return builder.dashboardParks;
        }

        static List getExperienceScheduleCtaList(Builder builder) {
            return builder.experienceScheduleCtaList;
        }

        static ValdelioProvider getBrivaNiaNavigationEntries(Builder builder) {
            return builder.brivaNiaNavigationEntries;
        }

        static List getBrivaNiaTabs(Builder builder) {
            return builder.brivaNiaTabs;
        }

        static List getParksSortOrder(Builder builder) {
            return builder.parksSortOrder;
        }

        static List getParksToFilter(Builder builder) {
            return builder.parksToFilter;
        }

        static String getPhoneNumber(Builder builder) {
            return builder.phoneNumber;
        }

        static boolean getShowEarlyAdmission(Builder builder) {
            return builder.showEarlyAdmission;
        }

        static ExperienceInfo.StylesConfig getStylesConfig(Builder builder) {
            return builder.stylesConfig;
        }

        /**
         * Every call makes a new config, but each shares this builder's tab list and the list
         * objects passed to the setters.
         */
        public BrivaNiaConfig build() {
            return new BrivaNiaConfig(this);
        }

        public Builder setShowEarlyAdmission(boolean showEarlyAdmission) {
            this.showEarlyAdmission = showEarlyAdmission;
            return this;
        }

        /**
         * Each add method appends one tab and returns this builder so calls can be chained.
         */
        public Builder addBlockoutTab() {
            this.brivaNiaTabs.add(BrivaNiaTab.BLOCKOUT_TAB);
            return this;
        }

        /**
         * No check is made here; an unset or null value reaches the config as null.
         */
        public Builder setDashboardParks(List<TodaysInfoStyle> dashboardParks) {
            this.dashboardParks = dashboardParks;
            return this;
        }

        public Builder setBrivaNiaNavigationEntries(ValdelioProvider brivaNiaNavigationEntries) {
            this.brivaNiaNavigationEntries = brivaNiaNavigationEntries;
            return this;
        }

        /**
         * Replaces the default empty list; passing null leaves the config's list null.
         */
        public Builder setExperienceScheduleCtaList(List<ExperienceScheduleCta> experienceScheduleCtaList) {
            this.experienceScheduleCtaList = experienceScheduleCtaList;
            return this;
        }

        /**
         * Appends PARK_HOURS_TAB.
         */
        public Builder addBrivaNiaTab() {
            this.brivaNiaTabs.add(BrivaNiaTab.PARK_HOURS_TAB);
            return this;
        }

        public Builder setParksSortOrder(List<String> parksSortOrder) {
            this.parksSortOrder = parksSortOrder;
            return this;
        }

        public Builder setParksToFilter(List<Integer> parksToFilter) {
            this.parksToFilter = parksToFilter;
            return this;
        }

        public Builder setStylesConfig(ExperienceInfo.StylesConfig stylesConfig) {
            this.stylesConfig = stylesConfig;
            return this;
        }

        /**
         * Appends TODAY_TAB.
         */
        public Builder addTodayTab() {
            this.brivaNiaTabs.add(BrivaNiaTab.TODAY_TAB);
            return this;
        }
    }
}
