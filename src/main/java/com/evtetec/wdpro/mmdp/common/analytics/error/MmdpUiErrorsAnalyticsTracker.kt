package com.evtetec.wdpro.mmdp.common.analytics.error

import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors

/**
 * Interface representing how to handle the analytics for UI Errors.
 *
 * @param error [MmdpUiErrors] to be tracked as analytics.
 * @param errorCode [Int] Optional error code for backend errors.
 * */
interface MmdpUiErrorsAnalyticsTracker {
    /**
     * errorCode defaults to null, so errors without a backend code can call trackError(error).
     */
    fun trackError(error: MmdpUiErrors, errorCode: Int? = null)

}
