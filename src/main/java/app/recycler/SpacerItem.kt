/*
 * Row marker with the fixed view type 1027 and no data of its own.
 */
package app.recycler

import com.evtetec.wdpro.commons.adapter.AdapterItem

class SpacerItem : AdapterItem {
    override fun getViewType() = 1027
}
