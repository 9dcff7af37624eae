/*
 * Enum of merchandise filter values implementing FacetCategory. Each constant holds the UNTYPED
 * category type, a short label resource and a value resource, and the three getters return these
 * fields without change.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import android.support.annotation.StringRes;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

public enum MerchandiseCategory implements FacetCategory {
	/**
	 * The value resource is often broader than the label; for example, TOYS has label
	 * merchandise_category_toys and value toys_and_plush, and COOKIES has value
	 * cookies_and_candies.
	 */
	APPAREL(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_apparel, R.string.apparel_and_accessories),
    TOYS(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_toys, R.string.toys_and_plush),
    KEYCHAINS(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_keychains, R.string.keychains_and_magnets),
    HOUSEWARES(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_housewares, R.string.housewares_and_decoration),
    STATIONERY(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_stationery, R.string.stationery),
    JEWELRY(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_jewelry, R.string.jewelry),
    WATCHES(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_watches, R.string.watches_and_clocks),
    HEADWEAR(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_headwear, R.string.headwear),
    COOKIES(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_cookies, R.string.cookies_and_candies),
    PINS(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_pins, R.string.pins),
    PERSONALIZED(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_personalized, R.string.personalized_products),
    THEMED(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_themed, R.string.hong_kong_disneyland_themed),
    /**
     * Thirteen constants in total, and values() returns them in this declared order.
     */
    PHOTOGRAPHY(FacetCategoryTypes.UNTYPED, R.string.merchandise_category_photography, R.string.photography);

    /**
     * Fields are written only by the constructor, so each constant's data is fixed at class
     * initialization.
     */
    private FacetCategoryTypes categoryType;
    private @StringRes
    int displayStringResourceId;
    private @StringRes
    int valueResourceId;

    /**
     * Takes type, display id and value id. Both ids are plain ints, so passing them in the wrong
     * order compiles but swaps label and value.
     */
    private MerchandiseCategory(FacetCategoryTypes categoryType, @StringRes int displayStringResourceId, @StringRes int valueResourceId) {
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
