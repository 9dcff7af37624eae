/*
 * Reads the isMinusEnable flag from the selection view model state as a reusable function object.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

private object DPADetailSelectionMinusEnabledLambda : (DPADetailSelectionViewModel.ViewModel) -> Boolean {
    override fun invoke(viewModel: DPADetailSelectionViewModel.ViewModel): Boolean {
        return viewModel.isMinusEnable
    }
}
