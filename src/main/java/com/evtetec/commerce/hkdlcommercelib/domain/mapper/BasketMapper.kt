/*
 * Converts stored basket rows into UI basket items, basket items into a basket-create request, and
 * order response items into data objects. Stored rows are grouped either by reference id or by a
 * key built from the product, its sorted options and the event. Each group collapses through
 * mapBasketItem into one BasketItem whose quantity is the number of rows in the group. Those
 * BasketItems are what basketItemToCreateBasketRequest turns into request products. Every function
 * sits on the companion object and keeps no state between calls.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.mapper

import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketCreateProductDetailData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketCreateSelectedItemData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketCreateSelectedItemOptionData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.OrderCreateProductItemData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.getFirstListingPoiCode
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateSelectedItemOption
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateVoucher
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BasketMapper {
    companion object {
        fun basketItemToCreateBasketRequest(
            items: List<BasketItem>,
            listingsConfig: OnePlatformListing,
            vouchers: List<BasketCreateVoucher>? = null
        ): BasketCreateRequest {
            // Each BasketItem becomes one product with exactly one detail entry. An eventId of -1
            // is sent as null, and the poi code comes from the first listing in the config. The
            // quantity is the item's row count, so three merged rows send quantity 3. An item
            // whose product is null maps to a null element here rather than being removed from the
            // list.
            val productItems = items.map { it ->
                it.product?.let { product ->
                    BasketCreateProductItem(
                        referenceId = it.existingReferenceId,
                        signature = product.signature,
                        detail = listOf(
                            BasketCreateProductDetail(
                                eventId = it.eventId.takeIf { it != -1 },
                                poiCode = listingsConfig.getFirstListingPoiCode(),
                                selectedItems = null,
                                selectedItemOptions = mapOptionRequest(it)
                            )
                        ),
                        quantity = it.quantity
                    )
                }
            }.toMutableList()

            // The sales channel is the fixed string "MOBILE_APP", and vouchers pass through
            // unchanged, staying null when the caller gives none.
            return BasketCreateRequest(
                salesChannel = "MOBILE_APP",
                products = productItems,
                vouchers = vouchers
            )
        }

        /**
         * Options are read only from the item's first stored row. The result is null when the item
         * has no rows. Each option group becomes one entry carrying its option ids and both parent
         * references.
         */
        private fun mapOptionRequest(item: BasketItem): List<BasketCreateSelectedItemOption>? =
            item.basketItems.firstOrNull()?.itemOptionGroups?.map {
                val options = it.itemOptions.map { item ->
                    item.itemOptionId
                }
                BasketCreateSelectedItemOption(
                    itemOptionIds = options,
                    parentItemOptionGroup = it.itemOptionGroup.parentItemOptionGroupId,
                    parentItem = it.itemOptionGroup.parentItemId
                )
            }

        /**
         * Rows with a null reference id are dropped before grouping. Each remaining reference id
         * becomes one BasketItem whose diffKey is that id, and the results are ordered by each
         * group's lowest row id.
         */
        fun mapBasketGroupedByReferenceId(
            basketItemList: List<BasketItemWithItemOptionGroupEntity>,
            productList: List<HKDLProductCatalog>,
            previousProductList: List<HKDLProductCatalog>? = null
        ) : List<BasketItem> {
            val groupedItemByReferenceId = basketItemList
                .filter { it.basketItem.referenceId != null }
                .groupBy { it.basketItem.referenceId }

            val result = groupedItemByReferenceId.mapNotNull {
                it.key?.let { key ->
                    mapBasketItem(key, it.value, productList, previousProductList)
                }
            }.sortedBy { it.basketItemId }
            return result
        }

        fun mapBasket(
            basketItemList: List<BasketItemWithItemOptionGroupEntity>,
            productList: List<HKDLProductCatalog>,
            previousProductList: List<HKDLProductCatalog>? = null
        ) : List<BasketItem> {
            // Rows with the same product, options and selected time slot share one key and merge.
            // For example, two rows for product 12 with options a and b and no time slot both get
            // key "12;a,b" and become one item with quantity 2.
            val itemsGroupedById = basketItemList.groupBy { mapBasketItemGroupById(it) }
            val result = itemsGroupedById.mapNotNull {
                // mapBasketItem returns null only for an empty list, which groupBy never produces.
                val mapped = mapBasketItem(it.key, it.value, productList, previousProductList)
                mapped
            }.sortedBy { it.basketItemId }
            return result
        }

        fun mapBasketItem(
            diffKey: String,
            basketItemDataList: List<BasketItemWithItemOptionGroupEntity>,
            productList: List<HKDLProductCatalog>,
            previousProductList: List<HKDLProductCatalog>? = null
        ): BasketItem? {
            // The row with the lowest id represents the group. Its id becomes basketItemId, which
            // both grouping functions sort by, and its option groups drive the option text.
            val basketItemData = basketItemDataList.minByOrNull { it.basketItem.id }
                ?: return null
            val basketItem = basketItemData.basketItem
            val quantity = basketItemDataList.size

            // The product is looked up in the current catalog first and then in the previous one.
            // It stays null if neither list has it.
            val product = productList.firstOrNull { it.productId == basketItem.productId }
                ?: previousProductList?.firstOrNull{ it.productId == basketItem.productId }

            val onepIds = basketItemDataList.map { it.basketItem.id }
            // optionText is null whenever no product was found, even if a time slot is set.
            val optionText = product?.let {
                var optionString = CheckoutMapper.formatOptionString(it, basketItemData.itemOptionGroups)
                if (basketItem.hasSelectedTimeSlot() && basketItem.showtime != null) {
                    // The time is always rendered in GMT+08:00 with a US locale, whatever the
                    // device zone. A showtime at 02:30 UTC displays as "10:30". It is appended
                    // after a space to the option text, or used alone when there is none.
                    val timeFormat = SimpleDateFormat("HH:mm", Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("GMT+08:00")
                    }
                    val selectedTime = timeFormat.format(basketItem.showtime)
                    if (optionString == null) {
                        optionString = selectedTime
                    } else {
                        optionString += " $selectedTime"
                    }
                }
                optionString
            }

            // This list keeps null entries and follows row order, so allReferenceIds lines up with
            // basketEntityIds.
            val referenceIdList = basketItemDataList.map { it.basketItem.referenceId }
            val countNullReferenceId = referenceIdList.count { it == null }
            // A reference id is kept only when every row in the group has one. A single null row
            // makes existingReferenceId null, and the create request then sends a null referenceId
            // for this item. The value kept comes from the representative row.
            val reference = if (countNullReferenceId > 0) { null } else {
                basketItem.referenceId
            }
            return BasketItem(
                basketItemId = basketItem.id,
                listingsId = basketItem.listingsId,
                productId = basketItem.productId,
                product = product,
                quantity = quantity,
                poi = basketItem.poi,
                eventId = basketItem.eventID,
                showtime = basketItem.showtime,
                isAvailable = basketItem.isAvailable,
                basketEntityIds = onepIds,
                itemOptionGroupEntities = basketItemData.itemOptionGroups,
                optionDisplayStr = optionText,
                basketItems = basketItemDataList,
                diffKey = diffKey,
                existingReferenceId = reference,
                allReferenceIds = referenceIdList
            )
        }

        // Key: product id, sorted option groups with their option ids, and the event id when a time slot is selected
        fun mapBasketItemGroupById(basketItem: BasketItemWithItemOptionGroupEntity): String {
            // Sorting both the option groups and the options inside each group makes the key
            // independent of the order the rows were stored in.
            val sb = StringBuilder()
            sb.apply {
                append(basketItem.basketItem.productId)
                append(";")
                // Groups are ordered by parent item, then parent group, then their joined option
                // ids. A group with options b and a becomes "a,b". With a second group holding c,
                // product P1 yields "P1;a,b,c".
                basketItem.itemOptionGroups
                    .sortedWith(
                        compareBy(
                            { it.itemOptionGroup.parentItemId },
                            { it.itemOptionGroup.parentItemOptionGroupId },
                            { it.itemOptions.sortedBy { option -> option.itemOptionId }.joinToString(",") { option -> option.itemOptionId } }
                        )
                    )
                    .joinTo(
                        this,
                        separator = ","
                    ) {
                        it.itemOptions.sortedBy { option -> option.itemOptionId }.joinToString(",") { option -> option.itemOptionId }
                    }
                // The event id is added only when a time slot is selected. Rows without a slot
                // therefore group together regardless of their event id, while a slotted row on
                // event 77 ends with ";77".
                if (basketItem.basketItem.hasSelectedTimeSlot()) {
                    append(";")
                    append(basketItem.basketItem.eventID)
                }
            }
            return sb.toString()
        }

        /**
         * Copies a response product item into data classes field by field, turning each detail
         * into a BasketCreateProductDetailData.
         */
        fun mapOrderCreateProductItem(productItem: OrderCreateProductItem): OrderCreateProductItemData {
            val detailList = productItem.detail.map { detail ->
                var selectedItemList: ArrayList<BasketCreateSelectedItemData>? = null
                // A null selectedItems stays null instead of becoming an empty list, so an absent
                // field and an empty one remain distinguishable. The same rule applies to
                // selectedItemOptions below.
                if (detail.selectedItems != null) {
                    selectedItemList = ArrayList()
                    selectedItemList.addAll(detail.selectedItems!!.map { item ->
                        BasketCreateSelectedItemData(
                            itemId = item.itemId
                        )
                    })
                }
                var selectedItemOptionsList: ArrayList<BasketCreateSelectedItemOptionData>? = null
                if (detail.selectedItemOptions != null) {
                    selectedItemOptionsList = ArrayList()
                    selectedItemOptionsList.addAll(detail.selectedItemOptions!!.map { item ->
                        BasketCreateSelectedItemOptionData(
                            itemOptionIds = item.itemOptionIds,
                            parentItemOptionGroup = item.parentItemOptionGroup,
                            parentItem = item.parentItem
                        )
                    })
                }
                // The arguments are positional, in the order eventId, poiCode, selected items,
                // then selected item options.
                BasketCreateProductDetailData(detail.eventId, detail.poiCode, selectedItemList, selectedItemOptionsList)
            }
            return OrderCreateProductItemData(
                referenceId = productItem.referenceId,
                signature = productItem.signature,
                detail = detailList,
                quantity = productItem.quantity
            )
        }
    }
}
