package com.welvilin.ee.ra.rahybrid.model;

/**
 * One page that the hybrid web view can open: its id, start URL and the seconds allowed for the
 * page to finish loading and for the page's ready message.
 */
public class EntryPointsConfig {

    private String id;
    private String startUrl;
    private int webViewFinishTimeoutInSec;
    private int readyMessageTimeoutInSec;

    public String getId() {
        return id;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public int getWebViewFinishTimeoutInSec() {
        return webViewFinishTimeoutInSec;
    }

    public int getReadyMessageTimeoutInSec() {
        return readyMessageTimeoutInSec;
    }
}
