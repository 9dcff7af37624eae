/*
 * Adapts a category filter option to the FilterOption interface. Facet id, id and value come
 * straight from the wrapped option, and a category is stored alongside it for equality checks. The
 * wrapped option must not be null, but the category may be.
 */
package com.evtetec.wdpro.facilityui.model.beldelin;

import com.evtetec.wdpro.facility.model.CategoryFiltersOption;
import com.google.common.base.Preconditions;

import filter.FilterOption;

/**
 * Wraps a {@code CategoryFiltersOption} together with the category it belongs to.
 */
public class FacilityFilterOption implements FilterOption {

    private final CategoryFiltersOption facilityFacet;
    private final String category;

    public FacilityFilterOption(String category, CategoryFiltersOption filter) {
        this.category = category;
        // checkNotNull throws NullPointerException here, so the delegating getters below never
        // meet a null option.
        this.facilityFacet = Preconditions.checkNotNull(filter);
    }

    @Override
    public String getFacetId() {
        return facilityFacet.getFacetId();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        FacilityFilterOption otherOption = (FacilityFilterOption) other;
        String id = facilityFacet.getUrlFriendlyId();
        String name = facilityFacet.getValue();
        // Category, URL-friendly id and value are compared ignoring case. If any of the three is
        // null on this side, the result is false, even against an identical copy; only the same
        // instance then counts as equal.
        return category != null && category.equalsIgnoreCase(otherOption.category) &&
                id != null && id.equalsIgnoreCase(otherOption.facilityFacet.getUrlFriendlyId()) &&
                name != null && name.equalsIgnoreCase(otherOption.facilityFacet.getValue());
    }

    @Override
    public String getId() {
        return facilityFacet.getUrlFriendlyId();
    }

    @Override
    public String getValue() {
        return facilityFacet.getValue();
    }

    @Override
    public int hashCode() {
        // The hash comes from the wrapped option alone, and the category plays no part in it.
        return facilityFacet.hashCode();
    }
}
