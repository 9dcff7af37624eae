package com.evtetec.wdpro.recommender.domain.recommended_activities

import java.time.LocalDate

// MARK: - Recommended Activities Source

interface RecommendedActivitiesSource {

    /**
     * Checks whether an activity of the given type is recommended for the itinerary date.
     * @param itineraryDate: The date of the itinerary to check.
     * @param considerInteractions: Whether the guest's interactions are taken into account. (optional - defaults to false)
     * @param type: The activity type to check.
     */
    suspend fun isActivityRecommended(
        itineraryDate: LocalDate,
        considerInteractions: Boolean = false,
        type: String,
    ): Boolean

}
