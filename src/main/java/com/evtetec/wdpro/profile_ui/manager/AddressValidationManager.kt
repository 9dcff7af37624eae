package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.AddressValidationResponse

/**
 * Checks a guest's address with the address validation service.
 */
interface AddressValidationManager {

    @UIEvent
    fun validateAddress(address: Address): AddressValidationEvent

    /**
     * Holds the service's answer, or the exception of a failed call.
     */
    class AddressValidationEvent : ResponseEvent<AddressValidationResponse>()
}
