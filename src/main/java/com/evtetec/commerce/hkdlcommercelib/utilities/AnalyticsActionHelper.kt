/*
 * Sends click events for a checkout, voucher and product-listing flow to an AnalyticsTracker.
 * Every method first looks up the listing whose id equals listingId in uiConfig. It then reads
 * that listing's store type and uses it as a prefix for the link category value. Each method
 * builds a list of key/value pairs, drops the null ones and converts the rest to a map before one
 * trackAction call. Nothing is stored between calls, so the methods can be called in any order.
 */
package com.evtetec.commerce.hkdlcommercelib.utilities

import com.evtetec.commerce.hkdlcommercelib.constants.AnalyticsKey
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PriceSummary
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.analytics.AnalyticsTracker

/**
 * Stateless singleton, so callers must pass the tracker and the UI config on every call instead of
 * setting them once.
 */
object AnalyticsActionHelper {

    /**
     * The event name is the payment method name with "Selected" appended, so "Card" becomes
     * "CardSelected" and an empty name sends just "Selected".
     */
    fun trackActionOnClickPaymentMethod(
        analyticsTracker: AnalyticsTracker,
        paymentMethodName: String,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?
    ) {
        // firstOrNull returns the first listing with a matching id, so a duplicate id resolves to
        // the earlier entry. A missing uiConfig, a missing listings list or no match all give
        // null, and every later listing-derived value then falls back.
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        // A null store type turns into an empty prefix below, so a store type of "Food" gives
        // "Foodcheckout" while null gives plain "checkout".
        val storeType = listing?.analyticsKeys?.storeType
        // The map has a single entry here, so listOf is enough and no null filtering is needed.
        analyticsTracker.trackAction(
            null,
            "${paymentMethodName}Selected",
            listOf(
                Pair(
                    AnalyticsKey.LinkCategory.value,
                    "${storeType ?: ""}checkout",
                )
            ).toMap()
        )
    }

    /**
     * isManual picks the suffix after the store-type prefix. With store type "Food", true gives
     * "FoodManual" and false gives "FoodScan"; with no store type, the value is just "Manual" or
     * "Scan".
     */
    fun trackActionOnClickApplyVoucher(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        isManual: Boolean
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        analyticsTracker.trackAction(
            null,
            "Apply Voucher",
            listOf(Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}${if (isManual) "Manual" else "Scan"}")).toMap()
        )
    }

