package app.itinerary.event

import androidx.lifecycle.j0_2
import app.itinerary.Conflict2
import app.itinerary.DateParkEntitlement

/**
 * Carries no error text; either wrapped value may be null instead.
 */
data class GetDateAndParkAttempt(val conflicts: j0_2<Array<Conflict2>?>, val dateParkEntitlements: j0_2<List<DateParkEntitlement>?>)
