package app.callato;

import app.injection2.CallToActionPresenter;

import app.facility.list.FilterFacet;
import app.facility.list.StringResourceFilter;

/**
 * Pairs each category type with an optional display-string resource and a value resource.
 * Declaration order fixes ordinal() and values() order, so inserting or moving a constant changes
 * both.
 */
public enum FacetCategory implements StringResourceFilter {
  ACTIVITY_TYPE(FilterFacet.FacetCategoryType.ACTIVITY_TYPE,
      CallToActionPresenter.cb_facet_category_activity_type, CallToActionPresenter.activity_type),
  AGE(FilterFacet.FacetCategoryType.AGE,
      CallToActionPresenter.cb_facet_category_age_type, CallToActionPresenter.age),
  ANNUAL_PASS(FilterFacet.FacetCategoryType.ANNUAL_PASS,
      CallToActionPresenter.cb_facet_category_annual_passholder_type, CallToActionPresenter.annual_pass),
  CUISINE(FilterFacet.FacetCategoryType.CUISINE,
      CallToActionPresenter.cb_facet_category_cuisine_type, CallToActionPresenter.cuisine),
  RESERVATION_OFFERINGS(FilterFacet.FacetCategoryType.RESERVATION_OFFERINGS,
      CallToActionPresenter.cb_facet_category_reservation_offerings, CallToActionPresenter.reservation_offerings),
  /**
   * This constant, and every other one passing NO_DISPLAY_STR_RESOURCE, has no display string.
   * getDisplayStringResourceId returns -1 for these, and callers must check for that before
   * resolving a string. Its category type is MAKE_RESERVATION, not a name matching the constant.
   */
  MAKE_RESERVATION_OFFERINGS(FilterFacet.FacetCategoryType.MAKE_RESERVATION,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.make_reservation),
  STAND_BY_PASS(FilterFacet.FacetCategoryType.STAND_BY_PASS,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.stand_by_pass),
  RESERVE_DINING(FilterFacet.FacetCategoryType.RESERVE_DINING,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.reserve_dining),
  VIEW_MENU(FilterFacet.FacetCategoryType.VIEW_MENU,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.view_menu),
  DISNEY_PREMIER_ACCESS_SINGLE(FilterFacet.FacetCategoryType.DISNEY_PREMIER_ACCESS_SINGLE,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.dpa_single),
  DISNEY_PREMIER_ACCESS_PACKAGE(FilterFacet.FacetCategoryType.DISNEY_PREMIER_ACCESS_PACKAGE,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.dpa_package),
  DISNEY_PREMIER_ACCESS_PRODUCT_DETAIL(FilterFacet.FacetCategoryType.DISNEY_PREMIER_ACCESS_PRODUCT_DETAIL,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.dpa_product_detail),
  DINING_EXP(FilterFacet.FacetCategoryType.DINING_EXP,
      CallToActionPresenter.cb_facet_category_dining_experience_type, CallToActionPresenter.dining_experience),
  ENTERTAINMENT_TYPE(FilterFacet.FacetCategoryType.ENTERTAINMENT_TYPE,
      CallToActionPresenter.cb_facet_category_entertainment_type, CallToActionPresenter.entertainment_type),
  EXPERIENCE_TYPE(FilterFacet.FacetCategoryType.EXPERIENCE_TYPE,
      CallToActionPresenter.cb_facet_category_experience_type, CallToActionPresenter.experience_type),
  HEIGHT(FilterFacet.FacetCategoryType.HEIGHT,
      CallToActionPresenter.cb_facet_category_height_type, CallToActionPresenter.height),
  INTERESTS(FilterFacet.FacetCategoryType.INTERESTS,
      CallToActionPresenter.cb_finder_detail_interests, CallToActionPresenter.interests),
  MEAL_PERIOD(FilterFacet.FacetCategoryType.MEAL_PERIOD,
      CallToActionPresenter.cb_facet_category_meal_period_type, CallToActionPresenter.meal_period),
  MERCHANDISE(FilterFacet.FacetCategoryType.MERCHANDISE,
      CallToActionPresenter.cb_facet_category_merchandise_type, CallToActionPresenter.merchandise),
  PRICE(FilterFacet.FacetCategoryType.PRICE,
      CallToActionPresenter.cb_finder_detail_price, CallToActionPresenter.price_facet),
  PRICE_RANGE(FilterFacet.FacetCategoryType.PRICE_RANGE,
      CallToActionPresenter.cb_facet_category_price_range_type, CallToActionPresenter.price_range),
  /**
   * TABLE_SERVICE reuses DINING_EXP's display-string resource, so both categories show the same
   * heading text.
   */
  TABLE_SERVICE(FilterFacet.FacetCategoryType.TABLE_SERVICE,
      CallToActionPresenter.cb_facet_category_dining_experience_type, CallToActionPresenter.table_service_facet),
  /**
   * The constant is QUICK_SERVICE but its category type is QUICK.
   */
  QUICK_SERVICE(FilterFacet.FacetCategoryType.QUICK,
      CallToActionPresenter.cb_facet_category_quick_service_type, CallToActionPresenter.quick_service_facet_category),
  OTHER_DINING(FilterFacet.FacetCategoryType.OTHER_DINING,
      CallToActionPresenter.cb_facet_category_other_dining, CallToActionPresenter.other_dining_facet_category),
  THRILL_LEVEL(FilterFacet.FacetCategoryType.THRILL_LEVEL,
      CallToActionPresenter.cb_facet_category_thrill_type, CallToActionPresenter.thrill_factor),
  PHOTOPASS_CATEGORY(FilterFacet.FacetCategoryType.PHOTOPASS_CATEGORY,
      CallToActionPresenter.cb_facet_category_photopass, CallToActionPresenter.photopass_category),
  ACCESSIBILITY_SERVICE_ANIMALS(FilterFacet.FacetCategoryType.ACCESSIBILITY_SERVICE_ANIMALS,
      CallToActionPresenter.cb_facet_category_service_animals_type, CallToActionPresenter.service_animals),
  ACCESSIBILITY_PHYSICAL_CON(FilterFacet.FacetCategoryType.ACCESSIBILITY_PHYSICAL_CON,
      CallToActionPresenter.cb_facet_category_physical_considerations_type, CallToActionPresenter.physical_considerations),
  ACCESSIBILITY_MOBILITIES(FilterFacet.FacetCategoryType.ACCESSIBILITY_MOBILITIES,
      CallToActionPresenter.cb_facet_category_mobility_disabilities_type, CallToActionPresenter.mobility_disabilities),
  ACCESSIBILITY_HEARING_VISUAL(FilterFacet.FacetCategoryType.ACCESSIBILITY_HEARING_VISUAL,
      CallToActionPresenter.cb_facet_category_hearing_visual_type, CallToActionPresenter.hearing_and_visual_disability),
  GUEST_SERVICES(FilterFacet.FacetCategoryType.GUEST_SERVICES,
      CallToActionPresenter.cb_facility_type_guest_services, CallToActionPresenter.guest_services),
  QUEUE_STATUS(FilterFacet.FacetCategoryType.QUEUE_STATUS,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.queue_status),
  DISNEY_AR_CAMERA(FilterFacet.FacetCategoryType.DISNEY_AR_CAMERA,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.ar_camera_launch),
  BUY_ADMISSION_PASS(FilterFacet.FacetCategoryType.BUY_ADMISSION_PASS,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.buy_admission_pass),
  MOBILE_ORDER(FilterFacet.FacetCategoryType.MOBILE_ORDER,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, CallToActionPresenter.mobile_order);

  /**
   * The constants above refer to this only as FacetCategory.NO_DISPLAY_STR_RESOURCE. They are
   * initialised before this line, and using the simple name there would be an illegal forward
   * reference. Because it is a compile-time constant, the qualified read yields -1 rather than the
   * default 0.
   */
  private static final int NO_DISPLAY_STR_RESOURCE = -1;

  private final FilterFacet.FacetCategoryType categoryType;

  private final int displayStringResourceId;

  private final int valueResourceId;

  FacetCategory(FilterFacet.FacetCategoryType categoryType, int displayStringResourceId, int valueResourceId) {
    this.categoryType = categoryType;
    this.displayStringResourceId = displayStringResourceId;
    this.valueResourceId = valueResourceId;
  }

  @Override
  public int getDisplayStringResourceId() {
    return displayStringResourceId;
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
