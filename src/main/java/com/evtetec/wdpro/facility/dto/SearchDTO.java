/*
 * Holds search results; getResults returns the stored list, which may be null.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.SearchItem;

import java.util.List;

public class SearchDTO {

    private List<SearchItem> results;

    public List<SearchItem> getResults() {
        return results;
    }
}
