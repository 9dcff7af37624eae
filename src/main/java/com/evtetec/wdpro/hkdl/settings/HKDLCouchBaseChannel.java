/*
 * Names the data channels the app reads, each with its full channel name and whether its content
 * varies by language. The one-argument constructor sets multiLanguage to false. So
 * FACILITY_STATUS, TODAY and CALENDAR are the only single-language channels, and every other
 * constant is multi-language.
 */
package com.evtetec.wdpro.hkdl.settings;

import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel;

public enum HKDLCouchBaseChannel implements CouchBaseChannel {

    FACILITY_STATUS("hkdl.facilitystatus.1_0"),
    BLOCKOUT_DATES("hkdl.blockouts.2_0", true),
    TODAY("hkdl.today.1_0"),
    CALENDAR("hkdl.calendar.1_0"),
    FEATURED_HAPPENINGS("hkdl.featured-happenings.1_0", true),
    FACILITIES("hkdl.facilities.1_0", true),
    SEARCH_SUGGESTIONS("hkdl.search_content-page.1_0", true),
    CATEGORIES("hkdl.categories.2_0", true),
    CATEGORY_LIST("hkdl.category-list.1_0", true),
    CATEGORY_FILTERS("hkdl.category-filters.1_0", true),
    LINK_TO_ACCOUNT_CHANNEL("hkdl.feature-link-account.1_0", true),
    MOBILE_NETWORK("hkdl.mobile-network.1_0", true),
    FEATURE_MENU("hkdl.feature-menu.1_0", true),
    DASHBOARD("hkdl.dashboard.1_0", true),
    /**
     * The comma before the semicolon is legal Java and lets a new constant be appended on its own
     * line.
     */
    EXPERIENCE("hkdl.experience.1_0", true),;

    /**
     * Both fields are set only by the two-argument constructor and are not changed afterwards.
     */
    private String completeName;
    private boolean multiLanguage;

    HKDLCouchBaseChannel(final String completeName) {
        this(completeName, false);
    }

    HKDLCouchBaseChannel(final String completeName, final boolean multiLanguage) {
        this.completeName = completeName;
        this.multiLanguage = multiLanguage;
    }

    @Override
    public String getCompleteName() {
        return completeName;
    }

    @Override
    public boolean isMultiLanguage() {
        return multiLanguage;
    }
}
