/*
 * One link entry of a campaign module: a deeplink target with an icon, a styled title, analytics
 * and a minimum app version string. CampaignModule keeps these in its links list, and callers read
 * them only through getters.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;

import java.io.Serializable;

public class CampaignLink implements Serializable {

    private DynamicAnalytics analytics;
    private String deeplink;
    private CampaignMedia icon;
    private String id;
    /**
     * Stored as text, and nothing here compares it with the running version.
     */
    private String minAppVersion;
    private TextProperties title;

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public CampaignMedia getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public TextProperties getTitle() {
        return title;
    }
}
