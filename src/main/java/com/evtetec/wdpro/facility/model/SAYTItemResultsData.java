package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

/**
 * The items of a search-as-you-type answer, with the search id that the search service returned
 * for them (null when it sent none).
 */
public class SAYTItemResultsData implements Serializable {

    private static final long serialVersionUID = 1L;
    private final List<SAYTItem> items;
    private final String searchId;

    public SAYTItemResultsData(List<SAYTItem> items, String searchId) {
        this.items = items;
        this.searchId = searchId;
    }

    public List<SAYTItem> getItems() {
        return items;
    }

    public String getSearchId() {
        return searchId;
    }
}
