/*
 * Defines the single age facet, pairing its FacetCategoryTypes value with the string resource that
 * labels it; the getters return the constructor's values.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

public enum AgeCategory implements FacetCategory {

    /**
     * FacetCategoryTypes resolves unqualified because nested types of the implemented
     * FacetCategory interface are inherited.
     */
    ALL_AGES(FacetCategoryTypes.ALL_AGES, R.string.all_ages);

    private FacetCategoryTypes categoryType;
    private int valueResourceId;

    AgeCategory(FacetCategoryTypes categoryType, int valueResourceId) {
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
