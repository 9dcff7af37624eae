package com.evtetec.hkdlprofile.model;

/**
 * The page's request to open a URL in the device's browser.
 */
public class NewBrowserPopup {

    private String url;

    public String getUrl() {
        return url;
    }
}
