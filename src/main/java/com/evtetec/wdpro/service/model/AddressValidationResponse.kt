/*
 * Wraps a validation service reply together with the submitted address, passing the reply's code,
 * validated address and validity flag straight through.
 */
package com.evtetec.wdpro.service.model

class AddressValidationResponse(private val originalAddress: Address, private val serviceResponse: AddressValidationServiceResponse) {

    val responseValidationCode: String?
        get() = serviceResponse.responseValidationCode

    val serverAddress: Address
        get() = serviceResponse.getAddress()

    val isValidAddress: Boolean
        get() = serviceResponse.isValidAddress

}
