/*
 * Enum of the top-level filter categories. Each ties a FacetCategoryTypes constant to a display
 * label and a value string resource, which callers read through the FacetCategory getters. Display
 * labels come from the imported park R class. Value strings come from the app's R class, written
 * fully qualified because both classes share the simple name R.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import android.support.annotation.StringRes;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.park.R;

/**
 * The constants of this enumerated type describe the various categories that can be used for filtering.
 */
public enum FacetCategoryItem implements FacetCategory {
	/**
	 * Each constant passes the FacetCategoryTypes constant of the same name, so
	 * getFacetCategoryType maps one to one; for example, HEIGHT yields FacetCategoryTypes.HEIGHT,
	 * facet_category_height_type and height.
	 */
	ACTIVITY_TYPE(FacetCategoryTypes.ACTIVITY_TYPE, R.string.facet_category_activity_type,
			com.evtetec.hongkongdisneyland_goo.R.string.activity_type),
	AGE(FacetCategoryTypes.AGE, R.string.facet_category_age_type, com.evtetec.hongkongdisneyland_goo.R.string.age),
	ANNUAL_PASS(FacetCategoryTypes.ANNUAL_PASS, R.string.facet_category_annual_passholder_type,
			com.evtetec.hongkongdisneyland_goo.R.string.annual_pass),
	CUISINE(FacetCategoryTypes.CUISINE, R.string.facet_category_cuisine_type, com.evtetec.hongkongdisneyland_goo.R.string.cuisine),
	DINING_EXP(FacetCategoryTypes.DINING_EXP, R.string.facet_category_dining_experience_type,
			com.evtetec.hongkongdisneyland_goo.R.string.dining_experience),
	ENTERTAINMENT_TYPE(FacetCategoryTypes.ENTERTAINMENT_TYPE, R.string.facet_category_entertainment_type,
			com.evtetec.hongkongdisneyland_goo.R.string.entertainment_type),
	EXPERIENCE_TYPE(FacetCategoryTypes.EXPERIENCE_TYPE, R.string.facet_category_experience_type,
			com.evtetec.hongkongdisneyland_goo.R.string.experience_type),
	HEIGHT(FacetCategoryTypes.HEIGHT, R.string.facet_category_height_type, com.evtetec.hongkongdisneyland_goo.R.string.height),
	INTERESTS(FacetCategoryTypes.INTERESTS, R.string.facet_category_interests_type, com.evtetec.hongkongdisneyland_goo.R.string.interests),
	MEAL_PERIOD(FacetCategoryTypes.MEAL_PERIOD, R.string.facet_category_meal_period_type, com.evtetec.hongkongdisneyland_goo.R.string.meal_period),
	MERCHANDISE(FacetCategoryTypes.MERCHANDISE, R.string.facet_category_merchandise_type, com.evtetec.hongkongdisneyland_goo.R.string.merchandise),
	PRICE(FacetCategoryTypes.PRICE, R.string.facet_category_price_type, com.evtetec.hongkongdisneyland_goo.R.string.price_facet),
	PRICE_RANGE(FacetCategoryTypes.PRICE_RANGE, R.string.facet_category_price_range_type, com.evtetec.hongkongdisneyland_goo.R.string.price_range),
	TABLE_SERVICE(FacetCategoryTypes.TABLE_SERVICE, R.string.facet_category_table_service_type, com.evtetec.hongkongdisneyland_goo.R.string.table_service_facet),
	THRILL_LEVEL(FacetCategoryTypes.THRILL_LEVEL, R.string.facet_category_thrill_type, com.evtetec.hongkongdisneyland_goo.R.string.thrill_factor),
	
	/**
	 * Accessibility and guest service entries follow the same pattern, and their value strings
	 * name the specific need, such as service_animals for ACCESSIBILITY_SERVICE_ANIMALS.
	 */
	ACCESSIBILITY_SERVICE_ANIMALS(FacetCategoryTypes.ACCESSIBILITY_SERVICE_ANIMALS, R.string.facet_category_service_animals_type, com.evtetec.hongkongdisneyland_goo.R.string.service_animals),
    ACCESSIBILITY_PHYSICAL_CON(FacetCategoryTypes.ACCESSIBILITY_PHYSICAL_CON, R.string.facet_category_physical_considerations_type, com.evtetec.hongkongdisneyland_goo.R.string.physical_considerations),
    ACCESSIBILITY_MOBILITIES(FacetCategoryTypes.ACCESSIBILITY_MOBILITIES, R.string.facet_category_mobility_disabilities_type, com.evtetec.hongkongdisneyland_goo.R.string.mobility_disabilities),
    ACCESSIBILITY_HEARING_VISUAL(FacetCategoryTypes.ACCESSIBILITY_HEARING_VISUAL, R.string.facet_category_hearing_visual_type, com.evtetec.hongkongdisneyland_goo.R.string.hearing_and_visual_disability),
	GUEST_SERVICES(FacetCategoryTypes.GUEST_SERVICES, R.string.facet_category_guest_services_type, com.evtetec.hongkongdisneyland_goo.R.string.guest_services);

	/**
	 * Set once in the constructor and never reassigned in this enum, so each constant's values
	 * stay fixed.
	 */
	private FacetCategoryTypes categoryType;
	private @StringRes
    int displayStringResourceId;
	private @StringRes
    int valueResourceId;

	/**
	 * Arguments are stored in the order type, display id, value id. Both ids are plain ints, so
	 * swapping them would compile but show the value string as the label.
	 */
	private FacetCategoryItem(FacetCategoryTypes categoryType, @StringRes int displayStringResourceId, @StringRes int valueResourceId) {
		this.categoryType = categoryType;
		this.displayStringResourceId = displayStringResourceId;
		this.valueResourceId = valueResourceId;
	}

	/**
	 * Returns the category type given at construction, which matches the constant's own name.
	 */
	public FacetCategoryTypes getFacetCategoryType() {
		return categoryType;
	}

	/**
	 * Returns the resource id of the label, taken from the park R class, rather than text; callers
	 * resolve it to a string.
	 */
	public int getDisplayStringResourceId() {
		return displayStringResourceId;
	}

	/**
	 * Returns the value string resource id, taken from the app's R class.
	 */
	public int getValueResourceId() {
		return valueResourceId;
	}

}
