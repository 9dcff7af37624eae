/*
 * Holds everything one checkout row shows: text, thumbnail URL, quantity selector model, price and
 * accessibility descriptions, plus the product and basket id list it carries.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdluilib.view.selectquantity.SelectQuantityDisplayModel
import java.util.UUID

/**
 * diffUtilId defaults to a fresh random UUID, so two instances built with identical content but no
 * explicit id are unequal under the generated equals, while copy() keeps the existing id; name,
 * selectQuantityDisplayModel and isShowRubbishBin have no default and must be passed.
 */
data class CheckOutItemDisplayModel(
        val thumbnailUrl: String? = null,
        val discount: CharSequence? = null,
        val name: CharSequence,
        val optionItems: CharSequence? = null,
        val updateItemLabel: CharSequence? = null,
        val selectQuantityDisplayModel: SelectQuantityDisplayModel?,
        val price: CharSequence? = null,
        val isShowRubbishBin: Boolean,
        val product: HKDLProductCatalog? = null,
        val basketIds: List<Int> = emptyList(),
        val diffUtilId: String = UUID.randomUUID().toString(),
        val containerContentDescription : String? = null,
        val imgContentDescription: String? = null,
        val discountContentDescription : String? = null,
        val nameContentDescription : String? = null,
        val optionItemsContentDescription : String? = null,
        val updateItemContentDescription: String? = null,
        val rubbishBinContentDescription : String? = null,
        val priceContentDescription :String? = null
)
