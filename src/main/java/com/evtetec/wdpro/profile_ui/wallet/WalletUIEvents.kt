/*
 * Event-type strings that WalletWebAnalytics.logEvent matches to choose which HybridPaymentsEvents
 * action to track.
 */
package com.evtetec.wdpro.profile_ui.wallet

object WalletUIEvents {
    const val ACCOUNT_MAKE_DEFAULT_PAYMENT = "ACCOUNT_MAKE_DEFAULT_PAYMENT"
    const val ACCOUNT_DELETE_PAYMENT = "ACCOUNT_DELETE_PAYMENT"
    const val ACCOUNT_EDIT_PAYMENT = "ACCOUNT_EDIT_PAYMENT"
    const val ACCOUNT_SAVE_EDITED_PAYMENT = "ACCOUNT_SAVE_EDITED_PAYMENT"
    const val ACCOUNT_ADD_PAYMENT = "ACCOUNT_ADD_PAYMENT"
    const val ACCOUNT_SAVE_NEW_PAYMENT_TYPE = "ACCOUNT_SAVE_NEW_PAYMENT_TYPE"
}
