package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The header of the link-to-account screen, with the link it may open and the app version it
 * needs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkToAccountHeader {

    private String title;
    private String accessibility;
    private String url;
    private String minAppVersion;

    public String getTitle() {
        return title;
    }

    public String getAccessibility() {
        return accessibility;
    }

    public String getUrl() {
        return url;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }
}
