/*
 * Holds one campaign module as read from the Hub Campaigns response: texts with accessibility
 * variants, an image URL, three call-to-action objects, facility IDs, and version and analytics
 * values. HubCampaignsDTO carries a list of these. No setters or constructors are declared, so the
 * fields are filled by code that writes them directly, such as a reflective parser. Each getter
 * returns the stored value as is, or null when it is absent.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.CTA;

import java.io.Serializable;
import java.util.List;

/**
 * POJO for read and parse the campaign modules from Hub Campaigns
 *
 */
public class CampaignsModules implements Serializable {

    private String id;
    private String title;
    /**
     * Alternate text kept beside title for accessibility use, and read through its own getter.
     */
    private String titleAccessibility;
    private String description;
    private String descriptionAccessibility;
    private String imageUrl;
    private CTA primaryCta;
    private CTA secondaryCta;
    private String facilityId;
    /**
     * Facility IDs this module is bound to, held apart from the single facilityId. Either may be
     * null.
     */
    private List<String> boundsFacilityIds;
    /**
     * Kept as text, and nothing in this class compares it with the running app version.
     */
    private String minAppVersion;
    private CTA moduleCta;
    private String analyticsListValue;

    /**
     * Suggested order of modules inside the same page or area of interest.
     */
    private String moduleOrderingId;

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's data.
     */
    public List<String> getBoundsFacilityIds() { return boundsFacilityIds; }

    public String getDescription() {
        return description;
    }

    public String getDescriptionAccessibility() {
        return descriptionAccessibility;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public CTA getModuleCta() {
        return moduleCta;
    }

    public String getModuleOrderingId() {
        return moduleOrderingId;
    }

    public CTA getPrimaryCta() {
        return primaryCta;
    }

    public CTA getSecondaryCta() {
        return secondaryCta;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAccessibility() {
        return titleAccessibility;
    }

}
