package com.evtetec.wdpro.service.model.payment

import wt.c_2

/**
 * The response for creating a charge account
 */
class CreateChargeAccountResponse {

    /**
     * All three setters are private, so callers can only read these values.
     */
    @c_2("SORMessage")
    var sorMessage: String? = null
        private set

    var brandName: String? = null
        private set

    @c_2("charge-account-Id")
    var chargeAccountId: String? = null
        private set

}
