/*
 * ReservationTabListener that ignores every openTab request, and its reservationLinkingCallback is
 * never invoked.
 */
package app.di

import linkinghub.LinkingTab
import linkinghub.ReservationLinkingCallback
import linkinghub.ReservationTabListener

class NoOpTabNavigator : ReservationTabListener {

    override fun openTab(
        id: String,
        extraData: Map<String, String>?,
        name: String?,
        tabType: LinkingTab,
        reservationLinkingCallBack: ReservationLinkingCallback
    ) {
        // Intentionally does nothing.
    }

}
