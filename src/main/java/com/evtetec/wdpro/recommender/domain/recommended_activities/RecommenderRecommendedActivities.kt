/*
 * Data class: equality, hashing and copy use all three properties, and two default to null.
 */
package com.evtetec.wdpro.recommender.domain.recommended_activities

data class RecommenderRecommendedActivities(
    val type: String,
    val onboardingActivityType: String?=null,
    val recommendedActivityActions: RecommendedActivityAction?=null,
) {
    class RecommendedActivityAction
}
