/*
 * Defines the single AR facet in its own enum, pairing the AR FacetCategoryTypes value with its
 * label string resource; getFacetCategoryType and getValueResourceId return the stored values
 * unchanged.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

public enum MagicShotsCategory implements FacetCategory {

    AR(FacetCategoryTypes.AR, R.string.ar_category);

    private FacetCategoryTypes categoryType;
    private int valueResourceId;

    MagicShotsCategory(FacetCategoryTypes categoryType, int valueResourceId) {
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
