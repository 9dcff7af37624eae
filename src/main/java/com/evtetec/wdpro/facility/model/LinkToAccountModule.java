package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The linking hub document (linktoaccount): the screen title and the keys of its tabs in display
 * order ("scan", "camera", "manual_entry").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkToAccountModule {

    private String title;
    private List<String> tabs;

    public String getTitle() {
        return title;
    }

    public List<String> getTabs() {
        return tabs;
    }
}
