/*
 * Declares a final class with no members, so it holds no constants.
 */
package com.evtetec.wdpro.service.business.itinerary;

public final class ItineraryConstants {
}
