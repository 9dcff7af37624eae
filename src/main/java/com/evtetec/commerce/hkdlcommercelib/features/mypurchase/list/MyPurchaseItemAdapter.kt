/*
 * Binds each MyPurchaseResponse into a basket-item row using the shared bind extension and hides
 * the top separator on the first row. Tapping a row opens the purchase-record screen from the
 * purchase list with that row's data. The tap also reports a "ViewPurchasedItem" action through
 * the view model's analytics tracker.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list

import androidx.navigation.Navigation
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaBasketItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.bind
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseViewModel
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAItemUsageStatus
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder

class MyPurchaseItemAdapter(
    val status: DPAItemUsageStatus,
    val viewModel: MyPurchaseViewModel
) : HKDLBaseAdapter<MyPurchaseResponse>(
    binding = { layoutInflater, _  -> CommerceDpaBasketItemBinding.inflate(layoutInflater)},
    bind = { viewHolder, item, position ->
        val viewBinding = viewHolder.binding as CommerceDpaBasketItemBinding
        viewBinding.run {
            bind(item, position)
            // Only position 0 hides its top separator, so every later row draws a line between
            // itself and the row above.
            vSeparatorTop.visibleGone(position != 0)
        }
    } ) {
    override fun onBindViewHolder(holder: HKDLViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.binding as CommerceDpaBasketItemBinding).run {
            // Each bind replaces the listener, tying the tap to the position of that bind.
            root.setOnClickListener {
                Navigation.findNavController(it).navigate(MyPurchaseListFragmentDirections.actionMyPurchaseListFragmentToDPAPurchaseRecordFragment(data[position]))
                // Sent after navigating, with the null first argument and the "MyPurchases" link
                // category.
                viewModel.analyticsTracker.trackAction(null, "ViewPurchasedItem", mapOf("link.category" to "MyPurchases"))

            }
        }
    }
}
