/*
 * Cuisine facet row; a FacetItem subclass whose view model may be null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class CuisineItem(
    override val melneTixViewModel: MelneTixViewModel?
): FacetItem() {

    override fun getViewType(): Int = 25015
}
