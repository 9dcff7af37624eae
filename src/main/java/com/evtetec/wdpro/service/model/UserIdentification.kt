/*
 * Looks up a guest's identifiers by type in a private list. It returns the values for swid, xid
 * and guid, the pernr entries, and whether a pernr exists. Every lookup treats a null list as
 * empty.
 */
package com.evtetec.wdpro.service.model

import com.google.common.base.Predicate
import java.io.IOException
import java.io.Serializable

private const val SWID = "swid"
private const val XID = "xid"
private const val GUID = "guid"
private const val PERNR = "pernr"

class UserIdentification : Serializable {
    private var guestIdentifiers: List<GuestIdentifier>? = null

    val pernrs: List<GuestIdentifier>
        get() {
            // Matches pernr case-sensitively, unlike getGuestIdentifier, so an entry typed PERNR
            // counts for isMep but is not in this list.
            return filter(Predicate { it!!.type == PERNR })
        }

    val formattedXid: String?
        @Throws(IOException::class)
        get() {
            // Drops every hyphen, so ab-12-cd becomes ab12cd.
            return xid?.filter { it != '-' }
        }

    val guid: String?
        get() = getGuestIdentifier(GUID)
    val swid: String?
        get() = getGuestIdentifier(SWID)
    val xid: String?
        get() = getGuestIdentifier(XID)
    val isMep: Boolean
        get() = getGuestIdentifier(PERNR) != null

    private fun filter(guestIdentifierPredicate: Predicate<GuestIdentifier>): List<GuestIdentifier> {
        guestIdentifiers?.let { return it.filter { g -> guestIdentifierPredicate.apply(g) } }
        return ArrayList()
    }

    /**
     * Matches the type ignoring case and returns the first match's value when several entries
     * share a type.
     */
    private fun getGuestIdentifier(type: String): String? {
        guestIdentifiers?.let { guestIdentifiers ->
            return guestIdentifiers.firstOrNull { it.type.equals(type, true) }?.value
        }

        return null
    }
}
