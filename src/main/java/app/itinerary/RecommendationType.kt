/*
 * Lists reasons an item may be recommended; each constant's value string equals its own name.
 */
package app.itinerary

import java.io.Serializable

enum class RecommendationType(val value: String) : Serializable {
    INTEREST("INTEREST"),
    LOW_WAIT_EXPERIENCE("LOW_WAIT_EXPERIENCE"),
    LOW_WAIT_PARK("LOW_WAIT_PARK"),
    PARTIES_LIKE_YOU("PARTIES_LIKE_YOU"),
    NEAR_OTHER_PLANS("NEAR_OTHER_PLANS"),
}
