package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData

/**
 * The collectors that CheckOutViewModel's init blocks launch in viewModelScope: the notice bars of
 * the updated and unavailable items, the basket's item count, and the Clear All state.
 */
internal suspend fun checkoutChildOne(viewModel: CheckOutViewModel) = UpdatedItemCollector(viewModel)()

internal suspend fun checkoutChildTwo(viewModel: CheckOutViewModel) = UnavailableItemCollector(viewModel)()

internal suspend fun checkoutChildThree(viewModel: CheckOutViewModel) =
    BasketItemsListingsCollector(viewModel).collectBasketItems()

internal suspend fun checkoutChildFour(viewModel: CheckOutViewModel) = AvailableItemCollector(viewModel)()

internal suspend fun checkoutChildFive(viewModel: CheckOutViewModel) = AvailableUpdatedCollector(viewModel)()

internal fun checkoutClickCollector(viewModel: CheckOutViewModel) = CheckoutClickCollector(viewModel)

/** Each price calculation result (null included) refreshes the totals and the payment section. */
internal fun calculateResultHandler(viewModel: CheckOutViewModel, data: PricesCalculateData?) =
    PricesCalculateUpdater(viewModel).update(data)
