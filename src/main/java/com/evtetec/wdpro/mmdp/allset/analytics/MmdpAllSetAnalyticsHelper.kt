/*
 * Sends the enrollment confirmation page's analytics: one page-state event and two button actions.
 * All of them go through the analyticsHelper held by MmdpBaseAnalytics. The page state also
 * carries the calling class name injected under ALL_SET_CALLING_CLASS.
 */
package com.evtetec.wdpro.mmdp.allset.analytics

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.mmdp.allset.di.MmdpAllSetFragmentModule
import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.common.analytics.product.getProductString
import javax.inject.Inject
import javax.inject.Named

class MmdpAllSetAnalyticsHelper @Inject constructor(
    @Named(MmdpAllSetFragmentModule.ALL_SET_CALLING_CLASS) private val callingClass: String,
    analyticsHelper: AnalyticsHelper
) : MmdpBaseAnalytics(analyticsHelper) {

    fun trackState(selectedPasses: List<MmdpAnalyticsPass>) {
        // Starts from an empty map rather than getDefaultAnalyticsMap, so the state event carries
        // only party size and products. For example, three selected passes give partysize "3".
        val data = mutableMapOf<String, String>()
        data[KEY_PARTY_SIZE] = selectedPasses.size.toString()
        data["&&products"] = getProductString(selectedPasses)
        analyticsHelper.trackState(PAGE_NAME, callingClass, data)
    }

    fun trackActionDone(selectedPasses: List<MmdpAnalyticsPass>) {
        // The done action adds the products string to the default map but sends no party size.
        val data = getDefaultAnalyticsMap()
        data["&&products"] = getProductString(selectedPasses)
        analyticsHelper.trackAction(ACTION_CONFIRMATION_DONE, data)
    }

    fun trackSetupNewPasses() {
        analyticsHelper.trackAction(ACTION_SETUP_NEW_PASSES, getDefaultAnalyticsMap())
    }

    companion object {
        private const val PAGE_NAME = "tools/digitalpass/enrollment/confirmation"

        private const val KEY_PARTY_SIZE = "partysize"

        // action names
        private const val ACTION_CONFIRMATION_DONE = "Confirmation_Done"
        private const val ACTION_SETUP_NEW_PASSES = "Confirmation_SetUpNewPasses"
    }
}
