/*
 * Turns itinerary guests into sorted display entries for an entitlement, with names, avatar image
 * and owner and logged-in flags. invoke first loads the guests' avatars through getAvatars, then
 * maps each guest that has an xid and looks up its avatar by the same normalized id that
 * getAvatars filtered on. An IOException from the avatar load propagates out of invoke.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.mapper

import app.avatar.AvatarRepository
import com.evtetec.wdpro.facility.model.Avatar
import com.evtetec.wdpro.ma.support.core.extensions.appendIfNotPresent
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.itinerary.R
import com.evtetec.wdpro.ma.support.itinerary.cache.MAEntitlementGuestDetails
import com.evtetec.wdpro.ma.support.itinerary.cache.model.MAAbbreviatedEntitlementInfo
import com.evtetec.wdpro.service.model.itinerary.Guest
import java.io.IOException
import javax.inject.Inject

class WdwGuestToEntitlementGuestDetailsMapper @Inject constructor(
    private val avatarApiClient: AvatarRepository,
) {
    /**
     * A null id stays null; otherwise the ";entityType=Avatar" suffix is ensured so the id can be
     * compared with Avatar.id in both getAvatars and invoke.
     */
    private fun getAvatarDbId(id: String?): String? =
        id?.appendIfNotPresent(";entityType=Avatar")

    @Throws(IOException::class)
    private fun getAvatars(guests: List<Guest>?): List<Avatar> =
        if (guests.isNullOrEmpty()) {
            // A null or empty guest list skips the repository call.
            emptyList()
        } else {
            val avatarIds = guests.mapNotNull { getAvatarDbId(it.avatarId) }
            // Makes one call for all mobile-square avatar entries and keeps only those whose id
            // matches a guest's normalized id.
            avatarApiClient.loadAvatarEntries(
                Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE,
            ).entries.filter { it.id in avatarIds }
        }

    @Throws(IOException::class)
    fun invoke(
        entitlementInfo: MAAbbreviatedEntitlementInfo,
        entitlementGuests: List<Guest>?
    ): List<MAEntitlementGuestDetails> {
        val avatars = getAvatars(entitlementGuests)
        // A null guest list gives an empty result, and guests without an xid are dropped.
        return entitlementGuests?.mapNotNull { entitlementGuest ->
            val id = entitlementGuest.xid ?: return@mapNotNull null
            // Details come from the first guest with this xid, so when xids repeat, each entry
            // takes its name and avatar from that first guest and its entitlement fields from
            // itself.
            val guest = entitlementGuests.firstOrNull { it.xid == id } ?: return@mapNotNull null
            val avatarId: String? = getAvatarDbId(guest.avatarId)
            // This is null when the guest has no avatarId or no loaded avatar matches, and then
            // the placeholder resource is used below.
            val avatarUrl = avatarId?.let { avatars.firstOrNull { it.id == avatarId }?.imageAvatar }
            MAEntitlementGuestDetails(
                id = id,
                firstName = guest.firstName,
                lastName = guest.lastName,
                meperId = guest.mepSerialNumber,
                // Guest xids carry no ";type=xid" suffix, so it is stripped before comparing
                loggedInUser = entitlementInfo.loggedInGuestId?.let { loggedInGuest ->
                    guest.xid == loggedInGuest.removeSuffix(";type=xid")
                } ?: false,
                avatarMedia = if (avatarUrl != null) {
                    MAImageAssetType.MAImageUrl(
                        url = avatarUrl,
                        placeholderImage = R.drawable.ma_avatar_placeholder,
                    )
                } else {
                    MAImageAssetType.MAResourceImage(R.drawable.ma_avatar_placeholder)
                },
                alternateId = entitlementGuest.entitlementId,
                bookingId = entitlementGuest.bookingId,
                mayModify = entitlementGuest.isModifiable,
                cancelable = entitlementInfo.cancelable,
                redemptionsRemaining = entitlementGuest.redemptionsRemaining,
                isOwner = guest.xid == entitlementInfo.ownerId?.let { ownerId -> ownerId.removeSuffix(";type=xid") },
                null,
                orderId = guest.orderId,
                itemId = guest.itemId
            )
        }?.sortedWith(MAEntitlementGuestDetails.wdwComparator) ?: emptyList()
    }
}
