/*
 * Defines a suspend function value returning its product and item count unchanged as a pair.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog

internal val productDetailViewModelItemPrice: suspend (HKDLProductCatalog, Int) -> Pair<HKDLProductCatalog, Int> =
    { product, itemCount -> Pair(product, itemCount) }
