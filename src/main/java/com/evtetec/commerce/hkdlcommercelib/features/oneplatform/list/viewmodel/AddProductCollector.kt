/*
 * Turns each product added from the list into a basket update and then refreshes the view model
 * state that depends on it. emit calls the basket use case, publishes its result, and on a limit
 * result marks product rows as at maximum quantity. It then refreshes the basket, records the
 * plus-button analytics action and recalculates prices for the listing. All state read and written
 * lives in the view model, so collectAddProducts must be running for added products to take
 * effect.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import kotlinx.coroutines.flow.FlowCollector

class AddProductCollector(private val viewModel: OnePlatformListViewModel) :
    FlowCollector<OnePlatformSectionItem.Product> {
    // Feeds every product added from the list into this collector
    suspend fun collectAddProducts() {
        // collect suspends for as long as the add-product flow is active, and it runs emit once
        // for each product, one at a time.
        viewModel._addProductFlow.collect(this)
    }

    override suspend fun emit(product: OnePlatformSectionItem.Product) {
        // Without listings info nothing happens: no basket call, no refresh, no analytics and no
        // price update.
        val listingsId = viewModel._listingsInfo.value?.listingsId ?: return
        // The when inside also runs before the assignment, so the item list is updated before the
        // new result is published.
        viewModel._addProductResult.value =
            viewModel.commerceResourceManager.productBasketUseCase.addProductToBasket(
                listingsId, product.productId,
                product.maxQtyAllowedPerOrder,
                viewModel._uiConfig.value?.maxQuantityPerTransaction
            ).also {
                when (it) {
                    ProductBasketUseCase.ProductResult.EXCEED_MAX_ALLOWED -> {
                        // A null item list becomes an empty list, so in that case _items ends up
                        // empty rather than null.
                        val newList = viewModel._items.value?.toMutableList() ?: ArrayList()
                        // Only rows whose productId matches the added product are flagged here.
                        newList.replaceAll { itm ->
                            if (itm is OnePlatformSectionItem.Product && itm.productId == product.productId) {
                                // The matching row is replaced by the flagged result of copy(), so
                                // observers of _items get a new element in the new list.
                                itm.copy().apply { isMaxQuantityReached = true }
                            } else {
                                itm
                            }
                        }
                        viewModel._items.value = newList
                    }
                    ProductBasketUseCase.ProductResult.EXCEED_MAX_TRANSACTION_ALLOWED -> {
                        val newList = viewModel._items.value?.toMutableList() ?: ArrayList()
                        // Unlike the per-product case, every product row is flagged, whatever its
                        // productId, while non-product items stay as they are.
                        newList.replaceAll { itm ->
                            if (itm is OnePlatformSectionItem.Product) {
                                itm.copy().apply { isMaxQuantityReached = true }
                            } else {
                                itm
                            }
                        }
                        viewModel._items.value = newList
                    }
                    else -> {
                        // No Action on the remaining alternative
                    }
                }
            }
        // The values are read again here rather than reused from above, and the refresh is skipped
        // when either one is null.
        if (viewModel._listingsInfo.value != null && viewModel._productList.value != null) {
            viewModel.refreshBasket(
                viewModel._listingsInfo.value!!.listingsId,
                viewModel._productList.value!!
            )
        }

        // Tracking runs whatever the basket result was, including the limit cases; the product
        // looked up by id may be null.
        AnalyticsActionHelper.trackActionOnClickProductListPlusButton(
            viewModel.analyticsTracker,
            viewModel._productList.value?.find { p -> p.productId == product.productId },
            listingsId,
            viewModel.commerceResourceManager.uiConfigUseCase.getUiConfig(),
            viewModel.commonResourceManager.featureConfig.decimalPlace
        )

        // This is skipped when there is no product view model.
        viewModel.getProductViewModel()?.updatePriceCalculateResponses(listingsId, null)
    }
}
