/*
 * Bundles the assign status, affiliated guests, claimable cast entry and ATS code into one mutable
 * holder.
 */
package com.evtetec.wdpro.service.model.cag

class CastAsGuestDto {
    var isAssignStatus: Boolean = false

    var affiliatedGuests: List<AffiliatedGuestsResponse.Guest>? = null
    var claimableCast: ClaimableCast? = null
    var atsCode: String? = null
}
