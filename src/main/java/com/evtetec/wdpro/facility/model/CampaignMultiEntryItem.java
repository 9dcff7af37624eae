/*
 * One entry in a campaign module's items or videos list: a deeplink target with image and gif
 * media, a placeholder, styled title and subtitle, a background color, accessibility text and
 * analytics.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;

import java.io.Serializable;

public class CampaignMultiEntryItem implements Serializable {

    private String accessibility;
    /**
     * Holds analytics and swipeAnalytics as two separate objects, and each getter returns only its
     * own.
     */
    private DynamicAnalytics analytics;
    private String backgroundColor;
    private String deeplink;
    /**
     * Both gif and image are CampaignMedia, and this class does not pick one over the other.
     */
    private CampaignMedia gif;
    private String id;
    private CampaignMedia image;
    private MediaDefaults placeholder;
    /**
     * Primitive, so it reads false when the source gives no value.
     */
    private boolean showPlay;
    private TextProperties subtitle;
    private DynamicAnalytics swipeAnalytics;
    private TextProperties title;

    public String getAccessibility() {
        return accessibility;
    }

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public CampaignMedia getGif() {
        return gif;
    }

    public String getId() {
        return id;
    }

    public CampaignMedia getImage() {
        return image;
    }

    public MediaDefaults getPlaceholder() {
        return placeholder;
    }

    public TextProperties getSubtitle() {
        return subtitle;
    }

    public DynamicAnalytics getSwipeAnalytics() {
        return swipeAnalytics;
    }

    public TextProperties getTitle() {
        return title;
    }

    public boolean isShowPlay() {
        return showPlay;
    }
}
