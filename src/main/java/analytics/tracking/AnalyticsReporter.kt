/*
 * Sends page-view events to an AnalyticsTracker for the order result page and the store listing
 * page. Each event has a slash-joined path built from NotificationType segments and a map of
 * attributes whose keys and values come from AnalyticsKey2. The order page looks up the listing
 * config by store code and maps the order status to a path segment, then packs products, discounts
 * and cart totals, with amounts formatted to the given decimal places. The listing page looks up
 * the config by listing id and adds location, park and source id attributes.
 */
package analytics.tracking

import app.order.product.OrderDetail
import app.order.product.ProductCatalog
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlfulfillment.model.formatDiscountPercent
import com.evtetec.hkdlfulfillment.model.FulfillmentOnePlatformUiConfig
import com.evtetec.hkdlfulfillment.model.OrderStatus
import unnamed.formatDecimal

object AnalyticsReporter {

    /**
     * The when has no else branch, so as an expression it must cover every OrderStatus; adding a
     * status means adding a case here. Five different request statuses all map to the same
     * RefundRequested segment.
     */
    private fun buildOrderStatusPath(storeTypeKey:String?,storeNameKey:String?, orderStatus: com.evtetec.hkdlfulfillment.model.OrderStatus):String {
       return  joinSegments(listOf(
            NotificationType.Tools,
            NotificationType.OnePlatform,
            NotificationType.Value().withValue(storeTypeKey),
            NotificationType.Value().withValue(storeNameKey),
            NotificationType.Order,
            when (orderStatus) {
                com.evtetec.hkdlfulfillment.model.OrderStatus.SUCCESS -> NotificationType.Confirmation
                com.evtetec.hkdlfulfillment.model.OrderStatus.PENDING -> NotificationType.Pending
                com.evtetec.hkdlfulfillment.model.OrderStatus.CANCELLED -> NotificationType.PaymentCancelled
                com.evtetec.hkdlfulfillment.model.OrderStatus.PAYMENT_FAILED -> NotificationType.PaymentFailed
                com.evtetec.hkdlfulfillment.model.OrderStatus.PRODUCT_UNAVAILABLE -> NotificationType.ProductUnavailable
                //  Order refund manually requested
                com.evtetec.hkdlfulfillment.model.OrderStatus.MANUAL_REFUND_REQUESTED -> NotificationType.RefundRequested
                com.evtetec.hkdlfulfillment.model.OrderStatus.PAYMENT_PARTIALLY_FAILED -> NotificationType.PaymentPartiallyFailed
                //  Order cancel refund requested
                com.evtetec.hkdlfulfillment.model.OrderStatus.ORDER_CANCEL_REQUESTED-> NotificationType.RefundRequested
                //  Order cancel refund manually requested
                com.evtetec.hkdlfulfillment.model.OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED-> NotificationType.RefundRequested
                //  refund
                com.evtetec.hkdlfulfillment.model.OrderStatus.REFUND_REQUESTED-> NotificationType.RefundRequested
                //  refund refund manually requested
                com.evtetec.hkdlfulfillment.model.OrderStatus.REFUND_MANUAL_REQUESTED-> NotificationType.RefundRequested
            }))

    }

    /**
     * Listing pages always use the SystemError segment after the store type.
     */
    private fun buildStorePath(storeTypeKey:String?):String {
        return  joinSegments(listOf(
            NotificationType.Tools,
            NotificationType.Value().withValue(storeTypeKey),
        NotificationType.SystemError))
    }


