/*
 * Shows the unavailable-items list and hands non-null lists to the fragment's adapter. The list is
 * hidden when it is null or empty.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class UnavailableItemsCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<List<CheckOutItemDisplayModel>?> {

    override suspend fun emit(list: List<CheckOutItemDisplayModel>?) {

        fragment.binding.run {
            // Empty counts as absent here, unlike the other list collectors, which hide only on
            // null.
            unavailableItemRecyclerView.visibility =
                if (list.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            list?.apply {
                // An empty list is still submitted, which clears the adapter. Null is not
                // submitted, so the adapter keeps its previous items behind the hidden view.
                fragment.unavailableItemAdapter?.submitList(list)
            }
        }
    }
}
