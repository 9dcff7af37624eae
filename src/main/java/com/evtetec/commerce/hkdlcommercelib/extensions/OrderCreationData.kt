/*
 * Converts an order creation result into the price calculation model by copying it field by field.
 * toPricesCalculateData rebuilds the price summary, both voucher lists and the three item lists.
 * It hands each item to toProduct, which rebuilds the product details, selected items, options and
 * price. Nullable parts stay null rather than becoming empty lists, while lists mapped without a
 * safe call are non-null in the source.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import com.evtetec.commerce.hkdlcommercelib.domain.entity.OrderCreationData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.OrderCreateProductItemData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemOptionList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.Charge
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.DiscountList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceSummary
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceVoucher
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceVoucherEligibility
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.Product
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductDetail
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductPrice

/**
 * The applicable and inapplicable cards are passed as they are, unlike vouchers, which are rebuilt
 * into new objects.
 */
fun OrderCreationData.toPricesCalculateData() = PricesCalculateData(
    priceSummary?.let {
        PriceSummary(
            originalPrice = it.originalPrice,
            discounts = it.discounts.map {
                // This inner it shadows the summary, so each field here is read from the discount
                // entry.
                DiscountList(
                    discountName = it.discountName,
                    discountCode = it.discountCode,
                    discountAmount = it.discountAmount,
                    maRelated = it.maRelated,
                )
            },
            rounding = it.rounding,
            price = it.price,
            charges = it.charges?.map {
                Charge(
                    chargeName = it.chargeName,
                    chargeCode = it.chargeCode,
                    chargeAmount = it.chargeAmount,
                )
            },
        )
    },
    availableItems = this.availableItems.map { it.toProduct() },
    updatedItems = this.updatedItems.map { it.toProduct() },
    unavailableItems = this.unavailableItems.map { it.toProduct() },
    inapplicableVouchers = this.inapplicableVouchers?.map {
        // Both voucher lists go through identical mapping, and a null list stays null. Each
        // eligibility keeps only its id and type id, so any change here should also be made in the
        // applicable list below.
        PriceVoucher(
            voucherCode = it.voucherCode,
            eligibilities = it.eligibilities.map {
                PriceVoucherEligibility(
                    eligibilityId = it.eligibilityId,
                    eligibilityTypeId = it.eligibilityTypeId,
                )
            }
        )
    },
    applicableVouchers = this.applicableVouchers?.map {
        PriceVoucher(
            voucherCode = it.voucherCode,
            eligibilities = it.eligibilities.map {
                PriceVoucherEligibility(
                    eligibilityId = it.eligibilityId,
                    eligibilityTypeId = it.eligibilityTypeId,
                )
            }
        )
    },
    applicableCard = applicableCard,
    inapplicableCard = inapplicableCard,
)

/**
 * toProduct serves all three item lists above, so a field added here appears in available, updated
 * and unavailable items alike.
 */
fun OrderCreateProductItemData.toProduct() = Product(
    referenceId = referenceId,
    signature = signature,
    detail = detail.map {
        ProductDetail(
            eventId = it.eventId,
            poiCode = it.poiCode,
            selectedItems = it.selectedItems?.map {
                // Each selected item is reduced to its itemId, which is passed as the first
                // constructor argument.
                SelectedItemList(
                    it.itemId
                )
            },
            selectedItemOptions = it.selectedItemOptions?.map {
                // Each option entry keeps its option ids plus its parent group and parent item.
                SelectedItemOptionList(
                    itemOptionIds = it.itemOptionIds,
                    parentItemOptionGroup = it.parentItemOptionGroup,
                    parentItem = it.parentItem,
                )
            }
        )
    },
    quantity = quantity,
    price = price?.let {
        // A missing price stays null. Otherwise the unit price, adjustment and total are copied
        // without recalculation, and discounts stay null when absent.
        ProductPrice(
            unitPrice = it.unitPrice,
            unitPriceAdjustment = it.unitPriceAdjustment,
            totalPrice = it.totalPrice,
            discounts = it.discounts?.map {
                DiscountList(
                    discountName = it.discountName,
                    discountCode = it.discountCode,
                    discountAmount = it.discountAmount,
                    maRelated = it.maRelated,
                )
            },
        )
    }
)
