package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus

/**
 * Binds [status] into the empty-state widget, or hides it when [status] is null,
 * and wires the widget's action button to refresh the product.
 */
internal fun ProductDetailFragment.renderEmptyView(status: EmptyStatus?) {
    // Null means no empty state, so the container and the inner view are hidden together.
    if (status == null) {
        binding.emptyViewContainer.visibility = View.GONE
        binding.emptyView.viewContainer.visibility = View.GONE
    } else {
        binding.emptyViewContainer.visibility = View.VISIBLE
        binding.emptyView.viewContainer.visibility = View.VISIBLE
        binding.emptyView.run {
            set(status)
            // Reassigned on every non-null render, so one listener stays attached; it refreshes
            // with the fragment's args.
            btnAction.setOnClickListener {
                viewModel.refresh(productId = args.productID, listingsId = args.listingsId, basketIds = args.basketIds)
            }
        }
    }
}
