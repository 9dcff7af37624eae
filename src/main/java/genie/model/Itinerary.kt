/*
 * Pairs a calendar date with that day's itinerary items, exposed through ItemContainer.
 */
package genie.model

import app.itinerary.ItemContainer
import app.itinerary.ItineraryItem2
import java.time.LocalDate

data class Itinerary(
    val date: LocalDate,
    override val items: List<ItineraryItem2>
) : ItemContainer
