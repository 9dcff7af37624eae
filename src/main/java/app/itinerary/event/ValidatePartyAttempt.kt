package app.itinerary.event

import androidx.lifecycle.j0_2
import app.itinerary.Conflict2
import app.plan.FacilityPreferenceGroup

/**
 * Every field is a non-null wrapper; only the values inside may be null.
 */
data class ValidatePartyAttempt(
        val conflicts: j0_2<Array<Conflict2>?>,
        val showParkHopperToggle: j0_2<Boolean?>,
        val parkId : j0_2<String?>,
        val initialParkId : j0_2<String?>,
        val priorityExperiences: j0_2<FacilityPreferenceGroup?>)
