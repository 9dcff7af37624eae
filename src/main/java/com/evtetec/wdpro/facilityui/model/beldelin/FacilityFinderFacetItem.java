/*
 * Wraps a FacilityFacet as a finder facet item, exposing its id and value and defining equality by
 * facet content. The facet is required non-null at construction, which Preconditions enforces with
 * a NullPointerException.
 */
package com.evtetec.wdpro.facilityui.model.beldelin;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.base.Preconditions;

public class FacilityFinderFacetItem implements FinderFacetItem {

  private FacilityFacet facilityFacet;

  public FacilityFinderFacetItem(FacilityFacet facilityFacet) {
      this.facilityFacet = Preconditions.checkNotNull(facilityFacet);
  }

  @Override
  public String getId() {
      return facilityFacet.getId();
  }

  @Override
  public String getValue() {
      return facilityFacet.getValue();
  }

  @Override
  public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      FacilityFinderFacetItem that = (FacilityFinderFacetItem) o;
      String category = facilityFacet.getCategory();
      String id = facilityFacet.getId();
      String value = facilityFacet.getValue();
      // Category, id and value must all match ignoring case, and a null on this item's side makes
      // the items unequal. Two items whose facets both have a null id are therefore not equal.
      return category != null && category.equalsIgnoreCase(that.facilityFacet.getCategory()) &&
              id != null && id.equalsIgnoreCase(that.facilityFacet.getId()) &&
              value != null && value.equalsIgnoreCase(that.facilityFacet.getValue());
  }

  @Override
  public int hashCode() {
      // Hash comes from the facet object itself, not from the case-insensitive fields compared in
      // equals.
      return facilityFacet.hashCode();
  }
}
