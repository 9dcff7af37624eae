/*
 * Builds analytics page names and context data for the commerce screens and sends each one through
 * AnalyticsTracker.trackPage. Each public track method looks up the listing whose id matches the
 * given id in uiConfig. It takes the store type and store name from that listing's analyticsKeys.
 * A private get*State helper turns these into a page path that toStatePath joins with "/". The
 * context pairs come from AnalyticsKey entries, and listOfNotNull drops any pair that is null. The
 * object holds no state, so the methods can be called in any order; some skip tracking when no
 * listing matches, while others still track a page without store details.
 */
package com.evtetec.commerce.hkdlcommercelib.utilities

import com.evtetec.commerce.hkdlcommercelib.constants.AnalyticsKey
import com.evtetec.commerce.hkdlcommercelib.constants.AnalyticsStateValue
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceSummary
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderDetailModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker

/**
 * Stateless singleton; every method reads only its arguments, so nothing has to be set up before
 * calling.
 */
object AnalyticsPageHelper {

    /**
     * All inputs are optional and this method never returns early: with no matching listing, the
     * page path has no store segment and PageDetailName is left out, but Location, Park and
     * OneSourceId are still sent.
     */
    fun trackSystemErrorPageEvent(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog? = null,
        listingId: String? = null,
        uiConfig: OnePlatformUiConfig? = null
    ) {
        val listing = uiConfig?.listings?.find { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        // Unlike most other paths, this one skips the OnePlatform and store-name segments: Tools,
        // then store type, then SystemError.
        val page = getSystemErrorState(storeType)
        analyticsTracker.trackPage(
            page,
            listOfNotNull(
                storeType?.let { AnalyticsKey.PageDetailName.value to storeType },
                AnalyticsKey.Location.value to AnalyticsKey.Location.getContextData(listingItemConfig = listing, productCatalog = product),
                AnalyticsKey.Park.value to "Hong Kong Disneyland Park",
                AnalyticsKey.OneSourceId.value to AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing, productCatalog = product)
            ).toMap()
        )
    }

