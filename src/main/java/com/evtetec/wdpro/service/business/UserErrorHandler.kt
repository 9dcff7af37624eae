package com.evtetec.wdpro.service.business

/**
 * Groups the exceptions a profile update can raise with the input names the service reports inside
 * them; the address and kid exceptions check their lists for these names.
 */
interface UserErrorHandler {

    /**
     * Open so UserAlreadyExistException can extend it; catching CredentialsException also catches
     * that subclass.
     */
    open class CredentialsException : Exception()

    class UserAlreadyExistException: CredentialsException()

    /**
     * Encapsulates a list of error input names returned from the update profile service.
     */
    class InvalidAddressException (private val inputNames: List<String>) : Exception() {

        /**
         * Matches the exact input name, so a list holding profile.addresses.type.BILLING gives
         * true here and false for the shipping check.
         */
        val isBillingAddressError: Boolean
            get() = inputNames.contains(INPUT_BILLING_ADDRESS_ERROR)

        val isShippingAddressError: Boolean
            get() = inputNames.contains(INPUT_SHIPPING_ADDRESS_ERROR)

        companion object {

            private val serialVersionUID = 1L
        }
    }

    /**
     * Exception indicating that one or more of passed in values are filthy words
     */
    class InvalidValueFilthyException : Exception()

    class IncrementalRegistrationKidException(private val inputNames: List<String>) : Exception() {
        /**
         * True only when the billing, email, last name and family-sites inputs are all present
         * plus at least one of the two legal inputs; a list with those four but neither legal
         * input gives false.
         */
        val isIncrementalRegistrationUpdateKidError: Boolean
            get() = inputNames.contains(INPUT_BILLING_ADDRESS_ERROR) && inputNames.contains(INPUT_PROFILE_ERROR) &&
                    inputNames.contains(INPUT_PROFILE_LAST_NAME) && inputNames.contains(INPUT_MARKETING_FAMILY_SITES_ERROR) &&
                    (inputNames.contains(INPUT_LEGAL_ERROR_DLR) ||
                            inputNames.contains(INPUT_LEGAL_ERROR_WDW))


        companion object {
            private val serialVersionUID = 1L
        }
    }

    companion object {

        const val INPUT_BILLING_ADDRESS_ERROR = "profile.addresses.type.BILLING"
        const val INPUT_SHIPPING_ADDRESS_ERROR = "profile.addresses.type.SHIPPING"
        const val INPUT_PROFILE_ERROR = "profile.email"
        const val INPUT_PROFILE_LAST_NAME = "profile.lastName"
        const val INPUT_LEGAL_ERROR_DLR = "DLR-NGE-TOU"
        const val INPUT_LEGAL_ERROR_WDW = "WDW-NGE-TOU"
        const val INPUT_MARKETING_FAMILY_SITES_ERROR = "WDIGFamilySites"
    }

}
