/*
 * Defines the single height facet, pairing the ANY_HEIGHT type with its label string resource;
 * like the other one-constant facet enums, its getters return only what the constructor stored.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

public enum HeightCategory implements FacetCategory {

    ANY_HEIGHT(FacetCategoryTypes.ANY_HEIGHT, R.string.any_height);

    private FacetCategoryTypes categoryType;
    private int valueResourceId;

    HeightCategory(FacetCategoryTypes categoryType, int valueResourceId) {
        this.categoryType = categoryType;
        this.valueResourceId = valueResourceId;
    }

    @Override
    public FacetCategoryTypes getFacetCategoryType() {
        return categoryType;
    }

    @Override
    public int getValueResourceId() {
        return valueResourceId;
    }
}
