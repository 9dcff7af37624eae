/*
 * Declares a Serializable class with no fields, so instances carry no data.
 */
package app.itinerary

import java.io.Serializable

class ItineraryExtra : Serializable
