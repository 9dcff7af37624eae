package com.evtetec.wdpro.commons;

/**
 * Defines what info is required for providing the online ticket sales availability
 */
public interface CommonTicketSalesAvailability {
	/**
	 * 
	 * @return String country code
	 */
	public String getCountryCode();
}
