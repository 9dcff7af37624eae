package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * The dashboard video module (dashboard-cards-module document): its title, subtitle, buttons and
 * analytics, and one list of video cards for guests in the park and one for guests elsewhere.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoModule implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String subtitle;
    private String analyticsListValue;
    private CTA primaryCta;
    private CTA secondaryCta;
    private VideoList inPark;
    private VideoList offPark;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    public CTA getPrimaryCta() {
        return primaryCta;
    }

    public CTA getSecondaryCta() {
        return secondaryCta;
    }

    public VideoList getInPark() {
        return inPark;
    }

    public VideoList getOffPark() {
        return offPark;
    }

    /**
     * The cards shown in one place, and whether the list is shown at all.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VideoList implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean visible;
        private List<Card> cards;

        public boolean getVisible() {
            return visible;
        }

        public List<Card> getCards() {
            return cards;
        }
    }
}
