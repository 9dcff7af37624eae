/*
 * Provides the common base for digital pass analytics: subclasses build event data from a fresh
 * link-category map and send it through the injected AnalyticsHelper.
 */
package com.evtetec.wdpro.mmdp.common.analytics

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.mmdp.common.analytics.ext.toAnalyticsAction
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener

open class MmdpBaseAnalytics(protected val analyticsHelper: AnalyticsHelper) {
    /**
     * Returns a new map on each call, so callers may add entries without touching other events;
     * the default yields link.category = DigitalPass.
     */
    protected fun getDefaultAnalyticsMap(linkCategory: DigitalPassLinkCategory = DigitalPassLinkCategory.DIGITAL_PASS): MutableMap<String, String?> =
        mutableMapOf(
            MmdpAnalyticsConstants.KEY_LINK_CATEGORY to linkCategory.toString()
        )

    protected fun trackActionWithDefaultMap(action: String) {
        analyticsHelper.trackAction(action, getDefaultAnalyticsMap())
    }

    open fun trackBackAction(event: MmdpNavigationEventListener.NavigationEvent) {
        analyticsHelper.trackAction(event.toAnalyticsAction(), getDefaultAnalyticsMap())
    }

    enum class DigitalPassLinkCategory(private val value: String) {
        DIGITAL_PASS(MmdpAnalyticsConstants.VALUE_ENROLL_LINK_CATEGORY),
        DIGITAL_PASS_MOD(MmdpAnalyticsConstants.VALUE_MANAGE_LINK_CATEGORY);

        /**
         * Renders the constant's string value, e.g. DIGITAL_PASS_MOD gives DigitalPassMod, which
         * getDefaultAnalyticsMap stores.
         */
        override fun toString(): String {
            return value
        }
    }
}
