/*
 * Talks to the guest assembly service for cast-as-guest flows: it looks up a claimable cast
 * entitlement by visual id and last name, assigns an entitlement, and fetches guests affiliated
 * with a PERNR. The mutable castAsGuestDto field is state shared between calls.
 * lookUpClaimableCastEntitlement points it at its own result so that the nested
 * getAffiliationByPernr call fills affiliated guests into that same object, then clears it. For
 * the first PARTNER guest, populateVisualId sends a second request to the APIM base URL and copies
 * the xband external number onto the guest.
 */
package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.UrlHelper
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.evtetec.wdpro.service.model.cag.AffiliatedGuestsResponse
import com.evtetec.wdpro.service.model.cag.AssignCastEntitlement
import com.evtetec.wdpro.service.model.cag.CastAsGuestDto
import com.evtetec.wdpro.service.model.cag.ClaimableCast
import com.evtetec.wdpro.service.model.cag.GuestIdsResponse
import com.google.common.base.CharMatcher

import java.io.IOException

import javax.inject.Inject

class CastAsGuestApiClientImpl @Inject constructor(private val httpApiClient: HttpApiClient, private val profileEnvironment: ProfileEnvironment) : CastAsGuestApiClient {

    /**
     * Null outside a lookup unless getAffiliationByPernr was called directly; in that case the
     * field keeps the object, and later direct calls write into and return that same instance.
     */
    private var castAsGuestDto: CastAsGuestDto? = null

    @Throws(IOException::class)
    override fun assignCastEntitlement(assignCastEntitlement: AssignCastEntitlement): Boolean {
        httpApiClient
            .post(profileEnvironment.gamAssemblyServiceUrl, Void::class.java)
            .appendPath("assign-cast-entitlement-guest")
            .withBody(assignCastEntitlement)
            .withResponseDecoder(AssignCastEntitlement.decoder)
            .execute()
        // Returns true whenever execute returns normally; the decoded response is not inspected.
        return true
    }

    @Throws(IOException::class)
    override fun getAffiliationByPernr(pernr: String): CastAsGuestDto {
        if (castAsGuestDto == null) {
            castAsGuestDto = CastAsGuestDto()
        }
        // The PERNR goes into the query unencoded, because appendEncodedPath treats the string as
        // already encoded.
        val path = String.format("affiliation-GuestDetails?affiliation_id_type=PERNR&affiliation_id_value=%s", pernr)
        val response = httpApiClient.get(
            profileEnvironment.gamAssemblyServiceUrl, AffiliatedGuestsResponse::class.java
        )
            .appendEncodedPath(path).execute().payload
        castAsGuestDto!!.affiliatedGuests = response.guests
        if (castAsGuestDto!!.affiliatedGuests != null) {
            // Only the first partner guest gets its visual id filled in
            for (guest in castAsGuestDto!!.affiliatedGuests!!) {
                if ("PARTNER" == guest.subType) {
                    // Strips slashes from both ends of the link, so an href of /a/b/ becomes a/b
                    // before it is appended as a path.
                    var guestUrl =
                        CharMatcher.`is`('/').trimFrom(guest.links!!.guest!!.href!!)
                    populateVisualId(guestUrl, guest)
                    break
                }
            }
        }
        return castAsGuestDto!!
    }

    @Throws(IOException::class)
    override fun lookUpClaimableCastEntitlement(lastName: String, visualId: String): CastAsGuestDto {
        val result = CastAsGuestDto()
        castAsGuestDto = result
        val path = String.format("claimable-cast-entitlement?visual-id=%s&lastName=%s", visualId, UrlHelper.encode(lastName))
        val response = httpApiClient
            .get(profileEnvironment.gamAssemblyServiceUrl, ClaimableCast::class.java)
            .appendEncodedPath(path)
            .execute()
        val claimableCast = response.payload
        castAsGuestDto!!.claimableCast = claimableCast
        castAsGuestDto!!.atsCode = claimableCast.atsCode
        // True only when the guest has an assign link; a missing guest, links or assign gives
        // null, which does not equal true.
        castAsGuestDto!!.isAssignStatus =
                true == claimableCast.guest?.links?.assign?.let { true }
        if (true == castAsGuestDto?.isAssignStatus) {
            if (null != claimableCast.pernr) {
                try {
                    getAffiliationByPernr(claimableCast.pernr!!)
                } finally {
                    castAsGuestDto = null
                }
            }
        }
        castAsGuestDto = null
        return result
    }

    @Throws(IOException::class)
    private fun populateVisualId(swidGuestUrl: String, guest: AffiliatedGuestsResponse.Guest) {
        val response = httpApiClient
            .get(profileEnvironment.apimServiceBaseUrl, GuestIdsResponse::class.java)
            .appendEncodedPath(swidGuestUrl)
            .execute()
        val guestIdResponse = response.payload
        val guestIdentifiers = guestIdResponse.guestIdentifiers
        // Throws on a null identifier list; if no identifier has the xband type, the guest's
        // visual id stays unchanged.
        for (guestIdentifier in guestIdentifiers!!) {
            if (XBAND_EXTERNAL_NUMBER == guestIdentifier.type) {
                guest.visualId = guestIdentifier.value
                return
            }
        }
    }

    companion object {
        private const val XBAND_EXTERNAL_NUMBER = "xband-external-number"
    }
}
