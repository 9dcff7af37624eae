package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An entry of the Plus-tab action sheet (action-sheet-items document): what it shows (title,
 * subtitle, icon glyph or Lottie animation), the link it opens, whether it needs a signed-in guest,
 * the app version it needs and the analytics action it reports.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicActionSheetItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String subtitle;
    private String accessibilityTitle;
    private String icon;
    private String lottie;
    private String lottieURL;
    private String url;
    private boolean needsLogin;
    private String minAppVersion;
    private String analyticsActionName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAccessibilityTitle() {
        return accessibilityTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getLottie() {
        return lottie;
    }

    public String getLottieURL() {
        return lottieURL;
    }

    public String getUrl() {
        return url;
    }

    public boolean getNeedsLogin() {
        return needsLogin;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public String getAnalyticsActionName() {
        return analyticsActionName;
    }
}
