/*
 * Holds the one reservations filter; its constant is named RESERVATIONS but reports the
 * RESERVATIONS_ACCEPTED category type, so code that matches on category type must use that name.
 */
package app.callato;

import app.injection2.StringRes;

import app.facility.list.FilterFacet;

public enum ReservationsFacet implements FilterFacet {
  RESERVATIONS(FilterFacet.FacetCategoryType.RESERVATIONS_ACCEPTED, StringRes.reservations_accepted);

  private final FilterFacet.FacetCategoryType categoryType;

  private final int valueResourceId;

  ReservationsFacet(FilterFacet.FacetCategoryType categoryType, int valueResourceId) {
    this.categoryType = categoryType;
    this.valueResourceId = valueResourceId;
  }

  @Override
  public FilterFacet.FacetCategoryType getFacetCategoryType() {
    return categoryType;
  }

  @Override
  public int getValueResourceId() {
    return valueResourceId;
  }
}
