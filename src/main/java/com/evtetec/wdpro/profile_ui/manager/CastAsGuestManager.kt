/*
 * Declares cast-as-guest calls (entitlement lookup by last name and visual ID, entitlement
 * assignment, guest fetch by pernr), each returning a ResponseEvent holding a result or an
 * exception.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import com.evtetec.wdpro.service.model.CastAsGuest
import com.evtetec.wdpro.service.model.cag.AssignCastEntitlement

interface CastAsGuestManager {
    @UIEvent
    fun getCastEntitlementEvent(lastName: String, visualId: String): ClaimableCastEntitlementEvent

    class ClaimableCastEntitlementEvent : ResponseEvent<CastAsGuest>() {
        /**
         * The lookup sets at most one of these flags, chosen from the HTTP status of a failed
         * call.
         */
        var isNameIdMismatch = false
        var isInvalidId = false
        var passNotFound = false
    }

    @UIEvent
    fun assignCastEntitlement(assignCastEntitlement: AssignCastEntitlement): AssignCastEntitlementEvent

    class AssignCastEntitlementEvent : ResponseEvent<Void>()

    @UIEvent
    fun getGuestByPernr(pernr: String): AffiliationsByPernrEvent

    class AffiliationsByPernrEvent : ResponseEvent<CastAsGuest>()
}
