/*
 * Converts a party service response into the domain DasParties model, where each party becomes a
 * DasPrimaryParty holding a mapped primary guest, its mapped linked guests and a selection limit.
 * Every mapped guest gets a character image from the injected image asset helper and an admission
 * type from the private ticket-type mapping, which reports OTHER to the crash helper. A missing
 * booking guest id, primary guest id or primary guest name throws instead of producing a partial
 * model.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party.mapper

import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.das.domain.model.DasGuestModel
import com.evtetec.wdpro.ma.das.domain.model.DasParties
import com.evtetec.wdpro.ma.das.domain.model.DasPrimaryParty
import com.evtetec.wdpro.ma.das.domain.repositories.party.DasGuestImageAssetHelper
import com.evtetec.wdpro.ma.das.services.models.response.Guest
import com.evtetec.wdpro.ma.das.services.models.response.PartyResponse
import javax.inject.Inject

class PartyResponseToDasPrimaryPartyListMapper @Inject constructor(
    private val imageAssetHelper: DasGuestImageAssetHelper,
    private val crashHelper: CrashHelper,
) {

    operator fun invoke(partyResponse: PartyResponse): DasParties {
        val bookingGuestId = partyResponse.bookingGuestId
        // A null party list yields an empty partyList, but the booking guest id is still required
        // at the end.
        val parties = partyResponse.parties?.map { party ->
            val primaryGuest = with(party.primaryGuest) {
                // checkNotNull throws IllegalStateException if the primary guest or its id is
                // null, so the whole mapping fails rather than skipping the party.
                val guestId = checkNotNull(this?.id)
                val guestName = checkNotNull(this?.name)
                val admissionType = this?.ticketType?.toAdmissionType()
                DasGuestModel(
                    guestId = guestId,
                    characterImage = imageAssetHelper.getGuestAssetType(this?.characterId, admissionType),
                    guestName = guestName,
                    eligible = true,
                    isBookingGuest = this?.id == bookingGuestId,
                    admissionType = admissionType,
                )
            }
            // Linked guests lacking an id or name are dropped instead of failing the mapping, a
            // null list becomes empty, and unlike the primary guest they start as not eligible.
            val linkedGuests = party.linkedGuests?.mapNotNull { guest ->
                val guestId = guest.id
                val guestName = guest.name
                if (guestId != null && guestName != null) {
                    with(guest) {
                        val admissionType = this.ticketType?.toAdmissionType()
                        DasGuestModel(
                            guestId,
                            characterImage = imageAssetHelper.getGuestAssetType(
                                this.characterId, admissionType
                            ),
                            guestName = guestName,
                            eligible = false, // false by default
                            isBookingGuest = this.id == bookingGuestId,
                            admissionType = admissionType
                        )
                    }
                } else {
                    null
                }
            } ?: emptyList()

            // A party whose selectionLimit is null gets the default of 5.
            DasPrimaryParty(primaryGuest, linkedGuests, party.selectionLimit ?: DEFAULT_GUEST_SELECTION_LIMIT)
        } ?: emptyList()

        return DasParties(
            bookingGuestId = requireNotNull(partyResponse.bookingGuestId),
            partyList = parties,
        )
    }

    private fun Guest.TicketType.toAdmissionType(): DasGuestModel.AdmissionType {
        return when (this) {
            Guest.TicketType.TICKET -> DasGuestModel.AdmissionType.TICKET
            Guest.TicketType.PASS -> DasGuestModel.AdmissionType.PASS
            Guest.TicketType.SPECIAL_EVENT -> DasGuestModel.AdmissionType.SPECIAL_EVENT
            // OTHER is recorded as a handled exception and then treated as TICKET, so the mapping
            // carries on instead of failing.
            Guest.TicketType.OTHER -> {
                crashHelper.recordHandledException(DasTicketTypeOtherException())
                DasGuestModel.AdmissionType.TICKET
            }
        }
    }

    companion object {
        // Set Default number of party members that may be selected per party.
        private const val DEFAULT_GUEST_SELECTION_LIMIT = 5
    }

    class DasTicketTypeOtherException : Exception("TicketType for Guest from service is OTHER!  The AdmissionType and the PartyResponseToDasPrimaryPartyListMapper may need to be updated!")
}
