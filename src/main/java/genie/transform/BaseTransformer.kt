/*
 * Abstract base for converters from a possibly null itinerary item into an ActivityListItem, given
 * a Class for the target type.
 */
package genie.transform

import app.itinerary.ItineraryItem2
import app.plan.ActivityListItem

abstract class BaseTransformer<S, T>(
    private val classTarget: java.lang.Class<out T>
) {
    /**
     * Overrides inherit these default arguments and cannot redeclare them.
     */
    abstract fun transform(
        itineraryItem: ItineraryItem2?, 
        forDashboard: Boolean = false, 
        isFuturePlan: Boolean = false, 
        itineraryCacheItems: List<ItineraryItem2>? = null
    ): ActivityListItem

    companion object {
    }

}
