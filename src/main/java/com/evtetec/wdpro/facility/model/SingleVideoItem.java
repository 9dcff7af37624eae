/*
 * Card model for a single video module, built from raw string values. The constructor converts
 * loops and darkMode into typed values, storing null for unusable input, and keeps the other
 * fields as given. visibletoall stays a string and is converted only when read.
 */
package com.evtetec.wdpro.facility.model;

public class SingleVideoItem {
    public static final String PRIMARY_CTA = "primaryCta";
    public static final String SECONDARY_CTA = "secondaryCta";
    public static final String MODULE_CTA = "moduleCta";

    private String id;
    private Integer loops;
    private String minAppVersion;
    private String analyticsListValue;
    private String visibletoall;
    private String accessibilityCopy;
    private String title;
    private String subtitle;
    private CardCTA primaryCTA;
    private CardCTA secondaryCTA;
    private CardCTA moduleCta;
    private String cardGif;
    private String cardImage;
    private Boolean darkMode;
    private String templateId;
    private String backgroundColor;
    private String moduleOrderingId;

    public SingleVideoItem(String id, String loops, String minAppVersion, String analyticsListValue,
                           String visibletoall, String accessibilityCopy, String title, String subtitle,
                           CardCTA primaryCTA, CardCTA secondaryCTA, CardCTA moduleCta, String cardGif,
                           String cardImage, String darkMode, String templateId, String backgroundColor,
                           String moduleOrderingId) {
        this.id = id;
        // parseLoops assigns the loops field itself instead of returning a value.
        this.parseLoops(loops);
        this.minAppVersion = minAppVersion;
        this.analyticsListValue = analyticsListValue;
        this.visibletoall = visibletoall;
        this.accessibilityCopy = accessibilityCopy;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryCTA = primaryCTA;
        this.secondaryCTA = secondaryCTA;
        this.moduleCta = moduleCta;
        this.cardGif = cardGif;
        this.cardImage = cardImage;
        this.darkMode = parseDarkMode(darkMode);
        this.templateId = templateId;
        this.backgroundColor = backgroundColor;
        this.moduleOrderingId = moduleOrderingId;
    }

    /**
     * Case-insensitive: "TRUE" gives true and "False" gives false. Null or any other text, such as
     * "yes", gives null, leaving three states: true, false or unset.
     */
    private Boolean parseDarkMode(String darkMode) {
        if (darkMode == null) {
            return null;
        }
        switch (darkMode.toLowerCase()) {
            case "true": return true;
            case "false": return false;
        }
        return null;
    }

    /**
     * Only non-negative whole numbers are kept: "3" gives 3 and "0" gives 0, while "-1" is nulled
     * after parsing. "abc", an empty string, null or a value beyond int range also give null,
     * because Integer.parseInt throws NumberFormatException for them.
     */
    private void parseLoops(String loops) {
        try {
            this.loops = Integer.parseInt(loops);
            if (this.loops < 0) {
                this.loops = null;
            }
        } catch (NumberFormatException exception) {
            this.loops = null;
        }
    }

    public String getAccessibilityCopy() {
        return accessibilityCopy;
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCardGif() {
        return cardGif;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getId() {
        return id;
    }

    public Integer getLoops() {
        return loops;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public CardCTA getModuleCta() {
        return moduleCta;
    }

    public String getModuleOrderingId() {
        return moduleOrderingId;
    }

    public CardCTA getPrimaryCTA() {
        return primaryCTA;
    }

    public CardCTA getSecondaryCTA() {
        return secondaryCTA;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any case, so null or any other string
     * reads as false; unlike darkMode, there is no unset state.
     */
    public boolean getVisibletoall() {
        return Boolean.parseBoolean(visibletoall);
    }

    /**
     * May return null when the input was neither "true" nor "false", so unboxing the result
     * directly can throw NullPointerException.
     */
    public Boolean isDarkMode() {
        return darkMode;
    }
}
