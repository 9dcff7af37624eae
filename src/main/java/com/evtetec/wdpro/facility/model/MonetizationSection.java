/*
 * Holds a facility's sales block as an immutable value built through the nested Builder. Jackson
 * also uses that builder when reading JSON, calling one builder method per property and then
 * build(). No field is required or checked, so a builder with nothing set yields the all-null
 * section.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

/**
 * The sales block of a facility detail: a title, a subtitle and one call to action. An empty
 * section (all null) is what detail screens show when a facility has none.
 */
@JsonDeserialize(builder = MonetizationSection.Builder.class)
public final class MonetizationSection implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final String subtitle;
    private final String ctaTitle;
    private final String ctaDeeplink;

    /**
     * Private: instances come only from Builder.build(), which copies the four values once.
     */
    private MonetizationSection(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.ctaTitle = builder.ctaTitle;
        this.ctaDeeplink = builder.ctaDeeplink;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCtaTitle() {
        return ctaTitle;
    }

    public String getCtaDeeplink() {
        return ctaDeeplink;
    }

    /**
     * With an empty prefix, JSON keys map straight to the builder's method names, such as
     * "ctaDeeplink" to ctaDeeplink(String). Unknown keys are ignored on the builder, since that is
     * the object Jackson actually fills.
     */
    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private String title;
        private String subtitle;
        private String ctaTitle;
        private String ctaDeeplink;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder ctaTitle(String ctaTitle) {
            this.ctaTitle = ctaTitle;
            return this;
        }

        public Builder ctaDeeplink(String ctaDeeplink) {
            this.ctaDeeplink = ctaDeeplink;
            return this;
        }

        public MonetizationSection build() {
            return new MonetizationSection(this);
        }
    }
}
