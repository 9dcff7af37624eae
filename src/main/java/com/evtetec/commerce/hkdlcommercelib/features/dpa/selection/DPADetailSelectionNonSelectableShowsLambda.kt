/*
 * Captures a list of POI codes at construction. When applied to selection state, it returns the
 * view model's productShows for that list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.models.responses.POIInventory

private class DPADetailSelectionNonSelectableShowsLambda(private val nonSelectablePoiCodeList: List<String>) :
    (DPADetailSelectionViewModel.ViewModel) -> List<POIInventory> {
    override fun invoke(viewModel: DPADetailSelectionViewModel.ViewModel): List<POIInventory> {
        return viewModel.productShows(
            nonSelectablePoiCodeList
        )
    }
}
