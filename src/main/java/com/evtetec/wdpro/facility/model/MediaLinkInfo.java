package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * What a linking tab tells about the media it links (linktoaccount document): a title and icon,
 * one line per kind of media, and a link to more help (HTML).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaLinkInfo {

    private String title;
    private String icon;
    private List<MediaLinkItem> items;
    private String linkString;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public List<MediaLinkItem> getItems() {
        return items;
    }

    public String getLinkString() {
        return linkString;
    }

    /**
     * One kind of media: its icon (a hex code of the icon font) and its text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MediaLinkItem {

        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }
}
