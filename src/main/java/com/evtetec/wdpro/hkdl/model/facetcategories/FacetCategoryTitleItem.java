/*
 * Supplies the title for each facet category: every constant links one FacetCategoryTypes value to
 * a heading string resource from the park module's R and a value string resource from the app's R.
 * All 23 constants carry different type values, so a scan of values() for a given type finds at
 * most one title. The getters return exactly what the constructor stored.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategoryTitle;
import com.evtetec.wdpro.park.R;

public enum FacetCategoryTitleItem implements FacetCategoryTitle {
    /**
     * Unqualified R is the imported park module class; the app's R has the same simple name, so it
     * is written fully qualified.
     */
    ACTIVITY_TYPE(FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE, R.string.facet_category_activity_type, com.evtetec.hongkongdisneyland_goo.R.string.activity_type),
    AGE(FacetCategory.FacetCategoryTypes.AGE, R.string.facet_category_age_type, com.evtetec.hongkongdisneyland_goo.R.string.age),
    ANNUAL_PASS(FacetCategory.FacetCategoryTypes.ANNUAL_PASS, R.string.facet_category_annual_passholder_type, com.evtetec.hongkongdisneyland_goo.R.string.annual_pass),
    CUISINE(FacetCategory.FacetCategoryTypes.CUISINE, R.string.facet_category_cuisine_type, com.evtetec.hongkongdisneyland_goo.R.string.cuisine),
    RESERVATION_OFFERINGS(FacetCategory.FacetCategoryTypes.RESERVATION_OFFERINGS, R.string.facet_category_reservation_offerings, com.evtetec.hongkongdisneyland_goo.R.string.reservation_offerings),
    DINING_EXP(FacetCategory.FacetCategoryTypes.DINING_EXP, R.string.facet_category_dining_experience_type, com.evtetec.hongkongdisneyland_goo.R.string.dining_experience),
    ENTERTAINMENT_TYPE(FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE, R.string.facet_category_entertainment_type, com.evtetec.hongkongdisneyland_goo.R.string.entertainment_type),
    EXPERIENCE_TYPE(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE, R.string.facet_category_experience_type, com.evtetec.hongkongdisneyland_goo.R.string.experience_type),
    HEIGHT(FacetCategory.FacetCategoryTypes.HEIGHT, R.string.facet_category_height_type, com.evtetec.hongkongdisneyland_goo.R.string.height),
    INTERESTS(FacetCategory.FacetCategoryTypes.INTERESTS, R.string.facet_category_interests_type, com.evtetec.hongkongdisneyland_goo.R.string.interests),
    MEAL_PERIOD(FacetCategory.FacetCategoryTypes.MEAL_PERIOD, R.string.facet_category_meal_period_type, com.evtetec.hongkongdisneyland_goo.R.string.meal_period),
    MERCHANDISE(FacetCategory.FacetCategoryTypes.MERCHANDISE, R.string.facet_category_merchandise_type, com.evtetec.hongkongdisneyland_goo.R.string.merchandise),
    PRICE(FacetCategory.FacetCategoryTypes.PRICE, R.string.facet_category_price_type, com.evtetec.hongkongdisneyland_goo.R.string.price_facet),
    PRICE_RANGE(FacetCategory.FacetCategoryTypes.PRICE_RANGE, R.string.facet_category_price_range_type, com.evtetec.hongkongdisneyland_goo.R.string.price_range),
    TABLE_SERVICE(FacetCategory.FacetCategoryTypes.TABLE_SERVICE, R.string.facet_category_table_service_type, com.evtetec.hongkongdisneyland_goo.R.string.table_service_facet),
    /**
     * Shares its heading resource with DINING_EXP, so both report the same display string id, and
     * the type it reports is QUICK, not a value named after the constant.
     */
    QUICK_SERVICE(FacetCategory.FacetCategoryTypes.QUICK, R.string.facet_category_dining_experience_type, com.evtetec.hongkongdisneyland_goo.R.string.quick_service_facet_category),
    /**
     * Has -1 instead of a heading resource, which getDisplayStringResourceId returns unchanged;
     * generated resource ids are positive, so Resources.getString(-1) would throw
     * Resources.NotFoundException.
     */
    OTHER_DINING(FacetCategory.FacetCategoryTypes.OTHER_DINING, -1, com.evtetec.hongkongdisneyland_goo.R.string.other_dining_facet_category),
    THRILL_LEVEL(FacetCategory.FacetCategoryTypes.THRILL_LEVEL, R.string.facet_category_thrill_type, com.evtetec.hongkongdisneyland_goo.R.string.thrill_factor),

    /**
     * The accessibility and guest service titles follow the same three-part pattern, each with a
     * type whose name matches the constant.
     */
    ACCESSIBILITY_SERVICE_ANIMALS(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_SERVICE_ANIMALS,
            R.string.facet_category_service_animals_type, com.evtetec.hongkongdisneyland_goo.R.string.service_animals),
    ACCESSIBILITY_PHYSICAL_CON(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_PHYSICAL_CON,
            R.string.facet_category_physical_considerations_type, com.evtetec.hongkongdisneyland_goo.R.string.physical_considerations),
    ACCESSIBILITY_MOBILITIES(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_MOBILITIES,
            R.string.facet_category_mobility_disabilities_type, com.evtetec.hongkongdisneyland_goo.R.string.mobility_disabilities),
    ACCESSIBILITY_HEARING_VISUAL(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_HEARING_VISUAL,
            R.string.facet_category_hearing_visual_type, com.evtetec.hongkongdisneyland_goo.R.string.hearing_and_visual_disability),
    GUEST_SERVICES(FacetCategory.FacetCategoryTypes.GUEST_SERVICES, R.string.facet_category_guest_services_type, com.evtetec.hongkongdisneyland_goo.R.string.guest_services);

    private FacetCategory.FacetCategoryTypes categoryType;

    /**
     * Heading text id from the park module's R; -1 for OTHER_DINING.
     */
    private int displayStringResourceId;

    /**
     * Label text id from the app's R, separate from the heading id.
     */
    private int valueResourceId;

    /**
     * Stores its three arguments unchanged; nothing here rejects a negative resource id, as
     * OTHER_DINING shows.
     */
    FacetCategoryTitleItem(FacetCategory.FacetCategoryTypes categoryType, int displayStringResourceId, int valueResourceId) {
        this.categoryType = categoryType;
        this.displayStringResourceId = displayStringResourceId;
        this.valueResourceId = valueResourceId;
    }

    @Override
    public FacetCategory.FacetCategoryTypes getFacetCategoryType() {
        return this.categoryType;
    }

    @Override
    public int getDisplayStringResourceId() {
        return this.displayStringResourceId;
    }

    @Override
    public int getValueResourceId() {
        return valueResourceId;
    }
}