    /**
     * Both pairs are non-null, so listOfNotNull keeps both and the discount code key is always
     * sent. It is sent even when discountListDisplayString is empty, and the text is passed
     * through unchanged.
     */
    fun trackActionOnClickConfirmVoucher(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        discountListDisplayString: String
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        analyticsTracker.trackAction(
            null,
            "ApplyPromo",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}promo"),
                Pair(AnalyticsKey.DiscountCode.value, discountListDisplayString)
            ).toMap()
        )
    }

    /**
     * Uses the same link category value as the payment-method event ("<storeType>checkout"), and
     * only the action name differs.
     */
    fun trackActionOnClickUseVoucher(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        analyticsTracker.trackAction(
            null,
            "UseVoucher",
            listOf(Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}checkout")).toMap()
        )
    }

    /**
     * Forwards the order details unchanged to the products-string builder. decimalPlace is used to
     * format both the total price and each discount amount, so they share one precision.
     */
    fun trackActionOnClickCheckoutButton(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        productCode: String?,
        unitsGetting: String?,
        eVar15: String?,
        eVar17: String?,
        priceSummary: PriceSummary?,
        decimalPlace: Int?,
        itemCount: String?,
        paymentMethodName: String
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType

        // The payment method pair is dropped by takeIf when the name is empty, and the cart items
        // pair is kept even when itemCount is null, because listOfNotNull filters only null pairs,
        // not null values. A discount with a null amount is formatted as 0.0, so it still appears
        // in the list with its code. The park name is a fixed string.
        analyticsTracker.trackAction(
            null,
            "Checkout",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}checkout"),
                Pair(
                    AnalyticsKey.PaymentMethod.value,
                    paymentMethodName
                ).takeIf { paymentMethodName.isNotEmpty() },
                Pair(
                    AnalyticsKey.ProductsString.value,
                    AnalyticsKey.ProductsString.getContextData(
                        listingItemConfig = listing,
                        productCode = productCode,
                        unitsGetting = unitsGetting,
                        eVar15 = eVar15,
                        eVar17 = eVar17,
                        totalPrice = priceSummary?.price?.toHKD(decimalPlace),
                        discountDisplayList = priceSummary?.discounts?.map { Pair(it.discountCode, (it.discountAmount ?: 0.0).toHKD(decimalPlace)) }
                    )
                ),
                Pair(AnalyticsKey.Park.value, "Hong Kong Disneyland Park"),
                Pair(AnalyticsKey.CartItems.value, itemCount)
            ).toMap(),
        )
    }

    /**
     * The caller supplies the action name, which lets several checkout elements share one payload.
     * The product string always reports one unit, and the unit price goes in the total price slot.
     */
    fun trackActionOnClickCheckoutElement(
        action: String,
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        decimalPlace: Int?,
    ) {
        // If no listing matches, the listing passed to the products-string builder is null, and
        // the page detail pair below is left out.
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType

        // The page detail pair is present only when a store type exists. When it is present, its
        // value is the same store type that prefixes the link category.
        analyticsTracker.trackAction(
            null,
            action,
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}checkout"),
                storeType?.let { Pair(AnalyticsKey.PageDetailName.value, it) },
                Pair(
                    AnalyticsKey.ProductsString.value,
                    AnalyticsKey.ProductsString.getContextData(
                        listingItemConfig = listing,
                        productCode = product?.productCode,
                        unitsGetting = "1",
                        eVar15 = null,
                        eVar17 = null,
                        totalPrice = product?.unitPrice?.toHKD(decimalPlace),
                        discountDisplayList = null
                    )
                )
            ).toMap(),
        )
    }

    /**
     * Reports only the listing context. The tab that was chosen is not part of the payload.
     */
    fun trackActionOnClickProductListCategoryTab(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        // The link category ends in "listing" here rather than "checkout". The one-source id pair
        // is always included, even when listing is null, because the pair itself is never null.
        analyticsTracker.trackAction(
            null,
            "Filter",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}listing"),
                Pair(
                    AnalyticsKey.OneSourceId.value,
                    AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing)
                ),
                storeType?.let {
                    Pair(AnalyticsKey.PageDetailName.value, it)
                }
            ).toMap()
        )
    }

    /**
     * Add-to-basket, buy-now, select and plus-button share one payload layout and differ only in
     * the action name. A change to one of these four methods usually needs the same change in the
     * other three.
     */
    fun trackActionOnClickProductListAddToBasket(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        decimalPlace: Int?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        // Only the first product tag is used. A null product, a null tag list or an empty tag list
        // all give null, which suppresses the food category pair.
        val foodCategory = product?.productTag?.firstOrNull()
        // Entries are added in this order, and toMap keeps the last value for a repeated key.
        // Because every key here is distinct, all surviving pairs reach the tracker.
        analyticsTracker.trackAction(
            null,
            "AddToBasket",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}listing"),
                Pair(AnalyticsKey.OneSourceId.value, AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing)),
                storeType?.let { Pair(AnalyticsKey.PageDetailName.value, it) },
                Pair(
                    AnalyticsKey.ProductsString.value,
                    AnalyticsKey.ProductsString.getContextData(
                        listingItemConfig = listing,
                        productCode = product?.productCode,
                        unitsGetting = "1",
                        eVar15 = null,
                        eVar17 = null,
                        totalPrice = product?.unitPrice?.toHKD(decimalPlace),
                        discountDisplayList = null
                    )
                ),
                if (foodCategory != null && product?.isProductTypeFood() == true) {
                    // Built only when a first tag exists and isProductTypeFood() returns true. The
                    // == true comparison treats a null product as false instead of failing.
                    Pair(
                        AnalyticsKey.FoodCategory.value,
                        AnalyticsKey.FoodCategory.getContextData(listingItemConfig = listing, productTag = foodCategory),
                    )
                } else {
                    // A null element is removed by listOfNotNull, so non-food products send no
                    // food category key at all rather than a key with an empty value.
                    null
                }
            ).toMap()
        )
    }

    /**
     * Same payload as add-to-basket under the action name "BuyNow"; the quantity is again fixed at
     * one and the unit price is used as the total.
     */
    fun trackActionOnClickProductListBuyNow(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        decimalPlace: Int?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        // As in the other listing actions, only the first tag is considered, so a food product
        // whose category is its second tag reports nothing.
        val foodCategory = product?.productTag?.firstOrNull()
        analyticsTracker.trackAction(
            null,
            "BuyNow",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}listing"),
                Pair(AnalyticsKey.OneSourceId.value, AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing)),
                storeType?.let { Pair(AnalyticsKey.PageDetailName.value, it) },
                Pair(
                    AnalyticsKey.ProductsString.value,
                    AnalyticsKey.ProductsString.getContextData(
                        listingItemConfig = listing,
                        productCode = product?.productCode,
                        unitsGetting = "1",
                        eVar15 = null,
                        eVar17 = null,
                        totalPrice = product?.unitPrice?.toHKD(decimalPlace),
                        discountDisplayList = null
                    )
                ),
                if (foodCategory != null && product?.isProductTypeFood() == true) {
                    Pair(
                        AnalyticsKey.FoodCategory.value,
                        AnalyticsKey.FoodCategory.getContextData(listingItemConfig = listing, productTag = foodCategory),
                    )
                } else {
                    null
                }
            ).toMap()
        )
    }

    /**
     * Same payload under the action name "Select", including the optional food category when the
     * first tag and the food check both hold.
     */
    fun trackActionOnClickProductListSelectButton(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        decimalPlace: Int?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        val foodCategory = product?.productTag?.firstOrNull()
        analyticsTracker.trackAction(
            null,
            "Select",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}listing"),
                Pair(AnalyticsKey.OneSourceId.value, AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing)),
                storeType?.let { Pair(AnalyticsKey.PageDetailName.value, it) },
                Pair(
                    AnalyticsKey.ProductsString.value,
                    AnalyticsKey.ProductsString.getContextData(
                        listingItemConfig = listing,
                        productCode = product?.productCode,
                        unitsGetting = "1",
                        eVar15 = null,
                        eVar17 = null,
                        totalPrice = product?.unitPrice?.toHKD(decimalPlace),
                        discountDisplayList = null
                    )
                ),
                if (foodCategory != null && product?.isProductTypeFood() == true) {
                    Pair(
                        AnalyticsKey.FoodCategory.value,
                        AnalyticsKey.FoodCategory.getContextData(listingItemConfig = listing, productTag = foodCategory),
                    )
                } else {
                    null
                }
            ).toMap()
        )
    }

    /**
     * Same payload under the action name "PlusButton". The quantity reported is one per click, not
     * the running count in the basket.
     */
    fun trackActionOnClickProductListPlusButton(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        decimalPlace: Int?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        val foodCategory = product?.productTag?.firstOrNull()
        analyticsTracker.trackAction(
            null,
            "PlusButton",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}listing"),
                Pair(AnalyticsKey.OneSourceId.value, AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing)),
                storeType?.let { Pair(AnalyticsKey.PageDetailName.value, it) },
                Pair(
                    AnalyticsKey.ProductsString.value,
                    AnalyticsKey.ProductsString.getContextData(
                        listingItemConfig = listing,
                        productCode = product?.productCode,
                        unitsGetting = "1",
                        eVar15 = null,
                        eVar17 = null,
                        totalPrice = product?.unitPrice?.toHKD(decimalPlace),
                        discountDisplayList = null
                    )
                ),
                if (foodCategory != null && product?.isProductTypeFood() == true) {
                    Pair(
                        AnalyticsKey.FoodCategory.value,
                        AnalyticsKey.FoodCategory.getContextData(listingItemConfig = listing, productTag = foodCategory),
                    )
                } else {
                    null
                }
            ).toMap()
        )
    }

    /**
     * Unlike the other listing actions, this one sends no one-source id and no food category, only
     * the link category, the optional page detail and the products string.
     */
    fun trackActionOnClickProductListUpdateItem(
        analyticsTracker: AnalyticsTracker,
        product: HKDLProductCatalog?,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?,
        decimalPlace: Int?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        // The products string reports one unit at the unit price, regardless of the quantity the
        // item was updated to.
        analyticsTracker.trackAction(
            null,
            "Update",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}listing"),
                storeType?.let { Pair(AnalyticsKey.PageDetailName.value, it) },
                Pair(
                    AnalyticsKey.ProductsString.value,
                    AnalyticsKey.ProductsString.getContextData(
                        listingItemConfig = listing,
                        productCode = product?.productCode,
                        unitsGetting = "1",
                        eVar15 = null,
                        eVar17 = null,
                        totalPrice = product?.unitPrice?.toHKD(decimalPlace),
                        discountDisplayList = null
                    )
                )
            ).toMap()
        )
    }

    /**
     * Carries no product data, only the listing context. So it can be sent even when no product is
     * in view.
     */
    fun trackActionOnClickProductListViewBasket(
        analyticsTracker: AnalyticsTracker,
        listingId: String?,
        uiConfig: OnePlatformUiConfig?
    ) {
        val listing = uiConfig?.listings?.firstOrNull { it.id == listingId }
        val storeType = listing?.analyticsKeys?.storeType
        // The one-source id pair is always present, and the link category shares the "listing"
        // suffix with the other product-list actions.
        analyticsTracker.trackAction(
            null,
            "ViewBasket",
            listOfNotNull(
                Pair(AnalyticsKey.LinkCategory.value, "${storeType ?: ""}listing"),
                Pair(AnalyticsKey.OneSourceId.value, AnalyticsKey.OneSourceId.getContextData(listingItemConfig = listing)),
                storeType?.let {
                    // The trailing comma after this lambda is allowed in Kotlin argument lists and
                    // has no effect on the resulting map.
                    Pair(AnalyticsKey.PageDetailName.value, it)
                },
            ).toMap()
        )
    }
}
