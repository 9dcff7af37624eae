/*
 * Supplies a menu's logout entry: one item while the user is authenticated, and an empty list
 * otherwise.
 */
package app.menu2

import app.telderia.TeldeRiaSectionItems
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import java.util.Arrays

class LogoutSection(
        private val authenticationManager: AuthenticationManager,
        override val items: MutableList<ActionItemWithStringIcon> = arrayListOf()) : TeldeRiaSectionItems {

    override val sectionItems: List<AdapterItem>
        get() {
            // The check runs on each read of sectionItems, so the entry follows the current login
            // state without rebuilding the section.
            return if (authenticationManager.isUserAuthenticated) {
                Arrays.asList(AdapterItem { logoutViewType() })
            } else emptyList()
        }


    private fun logoutViewType(): Int {
        return 1005
    }
}
