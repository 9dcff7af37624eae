/*
 * Pairs an optional park id with optional guests, comparing and hashing the guest array by its
 * elements rather than by identity.
 */
package app.itinerary

import com.evtetec.wdpro.service.model.GuestIdentifier

data class OnboardedParty(
        private val parkId: String? = null,
        val guests: Array<GuestIdentifier>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnboardedParty

        if (parkId != other.parkId) return false
        // Two null arrays match; one null side does not.
        if (!guests.contentEquals(other.guests)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null parkId hashes to 0.
        var result = parkId.hashCode()
        result = 31 * result + guests.contentHashCode()
        return result
    }


}
