/*
 * One tab of a hub campaign, with label text, accessibility text, analytics, a minimum app version
 * string and the list of CampaignModule blocks it holds.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;

import java.util.List;

public class CampaignTab {

    private String accessibility;
    private DynamicAnalytics analytics;
    private String id;
    private String minAppVersion;
    /**
     * Returned directly, so it is null when the tab carries no modules.
     */
    private List<CampaignModule> modules;
    private String text;

    public String getAccessibility() {
        return accessibility;
    }

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    public String getId() {
        return id;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public List<CampaignModule> getModules() {
        return modules;
    }

    public String getText() {
        return text;
    }
}
