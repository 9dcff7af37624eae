package com.evtetec.wdpro.service.business;

/**
 * Names of the cache regions used by the service logic.
 */
public interface CacheRegions {
  /**
   * Names differ in case and style, so refer to these constants rather than retyping the strings.
   */
  String DINING_API_CLIENT = "DiningApiClient";
  String MY_PLANS = "MyPlans";
  String DINE_ITINERARY = "DineItinerary";
  String TICKETS_AND_PASSES = "ticketsAndPasses_reservations";
}
