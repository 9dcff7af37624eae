package app.facility.hierarchy

import app.facility.list.FacilityItem
import com.google.common.collect.ImmutableMap

/**
 * The finder's facilities as the ancestors of others: a facility names its ancestor by id
 * (FacilityItem.ancestorFacility), and the map pin's status is read from that ancestor when it is
 * among the given facilities.
 */
object FacilityHierarchy {

    /** The given facilities by their ids (the last of several with one id). */
    fun ancestorsById(facilities: List<FacilityItem>): ImmutableMap<String, FacilityItem> =
        ImmutableMap.copyOf(facilities.associateBy { it.id })
}
