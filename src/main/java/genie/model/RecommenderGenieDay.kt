/*
 * Holds the recommender data gathered for one day: the itinerary, recommended activities, banners,
 * alerts, guests and booking flow. Nearly every field is nullable. The booleans record whether the
 * VAS call failed and whether the party can park hop. A hand-written toString replaces the
 * generated one.
 */
package genie.model

import app.itinerary.V3LinkedGuest
import app.recommender.premierpass.RecommenderPremierPassBannerDisplayData
import com.evtetec.wdpro.recommender.domain.lightning_lane_banners.RecommenderLLBannerDisplayData
import com.evtetec.wdpro.recommender.domain.recommended_activities.RecommenderRecommendedActivities
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem
import model.GeniePlusReminder

/**
 * The generated equals, hashCode and copy cover only these eleven constructor properties.
 * JvmSuppressWildcards makes Java callers see dynamicData as a plain Map of Object to Object
 * rather than wildcard types.
 */
data class RecommenderGenieDay(
    val itinerary: Itinerary?,
    val dynamicData: Map<@JvmSuppressWildcards Any, @JvmSuppressWildcards Any>?,
    val recommendedActivities: List<RecommenderRecommendedActivities>?,
    val bundleBanners: List<RecommenderLLBannerDisplayData>?,
    val premierPassBanners: List<RecommenderPremierPassBannerDisplayData>?,
    val itineraryAlerts: List<Any?>?,
    val existingItineraryItems: List<ItineraryItem>?,
    val vasCallFailed: Boolean,
    val guests: List<V3LinkedGuest>?,
    val bookingFlow: BookingFlow?,
    val isParkHopEligible: Boolean,
) {

    /**
     * These getters return null on every read and sit outside the constructor, so they never
     * affect equality or copies.
     */
    val onboardedPartyData: OnboardedParty? get() = null
    val geniePlusReminder: GeniePlusReminder? get() = null

    // Multivariate and Genie+ data are not held here and always print as null.
    override fun toString(): String =
        "RecommenderGenieDay(itinerary=$itinerary, geniePlusReminder=$geniePlusReminder, onboardedPartyData=$onboardedPartyData" +
            ", dynamicData=$dynamicData, recommendedActivities=$recommendedActivities" +
            ", bundleBanners=$bundleBanners, premierPassBanners=$premierPassBanners" +
            ", itineraryAlerts=$itineraryAlerts, multivariateData=null, geniePlusData=null" +
            ", existingItineraryItems=$existingItineraryItems, vasCallFailed=$vasCallFailed" +
            ", guests=$guests, bookingFlow=$bookingFlow, isParkHopEligible=$isParkHopEligible" +
            ")"

    /**
     * Names the booking flow the day belongs to; bookingFlow stays null when none applies.
     */
    enum class BookingFlow {
        LEGACY_FLEX, PAM_PURCHASE, PAM_BOOKING
    }

}
