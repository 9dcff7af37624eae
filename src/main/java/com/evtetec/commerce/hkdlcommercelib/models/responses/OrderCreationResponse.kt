/*
 * Models the order-creation reply, which splits items into available, unavailable and updated
 * lists, and converts it to PricesCalculateData. Each OrderCreateProductItem becomes a Product,
 * and its basket details are rebuilt as ProductDetail entries.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemOptionList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceSummary
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceVoucher
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.Product
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItemOption

data class OrderCreationResponse(
    val orderId: String?,
    val priceSummary: PriceSummary?,
    val availableItems: List<OrderCreateProductItem>,
    val unavailableItems: List<OrderCreateProductItem>,
    val updatedItems: List<OrderCreateProductItem>,
    val inapplicableVouchers: List<PriceVoucher>?,
)

/**
 * Keeps priceSummary and inapplicableVouchers as they are, including null, and maps each item list
 * in its own order. orderId is not carried over.
 */
fun OrderCreationResponse.mapToPricesCalculateData(): PricesCalculateData {
    return PricesCalculateData(
        priceSummary = this.priceSummary,
        availableItems = availableItems.map {
            it.mapToProduct()
        },
        updatedItems = updatedItems.map {
            it.mapToProduct()
        },
        unavailableItems = unavailableItems.map {
            it.mapToProduct()
        },
        inapplicableVouchers = inapplicableVouchers,
    )
}

/**
 * Copies referenceId, signature, quantity and price directly. Only detail needs converting from
 * request types into response types.
 */
private fun OrderCreateProductItem.mapToProduct(): Product {
    return Product(
        referenceId = this.referenceId,
        signature = this.signature,
        detail = this.detail.map {
            // selectedItems and selectedItemOptions are converted with ?.map, so a null list stays
            // null instead of becoming empty. Each option keeps its ids, parent group and parent
            // item.
            ProductDetail(
                eventId = it.eventId,
                poiCode = it.poiCode,
                selectedItems = it.selectedItems?.map { item: BasketCreateSelectedItem ->
                    SelectedItemList(
                        itemId = item.itemId
                    )
                },
                selectedItemOptions = it.selectedItemOptions?.map { option: BasketCreateSelectedItemOption ->
                    SelectedItemOptionList(
                        itemOptionIds = option.itemOptionIds,
                        parentItemOptionGroup = option.parentItemOptionGroup,
                        parentItem = option.parentItem
                    )
                }
            )
        },
        quantity = this.quantity,
        price = this.price
    )
}
