/*
 * Request body naming a time window and the guests to include, given both as id strings and as
 * identifier objects. Equality and hashing walk the arrays element by element, so two requests
 * built from separate but identical arrays are equal and hash alike.
 */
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
        // contentEquals treats two null arrays as equal and a null array against a non-null one as
        // different.
        if (!guestIds.contentEquals(other.guestIds)) return false
        if (!guests.contentEquals(other.guests)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null date string contributes 0. A null array
        // contributes 0 through contentHashCode.
        var result = startDateTime?.hashCode() ?: 0
        result = 31 * result + (endDateTime?.hashCode() ?: 0)
        result = 31 * result + guestIds.contentHashCode()
        result = 31 * result + guests.contentHashCode()
        return result
    }


}
