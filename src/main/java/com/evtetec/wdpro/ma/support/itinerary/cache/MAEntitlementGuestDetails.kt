package com.evtetec.wdpro.ma.support.itinerary.cache

import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.itinerary.R

/**
 * Data class with details relative to each entitlement guest.
 *
 * @param guestId unique guest identifier
 * @param firstName guest first name
 * @param lastName guest last name
 * @param mepSerialNumber serial number of the entitlement on the guest
 * @param active whether the entitlement is currently active on this guest
 * @param avatarImage generic avatar icon to be shown
 * @param planId guest plan identifier
 * @param bookingId guest reservation identifier
 * @param canModify flag that determines if users are allowed to modify the guests associated to the entitlement
 * @param canCancel flag that determines if the entitlement can be cancelled
 * @param usesRemaining number of remaining uses left on the entitlement
 * @param isOwner whether this guest is the entitlement owner
 * @param guestTicketType whether this guest ticket is a regular ticket, an annual pass or a special experience
 * @param orderId guest order identifier
 * @param itemId guest order item identifier
 */
data class MAEntitlementGuestDetails(val guestId: String, val firstName: String?, val lastName: String?,
                                     val mepSerialNumber: String?, val active: Boolean?, val avatarImage: MAImageAssetType,
                                     val planId: String?, val bookingId: String?, val canModify: Boolean,
                                     val canCancel: Boolean, val usesRemaining: Int?, val isOwner: Boolean,
                                     val guestTicketType: MAEntitlementGuestTicketType?,
                                     val orderId: String?, val itemId: String?) {

    /**
     * Sealed class representing all the possible ticket types
     */
    sealed class MAEntitlementGuestTicketType(val id: String, val icon: MAImageAssetType) {
        /**
         * The id strings are what getGuestTicketType matches on, so each must stay unique across
         * Ticket, Pass and Special.
         */
        object Ticket : MAEntitlementGuestTicketType("ticket",
                icon = MAImageAssetType.MAPeptasiaIcon(
                        iconCharacter = "\ue0c2",
                        iconHeightInDP = 42f,
                        iconColor = MAColorType.MAResourceColor(R.color.hyperion_slate_900)))

        object Pass : MAEntitlementGuestTicketType("annual-pass",
                icon = MAImageAssetType.MAPeptasiaIcon(
                        iconCharacter = "\ue0e6",
                        iconHeightInDP = 42f,
                        iconColor = MAColorType.MAResourceColor(R.color.hyperion_slate_900)))

        object Special : MAEntitlementGuestTicketType("special",
                icon = MAImageAssetType.MAPeptasiaIcon(
                        iconCharacter = "\ue144",
                        iconHeightInDP = 42f,
                        iconColor = MAColorType.MAResourceColor(R.color.hyperion_slate_900)))

        /**
         * Keeps the unmatched raw id, and a null id is exposed as "NULL". The placeholder drawable
         * replaces the glyph icon. Equality follows unknownId, so Unknown(null) and
         * Unknown("NULL") share an id but are not equal.
         */
        data class Unknown(private val unknownId: String?) : MAEntitlementGuestTicketType(unknownId
                ?: "NULL", icon = MAImageAssetType.MAResourceImage(R.drawable.ma_avatar_placeholder))
    }

    /**
     * Both comparators are rebuilt on every read. Null keys sort before non-null ones in ascending
     * order, so a null first name or active flag goes last under the descending keys. For example,
     * active values order as true, false, null.
     */
    companion object {

        /**
         * Comparator for sorting entitlement guests in DLR (by first name descending and then by last name).
         */
        val dlrComparator: Comparator<MAEntitlementGuestDetails>
            get() = compareByDescending<MAEntitlementGuestDetails> { it.firstName }
                    .thenBy { it.lastName }

        /**
         * Comparator for sorting entitlement guests in WDW (by active status descending, then serial number, first name and last name).
         */
        val wdwComparator: Comparator<MAEntitlementGuestDetails>
            get() = compareByDescending<MAEntitlementGuestDetails> { it.active }
                    .thenBy { it.mepSerialNumber }
                    .thenBy { it.firstName }
                    .thenBy { it.lastName }

        /**
         * Getter for detecting the [MAEntitlementGuestTicketType] based on the guest ticket type ID.
         *
         * @param guestType ticket type string ID unique for each value of [MAEntitlementGuestTicketType]
         */
        fun getGuestTicketType(guestType: String?): MAEntitlementGuestTicketType {
            // Matching is exact and case-sensitive, so "Ticket" yields Unknown. A null or
            // unrecognised id never throws and falls through to Unknown carrying that value.
            return when (guestType) {
                MAEntitlementGuestTicketType.Ticket.id -> MAEntitlementGuestTicketType.Ticket
                MAEntitlementGuestTicketType.Pass.id -> MAEntitlementGuestTicketType.Pass
                MAEntitlementGuestTicketType.Special.id -> MAEntitlementGuestTicketType.Special
                else -> MAEntitlementGuestTicketType.Unknown(guestType)
            }
        }
    }
}