    /**
     * Segments whose name is empty are dropped before joining, so no empty part is left between
     * two slashes.
     */
    private fun joinSegments(segments: List<NotificationType>): String =
        segments.filter { it.name.isNotEmpty() }.joinToString("/") { it.name }
    fun trackOrderPage(analyticsTracker: AnalyticsTracker,
                       orderDetailModel: OrderDetail?,
                       storeCode:String?,
                       uiConfig:FulfillmentOnePlatformUiConfig?,
                       decimalPlace:Int?
    ){
        // Nothing to track without an order, or for a store order that did not succeed
        if(orderDetailModel == null ||
            (storeCode != null && orderDetailModel.status != OrderStatus.SUCCESS)){
            return
        }

        // The listing is matched on store code, so a null store code matches a listing whose own
        // store code is null, if one exists.
        val listingItemConfig = uiConfig?.listings?.firstOrNull { it.storeCode == storeCode }


        val storeTypeKey = listingItemConfig?.analyticsKeys?.storeType
        val storeNameKey = listingItemConfig?.analyticsKeys?.storeName

        // Discounts with no amount are left out of these pairs, but they still count in the cart
        // value's discount count and add 0.0 to its sum.
        val discountList = orderDetailModel.discounts.mapNotNull {
            val amount = it.discountAmount
            if (amount != null) it.discountCode to amount.formatDecimal(decimalPlace) else null
        }

        val orderPath = buildOrderStatusPath(
            storeTypeKey,
            storeNameKey,
            orderDetailModel.status
        )
        // Non-blank product codes are joined with the default ", " separator, e.g. "A1, B2", and
        // passed as one products field.
        val productCode = orderDetailModel.orderItems
            .filter {
                it.productCode.isNotBlank()
            }
            .joinToString {
                it.productCode.toString()
            }
        // Passed by position, the item count fills units, the order id fills eVar15 and "0" fills
        // eVar17, while eVar20 and eVar67 keep their defaults.
        val orderItemsPair = AnalyticsKey2.ProductsKey.key to
                AnalyticsKey2.ProductsKey.buildProducts(listingItemConfig,
                    productCode,
                    orderDetailModel.itemCount.toString(),
                    orderDetailModel?.orderId,
                    "0",
                    totalPrice = orderDetailModel.price.formatDecimal(decimalPlace),
                    discountDisplayList = discountList)
        val discountCodeAndAmount = AnalyticsKey2.DiscountCode.key to  AnalyticsKey2.DiscountCode.formatDiscounts(  discountList)
        // Format is "count:original:price:discountSum:percent". The sum is formatted through
        // formatDecimal like the other amounts.
        val cartValue = AnalyticsKey2.CartValue.key to
                buildString {
                    append(orderDetailModel.discounts.size)
                    append(":")
                    append(orderDetailModel.originalPrice.formatDecimal(decimalPlace // Pre-discount total amount
                    ))
                    append(":")
                    append(orderDetailModel.price.formatDecimal(decimalPlace // After-discount total amount
                    ))
                    append(":")
                    append(orderDetailModel.discounts.sumOf { it.discountAmount ?: 0.0 }.formatDecimal(decimalPlace))
                    append(":")
                    //Discount percentage
                    append(
                        orderDetailModel.discounts.formatDiscountPercent(
                            orderDetailModel.originalPrice
                        )
                    )
                }
        // The page detail name is added only for store orders, and its value is the store name
        // key, which can itself be null.
        val storeType = storeCode?.let {
                AnalyticsKey2.PageDetailName.key to
                        storeNameKey
            }
        // Only the page detail pair can be null here, so the map always holds the products,
        // discount and cart value keys. The keys are distinct, so toMap drops nothing.
        val attributes = listOfNotNull(
            orderItemsPair,
            discountCodeAndAmount,
            cartValue,
            storeType
        ).toMap()
        analyticsTracker.trackPage(orderPath,attributes)
    }
    fun trackListingPage(analyticsTracker: AnalyticsTracker,
                         product: ProductCatalog? = null, listingId:String?=null,
                         uiConfig:FulfillmentOnePlatformUiConfig?=null
    ){
        // Unlike the order page, the listing is found by listing id, and the page detail name
        // holds the store type rather than the store name.
        val listingItemConfig = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeTypeKey = listingItemConfig?.analyticsKeys?.storeType
        val listingPath = buildStorePath(
            storeTypeKey
        )
        val storeType = listingItemConfig?.analyticsKeys?.storeType
            ?.let {
                AnalyticsKey2.PageDetailName.key to it
            }
        // The park value is a fixed string. Location and onesourceid get identical values because
        // both go through resolveValue.
        val attributes = listOfNotNull(
            storeType,
            AnalyticsKey2.Location.key to
                    AnalyticsKey2.Location.resolve(
                        listingItemConfig
                        , product
                    ),
            AnalyticsKey2.Park.key to "Hong Kong Disneyland Park",
            AnalyticsKey2.OneSourceId.key to
                    AnalyticsKey2.OneSourceId.resolve(
                        listingItemConfig, product
                    )
        ).toMap()
        analyticsTracker.trackPage(listingPath,attributes)
    }
}
