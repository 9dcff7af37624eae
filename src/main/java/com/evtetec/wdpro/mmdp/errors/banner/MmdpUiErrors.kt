/*
 * Closed set of error banner kinds. Each kind passes a fixed retry flag to BaseBannerMessageType,
 * and FailToAddToWallet is the only singleton with retry on.
 */
package com.evtetec.wdpro.mmdp.errors.banner

import com.evtetec.wdpro.ma.support.banner.BaseBannerMessageType

sealed class MmdpUiErrors(withRetry: Boolean) : BaseBannerMessageType(withRetry) {
    object NoGuestSelected : MmdpUiErrors(withRetry = false)
    object MaxPartySelected : MmdpUiErrors(withRetry = false)
    object ConnectionError : MmdpUiErrors(withRetry = false)
    object CantChangeDesign : MmdpUiErrors(withRetry = false)
    object FailToAddToWallet : MmdpUiErrors(withRetry = true)
    object SomePassesHaveErrors : MmdpUiErrors(withRetry = false)
    /**
     * A class rather than an object, so each caller picks the retry flag; the default is off.
     */
    class General(withRetry: Boolean = false) : MmdpUiErrors(withRetry)
}
