/*
 * Bundles the observable results of party validation: conflicts, park-hopper toggle visibility,
 * current and initial park ids, and priority experiences.
 */
package app.itinerary.event

import androidx.lifecycle.LiveData
import app.itinerary.Conflict2
import app.plan.FacilityPreferenceGroup

data class ValidatePartyAttempt(
        val conflicts: LiveData<Array<Conflict2>?>,
        val showParkHopperToggle: LiveData<Boolean?>,
        val parkId : LiveData<String?>,
        val initialParkId : LiveData<String?>,
        val priorityExperiences: LiveData<FacilityPreferenceGroup?>)
