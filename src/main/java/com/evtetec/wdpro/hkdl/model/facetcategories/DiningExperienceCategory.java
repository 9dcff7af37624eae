/*
 * Defines the single dining experience facet, tying the RESERVATIONS_ACCEPTED type to its label
 * string resource; the constant's name differs from the type it reports, so matching by type must
 * use getFacetCategoryType rather than name().
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

public enum DiningExperienceCategory implements FacetCategory {

    RESERVATIONS(FacetCategoryTypes.RESERVATIONS_ACCEPTED, R.string.reservations_accepted);

    private FacetCategoryTypes categoryType;
    private int valueResourceId;

    DiningExperienceCategory(FacetCategoryTypes categoryType, int valueResourceId) {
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
