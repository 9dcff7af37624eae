package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collections;
import java.util.List;

/**
 * The filter document of a finder category (category-filters channel): the location groups, how
 * many of them are listed before the rest is folded away, the facet groups, and the quick filters
 * shown above the list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryFilters {

    private List<CategoryFiltersGroup> locationFilters;
    private int visibleLocationFilters;
    private List<CategoryFiltersGroup> facetFilters;
    private List<FeaturedFilter> featuredFilters;

    /**
     * Never null.
     */
    public List<CategoryFiltersGroup> getLocationFilters() {
        return locationFilters != null ? locationFilters : Collections.<CategoryFiltersGroup>emptyList();
    }

    /**
     * 0 when the document does not limit the listed location groups.
     */
    public int getVisibleLocationFilters() {
        return visibleLocationFilters;
    }

    /**
     * Never null.
     */
    public List<CategoryFiltersGroup> getFacetFilters() {
        return facetFilters != null ? facetFilters : Collections.<CategoryFiltersGroup>emptyList();
    }

    /**
     * Never null.
     */
    public List<FeaturedFilter> getFeaturedFilters() {
        return featuredFilters != null ? featuredFilters : Collections.<FeaturedFilter>emptyList();
    }
}
