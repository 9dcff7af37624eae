/*
 * Describes one media item: URL, media type, color, icon, accessibility text and a MediaDefaults
 * placeholder. It is used for campaign icons, images and backgrounds.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class CampaignMedia implements Serializable {

    private String accessibility;
    private String color;
    private String icon;
    private String mediaType;
    private MediaDefaults placeholder;
    /**
     * Primitive, so it reads false when the source gives no value.
     */
    private boolean showPlay;
    private String url;

    public String getAccessibility() {
        return accessibility;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getMediaType() {
        return mediaType;
    }

    public MediaDefaults getPlaceholder() {
        return placeholder;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowPlay() {
        return showPlay;
    }
}
