package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The collectors that ProductDetailViewModel starts in its init block: the header title, the
 * option pickers of each product and the Add to basket style that follows Buy now. They run
 * until the view model is cleared.
 */
internal suspend fun launchProductDetailCollectors(viewModel: ProductDetailViewModel) = coroutineScope {
    launch { ProductHeaderTitleUpdater(viewModel).update() }
    launch { viewModel.collectProductCatalog() }
    launch { BuyNowObserver(viewModel).observe() }
}
