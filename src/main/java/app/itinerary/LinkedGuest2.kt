/*
 * Implements LinkedGuest as a guest record whose values are fixed at construction, except for a
 * selection flag that setSelected can change. equals and hashCode cover every constructor value
 * plus that flag, so selection state affects both equality and hashing, and toString prints the
 * same fields in the same order.
 */
package app.itinerary

class LinkedGuest2(
    override val guestId: String,
    override val guestName: GuestName?,
    private val isManagedGuest: Boolean? = null,
    override val isPrimaryGuest: Boolean? = null,
    isSelected: Boolean = false,
    private val age: String? = null,
    private val avatarImageUrl: String? = null,
    private val mepSerialNumber: String? = null,
    private val type: LinkedGuestType? = null,
    private val parkPassParkId: String? = null
) : LinkedGuest {

    /**
     * Starts from the isSelected constructor argument and is the only mutable state; because
     * equals and hashCode read it, an instance held in a HashSet or as a HashMap key should not
     * have setSelected called while stored, or lookups will miss it.
     */
    private var selected: Boolean = isSelected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isSelected(): Boolean = selected

    /**
     * Compares the fields in constructor order and stops at the first difference; guestId has a
     * non-null type, so its null-aware test reduces to comparing the two ids.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LinkedGuest2) return false

        val that = o as LinkedGuest2?

        if (if (guestId != null) guestId != that!!.guestId else that!!.guestId != null) return false
        if (if (guestName != null) guestName != that.guestName else that.guestName != null) return false
        if (if (isManagedGuest != null) isManagedGuest != that.isManagedGuest else that.isManagedGuest != null)
            return false
        if (if (isPrimaryGuest != null) isPrimaryGuest != that.isPrimaryGuest else that.isPrimaryGuest != null)
            return false
        if (selected != that.selected)
            return false
        if (if (age != null) age != that.age else that.age != null) return false
        if (if (avatarImageUrl != null) avatarImageUrl != that.avatarImageUrl else that.avatarImageUrl != null)
            return false
        if (if (mepSerialNumber != null)
                mepSerialNumber != that.mepSerialNumber
             else
                that.mepSerialNumber != null) return false
        // type is compared with !=, which in Kotlin is already null-safe, so two null types count
        // as equal.
        if (type != that.type) return false
        return !if (parkPassParkId != null)
                    parkPassParkId != that.parkPassParkId
                 else
                    that.parkPassParkId != null
    }

    override fun hashCode(): Int {
        var result = if (guestId != null) guestId!!.hashCode() else 0
        result = 31 * result + if (guestName != null) guestName!!.hashCode() else 0
        result = 31 * result + if (isManagedGuest != null) isManagedGuest!!.hashCode() else 0
        result = 31 * result + if (isPrimaryGuest != null) isPrimaryGuest!!.hashCode() else 0
        // The selection flag contributes 1 or 0 and is then multiplied by 31 five more times, so
        // toggling it from false to true raises the hash by 31^5 = 28,629,151, modulo Int
        // wrapping.
        result = 31 * result + if (selected) 1 else 0
        result = 31 * result + if (age != null) age!!.hashCode() else 0
        result = 31 * result + if (avatarImageUrl != null) avatarImageUrl!!.hashCode() else 0
        result = 31 * result + if (mepSerialNumber != null) mepSerialNumber!!.hashCode() else 0
        result = 31 * result + if (type != null) type!!.hashCode() else 0
        return 31 * result + if (parkPassParkId != null) parkPassParkId!!.hashCode() else 0
    }

    override fun toString(): String {
        return "LinkedGuest(" +
                "guestId=" + guestId +
                ", guestName=" + guestName +
                ", isManagedGuest=" + isManagedGuest +
                ", isPrimaryGuest=" + isPrimaryGuest +
                ", selected=" + selected +
                ", age=" + age +
                ", avatarImageUrl=" + avatarImageUrl +
                ", mepSerialNumber=" + mepSerialNumber +
                ", type=" + type +
                ", parkPassParkId=" + parkPassParkId +
                ')'
    }

}
