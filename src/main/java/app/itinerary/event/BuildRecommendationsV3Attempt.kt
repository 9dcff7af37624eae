package app.itinerary.event

import androidx.lifecycle.j0_2
import app.itinerary.ItemContainer

/**
 * A null itinerary wrapper is allowed; the park-hop wrapper is required, though its value may be
 * null.
 */
data class BuildRecommendationsV3Attempt(val itinerary : j0_2<ItemContainer>?, val isParkHopEligible : j0_2<Boolean?>, val error : String?)
