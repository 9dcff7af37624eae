/*
 * Holds the fields Gson parses from a create-charge-account response; the annotations map the JSON
 * keys, and private setters keep values read-only outside the class.
 */
package com.evtetec.wdpro.service.model.payment

import com.google.gson.annotations.SerializedName

/**
 * The response for creating a charge account
 */
class CreateChargeAccountResponse {

    @SerializedName("SORMessage")
    var sorMessage: String? = null
        private set

    var brandName: String? = null
        private set

    @SerializedName("charge-account-Id")
    var chargeAccountId: String? = null
        private set

}
