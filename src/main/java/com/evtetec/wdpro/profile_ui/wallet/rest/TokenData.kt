/*
 * Describes the body sent to the wallet token call, with nested identifier and address details.
 * Every field is nullable and starts as null.
 */
package com.evtetec.wdpro.profile_ui.wallet.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every nested class is Serializable too, so the whole object graph can pass through Java
 * serialization.
 */
class TokenData : Serializable {
    @SerializedName("wallet_api_key")
    var walletApiKey: String? = null

    @SerializedName("wallet_use_hyperion")
    var walletUseHyperion: Boolean? = null

    @SerializedName("payment_client_id")
    var paymentClientId: String? = null

    @SerializedName("wallet_client_locale")
    var walletClientLocale: String? = null

    /**
     * Keys switch from snake_case to camelCase here; the annotation strings, not the property
     * names, fix the JSON keys.
     */
    @SerializedName("walletIdentifier")
    var walletIdentifier: WalletIdentifier? = null

    @SerializedName("sessionDetails")
    var sessionDetails: SessionDetails? = null

    class WalletIdentifier : Serializable {
        @SerializedName("idType")
        var idType: String? = null

        @SerializedName("idValue")
        var idValue: String? = null
    }

    class SessionDetails : Serializable {
        @SerializedName("addresses")
        var addresses: List<Address>? = null

        class Address : Serializable {
            /**
             * Property names differ from their keys here: countryCode maps to country and
             * stateProvince to state.
             */
            @SerializedName("country")
            var countryCode: String? = null

            @SerializedName("line1")
            var line1: String? = null

            @SerializedName("line2")
            var line2: String? = null

            @SerializedName("line3")
            var line3: String? = null

            @SerializedName("city")
            var city: String? = null

            @SerializedName("state")
            var stateProvince: String? = null

            @SerializedName("postalCode")
            var postalCode: String? = null

            @SerializedName("phoneNumber")
            var phoneNumber: String? = null
        }
    }
}
