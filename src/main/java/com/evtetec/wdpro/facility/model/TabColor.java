/*
 * Holds the four colour strings of a hub's tab bar as Jackson reads them, skipping unknown keys.
 * The class sets no defaults and checks no format, so a key missing from the JSON makes its getter
 * return null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The tab colours of a content hub, for the selected and the other tabs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TabColor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String textColorActive;
    private String textColorInactive;
    private String backgroundColorActive;
    private String backgroundColorInactive;

    public String getTextColorActive() {
        return textColorActive;
    }

    public String getTextColorInactive() {
        return textColorInactive;
    }

    public String getBackgroundColorActive() {
        return backgroundColorActive;
    }

    public String getBackgroundColorInactive() {
        return backgroundColorInactive;
    }
}
