package com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.DiscountList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceSummary
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.Product
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductPrice
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutItemType
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlcore.models.responses.PaymentSectionResponse
import com.evtetec.hkdlcore.models.responses.PaymentType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checkout basket: how far a row's quantity may go, which rows the price calculation keeps and
 * at what price, and the summary rows under the basket.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // The catalogue reaches the app as JSON read with Gson (HKDLCommerceResourceManager.getProductListFromJson).
    private val cap = Gson().fromJson(
        """{"productId":"P1","productName":"Cap","maxQtyAllowedPerOrder":5,"unitPrice":100.0,"thumbnailURL":""}""",
        HKDLProductCatalog::class.java
    )

    private fun row(quantity: Int, entityIds: List<Int>, referenceId: String? = null) = BasketItem(
        basketItemId = entityIds.first(), listingsId = "L1", productId = "P1", product = cap, quantity = quantity,
        poi = "POI1", eventId = 0, showtime = null, isAvailable = true, basketEntityIds = entityIds,
        itemOptionGroupEntities = emptyList(), basketItems = emptyList(), diffKey = "P1",
        existingReferenceId = referenceId, totalPriceOfRow = 100.0 * quantity
    )

    private fun display(item: BasketItem, basketSize: Int, allOfProduct: Int, dimmed: Boolean = false) =
        CheckoutMapper.basketToDisplay(
            CheckoutItemType.AVAILABLE, 0, maxItemToBuyByTnx = 10, basketTotalSize = basketSize, basketItem = item,
            allQuantityForSingleProductId = allOfProduct, decimalPlace = 2, isDimmed = dimmed, applicationContext = context
        )

    @Test
    fun aRowMayGrowByTheRoomLeftInTheTransactionUntilAProductOrTransactionLimitIsReached() {
        // 2 in this row, 2 in another row (product limit 5), 7 of 10 in the basket: the stepper may go up by the
        // room left in the transaction, but no further than the product limit leaves this row
        val open = display(row(2, listOf(1, 2)), basketSize = 7, allOfProduct = 4).selectQuantityDisplayModel!!
        assertEquals(1, open.minQuantity)
        assertEquals(3, open.maxQuantity)

        // the product limit is reached: the quantity stays where it is
        val productFull = display(row(3, listOf(1, 2, 3)), basketSize = 7, allOfProduct = 5).selectQuantityDisplayModel!!
        assertEquals(3, productFull.maxQuantity)

        // the transaction is full
        val basketFull = display(row(2, listOf(1, 2)), basketSize = 10, allOfProduct = 2).selectQuantityDisplayModel!!
        assertEquals(2, basketFull.maxQuantity)

        // an unavailable (dimmed) row can be neither changed nor removed
        val dimmed = display(row(2, listOf(1, 2)), basketSize = 7, allOfProduct = 2, dimmed = true)
        assertEquals(2, dimmed.selectQuantityDisplayModel!!.minQuantity)
        assertEquals(2, dimmed.selectQuantityDisplayModel!!.maxQuantity)
        assertNull(dimmed.updateItemLabel)
        assertEquals(false, dimmed.isShowRubbishBin)
        assertEquals("page_detail.label.hkd.text200.00", dimmed.price.toString())
    }

    @Test
    fun thePriceCalculationKeepsTheRowsItNamesAtTheSumOfTheirPrices() {
        fun priced(ref: String, total: Double?) =
            Product(ref, "sig", null, 1, ProductPrice(null, null, total, null))
        val calculated = PricesCalculateData(
            null, availableItems = listOf(priced("A", 120.0), priced("A", 30.0), priced("C", null)),
            updatedItems = emptyList(), unavailableItems = listOf(priced("B", 80.0)), inapplicableVouchers = null
        )
        val rows = listOf(row(1, listOf(1), "A"), row(1, listOf(2), "B"), row(1, listOf(3), "C"))

        val available = CheckoutMapper.filterAvailableItems(rows, calculated)
        assertEquals(listOf("A", "C"), available.map { it.existingReferenceId })
        assertEquals(150.0, available[0].totalPriceOfRow!!, 0.0)
        // an entry without a price keeps the row's own price
        assertEquals(100.0, available[1].totalPriceOfRow!!, 0.0)
        assertEquals(listOf("B"), CheckoutMapper.filterUnavailableItems(rows, calculated).map { it.existingReferenceId })
        // no calculation yet: no row is shown as available
        assertEquals(emptyList<BasketItem>(), CheckoutMapper.filterAvailableItems(rows, null))
    }

    @Test
    fun theSummaryIsSubtotalThenEachDiscountThenTotalWithMagicAccessDiscountsInTheirColours() {
        val summary = PriceSummary(
            originalPrice = 500.0, rounding = 0.0, price = 410.0,
            discounts = listOf(DiscountList("Member", "MA10", 50.0, true), DiscountList("Promo", "P40", null, false))
        )
        val rows = CheckoutMapper.calculateToDisplay(
            context, PricesCalculateData(summary, emptyList(), emptyList(), emptyList(), null), 0
        ).itemList

        assertEquals(
            listOf("payment.label.subtotal.title", "Member", "Promo", "detail.label.total.text"),
            rows.map { it.label.toString() }
        )
        assertEquals(
            listOf("page_detail.label.hkd.text500", "-page_detail.label.hkd.text50", "-page_detail.label.hkd.text0",
                "page_detail.label.hkd.text410"),
            rows.map { it.content.toString() }
        )
        assertEquals(R.array.discount_colors, rows[1].contentFontColorRes)
        assertEquals(R.color.hyperion_color_slate_900, rows[2].contentFontColorRes)
        assertEquals(emptyList<Any>(), CheckoutMapper.calculateToDisplay(context, null, 0).itemList)
    }

    @Test
    fun aPaymentMethodIsPickedByTheSameIndexInTheSectionListAsOnScreenAndOnlyOneStaysSelected() {
        fun method(name: String) = PaymentMethod(name, PaymentType.WEBVIEW, name, "")
        // two sections from the core config: cards, then a wallet (CheckOutViewModel keeps the
        // section breaks, so a tap's index picks the same method in both lists)
        val source = CheckoutMapper.paymentsResponseToDataSource(
            listOf(PaymentSectionResponse("cards", listOf(method("VISA"), method("MASTER"))),
                PaymentSectionResponse("wallets", listOf(method("ALIPAY"))))
        )
        val screen = CheckoutMapper.paymentsDataSourceToDisplay(source)
        assertEquals(listOf("VISA", "MASTER", null, "ALIPAY"), source.map { it?.name })
        assertEquals(PaymentMethodItemDisplayModel.Divider, screen[2])
        assertEquals("ALIPAY", (screen[3] as PaymentMethodItemDisplayModel.Item).name)

        // a tap selects that row alone; a tap on the divider clears the selection
        val picked = CheckoutMapper.paymentResetSelected(CheckoutMapper.paymentResetSelected(screen, 0), 3)
        assertEquals(listOf(false, true), picked.filterIsInstance<PaymentMethodItemDisplayModel.Item>().map { it.isSelected }.takeLast(2))
        assertEquals(1, picked.count { it is PaymentMethodItemDisplayModel.Item && it.isSelected })
        assertEquals(0, CheckoutMapper.paymentResetSelected(picked, 2).count { it is PaymentMethodItemDisplayModel.Item && it.isSelected })
    }
}
