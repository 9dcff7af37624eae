/*
 * Error state that records only the selected date's formatted string.
 */
package state

internal data class ItineraryError(
    private val selectedFormattedDate: String
)
