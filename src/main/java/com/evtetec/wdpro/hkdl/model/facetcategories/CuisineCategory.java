/*
 * Enum of cuisine filter values used as FacetCategory entries. Each holds a category type and two
 * string resource ids, which the interface getters return unchanged.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import android.support.annotation.StringRes;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

public enum  CuisineCategory implements FacetCategory {
	/**
	 * Every constant uses FacetCategoryTypes.UNTYPED. The second argument is the display label and
	 * the third the value resource; for example, HALAL reports cuisine_category_halal as its
	 * display id and halal_cuisine as its value id.
	 */
	WESTERN(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_western, R.string.western_cuisine),
    CHINESE(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_chinese, R.string.chinese_cuisine),
    BAKERY(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_bakery, R.string.bakery_cuisine),
    VEGETARIAN(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_vegetarian, R.string.vegetarian_option_cuisine),
    SNACKS(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_snacks, R.string.snacks_cuisine),
    INTERNATIONAL(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_international, R.string.international_cuisine),
    HALAL(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_halal, R.string.halal_cuisine),
    ASIAN(FacetCategoryTypes.UNTYPED, R.string.cuisine_category_asian, R.string.asian_cuisine);

    private FacetCategoryTypes categoryType;
    private @StringRes
    int displayStringResourceId;
    private @StringRes
    int valueResourceId;

    /**
     * Stores the arguments as given, with no checks, so each constant must list type, display id
     * and value id in that order.
     */
    private CuisineCategory(FacetCategoryTypes categoryType, @StringRes int displayStringResourceId, @StringRes int valueResourceId) {
        this.categoryType = categoryType;
        this.displayStringResourceId = displayStringResourceId;
        this.valueResourceId = valueResourceId;
    }

    @Override
    public FacetCategoryTypes getFacetCategoryType() {
        return categoryType;
    }

    @Override
    public int getDisplayStringResourceId() {
        return displayStringResourceId;
    }

    @Override
    public int getValueResourceId() {
        return valueResourceId;
    }
}
