/*
 * Holds the single AR filter with its category type and value string resource; FacetCategoryType
 * is written unqualified because it is a member type of the FilterFacet interface this enum
 * implements.
 */
package app.callato;

import app.injection2.StringRes;

import app.facility.list.FilterFacet;

public enum ArFacet implements FilterFacet {
  AR(FacetCategoryType.AR, StringRes.ar_category);

  private final FacetCategoryType categoryType;

  private final int valueResourceId;

  ArFacet(FacetCategoryType categoryType, int valueResourceId) {
    this.categoryType = categoryType;
    this.valueResourceId = valueResourceId;
  }

  @Override
  public FacetCategoryType getFacetCategoryType() {
    return categoryType;
  }

  @Override
  public int getValueResourceId() {
    return valueResourceId;
  }
}
