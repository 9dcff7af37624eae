/*
 * Hosts the DPA navigation graph on a base nav-host activity and names keys for a DPA facility id
 * and type.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity

open class DPAActivity : BaseNavHostActivity() {

    companion object {
        const val KEY_DPA_FACILITY_ID = "dpaFacilityId"
        const val KEY_DPA_TYPE = "dpaType"
    }

    override fun getGraphResID() = R.navigation.nav_graph_dpa
}
