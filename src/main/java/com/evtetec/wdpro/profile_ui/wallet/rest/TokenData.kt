package com.evtetec.wdpro.profile_ui.wallet.rest

import aw.c_2
import java.io.Serializable

/**
 * Sent as the JSON body of the token request, so renaming or retyping a property can change what
 * the server receives.
 */
class TokenData : Serializable {
    @c_2("wallet_api_key")
    var walletApiKey: String? = null

    @c_2("wallet_use_hyperion")
    var walletUseHyperion: Boolean? = null

    @c_2("payment_client_id")
    var paymentClientId: String? = null

    @c_2("wallet_client_locale")
    var walletClientLocale: String? = null

    @c_2("walletIdentifier")
    var walletIdentifier: WalletIdentifier? = null

    @c_2("sessionDetails")
    var sessionDetails: SessionDetails? = null

    /**
     * Nested types must also implement Serializable, or serializing a TokenData that holds them
     * fails at runtime.
     */
    class WalletIdentifier : Serializable {
        @c_2("idType")
        var idType: String? = null

        @c_2("idValue")
        var idValue: String? = null
    }

    class SessionDetails : Serializable {
        @c_2("addresses")
        var addresses: List<Address>? = null

        class Address : Serializable {
            @c_2("country")
            var countryCode: String? = null

            @c_2("line1")
            var line1: String? = null

            @c_2("line2")
            var line2: String? = null

            @c_2("line3")
            var line3: String? = null

            @c_2("city")
            var city: String? = null

            @c_2("state")
            var stateProvince: String? = null

            @c_2("postalCode")
            var postalCode: String? = null

            @c_2("phoneNumber")
            var phoneNumber: String? = null
        }
    }
}
