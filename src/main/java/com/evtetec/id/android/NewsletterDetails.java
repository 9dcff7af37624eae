/*
 * Holds a campaign's newsletter choices for one email: the legal texts and the marketing lists,
 * each with optional link spans inside its text. On each item only the accepted flag or the
 * subscribed flag can change, and those setters are the intended way to record the guest's
 * choices. The outer lists come back as read-only views, but the items inside them are the stored
 * objects, so calling a setter on one changes this instance. Code in the same package can
 * overwrite an instance with copy.
 */
package com.evtetec.id.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The newsletters of a campaign as the guest sees them inline: the lists to subscribe to and the
 * legal texts to accept, for the guest's email. The app ticks them and hands the details back to
 * DIDSession.setInlineNewsletters.
 */
public class NewsletterDetails {
    private String campaignID;
    private String email;
    /**
     * Both lists start empty so that an instance made with the no-argument constructor can still
     * be read: Collections.unmodifiableList throws NullPointerException on null.
     */
    private List<LegalDetail> legal = new ArrayList<>();
    private List<MarketingDetail> marketing = new ArrayList<>();

    public NewsletterDetails() {
    }

    /**
     * The lists are kept as given, not copied, so later changes the caller makes to them show
     * here, and a null list makes getLegal or getMarketing throw.
     */
    public NewsletterDetails(String campaignID, String email, List<LegalDetail> legal, List<MarketingDetail> marketing) {
        this.campaignID = campaignID;
        this.email = email;
        this.legal = legal;
        this.marketing = marketing;
    }

    /**
     * Copies the four references only, so afterwards both instances share the same lists and
     * items, and a tick made through one shows in the other.
     */
    void copy(NewsletterDetails other) {
        this.campaignID = other.campaignID;
        this.email = other.email;
        this.legal = other.legal;
        this.marketing = other.marketing;
    }

    public String getCampaignID() {
        return campaignID;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Adding to or removing from the view throws UnsupportedOperationException, but setAccepted on
     * an item still changes the stored item.
     */
    public List<LegalDetail> getLegal() {
        return Collections.unmodifiableList(legal);
    }

    public List<MarketingDetail> getMarketing() {
        return Collections.unmodifiableList(marketing);
    }

    /** A link inside a text: where it starts, its text and its address. */
    public static class PlainTextLink {
        /**
         * Stored as given: nothing here checks start against the length of the owning text or the
         * link's own text.
         */
        private final int start;
        private final String text;
        private final String href;

        public PlainTextLink(int start, String text, String href) {
            this.start = start;
            this.text = text;
            this.href = href;
        }

        public int getStart() {
            return start;
        }

        public String getText() {
            return text;
        }

        public String getHref() {
            return href;
        }
    }

    /** A legal text; one shown with a checkbox needs the guest's active consent. */
    public static class LegalDetail {
        private final String code;
        private final boolean requiresActiveConsent;
        /**
         * The only non-final field, so a legal text's consent is the one thing about it that can
         * be changed after it is built.
         */
        private boolean accepted;
        private final String text;
        private final List<PlainTextLink> links;

        public LegalDetail(String code, boolean requiresActiveConsent, boolean accepted, String text, List<PlainTextLink> links) {
            this.code = code;
            this.requiresActiveConsent = requiresActiveConsent;
            this.accepted = accepted;
            this.text = text;
            this.links = links;
        }

        public String getCode() {
            return code;
        }

        public boolean doesRequireActiveConsent() {
            return requiresActiveConsent;
        }

        public boolean isAccepted() {
            return accepted;
        }

        public void setAccepted(boolean accepted) {
            this.accepted = accepted;
        }

        public String getText() {
            return text;
        }

        /**
         * Returns the stored list itself, not a read-only view as the outer getters do.
         */
        public List<PlainTextLink> getLinks() {
            return links;
        }
    }

    /** A newsletter list: checked by default or not, and whether the guest is already on it. */
    public static class MarketingDetail {
        private final String code;
        /**
         * Changed through setSubscribed, while optedIn stays as the item was built.
         */
        private boolean subscribed;
        private final boolean optedIn;
        private final String text;
        private final String textId;
        private final List<PlainTextLink> links;

        public MarketingDetail(String code, boolean subscribed, boolean optedIn, String text, String textId, List<PlainTextLink> links) {
            this.code = code;
            this.subscribed = subscribed;
            this.optedIn = optedIn;
            this.text = text;
            this.textId = textId;
            this.links = links;
        }

        public String getCode() {
            return code;
        }

        public boolean isSubscribed() {
            return subscribed;
        }

        public void setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
        }

        public boolean isOptedIn() {
            return optedIn;
        }

        public String getText() {
            return text;
        }

        public String getTextId() {
            return textId;
        }

        public List<PlainTextLink> getLinks() {
            return links;
        }
    }
}
