package com.evtetec.commerce.hkdlcommercelib.models.database

import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionList
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import java.util.Date

data class BasketItemEntity(
    var id: Int = 0,
    var productId: String = "",
    var quantity: Int = 1, // Quantity that shopper wants to buy
    var poi: String = "", // Name of the POI of this product
    var eventID: Int = NOT_SELECTED_EVENT_ID, // Event ID of this item, NOT_SELECTED_EVENT_ID when no time slot is chosen
    var showtime: Date? = null, // Showtime of the selected event
    var isAvailable: Boolean = true, // Whether the item is currently available
    var listingsId: String = "", // Listing ID associated with this product
    var isMarkAsDeleted: Boolean = false, // Marked as deleted
    var isReady: Boolean = false, // Marked as ready
    var referenceId: String? = null // Reference ID associated with this product
) {

    companion object {
        /**
         * Sentinel for no chosen time slot, so a real event ID of -1 would read as unselected.
         */
        const val NOT_SELECTED_EVENT_ID = -1
    }

    /**
     * True for any other eventID, including 0; showtime is not checked.
     */
    fun hasSelectedTimeSlot(): Boolean {
        return eventID != NOT_SELECTED_EVENT_ID
    }
}

/**
 * Adds each basket line's base price and selected option adjustments. An empty list gives 0.0, and
 * the result is null if any line's product is missing from productList.
 */
fun List<BasketItemWithItemOptionGroupEntity>.sumTotalPriceWithOptionItem(
    productList: List<HKDLProductCatalog>
): Double? {
    return sumOfOrNull { basketProduct ->
        val product: HKDLProductCatalog =
            productList.firstOrNull { it.productId == basketProduct.basketItem.productId }
                ?: return@sumOfOrNull null
        // A discounted product is priced from discountPrice.originalPrice, and any other product
        // from unitPrice.
        val productPrice: Double = product.discountPrice?.originalPrice ?: product.unitPrice
        // Each distinct selected option id is priced once, searched among the product's options
        // and the options of their first nested group.
        val optionPrice: Double = basketProduct.itemOptionGroups
            .map { it.itemOptions }
            .flatten()
            .map { it.itemOptionId }
            .distinct()
            .sumOf { optionId ->
                product.items
                    .flatMap { it.itemOptionGroups ?: emptyList() }
                    .flatMap { it.itemOptions }
                    .flatMap { listOf(it) + (it.itemOptionGroups?.firstOrNull()?.itemOptions ?: emptyList()) }
                    .firstOrNull { it.itemOptionId == optionId }
                    ?.unitPriceAdjustment ?: 0.0
            }
        productPrice + optionPrice
    }
}

private fun calculateOptionPrice(
    basketProduct: BasketItemWithItemOptionGroupEntity,
    product: HKDLProductCatalog
): Double {
    // Basket options the product does not list add 0.0.
    return basketProduct.itemOptionGroups.sumOf { itemOptionGroup ->
        itemOptionGroup.itemOptions.sumOf { itemOption ->
            val matchingProductOption: ItemOptionList =
                findMatchingProductOption(itemOption, product)
                    ?: return@sumOf 0.0
            calculateTotalUnitPriceAdjustment(basketProduct, matchingProductOption)
        }
    }
}

private fun calculateTotalUnitPriceAdjustment(
    basketItem: BasketItemWithItemOptionGroupEntity,
    option: ItemOptionList,
    isFromNestItem: Boolean = false,
): Double {
    var price = option.unitPriceAdjustment
    // A nested option's price counts only when some basket group holds an option with its id.
    option.itemOptionGroups?.forEach { itemOptionGroupResponse ->
        itemOptionGroupResponse.itemOptions.forEach { itemOptionList ->
            basketItem.itemOptionGroups.find { itemOptionGroupEntityWithItemOptionEntity ->
                itemOptionGroupEntityWithItemOptionEntity.itemOptions.any { basketOption ->
                    basketOption.itemOptionId == itemOptionList.itemOptionId
                }
            }?.let {
                // The nested call passes isFromNestItem = true, so it returns only that option's
                // own adjustment. Only one level of nested options is ever added.
                if (!isFromNestItem) {
                    price += calculateTotalUnitPriceAdjustment(basketItem, itemOptionList, true)
                }
            }
        }
    }
    return price
}

private fun findMatchingProductOption(
    basketOption: ItemOptionEntity,
    product: HKDLProductCatalog
): ItemOptionList? {
    // Returns the first top-level option whose id matches. Options inside nested groups are not
    // searched.
    product.items.forEach { item ->
        item.itemOptionGroups?.forEach { group ->
            group.itemOptions.find { it.itemOptionId == basketOption.itemOptionId }?.let {
                return it
            }
        }
    }
    return null
}

// Sums the selector results, or yields null as soon as any element yields null.
private fun <T> Iterable<T>.sumOfOrNull(selector: (T) -> Double?): Double? {
    var sum = 0.0
    for (element in this) {
        // Stops at the first null, so selector results 2.0, null, 3.0 give null rather than 2.0.
        sum += selector(element) ?: return null
    }
    return sum
}
