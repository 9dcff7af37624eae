/*
 * Holds the one all-ages filter, which reports the ALL_AGES category type and the string resource
 * id for its value label; it has no icon or display string of its own.
 */
package app.callato;

import app.injection2.StringRes;

import app.facility.list.FilterFacet;

public enum AllAgesFacet implements FilterFacet {
  ALL_AGES(FilterFacet.FacetCategoryType.ALL_AGES, StringRes.all_ages);

  private final FilterFacet.FacetCategoryType categoryType;

  private final int valueResourceId;

  AllAgesFacet(FilterFacet.FacetCategoryType categoryType, int valueResourceId) {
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
