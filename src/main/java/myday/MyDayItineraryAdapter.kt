/*
 * Extends MABaseDiffUtilAdapter with both base constructor arguments null and declares itinerary
 * operations for MyDay. Every one of them throws NullPointerException as soon as it is called.
 * None returns a value, changes the list or notifies observers.
 */
package myday

import app.itinerary.ItemContainer
import app.itinerary.ItineraryItem2
import app.itinerary2.ItineraryState
import com.evtetec.wdpro.ma.support.list_ui.adapter.MABaseDiffUtilAdapter

/**
 * Adapter for presenting MyDay itinerary items
 */
class MyDayItineraryAdapter protected constructor() : MABaseDiffUtilAdapter(null, null) {
    fun getCurrentItinerary(): ItemContainer {
        throw NullPointerException()
    }

    fun getItineraryItem(itineraryId: String): ItineraryItem2 {
        throw NullPointerException()
    }

    fun setMyDayState(myDayState: ItineraryState) {
        throw NullPointerException()
    }

    fun removeItineraryItem(itineraryItemId: String) {
        throw NullPointerException()
    }

    /**
     * The suspending variant also throws before any suspension point, so the calling coroutine
     * fails at once.
     */
    suspend fun removeItineraryItemAndWait(itineraryItemId: String) {
        throw NullPointerException()
    }

    fun replaceItineraryItem(oldItineraryItemId: String?, newItineraryItem: ItineraryItem2) {
        throw NullPointerException()
    }

    fun refreshItinerary(itineraryId: String, notify: Boolean) {
        throw NullPointerException()
    }

    fun clearItineraries() {
        throw NullPointerException()
    }
}
