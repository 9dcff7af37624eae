/*
 * Wraps one facility facet as a filter option under a category name, with the facet supplying the
 * id, value and internal id. Two items are equal only when category, url-friendly id and value all
 * match case-insensitively.
 */
package com.evtetec.wdpro.facilityui.model.beldelin;

import com.evtetec.wdpro.facility.model.CategoryFiltersOption;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Preconditions;

/**
 * Filter item based on a Facility Facet
 */
public class FacilityFilterItem implements FilterItem {

    private String category;
    private CategoryFiltersOption facilityFacet;

    public FacilityFilterItem(String category, CategoryFiltersOption facilityFacet) {
        this.category = category;
        // The facet must be non-null because every getter reads from it; the category may be null.
        this.facilityFacet = Preconditions.checkNotNull(facilityFacet);
    }

    @Override
    public String getId() {
        // The public id is the facet's url-friendly id, not its facet id, which getInternalId
        // returns instead.
        return facilityFacet.getUrlFriendlyId();
    }

    @Override
    public String getValue() {
        return facilityFacet.getValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FacilityFilterItem thatItem = (FacilityFilterItem) o;
        String urlFriendlyId = facilityFacet.getUrlFriendlyId();
        String value = facilityFacet.getValue();

        // A null category, url-friendly id or value on this side makes the result false, even
        // against an item with identical fields; for example "Rides" and "rides" match.
        return category != null &&
                category.equalsIgnoreCase(thatItem.category) &&
                urlFriendlyId != null &&
                urlFriendlyId.equalsIgnoreCase(thatItem.facilityFacet.getUrlFriendlyId()) &&
                value != null &&
                value.equalsIgnoreCase(thatItem.facilityFacet.getValue());

    }

    @Override
    public String getInternalId() {
        return facilityFacet.getFacetId();
    }

    @Override
    public int hashCode() {
        return facilityFacet.hashCode();
    }
}
