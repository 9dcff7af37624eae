/*
 * Wraps the list of payment accounts read from the payment-accounts field and gives an empty list
 * in place of null.
 */
package com.evtetec.wdpro.service.model.payment

import com.google.gson.annotations.SerializedName
import app.tracking.ActivityTracking

@ActivityTracking
class PaymentAccountsResult(@field:SerializedName("payment-accounts") private var accounts: List<PaymentAccount>? = null) {

    val paymentAccounts: List<PaymentAccount>
        get() = accounts ?: emptyList()
}
