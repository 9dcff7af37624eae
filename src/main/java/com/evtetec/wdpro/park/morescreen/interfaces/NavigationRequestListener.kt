/*
 * Callback through which More delegates hand over the action item to navigate to.
 */
package com.evtetec.wdpro.park.morescreen.interfaces

import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

interface NavigationRequestListener {
    fun onMoreDelegateNavigationRequest(actionItem: ActionItemWithStringIcon)
}
