package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;

import java.io.IOException;

/**
 * Checks a postal address against the address validation service.
 */
public interface AddressValidationApiClient {

    AddressValidationResponse validateAddressUS(Address input) throws IOException;
}
