/*
 * Root of a hub campaign. It holds ID, segmentation and minimum version strings, background and
 * tab colors, a header module, an error screen and a list of tabs, each tab holding its own
 * modules. General analytics and impression analytics are kept as two separate objects, each with
 * its own getter.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;

import java.io.Serializable;
import java.util.List;

public class HubCampaign implements Serializable {

    private DynamicAnalytics analytics;
    private Background background;
    private CampaignError errorScreen;
    /**
     * A plain CampaignModule used as the header, so it has the same fields as any content block.
     */
    private CampaignModule header;
    private String id;
    private DynamicAnalytics impressionAnalytics;
    private String minAppVersion;
    private String segmentationId;
    private TabColor tabColors;
    /**
     * Returned directly, so it is null when the campaign has no tabs.
     */
    private List<CampaignTab> tabs;

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    public Background getBackground() {
        return background;
    }

    public CampaignError getErrorScreen() {
        return errorScreen;
    }

    public CampaignModule getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public DynamicAnalytics getImpressionAnalytics() {
        return impressionAnalytics;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public String getSegmentationId() {
        return segmentationId;
    }

    public TabColor getTabColors() {
        return tabColors;
    }

    public List<CampaignTab> getTabs() {
        return tabs;
    }
}
