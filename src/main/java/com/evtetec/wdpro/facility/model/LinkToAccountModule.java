package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The linking hub document (linktoaccount): the screen title, the keys of its tabs in display
 * order ("scan", "camera", "manual_entry") and each tab's content.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkToAccountModule {

    private String title;
    private List<String> tabs;
    private TorbeTroTabModule camera;
    private TorbeTroTabModule manualEntry;
    private TorbeTroTabModule scan;

    public String getTitle() {
        return title;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public TorbeTroTabModule getCamera() {
        return camera;
    }

    public TorbeTroTabModule getManualEntry() {
        return manualEntry;
    }

    public TorbeTroTabModule getScan() {
        return scan;
    }
}
