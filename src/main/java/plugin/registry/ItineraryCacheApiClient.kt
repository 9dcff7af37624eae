package plugin.registry

/**
 * The client of the guest's cached itinerary. The more screen's provider holds it lazily; the MA
 * entitlement repository clears its cache through invalidate.
 */
interface ItineraryCacheApiClient {
    fun invalidate()
}
