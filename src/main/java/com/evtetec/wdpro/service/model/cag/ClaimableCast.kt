/*
 * Describes a claimable cast entry as a serializable tree. The entry holds guest and ticket links,
 * each wrapping an href. Every nested class is inner and Serializable, so the whole tree can be
 * serialized along with its outer object.
 */
package com.evtetec.wdpro.service.model.cag

import java.io.Serializable

class ClaimableCast : Serializable {
    var guestType: String? = null
        private set
    var pernr: String? = null
        private set
    var entitlementId: String? = null
        private set
    var guest: Guest? = null
        private set
    var partnerEntitlementAvailable: String? = null
        private set
    var links: TicketLinks? = null
        private set

    /**
     * The ATS code is the first five characters of the trimmed ticket-product href. For example, "
     * ABCDEFG " gives "ABCDE", and "AB" stays "AB". Any missing link or href yields "".
     */
    val atsCode: String
        get() {
            return links?.ticketProduct?.href?.trim()?.take(5) ?: ""
        }

    inner class TicketLinks : Serializable {
        var ticketProduct: Link? = null
            private set
    }

    inner class Link : Serializable {
        var href: String? = null
    }

    inner class Guest : Serializable {
        var links: GuestLinks? = null
            private set
    }

    inner class GuestLinks : Serializable {
        var atsGuest: Link? = null
            private set

        var assign: Link? = null
            private set
    }
}
