/*
 * Wraps the string callback invoked for a recommended activity.
 */
package app.itinerary2

data class RecommendedActivityData(
        val callback : (String) -> Unit
)
