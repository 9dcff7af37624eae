/*
 * Contract for adjusting a facility's already resolved type.
 */
package app.facility

import app.facility.list.FacilityType
import com.evtetec.wdpro.facility.model.Facility

interface FacilityTypeResolver2 {

    fun resolveType(facility: Facility, type: FacilityType): FacilityType
}
