/*
 * Lists the filter categories a facility list can group its facets under, each tying a FilterFacet
 * category type to an optional header string resource and a value string resource. Entries with no
 * header pass the -1 sentinel in place of the header id. The value ids come from StringRes, except
 * for the last three entries, which read R.string directly. All three values are fixed at
 * construction and only read back through the StringResourceFilter getters.
 */
package app.callato;

import app.injection2.StringRes;
import com.evtetec.wdpro.hkdl.R;

import app.facility.list.FilterFacet;
import app.facility.list.StringResourceFilter;

public enum FacetCategory implements StringResourceFilter {
  /**
   * Each entry takes the category type, then the header string id or the sentinel, then the value
   * string id; the constructor stores them in that order, so swapping the two ints compiles but
   * mislabels the entry.
   */
  ACTIVITY_TYPE(FilterFacet.FacetCategoryType.ACTIVITY_TYPE,
      StringRes.cb_facet_category_activity_type, StringRes.activity_type),
  AGE(FilterFacet.FacetCategoryType.AGE,
      StringRes.cb_facet_category_age_type, StringRes.age),
  ANNUAL_PASS(FilterFacet.FacetCategoryType.ANNUAL_PASS,
      StringRes.cb_facet_category_annual_passholder_type, StringRes.annual_pass),
  CUISINE(FilterFacet.FacetCategoryType.CUISINE,
      StringRes.cb_facet_category_cuisine_type, StringRes.cuisine),
  RESERVATION_OFFERINGS(FilterFacet.FacetCategoryType.RESERVATION_OFFERINGS,
      StringRes.cb_facet_category_reservation_offerings, StringRes.reservation_offerings),
  /**
   * First entry without a header string; its category type is MAKE_RESERVATION, so here the
   * constant name and the type name differ.
   */
  MAKE_RESERVATION_OFFERINGS(FilterFacet.FacetCategoryType.MAKE_RESERVATION,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.make_reservation),
  STAND_BY_PASS(FilterFacet.FacetCategoryType.STAND_BY_PASS,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.stand_by_pass),
  RESERVE_DINING(FilterFacet.FacetCategoryType.RESERVE_DINING,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.reserve_dining),
  VIEW_MENU(FilterFacet.FacetCategoryType.VIEW_MENU,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.view_menu),
  DISNEY_PREMIER_ACCESS_SINGLE(FilterFacet.FacetCategoryType.DISNEY_PREMIER_ACCESS_SINGLE,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.dpa_single),
  DISNEY_PREMIER_ACCESS_PACKAGE(FilterFacet.FacetCategoryType.DISNEY_PREMIER_ACCESS_PACKAGE,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.dpa_package),
  DISNEY_PREMIER_ACCESS_PRODUCT_DETAIL(FilterFacet.FacetCategoryType.DISNEY_PREMIER_ACCESS_PRODUCT_DETAIL,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.dpa_product_detail),
  DINING_EXP(FilterFacet.FacetCategoryType.DINING_EXP,
      StringRes.cb_facet_category_dining_experience_type, StringRes.dining_experience),
  ENTERTAINMENT_TYPE(FilterFacet.FacetCategoryType.ENTERTAINMENT_TYPE,
      StringRes.cb_facet_category_entertainment_type, StringRes.entertainment_type),
  EXPERIENCE_TYPE(FilterFacet.FacetCategoryType.EXPERIENCE_TYPE,
      StringRes.cb_facet_category_experience_type, StringRes.experience_type),
  HEIGHT(FilterFacet.FacetCategoryType.HEIGHT,
      StringRes.cb_facet_category_height_type, StringRes.height),
  /**
   * INTERESTS and PRICE take their header from finder-detail strings rather than a
   * cb_facet_category string, just as GUEST_SERVICES takes a facility-type string.
   */
  INTERESTS(FilterFacet.FacetCategoryType.INTERESTS,
      StringRes.cb_finder_detail_interests, StringRes.interests),
  MEAL_PERIOD(FilterFacet.FacetCategoryType.MEAL_PERIOD,
      StringRes.cb_facet_category_meal_period_type, StringRes.meal_period),
  MERCHANDISE(FilterFacet.FacetCategoryType.MERCHANDISE,
      StringRes.cb_facet_category_merchandise_type, StringRes.merchandise),
  PRICE(FilterFacet.FacetCategoryType.PRICE,
      StringRes.cb_finder_detail_price, StringRes.price_facet),
  PRICE_RANGE(FilterFacet.FacetCategoryType.PRICE_RANGE,
      StringRes.cb_facet_category_price_range_type, StringRes.price_range),
  /**
   * Shares its header string id with DINING_EXP, so both categories show the same header text
   * while keeping their own value strings.
   */
  TABLE_SERVICE(FilterFacet.FacetCategoryType.TABLE_SERVICE,
      StringRes.cb_facet_category_dining_experience_type, StringRes.table_service_facet),
  /**
   * The category type here is QUICK, shorter than the constant name.
   */
  QUICK_SERVICE(FilterFacet.FacetCategoryType.QUICK,
      StringRes.cb_facet_category_quick_service_type, StringRes.quick_service_facet_category),
  OTHER_DINING(FilterFacet.FacetCategoryType.OTHER_DINING,
      StringRes.cb_facet_category_other_dining, StringRes.other_dining_facet_category),
  THRILL_LEVEL(FilterFacet.FacetCategoryType.THRILL_LEVEL,
      StringRes.cb_facet_category_thrill_type, StringRes.thrill_factor),
  PHOTOPASS_CATEGORY(FilterFacet.FacetCategoryType.PHOTOPASS_CATEGORY,
      StringRes.cb_facet_category_photopass, StringRes.photopass_category),
  ACCESSIBILITY_SERVICE_ANIMALS(FilterFacet.FacetCategoryType.ACCESSIBILITY_SERVICE_ANIMALS,
      StringRes.cb_facet_category_service_animals_type, StringRes.service_animals),
  ACCESSIBILITY_PHYSICAL_CON(FilterFacet.FacetCategoryType.ACCESSIBILITY_PHYSICAL_CON,
      StringRes.cb_facet_category_physical_considerations_type, StringRes.physical_considerations),
  ACCESSIBILITY_MOBILITIES(FilterFacet.FacetCategoryType.ACCESSIBILITY_MOBILITIES,
      StringRes.cb_facet_category_mobility_disabilities_type, StringRes.mobility_disabilities),
  ACCESSIBILITY_HEARING_VISUAL(FilterFacet.FacetCategoryType.ACCESSIBILITY_HEARING_VISUAL,
      StringRes.cb_facet_category_hearing_visual_type, StringRes.hearing_and_visual_disability),
  GUEST_SERVICES(FilterFacet.FacetCategoryType.GUEST_SERVICES,
      StringRes.cb_facility_type_guest_services, StringRes.guest_services),
  QUEUE_STATUS(FilterFacet.FacetCategoryType.QUEUE_STATUS,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.queue_status),
  DISNEY_AR_CAMERA(FilterFacet.FacetCategoryType.DISNEY_AR_CAMERA,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.ar_camera_launch),
  BUY_ADMISSION_PASS(FilterFacet.FacetCategoryType.BUY_ADMISSION_PASS,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.buy_admission_pass),
  MOBILE_ORDER(FilterFacet.FacetCategoryType.MOBILE_ORDER,
      FacetCategory.NO_DISPLAY_STR_RESOURCE, StringRes.mobile_order),
  // The facet ids of the detail's tip-board CTAs (MelneTixViewModel.hasFacet).
  VQ(FilterFacet.FacetCategoryType.VQ, FacetCategory.NO_DISPLAY_STR_RESOURCE, R.string.facet_virtual_queue),
  /**
   * These tip-board entries, like VQ just above, take their value ids from R.string instead of
   * StringRes.
   */
  EA(FilterFacet.FacetCategoryType.EA, FacetCategory.NO_DISPLAY_STR_RESOURCE, R.string.facet_expedited_access),
  EA_PLUS(FilterFacet.FacetCategoryType.EA_PLUS, FacetCategory.NO_DISPLAY_STR_RESOURCE, R.string.facet_expedited_access_plus);

  /**
   * The constant arguments above read this before its declaration, which the language allows only
   * through the qualified name FacetCategory.NO_DISPLAY_STR_RESOURCE. Because it is a compile-time
   * constant, it is inlined as -1; a non-constant initializer would still read 0 while the enum
   * constants are built.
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
    // Returns -1 for entries without a header, so callers must test for the sentinel before
    // looking the id up as a string resource.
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
