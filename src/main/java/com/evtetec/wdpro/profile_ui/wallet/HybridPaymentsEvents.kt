/*
 * Names of the analytics actions that WalletWebAnalytics passes to its tracker, one for each
 * wallet payment step the web wallet reports, plus an error action and a done action.
 */
package com.evtetec.wdpro.profile_ui.wallet

object HybridPaymentsEvents {
    const val ACCOUNT_PAYMENT_LEARN_MORE = "Account_Payment_LearnMore"
    const val ACCOUNT_PAYMENT_MAKE_DEFAULT = "Account_Payment_MakeDefault"
    const val ACCOUNT_PAYMENT_REMOVE = "Account_Payment_Remove"
    const val ACCOUNT_PAYMENT_EDIT = "Account_Payment_Edit"
    const val ACCOUNT_PAYMENT_EDIT_CONFIRM = "Account_Payment_EditPaymentConfirm"
    const val ACCOUNT_PAYMENT_EDIT_PAYMENT_CANCEL = "Account_Payment_EditPaymentCancel"
    const val ACCOUNT_PAYMENT_ADD = "Account_Payment_Add"
    const val ACCOUNT_PAYMENT_ADD_CANCEL = "Account_Payment_AddPaymentCancel"
    const val ACCOUNT_PAYMENT_ADD_CONFIRM = "Account_Payment_AddPaymentConfirm"
    const val ACCOUNT_PAYMENT_STORE_METHOD = "Account_Payment_StorePaymentMethod"
    const val ACCOUNT_PAYMENT_DONE = "Account_Payment_Done"
    /**
     * WalletWebAnalytics.logError tracks this action with a one-entry map holding the error text
     * under the "error" key.
     */
    const val ACCOUNT_PAYMENT_ERROR = "Account_Payment_Error"
}
