package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A video card of the dashboard video module: its thumbnail (still and animated), accessibility and
 * analytics titles, and the link that plays the video.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Card implements Serializable {

    private static final long serialVersionUID = 1L;

    private String thumbnailUrl;
    private String thumbnailGifUrl;
    private String accessibilityTitle;
    private String analyticsTitle;
    private Cta ctas;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getThumbnailGifUrl() {
        return thumbnailGifUrl;
    }

    public String getAccessibilityTitle() {
        return accessibilityTitle;
    }

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public Cta getCtas() {
        return ctas;
    }

    /**
     * The link of a video card and the content it hands to the player.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Cta implements Serializable {

        private static final long serialVersionUID = 1L;

        private String text;
        private String deeplink;
        private Object content;

        public String getText() {
            return text;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public Object getContent() {
            return content;
        }
    }
}
