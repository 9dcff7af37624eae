package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A tab of the linking hub (linktoaccount document): its title, what it links, its button and
 * error look; the manual entry tab lists one entry a kind of confirmation number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TorbeTroTabModule {

    private TextProperties title;
    private MediaLinkInfo mediaLinkInfo;
    private MediaDetailInfo mediaDetailInfo;
    private Cta cta;
    private ErrorStates errorState;
    private List<ManualEntry> manualEntries;

    public TextProperties getTitle() {
        return title;
    }

    public MediaLinkInfo getMediaLinkInfo() {
        return mediaLinkInfo;
    }

    public MediaDetailInfo getMediaDetailInfo() {
        return mediaDetailInfo;
    }

    public Cta getCta() {
        return cta;
    }

    public ErrorStates getErrorState() {
        return errorState;
    }

    public List<ManualEntry> getManualEntries() {
        return manualEntries;
    }

    /**
     * A tab's button: its title, the link it opens and the validators (by name) that may link
     * what it reads.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Cta {

        private TextProperties title;
        private String url;
        private List<String> validators;

        public TextProperties getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getValidators() {
            return validators;
        }
    }

    /**
     * The look of an error: its text with its colour, and an icon (a hex code of the icon font)
     * with its colour and background.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ErrorStates {

        private String text;
        private String textColor;
        private String icon;
        private String iconColor;
        private String iconBackground;

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconColor() {
            return iconColor;
        }

        public String getIconBackground() {
            return iconBackground;
        }
    }

    /**
     * The camera tab's picture of the media: a title, a subtitle and an image or animation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MediaDetailInfo {

        private String title;
        private String subtitle;
        private Media media;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public Media getMedia() {
            return media;
        }
    }

    /** An image or animation: its URL and its type. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Media {

        private String url;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }

    /** A text field of a manual entry: its hint and the fewest characters it takes. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TextEntry {

        private String entryHintText;
        private int minRequiredChars;

        public String getEntryHintText() {
            return entryHintText;
        }

        public int getMinRequiredChars() {
            return minRequiredChars;
        }
    }

    /**
     * One kind of confirmation number to type in: what it links, its text fields (the number,
     * then an optional name; none makes the button open its link), the validators (by name) that
     * may link it, its error look and its button.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ManualEntry {

        private MediaLinkInfo mediaLinkInfo;
        private List<TextEntry> textEntries;
        private List<String> clientSpecified;
        private ErrorStates errorState;
        private Cta cta;

        public MediaLinkInfo getMediaLinkInfo() {
            return mediaLinkInfo;
        }

        public List<TextEntry> getTextEntries() {
            return textEntries;
        }

        public List<String> getClientSpecified() {
            return clientSpecified;
        }

        public ErrorStates getErrorState() {
            return errorState;
        }

        public Cta getCta() {
            return cta;
        }
    }
}
