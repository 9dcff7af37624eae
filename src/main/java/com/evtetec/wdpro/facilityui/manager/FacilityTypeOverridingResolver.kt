/*
 * Contract that, given a facility and its current type, returns the type to use for that facility
 * in its place.
 */
package com.evtetec.wdpro.facilityui.manager

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facilityui.model.FacilityType

interface FacilityTypeOverridingResolver {
    fun lookupForOverridingType(facility: Facility, type: FacilityType): FacilityType
}
