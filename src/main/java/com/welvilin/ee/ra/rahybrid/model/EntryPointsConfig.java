package com.welvilin.ee.ra.rahybrid.model;

/**
 * One page that the hybrid web view can open: its id, start URL, the seconds allowed for the
 * page to finish loading and for the page's ready message, whether it needs the signed-in session
 * and whether a token update reloads its start URL.
 */
public class EntryPointsConfig {

    private String id;
    private String startUrl;
    private int webViewFinishTimeoutInSec;
    private int readyMessageTimeoutInSec;
    private boolean requiresSSO;
    private boolean reloadStartUrlOnTokenUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isRequiresSSO() {
        return requiresSSO;
    }

    public void setRequiresSSO(boolean requiresSSO) {
        this.requiresSSO = requiresSSO;
    }

    public void setReloadStartUrlOnTokenUpdate(boolean reloadStartUrlOnTokenUpdate) {
        this.reloadStartUrlOnTokenUpdate = reloadStartUrlOnTokenUpdate;
    }
}
