/*
 * Defines the analytics context-data keys used by commerce screens. Each object carries its key
 * string in value, and some also have a getContextData that derives the value to report. The
 * POI-based keys share one private lookup in the companion. The products string is built from
 * semicolon-terminated fields followed by pipe-terminated eVar entries, and removeLastPipe trims
 * the final pipe.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformTab
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.TabAnalyticsKeys
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog

sealed class AnalyticsKey(val value: String) {

    // Strips the trailing pipe separator from the last entry.
    fun List<String>.removeLastPipe(): List<String> {
        // Only the last entry is touched, and removeSuffix drops a single trailing pipe. An entry
        // with a pipe elsewhere but not at its end stays as it is.
        return if (this.isNullOrEmpty()) {
            this
        } else {
            val result = this.toMutableList()
            val lastIndex = result.lastIndex
            val lastElement = result[lastIndex]
            if (lastElement.contains("|")) {
                result[lastIndex] = lastElement.removeSuffix("|")
            }
            result
        }
    }

    companion object {

        private fun getPoiCodeContextData(
            listingItemConfig: OnePlatformListing?,
            productCatalog: HKDLProductCatalog?
        ): String {
            val poiCodeListFirst = listingItemConfig?.products?.poiCode?.firstOrNull() ?: ""
            val count = listingItemConfig?.products?.poiCode?.count()
            val fallbackPoiCode =
                productCatalog?.items?.firstOrNull()?.itemDetail?.poiList?.firstOrNull()?.poiCode
            // A null count means the listing, its products or its poiCode list is absent, and it
            // yields "0" without trying the catalog. Only an empty poiCode list falls back to the
            // first catalog item's first POI code, and the result is "0" again if that is missing.
            return when {
                count == null -> "0"
                count > 0 -> poiCodeListFirst
                fallbackPoiCode != null -> fallbackPoiCode
                else -> "0"
            }
        }
    }

    data object OneSourceId : AnalyticsKey("onesourceid") {

        fun getContextData(
            listingItemConfig: OnePlatformListing?,
            productCatalog: HKDLProductCatalog? = null
        ): String {
            return getPoiCodeContextData(listingItemConfig, productCatalog)
        }
    }

    data object PageDetailName : AnalyticsKey("page.detailname")
    data object LinkCategory : AnalyticsKey("link.category")
    data object CartValue: AnalyticsKey("cart.value")
    data object CartItems: AnalyticsKey("cartitems")
    data object CartView: AnalyticsKey("cartview")
    data object Location : AnalyticsKey("location") {

        fun getContextData(
            listingItemConfig: OnePlatformListing?,
            productCatalog: HKDLProductCatalog?
        ): String {
            return getPoiCodeContextData(listingItemConfig, productCatalog)
        }
    }

    data object Park : AnalyticsKey("park")
    data object PaymentMethod : AnalyticsKey("paymentmethod")
    data object ProductsString : AnalyticsKey("&&products") {
        fun getContextData(
            listingItemConfig: OnePlatformListing?,
            productCode: String?,
            unitsGetting: String?,
            eVar15: String? = null,
            eVar17: String? = null,
            eVar20: String = "new",
            totalPrice: String?,
            discountDisplayList: List<Pair<String,String>>? = null,
            eVar67: String = "Regular",
        ): String {
            val eVar66 = listingItemConfig?.analyticsKeys?.storeType ?: ""
            // Null parts are dropped and the rest are joined with no separator. For storeType S,
            // code P1, units 2, price 10 and the defaults, this gives "&&products =
            // S;P1;2;10;eVar20=new|eVar67=Regular". If eVar67 is empty and no eVar is set, the
            // last part ends in ";" and is left untouched.
            return listOfNotNull(
                "&&products = ",
                if (listingItemConfig?.analyticsKeys?.storeType != null) eVar66.plus(
                    ";"
                ) else null,
                if (productCode.isNullOrEmpty()
                        .not()
                ) productCode.plus(";") else null,
                if (unitsGetting.isNullOrEmpty().not()) unitsGetting.plus(";") else null,
                if (totalPrice.isNullOrEmpty().not()) totalPrice.plus(";") else null,
                if (eVar15.isNullOrEmpty().not()) "eVar15=$eVar15|" else null,
                if (eVar17.isNullOrEmpty().not()) "eVar17=$eVar17|" else null,
                if (eVar20.isNullOrEmpty().not()) "eVar20=$eVar20|" else null,
                if (discountDisplayList?.isNullOrEmpty()?.not() == true) "eVar21=${DiscountCode.getContextData(discountCodeAndAmountPairList = discountDisplayList)}|" else null,
                if (eVar67.isNullOrEmpty().not()) "eVar67=$eVar67|" else null
            ).removeLastPipe()
                .joinToString("")
        }
    }

    data object DiscountCode : AnalyticsKey("discount.code") {
        fun getContextData(discountCodeAndAmountPairList: List<Pair<String, String>>?) : String? {
            // joinToString uses its default ", " separator, so [(A,5),(B,3)] becomes "A:5, B:3". A
            // null list returns null. ProductsString only calls this for a non-empty list and adds
            // the result as an eVar21 entry.
            return discountCodeAndAmountPairList?.joinToString { "${it.first}:${it.second}" }
        }
    }
    data object FoodCategory : AnalyticsKey("food.category") {
        fun getContextData(listingItemConfig: OnePlatformListing?, productTag: String): String {
            // The first tab whose productTag matches wins. With no match, no tabs or no tab
            // analytics keys, the result is an empty string.
            val tab: OnePlatformTab? =
                listingItemConfig?.tabs?.firstOrNull { it.productTag == productTag }
            val tabAnalyticsKeys: TabAnalyticsKeys? = tab?.analyticsKeys
            val tabName: String = tabAnalyticsKeys?.tabName ?: ""
            return tabName
        }
    }

}
