/*
 * Pushes each emitted item list to the available item adapter and shows the recycler view only
 * when the list is non-empty.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class AvailableItemListCollector(private val fragment: CheckoutFragment) : FlowCollector<List<CheckOutItemDisplayModel>?> {
    override suspend fun emit(value: List<CheckOutItemDisplayModel>?) {
        fragment.binding.availableItemRecyclerView.visibility = if (value?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // An empty list is still submitted while the view stays hidden, but a null list is not,
        // and nothing is submitted while the adapter is null.
        value?.let {
            fragment.availableItemAdapter?.submitList(it)
        }
    }
}
