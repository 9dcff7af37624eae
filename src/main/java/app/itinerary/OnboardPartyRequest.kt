package app.itinerary

import com.evtetec.wdpro.service.model.GuestIdentifier

data class OnboardPartyRequest(
        private var startDateTime: String? = null,
        private var endDateTime: String? = null,
        private var guestIds: Array<String>? = null,
        private var guests: Array<GuestIdentifier>? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnboardPartyRequest

        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        if (guestIds != other.guestIds) return false
        if (guests != other.guests) return false

        return true
    }

    override fun hashCode(): Int {
        // Both date strings must be non-null before hashing, or the !! throws. A null array
        // contributes 0 through contentHashCode.
        var result = startDateTime!!.hashCode()
        result = 31 * result + endDateTime!!.hashCode()
        result = 31 * result + guestIds.contentHashCode()
        result = 31 * result + guests.contentHashCode()
        return result
    }


}
