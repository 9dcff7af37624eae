/*
 * Outcome of swapping itinerary items: the updated items or an error message. Data-class equality
 * would compare the array by reference, so equals and hashCode are overridden to compare its
 * contents instead.
 */
package app.itinerary.event

import app.itinerary.ItineraryItem2
import com.google.common.base.Objects
import java.util.Arrays

data class SwapItineraryItemAttempt(val updatedItineraryItems: Array<ItineraryItem2>? = null, val errorMessage: String? = null) {

    /**
     * Arrays.equals treats two null arrays as equal, so two error-only results with the same
     * message match.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other is SwapItineraryItemAttempt -> {
                val attempt = other as SwapItineraryItemAttempt
                if (Arrays.equals(updatedItineraryItems, attempt.updatedItineraryItems) && errorMessage == attempt.errorMessage) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Hashes the array contents, matching the content-based equals.
     */
    override fun hashCode(): Int = Objects.hashCode(Arrays.hashCode(updatedItineraryItems), errorMessage)

    override fun toString(): String = "{updatedItineraryItems: $updatedItineraryItems, errorMessage: $errorMessage}"
}
