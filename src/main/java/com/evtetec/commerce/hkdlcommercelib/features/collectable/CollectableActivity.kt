/*
 * Supplies the collectible navigation graph to the base nav-host activity through getGraphResID,
 * defaulting to nav_graph_collectible when no other ID is passed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity

class CollectableActivity(
    private val graphResID: Int = R.navigation.nav_graph_collectible,
) : BaseNavHostActivity() {

    override fun getGraphResID(): Int {
        return graphResID
    }
}
