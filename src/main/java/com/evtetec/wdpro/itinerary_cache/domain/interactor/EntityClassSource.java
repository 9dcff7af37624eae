/*
 * Package-private marker interface with no members, implemented by ItineraryEntityClasses.
 */
package com.evtetec.wdpro.itinerary_cache.domain.interactor;

interface EntityClassSource {}
