/*
 * Reads the Commerce navigation entry chosen by sub-feature and type from the config and, only
 * when its type is NATIVE, turns its key and value into a ListingsInfo; any other type or key
 * yields null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.constants.HKDLConfigInfoSdkConstants
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ListingsInfo
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoHelper
import javax.inject.Inject

class NavigationUseCase @Inject constructor() {

    fun getNativeListingsInfo(
        configInfo: HKDLConfigInfo,
        keySubFeature: String?,
        keyType: String?
    ): ListingsInfo? {

        val configInfoHelper = HKDLConfigInfoHelper(configInfo = configInfo)
        val hkdlConfigNavigationSDK = configInfoHelper.getHkdlConfigNavigation(
            feature = HKDLConfigInfoSdkConstants.Commerce.field,
            subFeature = keySubFeature.orEmpty(),
            parameterValue = keyType
        ) ?: return null
        if (hkdlConfigNavigationSDK.type != "NATIVE") return null
        // For productListingId_tab the value splits on underscores: a value "A_B_C" gives
        // ListingsInfo("A", "B") with the rest dropped, while a value without an underscore gives
        // null.
        return when (hkdlConfigNavigationSDK.key) {
            "productListingId" -> ListingsInfo(hkdlConfigNavigationSDK.value, null)
            "productListingId_tab" -> {
                hkdlConfigNavigationSDK.value.split("_").let {
                    if (it.size >= 2)
                        ListingsInfo(it[0], it[1])
                    else null
                }
            }
            else -> null
        }
    }
}
