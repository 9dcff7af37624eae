/*
 * Serves as the base for list rows that read facet data from a nullable MelneTixViewModel. Each of
 * its three helpers forwards to the view model's method of the same name, and it yields null when
 * no view model is set.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.model.FacetCategory

abstract class FacetItem : RecyclerViewType {
    /**
     * Subclasses override this with their constructor property. The getter is virtual, so the
     * helpers below read the subclass value even though this base field stays null.
     */
    open val melneTixViewModel: MelneTixViewModel? = null

    fun getFacetDisplayStringByType(facetCategoryTypes: FacetCategory.FacetCategoryTypes): String? =
            melneTixViewModel?.getFacetDisplayStringByType(facetCategoryTypes)

    fun getFacetByCategory(facetCategory: FacetCategory.FacetCategoryTypes): List<FacilityFacet>? =
            melneTixViewModel?.getFacetByCategory(facetCategory)

    fun getFacetsListForGroup(facetCategory: FacetCategory.FacetCategoryTypes): List<FacilityFacet>? =
            melneTixViewModel?.getFacetsListForGroup(facetCategory)
}
