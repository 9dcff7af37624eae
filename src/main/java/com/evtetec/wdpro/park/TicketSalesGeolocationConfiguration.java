package com.evtetec.wdpro.park;

import java.util.Set;

/**
 * Provides the country codes from which ticket sales can be accessed.
 */
public interface TicketSalesGeolocationConfiguration {
 /**
  * @return A Set of strings that represents the allowed country codes that ticket sales can be accessed from.
  */
 Set<String> getTicketSalesAllowedCountryCodes();
}
