/*
 * Models a guest-list response whose JSON keys Gson maps onto these properties, including
 * hyphenated keys given through @SerializedName. Most setters are private, so values are expected
 * to arrive through Gson's reflective field writes rather than from callers. Each Guest can point
 * to a Links object, whose entries are Link objects carrying an href string.
 */
package com.evtetec.wdpro.service.model.cag

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
class AffiliatedGuestsResponse {
    @SerializedName("guest")
    var guests: List<Guest>? = null
        private set

    class Guest {
        /**
         * The hyphenated JSON key maps to a list of strings, not a single value.
         */
        @SerializedName("xband-external-number")
        var xbandId: List<String>? = null
            private set
        var firstName: String? = null
            private set
        var lastName: String? = null
            private set
        var category: String? = null
            private set
        var type: String? = null
            private set
        var guestType: String? = null
            private set
        var mepSerialNumber: String? = null
            private set
        var entitlementId: String? = null
            private set
        var links: Links? = null
            private set
        var subType: String? = null
            private set
        /**
         * Unlike its siblings, this property keeps a public setter, so callers can overwrite it
         * after parsing.
         */
        var visualId: String? = null

        /**
         * These are the subType values the code names; read subType and compare it against these.
         */
        companion object {
            const val SUBTYPE_GUEST: String = "GUEST"
            const val SUBTYPE_PRIMARY: String = "PRIMARY"
            const val SUBTYPE_PARTNER: String = "PARTNER"
        }

    }

    inner class Links {
        var wdproAvatar: Link? = null
            private set
        var guest: Link? = null
            private set
    }

    inner class Link {
        var href: String? = null
            private set
    }
}
