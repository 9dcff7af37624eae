/*
 * Adapter row with a FacilityItem and view type 25002; because isPauseCalled is a constructor var,
 * changing it changes equals and hashCode.
 */
package app.finder.detail2

import app.facility.list.FacilityItem
import com.evtetec.wdpro.commons.adapter.AdapterItem

data class ImageItem(val finderItem: FacilityItem, var isPauseCalled: Boolean = false) : AdapterItem {
    override fun getViewType(): Int = 25002
}
