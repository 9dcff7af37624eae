/*
 * Turns checkout data into display models and request payloads for the checkout screen: price
 * calculation results, basket rows, payment sections and selected product options. Every function
 * sits on the companion object and keeps no state between calls. The three filter functions are
 * the exception to building new objects, because they write totalPriceOfRow onto the basket items
 * they keep. Their output can be passed to basketToDisplay, which uses that row price and works
 * out the quantity bounds for each row. Payment methods make a round trip:
 * paymentsResponseToDataSource flattens sections into one list with null entries between them, and
 * paymentsDataSourceToDisplay splits on those nulls and puts a Divider between sections.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketCreateProductDetailData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketCreateSelectedItemData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketCreateSelectedItemOptionData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.OrderCreateProductItemData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.Product
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckOutItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutItemType
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.models.database.sumTotalPriceWithOptionItem
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntityWithItemOptionEntity
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlcore.models.responses.PaymentSectionResponse
import com.evtetec.hkdluilib.view.labelcontent.LabelContentDisplayModel
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.selectquantity.SelectQuantityDisplayModel

/**
 * Holds no instance members, so callers use the companion functions directly.
 */
class CheckoutMapper {

    companion object {

        /**
         * Gives one label row per discount in the price summary, and an empty list when there is
         * no summary or no discount list. Discounts with maRelated set to true get the discount
         * icon and the discount colour array for both label and amount. Every other discount uses
         * the plain grey and slate colours.
         */
        private fun discountToDisplay(applicationContext: Context, calculateData: PricesCalculateData, decimalPlace: Int?): List<LabelContentDisplayModel> {
            val displayValues = calculateData.priceSummary?.discounts?.map { discount ->
                val drawable = if (discount.maRelated == true) applicationContext.getDrawableOrNull(R.drawable.discount) else null
                // A null discountAmount still produces a row and is formatted as 0.0, shown as a
                // minus sign, the localized currency label and the zero amount.
                val discountPrice = "-${applicationContext.localize("page_detail.label.hkd.text")}${(discount.discountAmount ?: 0.0).toHKD(decimalPlace)}"
                LabelContentDisplayModel(
                    label = discount.discountName,
                    labelImage = drawable,
                    labelWidthFixRatio = 0.6f,
                    labelFontColorRes = if (discount.maRelated == true) R.array.discount_colors else R.color.hyperion_color_cool_grey_700,
                    content = discountPrice,
                    contentFontColorRes = if (discount.maRelated == true) R.array.discount_colors else R.color.hyperion_color_slate_900,
                    labelContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_DISCOUNT.value,
                    contentContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_DISCOUNT_VALUE.value,
                )
            }
            // An absent summary or discount list gives an empty list, so the caller's addAll adds
            // nothing.
            return displayValues ?: listOf()
        }

        /**
         * Builds the price block in a fixed order: subtotal, then each discount, then the total.
         * When calculateData is null the item list is empty, but the container model with its
         * automation ID is still returned.
         */
        fun calculateToDisplay(
            applicationContext: Context,
            calculateData: PricesCalculateData?,
            decimalPlace: Int?,
        ): LabelContentListDisplayModel {
            // The subtotal row shows originalPrice and the total row shows price. When
            // calculateData exists but has no summary, both rows read as 0.0 instead of being
            // skipped.
            val totalPriceSummary = calculateData?.priceSummary?.price ?: 0.0
            val subtotalPriceSummary = calculateData?.priceSummary?.originalPrice ?: 0.0

            val baseCurrencySymbol: String = applicationContext.localize("page_detail.label.hkd.text")

            val displayValues = mutableListOf<LabelContentDisplayModel>()

            calculateData?.let { data ->
                val subToalString = "${applicationContext.localize("payment.label.subtotal.title")}"
                val subtotalPrice = "$baseCurrencySymbol${subtotalPriceSummary.toHKD(decimalPlace)}"
                displayValues.add(
                    LabelContentDisplayModel(
                        label = subToalString,
                        content = subtotalPrice,
                        labelContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_SUBTOTAL.value,
                        contentContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_SUBTOTAL_VALUE.value
                    ),
                )
                // Discounts are inserted between the two add calls, so they appear under the
                // subtotal and above the total.
                displayValues.addAll(discountToDisplay(applicationContext,
                    data, decimalPlace))
                val totalString = "${applicationContext.localize("detail.label.total.text")}"
                val totalPrice = "$baseCurrencySymbol${totalPriceSummary.toHKD(decimalPlace)}"
                // Only the total row sets a heavy label font, which sets it apart from the
                // subtotal and discount rows.
                displayValues.add(
                    LabelContentDisplayModel(
                        label = totalString,
                        labelFontStyleRes = R.font.twdc_font_heavy,
                        content = totalPrice,
                        labelContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_TOTAL.value,
                        contentContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_TOTAL_VALUE.value,
                    ),
                )

            }

            return LabelContentListDisplayModel(
                itemList = displayValues,
                decorationSizeRes = R.dimen.ma_0dp,
                contentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE.value
            )
        }

        /**
         * Builds one basket row. allQuantityForSingleProductId is the quantity of this product
         * across every basket row. index and checkoutItemType fill placeholders in the automation
         * IDs. isDimmed locks the quantity and hides the update link and the rubbish bin.
         */
        fun basketToDisplay(
            checkoutItemType: CheckoutItemType,
            index: Int,
            maxItemToBuyByTnx: Int?,
            basketTotalSize: Int?,
            basketItem: BasketItem,
            allQuantityForSingleProductId: Int,
            decimalPlace: Int?,
            isDimmed: Boolean = false,
            applicationContext: Context,
        ): CheckOutItemDisplayModel {
            val product = basketItem.product

            // A totalPriceOfRow set by the filter functions wins. Otherwise the price is summed
            // from the row's basket entries with this product's option prices. A null product
            // shows "-" after the currency label.
            val totalPrice = product?.let {
                basketItem.totalPriceOfRow ?: basketItem.basketItems.sumTotalPriceWithOptionItem(
                    listOf(it),
                )
            }?.toHKD(decimalPlace)
                ?: "-"

            // The per-order limit for the product, less what other rows of the same product
            // already hold, with this row's count taken as the number of its basket entity IDs.
            // For example, a limit of 6 with 5 in total and 2 IDs in this row gives 6 - (5 - 2) =
            // 3. A null limit counts as 0, which yields zero or less.
            val maxQty = (product?.maxQtyAllowedPerOrder
                ?: 0) - (allQuantityForSingleProductId - basketItem.basketEntityIds.size)
            // Room left in the whole transaction. A null limit or basket size counts as 0, so with
            // both null there is no room.
            val maxQtyByTnx = (maxItemToBuyByTnx ?: 0) - (basketTotalSize ?: 0)

            // A non-positive maxQty, as from a null product limit, always counts as reached for a
            // non-negative quantity.
            val isExceedMaxPerItem = basketItem.quantity >= maxQty

            // Compares the basket size against the transaction limit alone. The same null-as-zero
            // rule means both nulls count as reached.
            val isExceedMaxPerTnx = (basketTotalSize ?: 0) >= (maxItemToBuyByTnx ?: 0)
            // When neither limit is reached, the upper bound is the current quantity plus the room
            // left in the transaction, capped by the per-product limit. For example, a limit of 10
            // with 7 in the basket and 2 in this row gives 5 when the product allows it.
            val quantityAfterAdjust = if (isExceedMaxPerItem || isExceedMaxPerTnx) {
                // With either limit reached, the maximum equals the current quantity, so the plus
                // button cannot raise it. The minimum of 1 still lets the minus button lower it
                // when the row is not dimmed.
                basketItem.quantity
            } else {
                minOf(basketItem.quantity + maxQtyByTnx, maxQty)
            }

            // Fills the "{# of item}" and "{status}" placeholders in each automation ID. The when
            // covers all three item types, so every row gets a status word.
            val applyValueSubstitute = mapOf(Pair("{# of item}", "$index"),
                Pair("{status}",
                    when (checkoutItemType) {
                        CheckoutItemType.AVAILABLE -> "available"
                        CheckoutItemType.UNAVAILABLE -> "unavailable"
                        CheckoutItemType.UPDATED -> "updated"
                    }))

            // discount carries a localization key, not localized text, and only when the product's
            // discount price is maRelated. The price string is the localized currency label
            // followed by the formatted total or "-".
            return CheckOutItemDisplayModel(thumbnailUrl = product?.thumbnailURL,
                discount = if (product?.discountPrice != null && product.discountPrice?.maRelated == true) "discount.label.ma_discount.text" else null,
                name = product?.productName ?: "",
                optionItems = basketItem.optionDisplayStr,
                updateItemLabel = if (!isDimmed) applicationContext.localize("basket.label.update_link.text") else null,
                selectQuantityDisplayModel = SelectQuantityDisplayModel(
                    defaultQuantity = basketItem.quantity,
                    minQuantity = if (!isDimmed) 1 else basketItem.quantity,
                    maxQuantity = if (isDimmed) basketItem.quantity else quantityAfterAdjust,
                    minusButtonContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_MINUS.applyValue(
                        applyValueSubstitute,
                    ),
                    plusButtonContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_ADD.applyValue(
                        applyValueSubstitute,
                    ),
                    quantityContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_QUANTITY.applyValue(
                        applyValueSubstitute,
                    ),
                ),
                price = applicationContext.localize("page_detail.label.hkd.text") + totalPrice,
                isShowRubbishBin = isDimmed.not(),
                product = product,
                basketIds = basketItem.basketEntityIds,
                containerContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM.value,
                discountContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_DISCOUNT.value,
                imgContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_IMG_PRODUCT.applyValue(
                    applyValueSubstitute,
                ),
                nameContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_NAME.applyValue(
                    applyValueSubstitute,
                ),
                optionItemsContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_MODIFIER.applyValue(
                    applyValueSubstitute,
                ),
                updateItemContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_UPDATE_ITEM.applyValue(
                    applyValueSubstitute,
                ),
                rubbishBinContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_REMOVE.applyValue(
                    applyValueSubstitute,
                ),
                priceContentDescription = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_PRICE.applyValue(
                    applyValueSubstitute,
                ))
        }

        /**
         * Drops basket rows whose existingReferenceId equals the referenceId of any unavailable
         * product. Products without a referenceId are ignored, and a null list removes nothing.
         */
        fun filterUnavailableItemDisplayModels(
            items: List<BasketItem>,
            unavailableItems: List<Product>?,
        ): List<BasketItem> {
            // An empty list makes contains false for every row, so all items are kept.
            val referenceIdsToUnavailable = unavailableItems?.mapNotNull { it.referenceId } ?: listOf()
            return items.filterNot { item ->
                referenceIdsToUnavailable.contains(item.existingReferenceId)
            }
        }

        /**
         * Builds rows for unavailable items. It passes null limits and zero for
         * allQuantityForSingleProductId, which only affect bounds that the copy below replaces.
         * isDimmed stays false, so the update link label is still set. The index is zero-based
         * from mapIndexed.
         */
        fun filterUnavailableItemDisplayModels(
            basketItems: List<BasketItem>,
            decimalPlace: Int?,
            applicationContext: Context,
        ): List<CheckOutItemDisplayModel> {
            // Each row's status placeholder becomes "unavailable" because the item type passed is
            // UNAVAILABLE.
            return basketItems.mapIndexed { index, basketItem ->
                basketToDisplay(
                    CheckoutItemType.UNAVAILABLE,
                    index,
                    null,
                    null,
                    basketItem,
                    0,
                    decimalPlace,
                    applicationContext = applicationContext,
                )
            }.map { item: CheckOutItemDisplayModel ->
                // Unavailable items keep a fixed quantity and cannot be removed
                item.copy(
                    selectQuantityDisplayModel = item.selectQuantityDisplayModel?.let { quantityModel ->
                        quantityModel.copy(
                            minQuantity = quantityModel.defaultQuantity,
                            maxQuantity = quantityModel.defaultQuantity,
                        )
                    },
                    isShowRubbishBin = false,
                )
            }
        }

        /**
         * Splits the null-separated list into sections and turns each method into an unselected
         * Item. The section index goes into the automation IDs, and a Divider follows every
         * section but the last. For example, A, B, null, C gives the sections [A, B] and [C],
         * which become A, B, Divider, C.
         */
        fun paymentsDataSourceToDisplay(
            methods: List<PaymentMethod?>,
        ): List<PaymentMethodItemDisplayModel> {
            val groupedBySections = separateListByNullItem(methods)
            val mapping = groupedBySections.mapIndexed { index, paymentMethods ->
                paymentMethods.map {
                    // The zero-based section index comes from mapIndexed over the grouped
                    // sections, so all methods in one section share the same value.
                    val applyValueSubstitute = mapOf(Pair("{# of payment section}", "$index"))
                    PaymentMethodItemDisplayModel.Item(
                        name = it.name,
                        imageUrl = it.image,
                        isSelected = false,
                        containerContentDescription = AutomationID.GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD.applyValue(
                            applyValueSubstitute,
                        ),
                        nameContentDescription = AutomationID.GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD_LBL_METHOD.applyValue(
                            applyValueSubstitute,
                        ),
                        imageContentDescription = AutomationID.GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD_IMG_METHOD.applyValue(
                            applyValueSubstitute,
                        ),
                    )
                }.toMutableList<PaymentMethodItemDisplayModel>().apply {
                    // Comparing with lastIndex keeps a Divider from trailing the last section, and
                    // a single section gets none.
                    if (index != groupedBySections.lastIndex) {
                        this.add(PaymentMethodItemDisplayModel.Divider)
                    }
                }
            }
            // Flattening joins the sections in order, so each Divider sits between the methods of
            // two neighbouring sections.
            return mapping.flatten().toList()
        }

        /**
         * index is a position in the flat display list, Dividers included. The item at that
         * position flips its selection and every other Item is cleared, so tapping the selected
         * method leaves nothing selected.
         */
        fun paymentResetSelected(
            payments: List<PaymentMethodItemDisplayModel>,
            index: Int,
        ): List<PaymentMethodItemDisplayModel> {
            return payments.mapIndexed { i, item ->
                if (item is PaymentMethodItemDisplayModel.Item) {
                    // An index that matches no Item, such as a Divider position or one out of
                    // range, only clears the selection on every Item.
                    if (index == i) {
                        item.copy(isSelected = !item.isSelected)
                    } else {
                        item.copy(isSelected = false)
                    }
                } else {
                    // Dividers pass through unchanged, so positions in the list stay stable across
                    // calls.
                    item
                }
            }
        }

        // Sections are separated by a null entry between them
        fun paymentsResponseToDataSource(
            methods: List<PaymentSectionResponse>,
        ): List<PaymentMethod?> {
            // With three sections the result is section one, null, section two, null, section
            // three. No null follows the last section, and a single section gets none.
            return methods.mapIndexed { index, section ->
                val items = section.methods.toMutableList<PaymentMethod?>().apply {
                    if (1 < methods.size && index < methods.size - 1) {
                        this.add(null)
                    }
                }
                items
            }.flatten()
        }

        /**
         * Collects runs of non-null methods. A group is added only when it has items, so leading,
         * trailing or repeated nulls make no empty sections. For example, null, A, null, null, B
         * gives [A] and [B].
         */
        private fun separateListByNullItem(inputList: List<PaymentMethod?>): List<List<PaymentMethod>> {
            val result = mutableListOf<List<PaymentMethod>>()
            var currentList = mutableListOf<PaymentMethod>()

            for (item in inputList) {
                if (item == null) {
                    if (currentList.isNotEmpty()) {
                        result.add(currentList)
                        // A fresh list is made instead of clearing the old one, because result
                        // holds a reference to the list it just added.
                        currentList = mutableListOf()
                    }
                } else {
                    currentList.add(item)
                }
            }

            // Adds the last run, which no null closes after it.
            if (currentList.isNotEmpty()) {
                result.add(currentList)
            }

            return result
        }

        /**
         * Builds an order-create payload from a product. A null detail becomes an empty list and a
         * null referenceId becomes an empty string, but null selected-item or option lists stay
         * null. Null option IDs are dropped.
         */
        fun mapPriceCalculateProduct(product: Product): OrderCreateProductItemData {
            val detailData = product.detail?.map { detail ->
                val selectedItemList =
                    detail.selectedItems?.map { BasketCreateSelectedItemData(it.itemId) }

                val selectedItemOptionList = detail.selectedItemOptions?.map {
                    BasketCreateSelectedItemOptionData(it.itemOptionIds.filterNotNull(),
                        it.parentItemOptionGroup,
                        it.parentItem)
                }

                BasketCreateProductDetailData(detail.eventId,
                    detail.poiCode,
                    selectedItemList,
                    selectedItemOptionList)
            } ?: listOf()

            return OrderCreateProductItemData(
                referenceId = product.referenceId ?: "",
                signature = product.signature,
                detail = detailData,
                quantity = product.quantity,
            )
        }

        /**
         * Keeps basket rows whose existingReferenceId matches an available item and sets
         * totalPriceOfRow to the sum of the matching total prices. For example, matches priced
         * 50.0 and 30.0 give 80.0. The row is changed in place and returned as the same object.
         * With null calculation data or a null available list, the safe call skips let and every
         * row is dropped.
         */
        fun filterAvailableItems(
            basketItems: List<BasketItem>,
            pricesCalculateData: PricesCalculateData? = null,
        ): List<BasketItem> {
            return basketItems.mapNotNull { basketItem ->
                val availableItems = pricesCalculateData?.availableItems?.filter { availableItem ->
                    availableItem.referenceId == basketItem.existingReferenceId
                }
                // Matches without a price are left out of the sum. If all of them lack a price,
                // the row is kept with its previous totalPriceOfRow.
                availableItems?.map { it.price?.totalPrice }?.filterNotNull()?.let { price ->
                    if (availableItems.isEmpty()) {
                        // A row with no match at all is dropped here.
                        return@mapNotNull null
                    }
                    return@mapNotNull basketItem.apply {
                        if (price.isNotEmpty()) {
                            totalPriceOfRow = price.sum()
                        }
                    }
                }
            }
        }

        /**
         * Uses the same matching and price rule as filterAvailableItems, but against
         * unavailableItems. The item is changed in place, so a row found by more than one filter
         * keeps the price from the last one run.
         */
        fun filterUnavailableItems(
            basketItems: List<BasketItem>,
            pricesCalculateData: PricesCalculateData? = null,
        ): List<BasketItem> {
            return basketItems.mapNotNull { basketItem ->
                val availableItems = pricesCalculateData?.unavailableItems?.filter {
                    it.referenceId == basketItem.existingReferenceId
                }
                availableItems?.map { it.price?.totalPrice }?.filterNotNull()?.let { price ->
                    if (availableItems.isEmpty()) {
                        return@mapNotNull null
                    }
                    return@mapNotNull basketItem.apply {
                        if (price.isNotEmpty()) {
                            totalPriceOfRow = price.sum()
                        }
                    }
                }
            }
        }

        /**
         * Uses the same matching and price rule again, this time against updatedItems.
         */
        fun filterUpdatedItems(
            basketItems: List<BasketItem>,
            pricesCalculateData: PricesCalculateData? = null,
        ): List<BasketItem> {
            return basketItems.mapNotNull { basketItem ->
                val availableItems = pricesCalculateData?.updatedItems?.filter {
                    it.referenceId == basketItem.existingReferenceId
                }
                availableItems?.map { it.price?.totalPrice }?.filterNotNull()?.let { price ->
                    if (availableItems.isEmpty()) {
                        return@mapNotNull null
                    }
                    return@mapNotNull basketItem.apply {
                        if (price.isNotEmpty()) {
                            totalPriceOfRow = price.sum()
                        }
                    }
                }
            }
        }

        /**
         * Builds a readable summary of the options a product has selected. A catalog option counts
         * as selected when its itemOptionId appears in any entity group. Items are separated by
         * ";" and a space. Each selected option name is followed by its selected sub-options in
         * brackets. For example, "Large" with sub-groups giving "Ice" and "Less sugar" reads
         * "Large (Ice; Less sugar)". The result is null when nothing matches.
         */
        fun formatOptionString(
            product: HKDLProductCatalog,
            itemOptionGroupEntities: List<ItemOptionGroupEntityWithItemOptionEntity>,
        ): String? {
            var result = ""
            product.items.forEachIndexed { index, item ->
                var isIncluded = false
                // Once some text exists, a space is added before every later item, including items
                // that end up adding nothing.
                if (result.isNotEmpty() && index != 0) {
                    result = "$result "
                }
                item.itemOptionGroups?.forEachIndexed { itemOptionGroupIndex, itemOptionGroup ->
                    itemOptionGroup.itemOptions.forEach { itemOption ->
                        val itemOptionEntity =
                            itemOptionGroupEntities.flatMap { itemOptionGroupEntity ->
                                itemOptionGroupEntity.itemOptions
                            }.find { itemOptionEntity ->
                                itemOptionEntity.itemOptionId == itemOption.itemOptionId
                            }
                        if (itemOptionEntity != null) {
                            isIncluded = true
                            // Several selected options in the same group are appended back to back
                            // with no separator between their names.
                            result += itemOption.itemOptionName
                            // Selected names within one sub-group are joined with no separator.
                            // The first selected group opens " (", later selected groups start
                            // with "; ", and ")" closes after the last selected group.
                            var isBracketOpen = false
                            itemOption.itemOptionGroups?.forEachIndexed { index, itemOptionGroup ->
                                var subOptionString = ""
                                itemOptionGroup.itemOptions.forEach { option ->
                                    val subOptionEntity =
                                        itemOptionGroupEntities.flatMap { itemOptionGroupEntity ->
                                            itemOptionGroupEntity.itemOptions
                                        }.find { itemOptionEntity ->
                                            itemOptionEntity.itemOptionId == option.itemOptionId
                                        }
                                    if (subOptionEntity != null) {
                                        // Selected names within one sub-group are joined with no
                                        // separator, as stated above.
                                        subOptionString += option.itemOptionName
                                    }
                                }
                                if (subOptionString.isNotBlank()) {
                                    result += if (!isBracketOpen) {
                                        " ("
                                    } else {
                                        "; "
                                    }
                                    isBracketOpen = true
                                    result += (subOptionString)
                                }
                            }
                            if (isBracketOpen) {
                                result += ")"
                            }
                        }
                    }
                }
                // The ";" goes only after items that added an option and are not the last in the
                // catalog list.
                if (isIncluded && index < product.items.size - 1) {
                    result += ";"
                }
            }
            // Returns null when no option matched and the result holds nothing but spaces or is
            // empty.
            return result.ifBlank {
                null
            }
        }
    }
}
