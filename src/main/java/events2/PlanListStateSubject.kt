/*
 * BaseEvent subtype carrying a list of any items paired with a ReservationSummary.
 */
package events2

import app.itinerary.ReservationSummary
import com.evtetec.wdpro.commons.BaseEvent

class PlanListStateSubject : BaseEvent<Pair<List<Any>, ReservationSummary>>()
