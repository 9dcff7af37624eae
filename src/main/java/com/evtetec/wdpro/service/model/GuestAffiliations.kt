/*
 * Wraps a guest's deserialized affiliation list, exposing it as a never-null list and telling
 * whether the guest is an active partner. Each affiliation also yields its PERNR id from its own
 * list of typed ids.
 */
package com.evtetec.wdpro.service.model

import java.io.Serializable

class GuestAffiliations : Serializable {

    private var affiliations: List<GuestAffiliation>? = null

    val guestAffiliations: List<GuestAffiliation>
        get() = affiliations ?: emptyList()

    /**
     * True only when some entry has exactly status ACTIVE and subtype PARTNER. The comparison is
     * case-sensitive, and a null list gives false.
     */
    val isMepPartner: Boolean
        get() = affiliations?.any { STATUS_ACTIVE == it.status && SUBTYPE_PARTNER == it.subType } ?: false

    class GuestAffiliation : Serializable {
        var status: String? = null
            private set
        var subType: String? = null
            private set
        private var affiliationIds: List<AffiliationID>? = null
        /**
         * Empty string, not null, when there are no ids or none has type PERNR. The first match
         * wins.
         */
        val pernr: String
            get() = affiliationIds?.firstOrNull { PERNR == it.type }?.id ?: ""

        class AffiliationID : Serializable {
            var id: String? = null
                private set
            var type: String? = null
                private set
        }

        companion object {
            const val PERNR = "PERNR"
        }
    }

    companion object {

        private const val STATUS_ACTIVE = "ACTIVE"
        private const val SUBTYPE_PARTNER = "PARTNER"
    }
}
