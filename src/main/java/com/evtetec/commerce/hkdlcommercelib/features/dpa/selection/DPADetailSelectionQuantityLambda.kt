/*
 * Reads the current quantity from the selection view model state as a reusable function object.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

private object DPADetailSelectionQuantityLambda : (DPADetailSelectionViewModel.ViewModel) -> Int {
    override
    fun invoke(viewModel: DPADetailSelectionViewModel.ViewModel): Int {
        return viewModel.quantity
    }
}
