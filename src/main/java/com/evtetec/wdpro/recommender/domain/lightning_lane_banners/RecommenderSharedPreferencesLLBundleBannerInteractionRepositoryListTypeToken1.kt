/*
 * Captures Map<String, Any> as a runtime type so Gson can deserialize it despite type erasure.
 */
package com.evtetec.wdpro.recommender.domain.lightning_lane_banners

import com.google.gson.reflect.TypeToken

object RecommenderSharedPreferencesLLBundleBannerInteractionRepositoryListTypeToken1 : TypeToken<Map<String, Any>>() {
	
}
