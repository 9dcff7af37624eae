/*
 * Models one content block of a hub campaign as a wide union of fields for many layouts: texts,
 * media, styled CTAs, links, multi-entry items, a wait time and targeting IDs. Which fields are
 * present varies by block, and any object field may be null. The type is recursive, because optIn
 * and optOut are themselves modules. HubCampaign uses one as its header, and CampaignTab lists
 * them.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

public class CampaignModule implements Serializable {

    private String id;
    private String templateId;
    private TextProperties title;
    private String analyticsListValue;
    private StylizedCTA primaryCta;
    private StylizedCTA secondaryCta;
    private TextProperties description;
    private CampaignMedia backgroundImage;
    private String backgroundColor;
    private TextProperties subtitle;
    private TextProperties note;
    private StylizedCTA moduleCta;
    private List<CampaignLink> links;
    private String minAppVersion;
    private TextProperties entityType;
    private String facilityId;
    /**
     * The segmentation, facet and preference IDs are opaque strings that no logic in this class
     * reads.
     */
    private String segmentationId;
    private String facetId;
    /**
     * There are three preference IDs, one per environment name. This class does not choose between
     * them, so callers pick the one that fits.
     */
    private String preferenceIdStage;
    private String preferenceIdProduction;
    private String preferenceIdLatest;
    /**
     * Primitive boolean, so an absent value reads false, as showPlay does.
     */
    private boolean loggedIn;
    private TextProperties disclaimer;
    private String dividerColor;
    private TextProperties status;
    private CampaignMedia imageTop;
    private CampaignMedia imageBottom;
    private TextProperties entityTypeIcon;
    /**
     * Kept separate from primaryCta, secondaryCta and moduleCta. Each getter returns only its own
     * field.
     */
    private StylizedCTA cta;
    private boolean showPlay;
    private DesignElement designElement;
    private CampaignMedia imageFull;
    private CampaignMedia image;
    private CampaignMedia icon;
    private WaitTime waitTime;
    /**
     * Nested modules of the same type, so a module can hold complete opt-in and opt-out blocks,
     * each with its own fields and further nesting.
     */
    private CampaignModule optIn;
    private CampaignModule optOut;
    /**
     * Items and videos share the CampaignMultiEntryItem type but are kept as two separate lists.
     */
    private List<CampaignMultiEntryItem> items;
    private List<CampaignMultiEntryItem> videos;

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public CampaignMedia getBackgroundImage() {
        return backgroundImage;
    }

    public StylizedCTA getCta() {
        return cta;
    }

    public TextProperties getDescription() {
        return description;
    }

    public DesignElement getDesignElement() {
        return designElement;
    }

    public TextProperties getDisclaimer() {
        return disclaimer;
    }

    public String getDividerColor() {
        return dividerColor;
    }

    public TextProperties getEntityType() {
        return entityType;
    }

    public TextProperties getEntityTypeIcon() {
        return entityTypeIcon;
    }

    public String getFacetId() {
        return facetId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public CampaignMedia getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public CampaignMedia getImage() {
        return image;
    }

    public CampaignMedia getImageBottom() {
        return imageBottom;
    }

    public CampaignMedia getImageFull() {
        return imageFull;
    }

    public CampaignMedia getImageTop() {
        return imageTop;
    }

    public List<CampaignMultiEntryItem> getItems() {
        return items;
    }

    /**
     * Alias of getBackgroundColor, since both read the same backgroundColor field. A link-menu
     * module therefore has no separate background value.
     */
    public String getLinkMenuBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Reads the same dividerColor field as getDividerColor.
     */
    public String getLinkMenuDividerColor() {
        return dividerColor;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CampaignLink> getLinks() {
        return links;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public StylizedCTA getModuleCta() {
        return moduleCta;
    }

    public TextProperties getNote() {
        return note;
    }

    /**
     * Returns null when the module has no opt-in block, and getOptOut likewise.
     */
    public CampaignModule getOptIn() {
        return optIn;
    }

    public CampaignModule getOptOut() {
        return optOut;
    }

    public String getPreferenceIdLatest() {
        return preferenceIdLatest;
    }

    public String getPreferenceIdProduction() {
        return preferenceIdProduction;
    }

    public String getPreferenceIdStage() {
        return preferenceIdStage;
    }

    public StylizedCTA getPrimaryCta() {
        return primaryCta;
    }

    public StylizedCTA getSecondaryCta() {
        return secondaryCta;
    }

    public String getSegmentationId() {
        return segmentationId;
    }

    public TextProperties getStatus() {
        return status;
    }

    public TextProperties getSubtitle() {
        return subtitle;
    }

    public String getTemplateId() {
        return templateId;
    }

    public TextProperties getTitle() {
        return title;
    }

    public List<CampaignMultiEntryItem> getVideos() {
        return videos;
    }

    public WaitTime getWaitTime() {
        return waitTime;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isShowPlay() {
        return showPlay;
    }
}
