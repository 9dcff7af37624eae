/*
 * Calls the cast-as-guest API client synchronously and wraps each outcome in a response event: the
 * result on success, or the caught exception otherwise, so exceptions are returned rather than
 * thrown. Lookup and pernr responses both go through getCastAsGuest, which flattens the DTO's
 * claimable cast and affiliated guests into one CastAsGuest. It uses the two link-parsing helpers
 * for IDs taken from hrefs.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.httpclient.HttpStatusException
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager.AffiliationsByPernrEvent
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager.AssignCastEntitlementEvent
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager.ClaimableCastEntitlementEvent
import com.evtetec.wdpro.service.business.CastAsGuestApiClient
import com.evtetec.wdpro.service.model.CastAsGuest
import com.evtetec.wdpro.service.model.CastGuestPass
import com.evtetec.wdpro.service.model.cag.AssignCastEntitlement
import com.evtetec.wdpro.service.model.cag.CastAsGuestDto
import java.io.IOException
import javax.inject.Inject

class CastAsGuestManagerImpl @Inject constructor(private val castAsGuestApiClient: CastAsGuestApiClient) : CastAsGuestManager {

    override fun getCastEntitlementEvent(lastName: String, visualId: String): ClaimableCastEntitlementEvent {
        val event = ClaimableCastEntitlementEvent()
        try {
            val claimableCastEntitlementResponse = castAsGuestApiClient.lookUpClaimableCastEntitlement(lastName, visualId)
            event.result = getCastAsGuest(claimableCastEntitlementResponse)
        } catch (e: HttpStatusException) {
            val status = e.statusCode
            // Maps 400 to a name/ID mismatch, 404 to a missing pass and 409 to an invalid ID; any
            // other status sets no flag but still records the exception.
            if (status == 400) {
                event.isNameIdMismatch = true
            } else if (status == 404) {
                event.passNotFound = true
            } else if (status == 409) {
                event.isInvalidId = true
            }
            event.exception = e
        } catch (e: IOException) {
            event.exception = e
        } catch (e: Exception) {
            event.exception = e
        }
        return event
    }

    override fun assignCastEntitlement(assignCastEntitlement: AssignCastEntitlement): AssignCastEntitlementEvent {
        val event = AssignCastEntitlementEvent()
        try {
            event.setResult(castAsGuestApiClient.assignCastEntitlement(assignCastEntitlement))
        } catch (e: HttpStatusException) {
            event.exception = e
        } catch (e: IOException) {
            event.exception = e
        } catch (e: Exception) {
            event.exception = e
        }
        return event
    }

    override fun getGuestByPernr(pernr: String): AffiliationsByPernrEvent {
        val event = AffiliationsByPernrEvent()
        try {
            val affiliationsResponse = castAsGuestApiClient.getAffiliationByPernr(pernr)
            event.result = getCastAsGuest(affiliationsResponse)

        } catch (e: HttpStatusException) {
            event.exception = e
        } catch (e: IOException) {
            event.exception = e
        } catch (e: Exception) {
            event.exception = e
        }
        return event
    }

    private fun getCastAsGuest(response: CastAsGuestDto): CastAsGuest {
        val castAsGuest = CastAsGuest()
        val claimableCast = response.claimableCast
        // Without a claimable cast, assign status, pernr, guest type and ATS guest ID stay at the
        // CastAsGuest defaults; atsCode and the affiliated guests are still mapped.
        if (claimableCast != null) {
            castAsGuest.isAssignStatus = response.isAssignStatus
            castAsGuest.pernr = claimableCast.pernr
            castAsGuest.guestType = claimableCast.guestType
            castAsGuest.atsGuestId = getAtsGuestId(claimableCast.guest?.links?.atsGuest?.href)
        }
        castAsGuest.atsCode = response.atsCode
        val guestPasses = arrayListOf<CastGuestPass>()
        //set primary or secondary user if any and set list
        response.affiliatedGuests?.forEach { guest ->
            when (guest.subType) {
                "PRIMARY" -> {
                    // PRIMARY and PARTNER fill single fields, so a later guest of the same subtype
                    // overwrites an earlier one; other subtypes are ignored.
                    castAsGuest.primaryFirstName = guest.firstName
                    castAsGuest.primaryLastName = guest.lastName
                    // Only the first xband ID is kept; an empty or null list gives null.
                    castAsGuest.primaryXbandId = guest.xbandId?.getOrNull(0)
                }
                "PARTNER" -> {
                    // Any PARTNER entry marks the spouse pass as present.
                    castAsGuest.isSpousePassStatus = true
                    castAsGuest.secondaryFirstName = guest.firstName
                    castAsGuest.secondaryLastName = guest.lastName
                    castAsGuest.spouseVisualId = guest.visualId
                    castAsGuest.secondaryXbandId = guest.xbandId?.getOrNull(0)
                    castAsGuest.wdproAvatarId = getAvatarId(guest.links?.wdproAvatar?.href)
                }
                "GUEST" -> {
                    // Each GUEST entry becomes its own pass, so repeated entries produce separate
                    // passes.
                    val castGuestPass = CastGuestPass().apply {
                        entitlementId = guest.entitlementId
                        mepSerialNo = guest.mepSerialNumber
                        xbandId = guest.xbandId?.getOrNull(0)
                    }
                    guestPasses.add(castGuestPass)
                }
            }
        }
        //sort guest cast passes list
        castAsGuest.castGuestPasses = guestPasses.sortedWith(CastGuestPass.castGuestPassComparator)
        return castAsGuest
    }

    private fun getAtsGuestId(atsGuestLink: String?): String? {
        // Returns the text after "ats-guest/", so ".../ats-guest/123" gives "123"; a link without
        // that segment gives an empty string, while null or empty input is returned unchanged.
        return atsGuestLink?.takeIf { it.isNotEmpty() }?.substringAfter(ATS_GUEST_PATH, "") ?: atsGuestLink
    }

    private fun getAvatarId(avatarLink: String?): String? {
        // Regular expression to match the entire string and capture everything after the last forward slash
        val pattern = REGX_MATCH_ALL_WITH_GROUP_LAST_PATH
        // The greedy .* makes the group capture the last path segment before any query, so
        // "a/b/c?x=1" gives "c"; a link with no slash does not match and is returned whole.
        return avatarLink?.let { Regex(pattern).replace(it, "\$1") } // Replace with the captured group
    }

    companion object {
        private const val ATS_GUEST_PATH = "ats-guest/"
        private const val REGX_MATCH_ALL_WITH_GROUP_LAST_PATH = ".*/([^/?]+).*"
    }
}
