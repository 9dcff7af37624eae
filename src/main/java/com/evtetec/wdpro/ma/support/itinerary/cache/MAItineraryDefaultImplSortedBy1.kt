/*
 * Orders line entitlement plans by ascending startDateTime; with compareValues, a null start sorts
 * before any non-null one.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache

class MAItineraryDefaultImplSortedBy1<T>: Comparator<MAItinerary.MAEntitlementPlan.MALineEntitlementPlan> {
    override fun compare(p0: MAItinerary.MAEntitlementPlan.MALineEntitlementPlan, p1: MAItinerary.MAEntitlementPlan.MALineEntitlementPlan): Int {
        return compareValues(p0.startDateTime, p1.startDateTime)
    }

}
