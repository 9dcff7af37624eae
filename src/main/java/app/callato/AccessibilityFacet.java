package app.callato;

import app.injection2.CallToActionPresenter;

import app.facility.list.DisplayableFilter;
import app.facility.list.FilterFacet;

/**
 * Every constant reports the UNTYPED category type, so these facets cannot be told apart by
 * category type. Only their icon and value resource IDs differ.
 */
public enum AccessibilityFacet implements DisplayableFilter {
  WHEELCHAIR_MAY_REMAIN(
      CallToActionPresenter.icon_may_remain_in_wheelchair,
      CallToActionPresenter.may_remain_wheelchair),
  DESIGNATED_AREA_DISABILITIES(
      CallToActionPresenter.icon_disabilities_designated_viewing,
      CallToActionPresenter.designated_area_disabilities),
  ASSISTIVE_LISTENING(
      CallToActionPresenter.icon_hearing_impairment, CallToActionPresenter.assistive_listening),
  VIDEO_CAPTIONING(
      CallToActionPresenter.icon_closed_captioning, CallToActionPresenter.video_captioning),
  SIGN_LANGUAGE(CallToActionPresenter.icon_sign_language, CallToActionPresenter.sign_language),
  WHEELCHAIR_TRANSFER_FROM(
      CallToActionPresenter.icon_transfer_from_wheelchair, CallToActionPresenter.transfer_from_wheelchair),
  AMBULATORY(CallToActionPresenter.icon_ambulatory, CallToActionPresenter.ambulatory);

  private final int iconResourceId;

  private final int valueResourceId;

  /**
   * This state sits on an enum constant, so everything in the process that uses the constant sees
   * the same value. It is null until setDisplayString is called, and the last call wins.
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
