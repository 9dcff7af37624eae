/*
 * Sends one analytics action per UI error: trackError builds the default link-category map, adds
 * the banner message and an error code, and names the action from the subclass's pageName plus the
 * error's analytics constant.
 */
package com.evtetec.wdpro.mmdp.common.analytics.error

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors

private const val DIGITAL_PASS_ERROR_PREFIX = "DP-ERROR"
private const val UNKNOWN_ERROR_MESSAGE = "Unknown Error Message"
private const val ERROR_CODE_KEY = "error.code"
private const val ALERT_MESSAGE_KEY = "alert.message"

/**
 * Class responsible for handling Mmdp ui errors analytics.
 */
abstract class MmdpUiErrorsAnalyticsTrackerImpl(
    private val bannerMessagesDataSource: BannerMessagesDataSource<MmdpUiErrors>,
    analyticsHelper: AnalyticsHelper
) : MmdpBaseAnalytics(analyticsHelper), MmdpUiErrorsAnalyticsTracker {

    /**
     * Set by each subclass; it prefixes the action name, e.g. a page name Review and a General
     * error give Review_LoadError.
     */
    protected abstract val pageName: String

    override fun trackError(error: MmdpUiErrors, errorCode: Int?) {
        val map = getDefaultAnalyticsMap().apply {
            // Uses the banner text the data source gives for this error; a null message is sent as
            // Unknown Error Message.
            put(
                ALERT_MESSAGE_KEY,
                bannerMessagesDataSource.getBannerContentForMessageType(error).message
                    ?: UNKNOWN_ERROR_MESSAGE
            )
            // For a General error with code 503 this gives DP-ERROR-HTTP-503; any other error, or
            // a null code, gives DP-ERROR.
            put(
                ERROR_CODE_KEY,
                mapErrorCode(error, errorCode)
            )
        }
        analyticsHelper.trackAction("${pageName}_${error.toAnalyticsConstant()}", map)
    }

    /**
     * Maps general, change-design and add-to-wallet errors that carry an error code to an HTTP error code,
     * otherwise to the static [DIGITAL_PASS_ERROR_PREFIX].
     */
    private fun mapErrorCode(error: MmdpUiErrors, errorCode: Int?): String =
        if ((error is MmdpUiErrors.General || error == MmdpUiErrors.CantChangeDesign || error == MmdpUiErrors.FailToAddToWallet)
            && errorCode != null
        ) "${DIGITAL_PASS_ERROR_PREFIX}-HTTP-$errorCode" else DIGITAL_PASS_ERROR_PREFIX
}
