/*
 * Singleton TypeToken that keeps Map<String, Any> available to Gson despite generic type erasure.
 */
package com.evtetec.wdpro.recommender.domain.recommended_activities

import com.google.gson.reflect.TypeToken

object RecommenderSharedPreferencesRAInteractionRepositoryListTypeToken1 : TypeToken<Map<String, Any>>() {
	
}
