/*
 * Lists the sync channels the app subscribes to, each tied to a base channel name. Every
 * constant's name is "hkdl." plus its short name, and its complete name adds "." plus its version.
 * For example, FACILITY_STATUS gives "hkdl.facilitystatus" and "hkdl.facilitystatus.1_0". The last
 * flag marks whether the channel's content varies by language. The getters only return the values
 * fixed by the constructor.
 */
package app.config3;

import app.sync.Channel;

public enum MobileFeature implements Channel {
    FACILITY_STATUS(ChannelName.FACILITY_STATUS, "facilitystatus", "1_0", false),
    /**
     * Versions use underscores, so "8_12" ends up as the final segment, as in
     * "hkdl.actionsheet.8_12".
     */
    ACTIONSHEET(ChannelName.ACTIONSHEET, "actionsheet", "8_12", true),
    BLOCKOUT_DATES(ChannelName.BLOCKOUT_DATES, "blockouts", "2_0", true),
    TODAY(ChannelName.TODAY, "today", "1_0", false),
    CALENDAR(ChannelName.CALENDAR, "calendar", "1_0", false),
    FEATURED_HAPPENINGS(ChannelName.FEATURED_HAPPENINGS, "featured-happenings", "1_0", true),
    FACILITIES(ChannelName.FACILITIES, "facilities", "1_0", true),
    SEARCH_SUGGESTIONS(ChannelName.SEARCH_SUGGESTIONS, "search_content-page", "1_0", true),
    CATEGORIES(ChannelName.CATEGORIES, "categories", "2_0", true),
    CATEGORY_LIST(ChannelName.CATEGORY_LIST, "category-list", "1_0", true),
    CATEGORY_FILTERS(ChannelName.CATEGORY_FILTERS, "category-filters", "1_0", true),
    LINK_TO_ACCOUNT_CHANNEL(ChannelName.LINK_TO_ACCOUNT_CHANNEL, "feature-link-account", "1_0", true),
    MOBILE_NETWORK(ChannelName.MOBILE_NETWORK, "mobile-network", "1_0", true),
    FEATURE_MENU(ChannelName.FEATURE_MENU, "feature-menu", "8_12", true),
    DASHBOARD(ChannelName.DASHBOARD, "dashboard", "1_0", true),
    DASH_SECURE(ChannelName.DASH_SECURE, "exp", "1_0", true),
    USERDATA(ChannelName.USERDATA, "userdata", "1_0", true),
    EXPERIENCE(ChannelName.EXPERIENCE, "experience", "8_12", true),
    HUB(ChannelName.HUB, "hub", "1_0", true),
    CLOSED_RESTAURANTS(ChannelName.CLOSED_RESTAURANTS, "closedrestaurants", "1_0", false),
    CHARACTERS_APPEARANCES(ChannelName.CHARACTERS_APPEARANCES, "characters", "1_0", false),
    GLUETEXT(ChannelName.GLUETEXT, "gluetext", "1_0", true),
    FORECASTED_WAIT_TIME(ChannelName.FORECASTED_WAIT_TIME, "forecastedwaittimes", "1_0", true),
    EXTENDED_CATEGORIES(ChannelName.EXTENDED_CATEGORIES, "extended-categories", "1_0", true),
    CHECKLIST(ChannelName.CHECKLIST, "checklist", "1_0", true),
    /**
     * This constant uses ChannelName.ANALYTICS as its base name, not a name matching its own.
     */
    ANALYTICS_WATCHER_SURVEY(ChannelName.ANALYTICS, "analytics", "1_0", true),
    PERMISSIONS(ChannelName.PERMISSIONS, "permissions", "2_0", true);
    
    /**
     * The constructor formats names with the literal "hkdl" rather than this constant, so changing
     * one does not change the other.
     */
    public static final String DESTINATION = "hkdl";
    /**
     * This field is not final, but the shown code assigns it only in the constructor.
     */
    private Channel.ChannelName baseName;
    private final String completeName;
    private final boolean isMultiLanguage;
    private final String name;

    private MobileFeature(Channel.ChannelName channelName, String shortName, String version, boolean multiLanguage) {
        this.name = String.format("%s.%s", "hkdl", shortName);
        // The complete name builds on the already formatted name, so name must be assigned first.
        this.completeName = String.format("%s.%s", this.name, version);
        this.isMultiLanguage = multiLanguage;
        this.baseName = channelName;
    }

    @Override // app.sync.Channel
    public Channel.ChannelName getBaseName() {
        return this.baseName;
    }

    @Override // app.sync.Channel
    public String getCompleteName() {
        return this.completeName;
    }

    @Override // app.sync.Channel
    public String getName() {
        return this.name;
    }

    @Override // app.sync.Channel
    public boolean isMultiLanguage() {
        return this.isMultiLanguage;
    }
}
