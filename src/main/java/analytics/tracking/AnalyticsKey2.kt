/*
 * Builds the named keys and value strings that the analytics reporter sends with page events. Each
 * nested object carries one fixed key string, and some also build their value: discount pairs
 * become a "code:amount" list, two location-style keys share one resolver over the listing config
 * and product catalog, and the products key assembles a semicolon and pipe delimited string. The
 * companion resolver and the trailing-pipe helper are used only from inside the class.
 */
package analytics.tracking

import app.order.product.ProductCatalog
import com.evtetec.hkdlfulfillment.model.FulfillmentOnePlatformListing
import strings.isNotNullOrEmpty

sealed class AnalyticsKey2(val key: String) {
    object PageDetailName : AnalyticsKey2("page.detailname")

    object Park : AnalyticsKey2("park")

    object CartValue : AnalyticsKey2("cart.value")
    /**
     * Value for the discount key; the same formatted text is also reused as the eVar21 part of the
     * products string.
     */
    object DiscountCode : AnalyticsKey2("discount.code") {
        /**
         * Joins each pair with the default ", " separator, so [("SAVE","5.00"), ("X", null)] gives
         * "SAVE:5.00, X:null". A null list gives null and an empty list gives an empty string.
         */
        fun formatDiscounts(
            discountCodeAndAmountPairList: List<Pair<String?, String?>>?): String? {
            return discountCodeAndAmountPairList?.joinToString { "${it.first}:${it.second}" }
        }
    }

    /**
     * Location and OneSourceId resolve through the same companion function, so both keys always
     * get the same value for the same inputs.
     */
    object Location : AnalyticsKey2("location") {
        fun resolve(listingItemConfig: FulfillmentOnePlatformListing?,
                    productCatalog: ProductCatalog?): String? {
            return resolveValue(listingItemConfig, productCatalog)
        }
    }
    object OneSourceId : AnalyticsKey2("onesourceid") {
        fun resolve(listingItemConfig: FulfillmentOnePlatformListing?,
                    productCatalog: ProductCatalog?): String? {
            return resolveValue(listingItemConfig, productCatalog)
        }
    }

    object ProductsKey : AnalyticsKey2("&&products") {
        /**
         * Appends fixed-position fields ending in ";" and then eVar fields ending in "|", skipping
         * any value that is null or fails isNotNullOrEmpty. For example, storeType "Dining", code
         * "A1", units "2", price "10.00", eVar15 "ORD1", eVar17 "0" and the defaults give
         * "&&products = Dining;A1;2;10.00;eVar15=ORD1|eVar17=0|eVar20=new|eVar67=Regular".
         */
        fun buildProducts(
            listingItemConfig: FulfillmentOnePlatformListing?, productCode: String?,
            unitsGetting: String?,
            eVar15: String? = null,
            eVar17: String? = null,
            eVar20: String = "new",
            totalPrice: String?,
            discountDisplayList: List<Pair<String?, String?>>? = null,
            eVar67: String = "Regular",
        ): String {


            val products = mutableListOf<String?>()
            // The output string starts with this literal prefix, whatever the key the caller pairs
            // it with.
            products.add("&&products = ")
            listingItemConfig?.analyticsKeys?.storeType?.let {
                products.add("${it};")
            }
            productCode?.let {
                if (it.isNotNullOrEmpty()) {
                    products.add("${productCode};")
                }
            }
            unitsGetting?.let {
                if (it.isNotNullOrEmpty()) {
                    products.add("${unitsGetting};")
                }
            }
            totalPrice?.let {
                if (it.isNotNullOrEmpty()) {
                    products.add("${it};")
                }
            }

            eVar15?.let {
                if (it.isNotNullOrEmpty()) {
                    products.add("eVar15=${eVar15}|")
                }
            }
            eVar17?.let {
                if (it.isNotNullOrEmpty()) {
                    products.add("eVar17=${eVar17}|")
                }
            }

            eVar20?.let {
                if (it.isNotNullOrEmpty()) {
                    products.add("eVar20=${eVar20}|")
                }
            }

            // Only a non-empty discount list adds eVar21; a null or empty list leaves it out
            // entirely.
            discountDisplayList.takeIf { !it.isNullOrEmpty() }?.let {
                products.add("eVar21=${DiscountCode.formatDiscounts(discountDisplayList)}|")
            }

            eVar67?.let {
                if (it.isNotNullOrEmpty()) {
                    products.add("eVar67=${eVar67}|")
                }
            }

            // Trimming runs before joining so only the final eVar segment loses its "|"; the
            // semicolons of the leading fields are never touched.
            return products.trimLastPipe().joinToString("")

        }
    }

    // Removes the trailing pipe from the last segment
    fun List<String?>.trimLastPipe(): List<String?> {
        // An empty list is returned unchanged, so lastIndex is never read on it.
        if (isEmpty()) {
            return this
        }

        // The work is done on a copy, so the caller's list is left unchanged.
        val list = toMutableList()
        val lastIndex = list.lastIndex

        // Only the last element is checked, and removeSuffix drops one "|" only when it ends the
        // string; a pipe elsewhere in that segment stays.
        if (list[lastIndex]?.contains("|") == true) {
            list[lastIndex] = list[lastIndex]?.removeSuffix("|")
        }

        return list
    }

    companion object {
        /**
         * A null poiCode list (no listing, no products or no poiCode) returns "0" even when the
         * catalog has a poiCode. A non-empty list returns its first entry, e.g. ["P1","P2"] gives
         * "P1". Only an empty list falls through to the first poiCode of the first catalog item's
         * first poi.
         */
        private fun resolveValue(listingItemConfig: FulfillmentOnePlatformListing?,
                                 productCatalog: ProductCatalog? ): String? {
            val configIds = listingItemConfig?.products?.poiCode
            val firstConfigId = configIds?.firstOrNull() ?: ""
            val configCount = configIds?.size
            val products = productCatalog?.items
            val poiId = products?.firstOrNull()?.itemDetail?.poiList?.firstOrNull()?.poiCode

            return when {
                configCount == null -> "0"
                // Has config ID, return it
                configCount > 0 -> firstConfigId
                // No config ID but has product with poiCode
                products?.size == 1 && poiId != null -> poiId
                // Otherwise use the first product's poiCode if present
                poiId != null -> poiId
                // Default fallback
                else -> "0"
            }
        }
    }
}
