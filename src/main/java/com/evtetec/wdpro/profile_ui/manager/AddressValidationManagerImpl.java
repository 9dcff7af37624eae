/*
 * Wraps a blocking US address validation call in an AddressValidationEvent, so callers get an
 * event back whether the call succeeded or failed with an IOException. The API client comes in
 * through the constructor and is reused for every call.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.service.business.AddressValidationApiClient;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;

import java.io.IOException;

import javax.inject.Inject;

/**
 * AddressValidationManagerImpl class gets called for address validation API
 * call.
 */
public class AddressValidationManagerImpl implements AddressValidationManager {

	private AddressValidationApiClient addressValidationApiClient;

	@Inject
	public AddressValidationManagerImpl(AddressValidationApiClient addressValidationApiClient) {
		this.addressValidationApiClient = addressValidationApiClient;
	}

	@Override
	public AddressValidationEvent validateAddress(Address address) {
		AddressValidationEvent addressValidationEvent = new AddressValidationEvent();
		// Only IOException is caught; any runtime exception from the client propagates, and then
		// no event is returned.
		try {
			AddressValidationResponse addressValidationResponse = addressValidationApiClient
					.validateAddressUS(address);
			addressValidationEvent.setResult(addressValidationResponse);

		} catch (IOException e) {
			// On failure the event holds the exception and no result is set, so consumers must
			// check for the exception before reading the result.
			addressValidationEvent.setException(e);
			DLog.e(e,"Error validating address");
		}
		return addressValidationEvent;
	}

}
