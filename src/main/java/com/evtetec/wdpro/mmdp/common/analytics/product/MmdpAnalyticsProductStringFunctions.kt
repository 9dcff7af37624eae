package com.evtetec.wdpro.mmdp.common.analytics.product

import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme

/**
 * Each provisioned pass is reported as one unit.
 */
const val PASS_PROVISION_PER_GUEST_SIZE = 1

/**
 * returns a joined product string based on the digital passes in the [themeList] and [provisionedPasses]
 *
 * @param provisionedPasses list of provisioned passes to iterate over
 * @return product string of provisioned passes
 */
public fun getProductString(
    themeList: List<MmdpPassTheme>,
    provisionedPasses: List<MmdpDigitalPassInformation>
): String {
    return provisionedPasses.map { digitalPassInformation ->
        val themeAssetId = themeList.firstOrNull { it.themeId == digitalPassInformation.themeId }?.assetId
        MmdpAnalyticsProductString.createProductString(
            productCategory = "DigitalPass",
            productCode = themeAssetId ?: "",
            numberOfUnits = PASS_PROVISION_PER_GUEST_SIZE
        )
    }.joinProductStrings()
}

/**
 * returns a joined product string based on the passes in [provisionedPasses]
 */
public fun getProductString(provisionedPasses: List<MmdpAnalyticsPass>): String {
    return provisionedPasses.map { pass ->
        MmdpAnalyticsProductString.createProductString(
            productCategory = "DigitalPass",
            productCode = pass.analyticsAssetId,
            numberOfUnits = PASS_PROVISION_PER_GUEST_SIZE
        )
    }.joinProductStrings()
}

/**
 * Product strings are separated by commas, and an empty list gives an empty string.
 */
public fun List<MmdpAnalyticsProductString>.joinProductStrings(): String =
    joinToString(separator = ",")
