/*
 * Describes a linked guest by id, optional name and primary flag, plus a selection state that
 * implementers can set.
 */
package app.itinerary

interface LinkedGuest {

    val isPrimaryGuest: Boolean?

    val guestId: String

    val guestName: GuestName?

    fun setSelected(selected: Boolean)
    fun isSelected(): Boolean

    enum class LinkedGuestType(val value: String) {
        TICKET("TICKET"),
        PASS("PASS"),
        SPECIAL_EVENT("SPECIAL_EVENT"),
        DAS_VOUCHER("DAS_VOUCHER")
    }
}
