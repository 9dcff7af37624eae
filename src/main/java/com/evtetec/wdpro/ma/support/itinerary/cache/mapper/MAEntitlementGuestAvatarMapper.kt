/*
 * Joins entitlement guests with the guest list and the avatar list to build
 * MAEntitlementGuestDetails. Each entitlement guest is matched to a guest by guestId. That guest's
 * avatarId is put into the form used by Avatar.id, and the matching avatar's image becomes the
 * icon.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.mapper

import com.evtetec.wdpro.facility.model.Avatar
import com.evtetec.wdpro.ma.support.core.extensions.appendIfNotPresent
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.itinerary.R
import com.evtetec.wdpro.ma.support.itinerary.cache.MAEntitlementGuestDetails
import com.evtetec.wdpro.ma.support.itinerary.cache.model.MAEntitlementGuest
import com.evtetec.wdpro.ma.support.itinerary.cache.model.MAGuest

import javax.inject.Inject

class MAEntitlementGuestAvatarMapper @Inject constructor() {

    /**
     * A null avatarId gives null here, which leads to the placeholder icon.
     */
    private fun getAvatarDbId(id: String?): String? {
        return id?.appendIfNotPresent(";entityType=Avatar")
    }
    fun getEntitlementGuestDetails(
        entitlementGuests: List<MAEntitlementGuest>?,
        guests: List<MAGuest>?,
        avatars: List<Avatar>
    ): List<MAEntitlementGuestDetails> {
        // An entitlement guest with no guestId, or with no guest of that id, is skipped; if
        // several guests share the id, the first one is used.
        val details = entitlementGuests?.mapNotNull { entitlementGuest ->
            val guestId = entitlementGuest.guestId ?: return@mapNotNull null
            val guest = guests?.firstOrNull { guest -> guest.guestId == guestId }
            guest?.let {
                val avatarDbId = getAvatarDbId(guest.avatarId)
                // If no avatar has that id, or its imageAvatar is null, the icon falls back to the
                // placeholder drawable resource.
                val avatarImageUrl = avatarDbId?.let { id -> avatars.firstOrNull { a -> a.id == id }?.imageAvatar }
                val icon = avatarImageUrl?.let { url ->
                    MAImageAssetType.MAImageUrl(
                        url = url,
                        placeholder = R.drawable.ma_avatar_placeholder
                    )
                } ?: MAImageAssetType.MAResourceImage(R.drawable.ma_avatar_placeholder)
                // Missing canModify, canCancel or isOwner default to false, and ticket type,
                // encoded order and entitled object are left null.
                MAEntitlementGuestDetails(
                    xid = guestId,
                    firstName = guest.firstName,
                    lastName = guest.lastName,
                    mepNumber = guest.mepSerialNumber?.toString(),
                    mepState = guest.active,
                    imageUrl = icon,
                    entitlementId = entitlementGuest.planId,
                    orderId = entitlementGuest.bookingId,
                    isModifiable = entitlementGuest.canModify ?: false,
                    isCancellable = entitlementGuest.canCancel ?: false,
                    usesRemaining = entitlementGuest.usesRemaining,
                    isChargeable = entitlementGuest.isOwner ?: false,
                    guestTicketType = null,
                    encodedOrderId = null,
                    mappedEntitledObject = null
                )
            }
        }

        // A null entitlementGuests list yields an empty list, not null.
        return details ?: emptyList()
    }
}
