package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A two-card dashboard module: its id and place in the dashboard order, the app version it needs,
 * whether every guest sees it or only those its campaign targets, and its cards.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoubleCardModule implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String minAppVersion;
    @JsonProperty("visibleToAll")
    private boolean visibleToAll;
    private String analyticsListValue;
    private String moduleOrderingId;
    private List<Card> cards;

    public String getId() {
        return id;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public boolean isVisibleToAll() {
        return visibleToAll;
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    public String getModuleOrderingId() {
        return moduleOrderingId;
    }

    public List<Card> getCards() {
        return cards;
    }

    /**
     * One card: title, image, colours and the link it opens.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Card implements Serializable {

        private static final long serialVersionUID = 1L;

        private String title;
        private String image;
        private String textColor;
        private String backgroundColor;
        private CTA moduleCta;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public CTA getModuleCta() {
            return moduleCta;
        }
    }
}
