/*
 * Summarizes one reservation for display: facility, itinerary period, guests, linked guests and
 * products, lock state and locator.
 */
package app.itinerary

/**
 * guests and linkedGuests are mutable lists, and currentUser and itineraryItem are vars, so equals
 * and hashCode can change after construction.
 */
data class ReservationSummary(
    val facilityName: String,
    val mePropId: String? = null,
    val imagePath: String? = null,
    val itineraryPeriod: WDWDate,
    val tombstoneBanner: Tombstone? = null,
    val guests: MutableList<ReservationGuest> = mutableListOf(),
    val coordinateFacility: CoordinateFacility? = null,
    val linkedProducts: List<String> = emptyList(),
    val isLocked: Boolean,
    var currentUser: IdentityInformation,
    val packageCategory: PackageCategory = PackageCategory.NONE,
    val linkedGuests: MutableList<V3LinkedGuest> = mutableListOf(),
    val locator: ResortAdmissionEntitlementInfo?,
    var itineraryItem: ItineraryItem? = null
)
