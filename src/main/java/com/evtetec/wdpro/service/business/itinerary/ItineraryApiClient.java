package com.evtetec.wdpro.service.business.itinerary;

import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.service.model.commons.ItineraryResponse;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.google.common.collect.FluentIterable;

import java.io.IOException;

/**
 * This interface defines the contract for retrieving, cancelling and cache eviction of Itinerary Items.
 * 
 */
public interface ItineraryApiClient extends CacheContextModifier<ItineraryApiClient> {

  /**
   * Retrieve a list of itinerary items belonging to a particular guest by making a network call to the service. Use
   * the request builder to add more parameters to the request.
   * 
   * @param itineraryRequest the request
   * @return Response with all the {@link ItineraryItem} and the response status code.
   */
  @Cacheable(
      region = "MyPlans")
  ItineraryResponse retrieveMyPlans(ItineraryApiRequest itineraryRequest) throws IOException;
  
  /**
   * Retrieve a list of itinerary items belonging to a particular guest by making a network call to the service. Use
   * the request builder to add more parameters to the request.
   * 
   * @param itineraryRequest the request
   * @return list of itinerary items from server.
   * @deprecated Use {@link #retrieveMyPlans(ItineraryApiRequest)} instead.
   */
  @Deprecated
  @Cacheable(region = "MyPlans")
  FluentIterable<ItineraryItem> retrieveItineraryItems(ItineraryApiRequest itineraryRequest) throws IOException;
  
  /**
   * Clears all the itinerary cached
   */
  @CacheEvict(
      regions = {"DiningApiClient",
          "MyPlans", "ticketsAndPasses_reservations",
          "DineItinerary"})
  void invalidateItineraryServicesCache();

  /**
   * Cancel activity reservation
   * 
   * @param confirmationNumber the confirmation number of the reservation
   * @return true once the cancel request has been executed
   * @throws IOException if the request fails
   */
  @CacheEvict(
      regions = {"DiningApiClient",
          "MyPlans", "ticketsAndPasses_reservations",
          "DineItinerary"})
  boolean cancelActivityReservation(String confirmationNumber) throws IOException;
}
