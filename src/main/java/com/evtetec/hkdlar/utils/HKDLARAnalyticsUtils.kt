/*
 * Static helpers that merge caller-supplied analytics context over the helper's default context
 * and forward actions or states to AnalyticsHelper.
 */
package com.evtetec.hkdlar.utils

import com.evtetec.wdpro.analytics.AnalyticsHelper

class HKDLARAnalyticsUtils {
    companion object {

        private const val LOG_TAG = "HKDLARAnalyticsUtils"

        fun trackAction(analyticsHelper: AnalyticsHelper, action: String, context: Map<String, String?>) {
            // Throws if the helper has no default context. On a key clash the caller's map wins
            // because it is added second.
            val context_ = analyticsHelper.defaultContext!!
            val context2 = context_ + context
            "trackAction: $action, context: $context2"
            analyticsHelper.trackAction(action, context_ + context)
        }

        fun trackState(analyticsHelper: AnalyticsHelper, state: String, className:String, context: Map<String, String?>) {
            val context_ = analyticsHelper.defaultContext!!
            val context2 = context_ + context
            "trackState: ${state}, context: $context2"
            analyticsHelper.trackState(state, className, context_ + context)
        }

    }
}
