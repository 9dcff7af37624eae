/*
 * Builds MAEntitlementDetails from an entitlement contract. Name, dates, experience id and a QR
 * ticket come from its line-entitlement properties, and the icon comes from the target facility's
 * type. Guests are read back from the shared MAEntitlementGuestDetailsProvider for the same
 * contract. When a cast fails, the ticket becomes MAMuseumTicket. Only ClassCastException is
 * handled, so other exceptions reach the caller.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.mapper

import app.facility.data.FacilityRepository

import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.itinerary.R
import com.evtetec.wdpro.ma.support.itinerary.cache.MAEntitlementDetails
import com.evtetec.wdpro.ma.support.itinerary.cache.provider.MAEntitlementGuestDetailsProvider

import javax.inject.Inject

import entitlement.EntitlementDetailContract

class MALineEntitlementToEntitlementDetailsMapper @Inject constructor(
    private val facilityRepository: FacilityRepository,
    private val provider: MAEntitlementGuestDetailsProvider
) {
    operator fun invoke(entitlementDetailContract: EntitlementDetailContract):  MAEntitlementDetails {

        // Left null, and the icon the placeholder, for a contract that is not a line entitlement.
        var lineEntitlement: LineEntitlementProperties? = null
        var lineEntitlementDetail: LineEntitlementDetail? = null
        var entitlementTargetIcon: MAImageAssetType = MAImageAssetType.MAResourceLottie(R.raw.magic_band_placeholder)
        var ticket:MaTicket

        try {
            lineEntitlement = entitlementDetailContract
                .getProperties() as LineEntitlementProperties
            // If this cast fails after the first one succeeded, lineEntitlement stays set: name
            // and experienceId are still filled, while the dates stay null and the icon stays the
            // placeholder.
            lineEntitlementDetail = lineEntitlement
                .getLineEntitlementDetail() as LineEntitlementDetail
            // A facility missing from the repository, one without a type, or a type that gives no
            // asset keeps the placeholder icon.
            entitlementTargetIcon = facilityRepository.getFacility(
                lineEntitlement.getTargetId().getDbid()
            )?.type?.toImageAssetType() ?:
            MAImageAssetType.MAResourceLottie(R.raw.magic_band_placeholder)
            // A null scan code still yields a QR ticket, holding an empty string.
            ticket = MAQrCodeTicket(lineEntitlementDetail.scanCode ?: "")
        } catch (ex: ClassCastException) {
            println("Can't cast entitlement to LineEntitlement")
            ticket = MAMuseumTicket
        }

        return MAEntitlementDetails(
            entitlementName = lineEntitlement?.bookingName,
            guests = provider.getGuestDetails(entitlementDetailContract),
            entitlementTarget = entitlementTargetIcon,
            ticket = ticket,
            startDateTime = lineEntitlementDetail?.startDate,
            endDateTime = lineEntitlementDetail?.endDate,
            experienceId = lineEntitlement?.targetId?.dbid
        )
    }
}
