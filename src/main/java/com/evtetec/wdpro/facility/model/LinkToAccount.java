package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The link-to-account screen document (feature-link-account): its header and the rows that open
 * each linking flow. An empty instance stands for a missing document.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkToAccount {

    private String name;
    private LinkToAccountHeader header;
    private List<LinkToAccountRowItem> rows;

    public String getName() {
        return name;
    }

    public LinkToAccountHeader getHeader() {
        return header;
    }

    public List<LinkToAccountRowItem> getRows() {
        return rows;
    }
}
