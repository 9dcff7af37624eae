/*
 * Declares calls that assign a cast entitlement and look one up by pernr or by last name and
 * visual ID; each may throw IOException, which callers must handle.
 */
package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.service.model.cag.AssignCastEntitlement
import com.evtetec.wdpro.service.model.cag.CastAsGuestDto
import java.io.IOException

interface CastAsGuestApiClient {

    @Throws(IOException::class)
    fun assignCastEntitlement(assignCastEntitlement: AssignCastEntitlement): Boolean

    @Throws(IOException::class)
    fun getAffiliationByPernr(pernr: String): CastAsGuestDto

    @Throws(IOException::class)
    fun lookUpClaimableCastEntitlement(lastName: String, visualId: String): CastAsGuestDto
}
