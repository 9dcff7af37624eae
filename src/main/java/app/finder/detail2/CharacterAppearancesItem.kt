/*
 * Adapter row of view type 25013 built around a facility item rather than a view model; equality
 * and hashing depend only on that item, so rows for equal items are interchangeable.
 */
package app.finder.detail2

import app.facility.list.FacilityItem
import com.evtetec.wdpro.commons.adapter.AdapterItem

class CharacterAppearancesItem(val finderItem: FacilityItem) : AdapterItem {
    override fun getViewType(): Int {
        return 25013
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacterAppearancesItem) return false

        if (finderItem != other.finderItem) return false

        return true
    }

    override fun hashCode(): Int {
        return finderItem.hashCode()
    }

    override fun toString(): String {
        return "CharacterAppearancesItem(finderItem=$finderItem)"
    }

}
