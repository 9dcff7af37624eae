/*
 * Result of fetching a personal schedule item: the item or an error message.
 */
package app.itinerary.event

import com.evtetec.wdpro.service.model.itinerary.ItineraryItem

data class GetPersonalScheduleItemAttempt(
            val personalScheduleItem : ItineraryItem?,
            val error : String?
    )
