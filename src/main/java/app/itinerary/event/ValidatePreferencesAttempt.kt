/*
 * Outcome of validating preferences: an onboarding error-state summary or an error message.
 */
package app.itinerary.event

import app.itinerary.ReservationSummary

data class ValidatePreferencesAttempt(val onboardingErrorStates: ReservationSummary?, val error: String?)
