/*
 * A row carrying no data. It adds only a constant view type and keeps identity equality.
 */
package app.finder.detail2

import com.evtetec.wdpro.commons.adapter.AdapterItem

class PlaceholderItem : AdapterItem {
    override fun getViewType(): Int {
        return 25028
    }
}
