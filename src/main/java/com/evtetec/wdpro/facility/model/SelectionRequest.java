package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * The body posted to the search service's selections endpoint when a guest picks a search result:
 * who searched, the search id the results came with, the query, the page the result was picked on
 * and its position in the list.
 */
public class SelectionRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String swid;
    private final String searchId;
    private final String query;
    private final String pagePath;
    private final int selectionIndex;

    public SelectionRequest(String swid, String searchId, String query, String pagePath, int selectionIndex) {
        this.swid = swid;
        this.searchId = searchId;
        this.query = query;
        this.pagePath = pagePath;
        this.selectionIndex = selectionIndex;
    }
}
