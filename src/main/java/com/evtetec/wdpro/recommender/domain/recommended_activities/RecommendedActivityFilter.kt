/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package com.evtetec.wdpro.recommender.domain.recommended_activities

class RecommendedActivityFilter
