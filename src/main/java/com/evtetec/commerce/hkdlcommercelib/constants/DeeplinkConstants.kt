/*
 * Builds a find-on-map deeplink, which needs an instance, while the deeplink keys and URIs sit in
 * the companion.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

internal class DeeplinkConstants {
    fun getFindOnMapDeeplink(facilityId: String): String {
        // Replaces every {{value}} placeholder unencoded, so "F1" yields a link ending in
        // facilityId=F1.
        return FIND_ON_MAP.replace("{{value}}", facilityId)
    }

    companion object {
        const val KEY_PRODUCT_LISTING_ID = "productListingId"
        const val KEY_PRODUCT_LISTING_ID_WITH_TAB = "productListingId_tab"
        const val KEY_NATIVE = "NATIVE"
        const val WHERE_IS_THE_VOUCHER_CODE_URI = "hkdl://hub?id=where-is-the-voucher-code"

        private const val FIND_ON_MAP = "hkdl://finder/findonmap?facilityId={{value}}"
    }
}
