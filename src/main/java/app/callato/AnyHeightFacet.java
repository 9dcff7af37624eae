/*
 * Holds the one any-height filter, pairing the ANY_HEIGHT category type with the string resource
 * id of its value label, exposed through the two FilterFacet getters.
 */
package app.callato;

import app.injection2.StringRes;

import app.facility.list.FilterFacet;

public enum AnyHeightFacet implements FilterFacet {
  ANY_HEIGHT(FilterFacet.FacetCategoryType.ANY_HEIGHT, StringRes.any_height);

  private final FilterFacet.FacetCategoryType categoryType;

  private final int valueResourceId;

  AnyHeightFacet(FilterFacet.FacetCategoryType categoryType, int valueResourceId) {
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
