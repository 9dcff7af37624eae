/*
 * Called with the selected ActionItemWithStringIcon; TeldeRiaAdapter holds one as its
 * navigationRequestListener.
 */
package app.telderia

import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

interface TeldeRiaItemListener {
    fun onActionItemSelected(actionItem: ActionItemWithStringIcon)
}
