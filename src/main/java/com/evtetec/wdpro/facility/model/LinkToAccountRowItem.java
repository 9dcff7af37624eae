package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A row of the link-to-account and about screens: its title, the link it opens, whether it needs a
 * signed-in guest, the app version it needs and the analytics it reports.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkToAccountRowItem {

    private TextProperties title;
    private String url;
    private String minAppVersion;
    private boolean needsLogin;
    private DynamicAnalytics analytics;

    public TextProperties getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public boolean getNeedsLogin() {
        return needsLogin;
    }

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }
}
