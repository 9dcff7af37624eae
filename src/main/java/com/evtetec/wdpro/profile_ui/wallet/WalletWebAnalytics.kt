/*
 * Converts wallet event types and their context data into analytics actions. A reported error
 * takes priority over the event. Add and edit events split into a cancel action or a normal action
 * depending on the reported status.
 */
package com.evtetec.wdpro.profile_ui.wallet

import com.evtetec.wdpro.analytics.AnalyticsHelper

import javax.inject.Inject

class WalletWebAnalytics @Inject constructor(private val analyticsHelper: AnalyticsHelper) {
    companion object {
        const val ACCOUNT = "ACCOUNT"
        const val ERROR_KEY = "error"
        const val STATUS_CLOSE = "close"
        const val SUCCESS_STATUS = 1
    }

    /**
     * Reads status and error from the nested "ACCOUNT" map. A null contextData or a missing entry
     * counts as empty. If that entry is not a map, or its values are not strings, the casts throw.
     * For example, ACCOUNT_EDIT_PAYMENT with {"ACCOUNT": {"status": "close"}} tracks
     * Account_Payment_EditPaymentCancel. Any event with a non-empty "error" tracks only
     * Account_Payment_Error.
     */
    fun logEvent(eventType: String?, contextData: Map<String, Any>?) {
        val data: Map<String, *> = contextData?.get(ACCOUNT) as Map<String, *>? ?: emptyMap<String, Any>()

        val statusString = data["status"] as String? ?: ""
        val errorString = data[ERROR_KEY] as String? ?: ""

        if (errorString.isNotEmpty()) {
            logError(errorString)
            return
        }

        // A null or unmatched event type tracks nothing.
        when (eventType) {
            WalletUIEvents.ACCOUNT_MAKE_DEFAULT_PAYMENT ->
                analyticsHelper.trackAction(HybridPaymentsEvents.ACCOUNT_PAYMENT_MAKE_DEFAULT, emptyMap())

            WalletUIEvents.ACCOUNT_ADD_PAYMENT -> {
                // A status of "close" means the add flow was dismissed. Any other status,
                // including an empty one, counts as the add itself.
                val event = if (STATUS_CLOSE == statusString) {
                    HybridPaymentsEvents.ACCOUNT_PAYMENT_ADD_CANCEL
                } else {
                    HybridPaymentsEvents.ACCOUNT_PAYMENT_ADD
                }
                analyticsHelper.trackAction(event, emptyMap())
            }

            WalletUIEvents.ACCOUNT_SAVE_NEW_PAYMENT_TYPE ->
                analyticsHelper.trackAction(HybridPaymentsEvents.ACCOUNT_PAYMENT_ADD_CONFIRM, emptyMap())

            WalletUIEvents.ACCOUNT_DELETE_PAYMENT ->
                analyticsHelper.trackAction(HybridPaymentsEvents.ACCOUNT_PAYMENT_REMOVE, emptyMap())

            WalletUIEvents.ACCOUNT_EDIT_PAYMENT -> {
                val event = if (STATUS_CLOSE == statusString) {
                    HybridPaymentsEvents.ACCOUNT_PAYMENT_EDIT_PAYMENT_CANCEL
                } else {
                    HybridPaymentsEvents.ACCOUNT_PAYMENT_EDIT
                }
                analyticsHelper.trackAction(event, emptyMap())
            }

            WalletUIEvents.ACCOUNT_SAVE_EDITED_PAYMENT ->
                analyticsHelper.trackAction(HybridPaymentsEvents.ACCOUNT_PAYMENT_EDIT_CONFIRM, emptyMap())
        }
    }

    /**
     * A null error is still tracked, as a null value under the "error" key.
     */
    fun logError(error: String?) {
        val data = mapOf(ERROR_KEY to error)
        analyticsHelper.trackAction(HybridPaymentsEvents.ACCOUNT_PAYMENT_ERROR, data)
    }

    /**
     * Takes no context and sends an empty map.
     */
    fun logDone() {
        analyticsHelper.trackAction(HybridPaymentsEvents.ACCOUNT_PAYMENT_DONE, emptyMap())
    }
}
