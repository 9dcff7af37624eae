/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package com.evtetec.wdpro.recommender.domain.recommended_activities

class RecommendedActivityInteraction
