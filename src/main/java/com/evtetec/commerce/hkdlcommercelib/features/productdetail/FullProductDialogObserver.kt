/*
 * Suspends while collecting quantities, showing each as a maximum-quantity dialog, until cancelled
 * or the flow ends.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

/** Starts collecting [ProductDetailViewModel.showFullProductDialog]. */
internal suspend fun ProductDetailFragment.observeFullProductDialog() {
    viewModel.showFullProductDialog.collect(FullProductDialogCollector(this))
}