    /**
     * Nothing is tracked when no listing in uiConfig has this id. isUpdateItem picks ItemModify
     * over ItemDetail as the last path segment; the store segments stay the same.
     */
    fun trackProductDetailPageEvent(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String,
        uiConfig: OnePlatformUiConfig?,
        isUpdateItem: Boolean
    ) {
        val listing = uiConfig?.listings?.find { it.id == listingId } ?: return
        val storeType = listing.analyticsKeys?.storeType
        val storeName = listing.analyticsKeys?.storeName
        val page =
            if (isUpdateItem) getProductUpdateState(storeType, storeName)
            else getProductDetailState(storeType, storeName)
        // Only the first product tag is used, both for the food check and for the FoodCategory
        // value.
        val productTag = product?.productTag?.firstOrNull()
        val evar7 = storeType?.let { AnalyticsKey.PageDetailName.value to storeType }
        val evar5 = AnalyticsKey.Location.value to AnalyticsKey.Location.getContextData(listingItemConfig = listing, productCatalog = product)
        val evar14 = AnalyticsKey.Park.value to "Hong Kong Disneyland Park"
        val evar15 = AnalyticsKey.OneSourceId.value to AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing, productCatalog = product)
        // Food category is only reported for food products that have a tag
        val isFoodRelated = productTag?.takeIf { product?.isProductTypeFood() == true }?.let {
            // takeIf yields null when product is null or not a food type, so the pair is never
            // built and listOfNotNull drops it from the map.
            AnalyticsKey.FoodCategory.value to AnalyticsKey.FoodCategory.getContextData(listing, it)
        }
        // The PageDetailName pair is null whenever storeType is null, so it is omitted then, along
        // with a missing food pair.
        analyticsTracker.trackPage(page, listOfNotNull(evar7, evar5, evar14, evar15, isFoodRelated).toMap())
    }

    /**
     * Returns without tracking when the listing is not found; otherwise the path ends in the Menu
     * segment.
     */
    fun trackProductListingPageEvent(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String,
        uiConfig: OnePlatformUiConfig?
    ) {
        val listing = uiConfig?.listings?.find { it.id == listingId } ?: return
        val storeType = listing.analyticsKeys?.storeType
        val page = getProductListingState(storeType, listing.analyticsKeys?.storeName)
        analyticsTracker.trackPage(
            page,
            listOfNotNull(
                storeType?.let { AnalyticsKey.PageDetailName.value to it },
                AnalyticsKey.Location.value to AnalyticsKey.Location.getContextData(listingItemConfig = listing, productCatalog = product),
                AnalyticsKey.Park.value to "Hong Kong Disneyland Park",
                AnalyticsKey.OneSourceId.value to AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing, productCatalog = product)
            ).toMap()
        )
    }

    /**
     * The unavailable page path has only Tools, store type and ProductUnavailable; the store name
     * is not used even though the listing has one.
     */
    fun trackProductListingUnavailablePageEvent(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String,
        uiConfig: OnePlatformUiConfig?
    ) {
        val listing = uiConfig?.listings?.find { it.id == listingId } ?: return
        val storeType = listing.analyticsKeys?.storeType
        val page = getProductListingUnavailableState(storeType)
        analyticsTracker.trackPage(
            page,
            listOfNotNull(
                storeType?.let { AnalyticsKey.PageDetailName.value to it },
                AnalyticsKey.Location.value to AnalyticsKey.Location.getContextData(listingItemConfig = listing, productCatalog = product),
                AnalyticsKey.Park.value to "Hong Kong Disneyland Park",
                AnalyticsKey.OneSourceId.value to AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing, productCatalog = product)
            ).toMap()
        )
    }

    fun trackCheckoutPageEvent(
        analyticsTracker: AnalyticsTracker,
        listingId: String,
        uiConfig: OnePlatformUiConfig?,
        productCode: String?,
        unitsGetting: String?,
        eVar15: String?,
        eVar17: String?,
        priceSummary: PriceSummary?,
        decimalPlace: Int?,
        itemCount: String?
    ) {
        // An unknown listingId stops tracking here, so none of the checkout values below are
        // built.
        val listing = uiConfig?.listings?.find { it.id == listingId } ?: return
        val storeType = listing.analyticsKeys?.storeType
        val page = getCheckoutState(storeType, listing.analyticsKeys?.storeName)
        // ProductsString gets the product code, units, eVar15/eVar17, the total formatted by toHKD
        // and each discount as a code-to-amount pair, all formatted to the same decimalPlace.
        val evar8 = AnalyticsKey.ProductsString.value to AnalyticsKey.ProductsString.getContextData(
            listingItemConfig = listing,
            productCode = productCode,
            unitsGetting = unitsGetting,
            eVar15 = eVar15,
            eVar17 = eVar17,
            totalPrice = priceSummary?.price?.toHKD(decimalPlace),
            discountDisplayList = priceSummary?.discounts?.map {
                // A discount with no amount is reported as 0.0 rather than dropped, so every
                // discount code still appears in the list.
                it.discountCode to (it.discountAmount ?: 0.0).toHKD(decimalPlace)
            }
        )
        // OneSourceId is derived from the listing alone here, with no product catalog passed.
        val evar14 = AnalyticsKey.OneSourceId.value to AnalyticsKey.OneSourceId.getContextData(listing)
        val evar20 = AnalyticsKey.CartValue.value to priceSummary?.price?.toHKD(decimalPlace)
        val evar68 = AnalyticsKey.CartView.value to "1"
        val evar80 = AnalyticsKey.CartItems.value to itemCount
        // The evar20 pair itself is never null, so listOfNotNull would keep it; the
        // priceSummary?.let is what leaves CartValue out when there is no price summary. CartView
        // is always "1", and itemCount is passed on as given.
        analyticsTracker.trackPage(
            page,
            listOfNotNull(evar8, evar14, priceSummary?.let { evar20 }, evar68, evar80).toMap()
        )
    }

    /**
     * This method does not return early: with no matching listing, the page is tracked with no
     * store segments and, like the apply page, with no context data at all. isManualPage chooses
     * Manual over Scan as the last segment.
     */
    fun trackVoucherPageEvent(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        isManualPage: Boolean
    ) {
        val listing = uiConfig?.listings?.find { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        val page = getVoucherState(storeType, listing?.analyticsKeys?.storeName, isManualPage)
        analyticsTracker.trackPage(page)
    }

    /**
     * Same lookup as the voucher page, but the path ends in Voucher then RedeemableVouchers.
     */
    fun trackVoucherApplyPageEvent(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?
    ) {
        val listing = uiConfig?.listings?.find { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        val page = getVoucherApplyState(storeType, listing?.analyticsKeys?.storeName)
        analyticsTracker.trackPage(page)
    }

    /**
     * The order detail page: tracked once the order is loaded, under the listing it was bought
     * from (offerId; the store segments are left out when it is unknown) and its status' page.
     */
    fun trackOrderDetailPageEvent(
        analyticsTracker: AnalyticsTracker,
        orderDetail: OrderDetailModel?,
        offerId: String?,
        uiConfig: OnePlatformUiConfig?,
        decimalPlace: Int?
    ) {
        // A null order means nothing is tracked.
        val order = orderDetail ?: return
        val listing = uiConfig?.listings?.find { it.id == offerId }
        // The order status alone chooses the final path segment; see getOrderState for the
        // mapping.
        val page = getOrderState(listing?.analyticsKeys?.storeType, listing?.analyticsKeys?.storeName, order.status)
        // All item product codes are joined with commas, e.g. items "A" and "B" give "A,B". The
        // units value is the order's itemCount as text, and there are no eVar15/eVar17 values
        // here.
        val evar8 = AnalyticsKey.ProductsString.value to AnalyticsKey.ProductsString.getContextData(
            listingItemConfig = listing,
            productCode = order.orderItems.joinToString(",") { it.productCode },
            unitsGetting = order.itemCount.toString(),
            totalPrice = order.price.toHKD(decimalPlace),
            discountDisplayList = order.discounts.map {
                it.discountCode to (it.discountAmount ?: 0.0).toHKD(decimalPlace)
            }
        )
        val evar14 = AnalyticsKey.OneSourceId.value to AnalyticsKey.OneSourceId.getContextData(listing)
        val evar20 = AnalyticsKey.CartValue.value to order.price.toHKD(decimalPlace)
        // Only three values are sent. Unlike checkout, this page has no CartView or CartItems, and
        // CartValue is always present.
        analyticsTracker.trackPage(page, mapOf(evar8, evar14, evar20))
    }

    /**
     * Same segments as the update page except for the last one, ItemDetail versus ItemModify.
     */
    private fun getProductDetailState(storeTypeKey: String?, storeNameKey: String?): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.OnePlatform,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.Value().applyValue(storeNameKey),
            AnalyticsStateValue.ItemDetail
        ).toStatePath()
    }

    private fun getProductUpdateState(storeTypeKey: String?, storeNameKey: String?): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.OnePlatform,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.Value().applyValue(storeNameKey),
            AnalyticsStateValue.ItemModify
        ).toStatePath()
    }

    /**
     * Only the store type is used here, so an error page carries no store name.
     */
    private fun getSystemErrorState(storeTypeKey: String?): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.SystemError
        ).toStatePath()
    }

    /**
     * Order comes before Checkout, the same Order prefix used by the order-detail paths in
     * getOrderState.
     */
    private fun getCheckoutState(storeTypeKey: String?, storeNameKey: String?): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.OnePlatform,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.Value().applyValue(storeNameKey),
            AnalyticsStateValue.Order,
            AnalyticsStateValue.Checkout
        ).toStatePath()
    }

    private fun getProductListingState(storeTypeKey: String?, storeNameKey: String?): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.OnePlatform,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.Value().applyValue(storeNameKey),
            AnalyticsStateValue.Menu
        ).toStatePath()
    }

    /**
     * Matches the shape of the system-error path: three segments with no OnePlatform.
     */
    private fun getProductListingUnavailableState(storeTypeKey: String?): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.ProductUnavailable
        ).toStatePath()
    }

    /**
     * The two voucher paths share every segment up to Voucher and differ only in the last one.
     */
    private fun getVoucherState(storeTypeKey: String?, storeNameKey: String?, isManualPage: Boolean): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.OnePlatform,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.Value().applyValue(storeNameKey),
            AnalyticsStateValue.Voucher,
            if (isManualPage) AnalyticsStateValue.Manual else AnalyticsStateValue.Scan
        ).toStatePath()
    }

    private fun getVoucherApplyState(storeTypeKey: String?, storeNameKey: String?): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.OnePlatform,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.Value().applyValue(storeNameKey),
            AnalyticsStateValue.Voucher,
            AnalyticsStateValue.RedeemableVouchers
        ).toStatePath()
    }

    /**
     * The when has no else branch, so each OrderStatus must be listed; adding a new status will
     * not compile until it gets a segment here.
     */
    private fun getOrderState(storeTypeKey: String?, storeNameKey: String?, orderStatus: OrderStatus): String {
        return listOf(
            AnalyticsStateValue.Tools,
            AnalyticsStateValue.OnePlatform,
            AnalyticsStateValue.Value().applyValue(storeTypeKey),
            AnalyticsStateValue.Value().applyValue(storeNameKey),
            AnalyticsStateValue.Order,
            when (orderStatus) {
                OrderStatus.SUCCESS -> AnalyticsStateValue.Confirmation
                OrderStatus.PENDING -> AnalyticsStateValue.Pending
                OrderStatus.CANCELLED -> AnalyticsStateValue.PaymentCancelled
                OrderStatus.PAYMENT_FAILED -> AnalyticsStateValue.PaymentFailed
                OrderStatus.PRODUCT_UNAVAILABLE -> AnalyticsStateValue.ProductUnavailable
                OrderStatus.MANUAL_REFUND_REQUESTED -> AnalyticsStateValue.RefundRequested
                OrderStatus.PAYMENT_PARTIALLY_FAILED -> AnalyticsStateValue.PaymentPartiallyFailed
                // Five different cancel and refund request statuses all report RefundRequested, so
                // analytics cannot tell them apart.
                OrderStatus.ORDER_CANCEL_REQUESTED -> AnalyticsStateValue.RefundRequested
                OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED -> AnalyticsStateValue.RefundRequested
                OrderStatus.REFUND_REQUESTED -> AnalyticsStateValue.RefundRequested
                OrderStatus.REFUND_MANUAL_REQUESTED -> AnalyticsStateValue.RefundRequested
            }
        ).toStatePath()
    }

    // Joins the non-empty state values with "/"
    private fun List<AnalyticsStateValue>.toStatePath(): String {
        // Segments whose value is empty are removed before joining, so no "//" appears; e.g.
        // values "a", "", "b" give "a/b".
        return filter { it.value.isNotEmpty() }.joinToString("/") { it.value }
    }
}
