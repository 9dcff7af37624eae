/*
 * Sends analytics for changing the theme of an existing digital pass. Both the page view and the
 * save action use the base map built with the DIGITAL_PASS_MOD link category, not the enrollment
 * default. The save action carries both the replaced design and the new one.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.analytics

import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.common.analytics.product.MmdpAnalyticsProductString
import com.evtetec.wdpro.analytics.AnalyticsHelper

internal class MmdpChangeThemeManageFlowAnalyticsHelper(private val callerClass: String, analyticsHelper: AnalyticsHelper) :
    MmdpBaseAnalytics(analyticsHelper), MmdpChangeThemeAnalyticsHelper {

    override fun trackState() {
        analyticsHelper.trackPage(
            PAGE_NAME,
            callerClass,
            getDefaultAnalyticsMap(MmdpBaseAnalytics.DigitalPassLinkCategory.DIGITAL_PASS_MOD)
        )
    }


    override fun trackThemeSelected(changedAssetId: String, previousAssetId: String, passId: String?) {
        val analyticsMap = getDefaultAnalyticsMap(MmdpBaseAnalytics.DigitalPassLinkCategory.DIGITAL_PASS_MOD).apply {
            // The product string is built from the new asset id. The assetid entry below holds the
            // id being replaced, so a single action records both sides of the change.
            val products = MmdpAnalyticsProductString.createProductString(
                "DigitalPassMod",
                changedAssetId,
                1
            ).toString()

            put("assetid", previousAssetId)
            put(KEY_MODIFICATION_TYPE, VALUE_MODIFICATION_TYPE)
            put("&&products", products)
        }

        analyticsHelper.trackAction(ACTION_CHANGE_DESIGN_SAVE, analyticsMap)
    }

    companion object {
        private const val PAGE_NAME = "tools/digitalpass/modify/selecttheme"

        /**
         * Together with VALUE_MODIFICATION_TYPE, this tags every save from this flow as a design
         * modification.
         */
        private const val KEY_MODIFICATION_TYPE = "modification.type"
        private const val VALUE_MODIFICATION_TYPE = "Design"

        private const val ACTION_CHANGE_DESIGN_SAVE = "ChangeDesign_Save"
    }
}
