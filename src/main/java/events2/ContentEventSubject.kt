/*
 * BaseEvent subtype whose payload type is fixed to V1ItineraryResponse.
 */
package events2

import app.itinerary.V1ItineraryResponse
import com.evtetec.wdpro.commons.BaseEvent

class ContentEventSubject : BaseEvent<V1ItineraryResponse>()
