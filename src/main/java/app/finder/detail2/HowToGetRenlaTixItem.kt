/*
 * Adapter row carrying a FacilityItem, identified to the adapter by view type 25012.
 */
package app.finder.detail2

import app.facility.list.FacilityItem
import com.evtetec.wdpro.commons.adapter.AdapterItem

data class HowToGetRenlaTixItem(val finderItem: FacilityItem) : AdapterItem {
    override fun getViewType(): Int = 25012
}
