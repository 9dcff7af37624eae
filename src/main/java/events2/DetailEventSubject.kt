/*
 * A third BaseEvent<V1ItineraryResponse> subtype, told apart only by its class.
 */
package events2

import app.itinerary.V1ItineraryResponse
import com.evtetec.wdpro.commons.BaseEvent

class DetailEventSubject : BaseEvent<V1ItineraryResponse>()
