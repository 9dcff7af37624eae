/*
 * Packs an optional list of time bricks, a loader flag and an error code into one adapter row.
 * Equality and hashing are value-based over all three fields, so two rows built from equal state
 * match.
 */
package app.finder.detail2

import com.evtetec.wdpro.commons.adapter.AdapterItem

class DiningArrivalWindowItem(private var timeBricks: List<Any>? = null, private var displayLoader: Boolean = false,
                              private var errorType: Long = 0) : AdapterItem {
    override fun getViewType(): Int {
        return 25031
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiningArrivalWindowItem) return false
        val dArrivalItem = other as DiningArrivalWindowItem?
        if (if (this.timeBricks != null) this.timeBricks != dArrivalItem!!.timeBricks else dArrivalItem!!.timeBricks != null) return false
        if (displayLoader != dArrivalItem.displayLoader) return false
        return errorType == dArrivalItem.errorType
    }

    override fun hashCode(): Int {
        // Example: timeBricks null, displayLoader true and errorType 0 give 0*31 = 0, then 0 + 1 =
        // 1, then 31*1 + 0 = 31.
        var result = (if (this.timeBricks != null) this.timeBricks!!.hashCode() else 0) * 31
        result += if (displayLoader) 1 else 0
        result = 31 * result + errorType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiningArrivalWindowItem(timeBricks=" + timeBricks + ", displayLoader=" + displayLoader + ", errorType=" + errorType + ")"
    }
}
