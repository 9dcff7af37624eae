/*
 * Holds a guest record with primary and secondary people, status flags and a list of CastGuestPass
 * entries. It also offers two derived views: the passes that carry a serial number, and a
 * normalized visual ID.
 */
package com.evtetec.wdpro.service.model

import java.io.Serializable
import java.util.Locale

class CastAsGuest : Serializable {
    var pernr: String? = null

    var mepLastName: String? = null

    var primaryXbandId: String? = null
    var primaryFirstName: String? = null
    var primaryLastName: String? = null

    var secondaryXbandId: String? = null
    var secondaryFirstName: String? = null
    var secondaryLastName: String? = null

    var isAssignStatus = false
    var isSpousePassStatus = false

    var secondaryAvatarUrl: String? = null

    var castGuestPasses: List<CastGuestPass>? = null

    var guestType: String? = null

    var wdproAvatarId: String? = null
    var atsCode: String? = null
    var visualId: String? = null
    var spouseVisualId: String? = null
    var atsGuestId: String? = null
    var secondaryXid: String? = null

    /**
     * castGuestPasses must be non-null, or the !! throws. Passes whose mepSerialNo is null or
     * empty are dropped, and the rest are returned in their original order in a new list.
     */
    fun getFilteredGuestPasses(): List<CastGuestPass> {
        val castGuestPasses = castGuestPasses
        val filteredPasses = ArrayList<CastGuestPass>()
        for (pass in castGuestPasses!!) {
            if (pass.mepSerialNo != null && !pass.mepSerialNo!!.isEmpty()) {
                filteredPasses.add(pass)
            }
        }
        return filteredPasses
    }

    /**
     * Strips every dash and whitespace character and uppercases with Locale.ROOT, so ab-12 cd
     * becomes AB12CD; a null visualId stays null.
     */
    val formattedVisualId: String?
        get() = if ( visualId != null ) visualId!!.replace(REGEX_SPACES_AND_DASHES.toRegex(), "").uppercase(Locale.ROOT) else null

    companion object {
        const val GUEST_TYPE_CAST = "cast"
        const val GUEST_TYPE_PARTNER = "partner"
        private const val REGEX_SPACES_AND_DASHES = "[-\\s]"
    }
}
