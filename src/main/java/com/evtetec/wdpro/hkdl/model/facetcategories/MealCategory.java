/*
 * Enum of meal period filter values for FacetCategory. Each value has the UNTYPED category type, a
 * display label resource and a value resource, all returned unchanged by the getters.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import android.support.annotation.StringRes;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

public enum MealCategory implements FacetCategory {

    /**
     * Four constants listed in day order; for example, LUNCH gives mealperiod_category_lunch as
     * its label id and lunch as its value id.
     */
    BREAKFAST(FacetCategoryTypes.UNTYPED, R.string.mealperiod_category_breakfast, R.string.breakfast),
    BRUNCH(FacetCategoryTypes.UNTYPED, R.string.mealperiod_category_brunch, R.string.brunch),
    LUNCH(FacetCategoryTypes.UNTYPED, R.string.mealperiod_category_lunch, R.string.lunch),
    DINNER(FacetCategoryTypes.UNTYPED, R.string.mealperiod_category_dinner, R.string.dinner);

    private FacetCategoryTypes categoryType;
    private @StringRes int displayStringResourceId;
    private @StringRes int valueResourceId;

    /**
     * Stores type, display id and value id in that order, with no checks.
     */
    private MealCategory(FacetCategoryTypes categoryType, @StringRes int displayStringResourceId, @StringRes int valueResourceId) {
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
