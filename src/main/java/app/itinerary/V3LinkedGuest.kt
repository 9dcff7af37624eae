/*
 * A concrete LinkedGuest carrying profile, package and park-pass details, with selection kept in a
 * private mutable flag.
 */
package app.itinerary

/**
 * selected is a constructor property, so it counts in equals, hashCode and copy, and toggling it
 * changes equality.
 */
data class V3LinkedGuest(
    override val guestId: String,
    override val guestName: GuestName?,
    private var selected: Boolean = false,
    val isManagedGuest: Boolean?,
    val age: String?,
    override val isPrimaryGuest: Boolean?,
    val avatarImageUrl: String?,
    val mepSerialNumber: String?,

    val type: LinkedGuest.LinkedGuestType? = null,
    val parkPassParkId: String? = null,
    val profileType: ProfileAheadOfTime? = null,

    val packageReservationNumber: String? = null,
    val missingEntitlement: MissingEntitlement? = null,

    val packageGuestName: String? = null,
    val packageIndexCount: Int? = null,
    val totalPackageCount: Int? = null,
) : LinkedGuest {

    /**
     * Overwrites the flag in place.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isSelected(): Boolean {
        return selected
    }
}
