/*
 * Itinerary screen state: empty, loading, or loaded with items, recommendations, conflict and
 * failure flags, cached items, alerts and banners.
 */
package app.itinerary2

import app.itinerary.ItemContainer
import app.itinerary.ItineraryItem2

sealed interface ItineraryState {
    object Empty : ItineraryState
    /**
     * Declared as a plain class, so two Loading instances are never equal.
     */
    class Loading : ItineraryState
    data class Loaded(
        val itineraryItems: ItemContainer?,
        private val recommendedActivitiesData: List<RecommendedActivityData>,
        val itineraryConflicted: Boolean?,
        val itineraryCacheItems: List<ItineraryItem2>,
        val vasCallFailed: Boolean,
        val itineraryAlerts: List<Any>,
        val bundleBanners: List<BookingCallToAction>,
        val premierBanner: List<PremierBannerData>
    ) : ItineraryState
}
