/*
 * Defines the accessibility filters a facility list can offer, each pairing an icon string
 * resource with a value string resource. Unlike the single-entry facets beside it, it carries a
 * mutable display string, which callers set through setDisplayString and read back with
 * getDisplayString. Every entry reports the UNTYPED category.
 */
package app.callato;

import app.injection2.StringRes;

import app.facility.list.DisplayableFilter;
import app.facility.list.FilterFacet;

public enum AccessibilityFacet implements DisplayableFilter {
  WHEELCHAIR_MAY_REMAIN(
      StringRes.icon_may_remain_in_wheelchair,
      StringRes.may_remain_wheelchair),
  DESIGNATED_AREA_DISABILITIES(
      StringRes.icon_disabilities_designated_viewing,
      StringRes.designated_area_disabilities),
  ASSISTIVE_LISTENING(
      StringRes.icon_hearing_impairment, StringRes.assistive_listening),
  VIDEO_CAPTIONING(
      StringRes.icon_closed_captioning, StringRes.video_captioning),
  SIGN_LANGUAGE(StringRes.icon_sign_language, StringRes.sign_language),
  WHEELCHAIR_TRANSFER_FROM(
      StringRes.icon_transfer_from_wheelchair, StringRes.transfer_from_wheelchair),
  AMBULATORY(StringRes.icon_ambulatory, StringRes.ambulatory);

  private final int iconResourceId;

  private final int valueResourceId;

  /**
   * Not final and not set by the constructor, so it reads null until setDisplayString runs; each
   * enum constant exists once, so a value set anywhere is seen by every reader of that constant.
   */
  private String displayString;

  AccessibilityFacet(int iconResourceId, int valueResourceId) {
    this.iconResourceId = iconResourceId;
    this.valueResourceId = valueResourceId;
  }

  @Override
  public String getDisplayString() {
    return displayString;
  }

  @Override
  public FilterFacet.FacetCategoryType getFacetCategoryType() {
    return FilterFacet.FacetCategoryType.UNTYPED;
  }

  @Override
  public int getIconResourceId() {
    return iconResourceId;
  }

  @Override
  public int getValueResourceId() {
    return valueResourceId;
  }

  @Override
  public void setDisplayString(String displayString) {
    this.displayString = displayString;
  }
}
