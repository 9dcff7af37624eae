/*
 * Models the validation service reply: an optional validated address and an optional warning.
 * getAddress turns the validated address into an Address, while the warning decides the validity
 * flag and the response code.
 */
package com.evtetec.wdpro.service.model

class AddressValidationServiceResponse {

    private var address: ValidatedAddress? = null
    private var warning: Warning? = null

    fun getAddress(): Address {
        // Throws NullPointerException when no validated address was set, so callers need a reply
        // that included one.
        val address = address!!

        val postalCode = address.postalCode
        val stateOrProvince = address.stateCode
        val line1 = address.line1
        val line2 = address.line2
        val country = address.countryCode
        val city = address.city
        // The Address constructor turns this empty line3 into null, while the empty id and type
        // stay empty strings.
        val line3 = ""
        val addressGuid = ""
        val type = ""
        return Address(addressGuid, postalCode, stateOrProvince, line1, line2, line3, type, country, city)

    }

    /**
     * Yields the warning's short description, not its code; null when there is no warning.
     */
    val responseValidationCode: String?
        get() = warning?.shortDescription

    /**
     * A reply with no warning counts as valid.
     */
    val isValidAddress: Boolean
        get() = warning?.isValidAddress ?: true

    inner class ValidatedAddress {
        var line1: String? = null
        var line2: String? = null
        var city: String? = null
        var stateCode: String? = null
        var postalCode: String? = null
        var countryCode: String? = null
    }

    private class Warning {
        private var code: String? = null
        internal var shortDescription: String? = null
            private set
        private var longDescription: String? = null

        // Invalid only when the warning carries a code and both descriptions.
        val isValidAddress: Boolean
            get() = if (!code.isNullOrEmpty() && !shortDescription.isNullOrEmpty() && !longDescription.isNullOrEmpty()) false else true


    }

    companion object {

        const val LINE1_WARNING_RANGE_MISSING = "W_PRIM_RANGE_MISSING"
        const val LINE1_WARNING_RANGE_INVALID = "W_PRIM_RANGE_INVALID"
        const val LINE1_WARNING_STREET_NOTFOUND = "W_STREET_NOTFOUND"
        const val POSTAL_CODE_WARNING1 = "E_LAST_LINE_BAD"
        const val POSTAL_CODE_WARNING2 = "E_INVALID_ZIP"
        const val COUNTRY_WARNING = "Address validation for the followingcountry is not supported"

    }
}
