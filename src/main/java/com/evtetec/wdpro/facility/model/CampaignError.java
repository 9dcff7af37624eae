/*
 * Describes the error screen of a hub campaign: analytics, background colors, an icon, and styled
 * title and subtitle texts. HubCampaign holds one as its errorScreen.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;

public class CampaignError {

    private DynamicAnalytics analytics;
    private Background background;
    private CampaignMedia icon;
    private TextProperties subtitle;
    private TextProperties title;

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    public Background getBackground() {
        return background;
    }

    public CampaignMedia getIcon() {
        return icon;
    }

    public TextProperties getSubtitle() {
        return subtitle;
    }

    public TextProperties getTitle() {
        return title;
    }
}
