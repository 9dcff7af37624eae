/*
 * The states an itinerary pass can be in; getMultiplePassStatus returns only OpenMultiple or
 * UpcomingMultiple.
 */
package app.ui.utils

enum class ItineraryStatus {
    OpenSingle,
    OpenMultiple,
    UpcomingSingle,
    UpcomingMultiple,
    InQueue,
    Summoned,
    Backup,
    Released,
    Expired
}
