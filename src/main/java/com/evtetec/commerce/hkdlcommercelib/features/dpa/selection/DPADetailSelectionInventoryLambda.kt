/*
 * Reads the product inventory response from the selection view model state as a reusable function
 * object; the result may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductInventoryResponse

private object DPADetailSelectionInventoryLambda : (DPADetailSelectionViewModel.ViewModel) -> ProductInventoryResponse? {
    override fun invoke(viewModel: DPADetailSelectionViewModel.ViewModel): ProductInventoryResponse? {
        return viewModel.inventory
    }
}
