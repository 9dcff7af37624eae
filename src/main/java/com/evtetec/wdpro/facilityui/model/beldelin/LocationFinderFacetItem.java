/*
 * Wraps a LocationFilterItemWrapper as a finder facet item, so a location can sit alongside other
 * facets. Its id is the facility id and its value is the location name. Equality depends only on
 * the underlying location's facility id.
 */
package com.evtetec.wdpro.facilityui.model.beldelin;

import com.evtetec.wdpro.facilityui.util.LocationFilterItemWrapper;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

public class LocationFinderFacetItem implements FinderFacetItem {

    private LocationFilterItemWrapper locationFilterItemWrapper;

    public LocationFinderFacetItem(LocationFilterItemWrapper locationFilterItemWrapper) {
        Preconditions.checkNotNull(locationFilterItemWrapper);
        this.locationFilterItemWrapper = locationFilterItemWrapper;
    }

    @Override
    public String getId() {
        return locationFilterItemWrapper.getFacilityId();
    }

    @Override
    public String getValue() {
        return locationFilterItemWrapper.getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationFinderFacetItem that = (LocationFinderFacetItem) o;
        // Objects.equal is null-safe, so two items whose locations both have a null facility id
        // compare equal.
        return Objects.equal(locationFilterItemWrapper.getLocationFilterItem().getFacilityId(),
                that.locationFilterItemWrapper.getLocationFilterItem().getFacilityId());
    }

    @Override
    public int hashCode() {
        return locationFilterItemWrapper.hashCode();
    }
}
