package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * The dashboard countdown card (single-countdown document): what it shows before and after the
 * countdown ends, the moment it counts down to, and the labels and digit styles of days, hours,
 * minutes and seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountdownCardModule implements Serializable {

    private static final long serialVersionUID = 1L;

    private String analyticsListValue;
    private String backgroundImage;
    private State beforeState;
    private State afterState;
    private Countdown countdown;
    private Date beginShowing;
    private Date stopShowing;
    private String minAppVersion;

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public State getBeforeState() {
        return beforeState;
    }

    public State getAfterState() {
        return afterState;
    }

    public Countdown getCountdown() {
        return countdown;
    }

    public Date getBeginShowing() {
        return beginShowing;
    }

    public Date getStopShowing() {
        return stopShowing;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    /**
     * The texts, image and buttons of the card on one side of the countdown's end.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class State implements Serializable {

        private static final long serialVersionUID = 1L;

        private TextProperties title;
        private TextProperties subtitle;
        private String image;
        private String imageAccessibility;
        private StylizedCTA primaryCta;
        private StylizedCTA secondaryCta;
        private CTA moduleCta;

        public TextProperties getTitle() {
            return title;
        }

        public TextProperties getSubtitle() {
            return subtitle;
        }

        public String getImage() {
            return image;
        }

        public String getImageAccessibility() {
            return imageAccessibility;
        }

        public StylizedCTA getPrimaryCta() {
            return primaryCta;
        }

        public StylizedCTA getSecondaryCta() {
            return secondaryCta;
        }

        public CTA getModuleCta() {
            return moduleCta;
        }
    }

    /**
     * The end of the countdown and how each of its units is shown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Countdown implements Serializable {

        private static final long serialVersionUID = 1L;

        private Date timestamp;
        private String zeroImage;
        private Unit days;
        private Unit hours;
        private Unit minutes;
        private Unit seconds;

        public Date getTimestamp() {
            return timestamp;
        }

        public String getZeroImage() {
            return zeroImage;
        }

        public Unit getDays() {
            return days;
        }

        public Unit getHours() {
            return hours;
        }

        public Unit getMinutes() {
            return minutes;
        }

        public Unit getSeconds() {
            return seconds;
        }
    }

    /**
     * The label of a countdown unit and the style of its digits.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Unit implements Serializable {

        private static final long serialVersionUID = 1L;

        private TextProperties label;
        private Digits digits;

        public TextProperties getLabel() {
            return label;
        }

        public Digits getDigits() {
            return digits;
        }
    }

    /**
     * Digit colour, whether a zero digit is drawn with an image, whether leading zeros are hidden,
     * and the zero images.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Digits implements Serializable {

        private static final long serialVersionUID = 1L;

        private String color;
        private boolean hasSubstituteForZero;
        private boolean hideNonSignificantZeros;
        private DigitZeroImage zeroImages;

        public String getColor() {
            return color;
        }

        public boolean isHasSubstituteForZero() {
            return hasSubstituteForZero;
        }

        public boolean isHideNonSignificantZeros() {
            return hideNonSignificantZeros;
        }

        public DigitZeroImage getZeroImages() {
            return zeroImages;
        }
    }
}
