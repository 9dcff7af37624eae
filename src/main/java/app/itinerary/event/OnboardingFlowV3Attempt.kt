/*
 * Outcome of the V3 onboarding flow: observable onboarding status and primary guest type, plus an
 * error message.
 */
package app.itinerary.event

import androidx.lifecycle.LiveData
import app.itinerary.GuestCategory

data class OnboardingFlowV3Attempt(val hasOnboarded: LiveData<Boolean?>, val primaryGuestType: LiveData<GuestCategory?>, val error: String?)
