/*
 * Header row of a menu section, holding a title and a spoken description.
 */
package app.menu2

import com.evtetec.wdpro.commons.adapter.AdapterItem

data class MoreMenuHeader(val title: String, val contentDescription: String) : AdapterItem {
    override fun getViewType(): Int {
        return 1004
    }
}
