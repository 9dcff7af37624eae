/*
 * Describes a sync channel by name. Implementations supply the name, complete name and whether it
 * is multi-language; by default the base name is null, the simplified name is the plain name, and
 * name matching ignores case. ChannelName lists the fixed base names a channel can report.
 */
package app.sync;

public interface Channel {

    public enum ChannelName {
        ACTIONSHEET,
        FACILITY_STATUS,
        CHARACTERS_APPEARANCES,
        BLOCKOUT_DATES,
        TODAY,
        CALENDAR,
        CLOSED_RESTAURANTS,
        FEATURED_HAPPENINGS,
        FACILITIES,
        SEARCH_SUGGESTIONS,
        CATEGORIES,
        CATEGORY_LIST,
        CATEGORY_FILTERS,
        VIRTUAL_QUEUE,
        MOBILE_NETWORK,
        FEATURE_MENU,
        LINK_TO_ACCOUNT_CHANNEL,
        DASHBOARD,
        DASH_SECURE,
        HUB,
        EXPERIENCE,
        FOOD_AND_BEVERAGE,
        MAGIC_ACCESS,
        MERLIN,
        MY_PLANS,
        PHOTOPASS,
        COMMERCE,
        FORECASTED_WAIT_TIME,
        PERMISSIONS,
        GLUETEXT,
        EXTENDED_CATEGORIES,
        CHECKLIST,
        USERDATA,
        ANALYTICS,
        NOTIFICATION_CENTER
    }

    default ChannelName getBaseName() {
        return null;
    }

    String getCompleteName();

    String getName();

    default String getSimplifiedName() {
        return getName();
    }

    /**
     * A null argument gives false; a null getName throws NullPointerException.
     */
    default boolean isChannelNameEqualsTo(String name) {
        return getName().equalsIgnoreCase(name);
    }

    boolean isMultiLanguage();
}
