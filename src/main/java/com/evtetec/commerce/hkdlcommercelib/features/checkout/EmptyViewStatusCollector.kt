/*
 * Shows the checkout empty view for a non-null status, applies the status to it through the set
 * extension, and gives the action button a new listener that captures that status; a null status
 * hides the view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.extensions.isFragmentInBackStack
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController

class EmptyViewStatusCollector(private val fragment: CheckoutFragment) : FlowCollector<EmptyStatus?> {
    override suspend fun emit(value: EmptyStatus?) {
        fragment.binding.emptyView.viewContainer.visibility = if (value != null) View.VISIBLE else View.GONE

        value?.let {
            fragment.binding.emptyView.set(it)
            fragment.binding.emptyView.btnAction.setOnClickListener {
                // An empty checkout goes back to the listing; any other state retries the calculation.
                when (value) {
                    EmptyStatus.CheckoutEmpty -> {
                        // The pop runs only when the listing destination is in the back stack, so
                        // otherwise the tap does nothing.
                        if (fragment.findNavController().isFragmentInBackStack(R.id.OnePlatformListFragment)) {
                            // Passing false keeps the listing destination itself on the stack.
                            fragment.findNavController().popBackStack(R.id.OnePlatformListFragment, false)
                        }
                    }
                    else -> {
                        // The refresh reuses this listing's stored price data, taken from the
                        // product view model.
                        val priceData = fragment._productViewModel.priceCalculateResponses.value[fragment.args.listingsId]
                        fragment.viewModel.refresh(false, fragment.args.listingsId, priceData, null)
                    }
                }
            }
        }
    }
}
