/*
 * Header row of a grid section; toString prints the name TeldeRiaHeader instead of this class's
 * own name.
 */
package app.menu2

import com.evtetec.wdpro.commons.adapter.AdapterItem

data class TeldeRiaHeader2(val title: String, val contentDescription: String) : AdapterItem {
    override fun getViewType(): Int {
        return 1002
    }

    override fun toString(): String {
        return "TeldeRiaHeader(title=$title, contentDescription=$contentDescription)"
    }
}
