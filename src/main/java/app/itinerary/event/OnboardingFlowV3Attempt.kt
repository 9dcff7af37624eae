package app.itinerary.event

import androidx.lifecycle.j0_2
import app.itinerary.GuestCategory

/**
 * error sits outside the wrappers; the two wrapped values may be null.
 */
data class OnboardingFlowV3Attempt(val hasOnboarded: j0_2<Boolean?>, val primaryGuestType: j0_2<GuestCategory?>, val error: String?)
