/*
 * Navigates from the selection screen to the add-to-basket screen after a basket save. The saved
 * basket item is converted into a product selection using the view model's resource manager, and
 * that selection is passed as the navigation argument together with options built by
 * popUpNavAnimation for the detail fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.toProductItemSelection
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimation
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

private class DPADetailSelectionAddToBasketNavigation(
    private val basket: BasketItemEntity,
    private val fragment: DPADetailSelectionFragment
) : () -> Unit? {

    // Returns null when the basket item cannot be turned into a selection.
    override fun invoke(): Unit? {
        val selection = basket.toProductItemSelection(fragment.viewModel.commerceResourceManager())
        return selection?.let { productItemSelection ->
            productItemSelection.quantity = fragment.viewModel.current.quantity
            fragment.findNavController().navigate(
                DPADetailSelectionFragmentDirections.actionDPADetailSelectionFragmentToDPAAddToBasketFragment(
                    productItemSelection
                ), popUpNavAnimation(R.id.DPADetailFragment)
            )
        }
    }
}
