/*
 * Pairs a list of search items with the id of the search that produced them; both references are
 * final, and the list is stored as given, not copied.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

public class SearchItemResultsData implements Serializable {

	private static final long serialVersionUID = 4630885851410657774L;
	private final List<SearchItem> items;
    private final String searchId;

    public SearchItemResultsData(List<SearchItem> items, String searchId) {
        this.items = items;
        this.searchId = searchId;
    }

    public List<SearchItem> getItems() {
        return items;
    }

    public String getSearchId() {
        return searchId;
    }
}
