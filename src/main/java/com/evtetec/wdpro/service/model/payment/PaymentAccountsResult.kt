package com.evtetec.wdpro.service.model.payment

import json.JsonName
import tracking.ActivityTracking

@ActivityTracking
class PaymentAccountsResult(@field:JsonName("payment-accounts") private var accounts: List<PaymentAccount>? = null) {

    val paymentAccounts: List<PaymentAccount>
        get() = accounts ?: emptyList()
}
