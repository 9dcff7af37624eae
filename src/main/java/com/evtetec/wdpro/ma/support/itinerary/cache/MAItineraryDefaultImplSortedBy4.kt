/*
 * Orders virtual queue plans by ascending startDateTime; with compareValues, a null start sorts
 * before any non-null one.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache

class MAItineraryDefaultImplSortedBy4<T>: Comparator<MAItinerary.MAEntitlementPlan.MAVirtualQueueEntitlementPlan> {
    override fun compare(p0: MAItinerary.MAEntitlementPlan.MAVirtualQueueEntitlementPlan, p1: MAItinerary.MAEntitlementPlan.MAVirtualQueueEntitlementPlan): Int {
        return compareValues(p0.startDateTime, p1.startDateTime)
    }

}
