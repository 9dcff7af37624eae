package com.evtetec.wdpro.facility.model;

/**
 * One DPA card of the dashboard, flattened from its document: texts, links, media and the
 * settings that decide whether and where it shows. The document's id and accessibility copy are
 * handed in but not read.
 */
public class DpaCardItem {

    private final String minAppVersion;
    private final String analyticsListValue;
    private final String visibletoall;
    private final String title;
    private final String subtitle;
    private final CardCTA primaryCTA;
    private final CardCTA secondaryCTA;
    private final CardCTA moduleCta;
    private final String cardGif;
    private final String cardImage;
    private final String templateId;
    private final String moduleOrderingId;

    public DpaCardItem(String id, String minAppVersion, String analyticsListValue, String visibletoall,
                       String accessibilityCopy, String title, String subtitle, CardCTA primaryCTA,
                       CardCTA secondaryCTA, CardCTA moduleCta, String cardGif, String cardImage,
                       String templateId, String moduleOrderingId) {
        this.minAppVersion = minAppVersion;
        this.analyticsListValue = analyticsListValue;
        this.visibletoall = visibletoall;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryCTA = primaryCTA;
        this.secondaryCTA = secondaryCTA;
        this.moduleCta = moduleCta;
        this.cardGif = cardGif;
        this.cardImage = cardImage;
        this.templateId = templateId;
        this.moduleOrderingId = moduleOrderingId;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    /** True only for "true" in any case; null or other text gives false. */
    public boolean getVisibletoall() {
        return Boolean.parseBoolean(visibletoall);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CardCTA getPrimaryCTA() {
        return primaryCTA;
    }

    public CardCTA getSecondaryCTA() {
        return secondaryCTA;
    }

    public CardCTA getModuleCta() {
        return moduleCta;
    }

    public String getCardGif() {
        return cardGif;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getModuleOrderingId() {
        return moduleOrderingId;
    }
}
