/*
 * Pairs observable scheduling conflicts with observable date-and-park entitlements; the value
 * inside either LiveData may be null.
 */
package app.itinerary.event

import androidx.lifecycle.LiveData
import app.itinerary.Conflict2
import app.itinerary.DateParkEntitlement

data class GetDateAndParkAttempt(val conflicts: LiveData<Array<Conflict2>?>, val dateParkEntitlements: LiveData<List<DateParkEntitlement>?>)
