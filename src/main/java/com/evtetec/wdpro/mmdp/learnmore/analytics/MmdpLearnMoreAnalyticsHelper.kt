/*
 * Reports the learn-more page view to analytics with a fixed page name, the calling-class name
 * supplied by the module, and the default analytics map from the base class.
 */
package com.evtetec.wdpro.mmdp.learnmore.analytics

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreModule
import javax.inject.Inject
import javax.inject.Named

class MmdpLearnMoreAnalyticsHelper @Inject constructor(
    @Named(MmdpLearnMoreModule.LEARN_MORE_CALLING_CLASS) private val callingClass: String,
    analyticsHelper: AnalyticsHelper
) : MmdpBaseAnalytics(analyticsHelper) {
    /**
     * Each call sends one trackState event with the same three arguments.
     */
    fun trackStateLearnMoreScreenLoad() {
        analyticsHelper.trackState(
            PAGE_NAME, callingClass, getDefaultAnalyticsMap()
        )
    }

    companion object {
        private const val PAGE_NAME = "tools/digitalpass/moreinformation"
    }
}
