package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * A tile or row of the More-tab menu: what it shows, the deep link it opens, whether it needs a
 * signed-in guest, the app versions it is offered in and the analytics it reports.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeldeRiaItem {

    private String id;
    private String title;
    private String accessibilityTitle;
    private String icon;
    private String deeplink;
    private boolean needsLogin;
    private String minAppVersion;
    private String maxAppVersion;
    private String analyticsActionName;
    private Map<String, String> analyticsActionData;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAccessibilityTitle() {
        return accessibilityTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public boolean isNeedsLogin() {
        return needsLogin;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public String getMaxAppVersion() {
        return maxAppVersion;
    }

    public String getAnalyticsActionName() {
        return analyticsActionName;
    }

    public Map<String, String> getAnalyticsActionData() {
        return analyticsActionData;
    }
}
