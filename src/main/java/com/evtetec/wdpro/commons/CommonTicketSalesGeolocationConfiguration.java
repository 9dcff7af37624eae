package com.evtetec.wdpro.commons;

/**
 * Interface for geolocation configuration for ticket sales module.
 */
public interface CommonTicketSalesGeolocationConfiguration {

}
