package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.IconDTO;
import com.evtetec.wdpro.facility.flex.TextDTO;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;


/**
 * A quick filter button of the finder's filter bar. Its id names a fixed action ("reset-all",
 * "all-filters", "all-locations") or the facet, location or facet group it selects, which type
 * tells apart ("facet", "location", "facetGroup").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeaturedFilter {

    private String id;
    private String type;
    private TextDTO title;
    private TextDTO subtitle;
    private IconDTO icon;
    private int maxContractedRows;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public TextDTO getTitle() {
        return title;
    }

    public TextDTO getSubtitle() {
        return subtitle;
    }

    public IconDTO getIcon() {
        return icon;
    }

    /**
     * How many rows of options the popup shows before it is expanded.
     */
    public int getMaxContractedRows() {
        return maxContractedRows;
    }
}
