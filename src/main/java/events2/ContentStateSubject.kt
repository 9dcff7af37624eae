/*
 * Memberless BaseEvent subtype typed to V1ItineraryResponse, distinct from ContentEventSubject.
 */
package events2

import app.itinerary.V1ItineraryResponse
import com.evtetec.wdpro.commons.BaseEvent

class ContentStateSubject : BaseEvent<V1ItineraryResponse>()
