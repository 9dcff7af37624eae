/*
 * Hosts the nav_graph_one_platform navigation graph on the shared base host activity, and gives
 * that graph the launching intent's extras unchanged, which may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa

import android.os.Bundle

import androidx.navigation.NavGraph

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity

class OnePlatformActivity : BaseNavHostActivity() {

    /**
     * String keys that callers can use to put the type, sub-feature and point-of-interest values
     * into those extras.
     */
    companion object {
        const val KEY_TYPE = "type"
        const val KEY_SUB_FEATURE = "subFeature"
        const val KEY_POI = "poi"
    }

    override fun getGraphResID(): Int {
        return R.navigation.nav_graph_one_platform
    }

    override fun NavGraph.customNavigation(): Bundle? {
        return intent.extras
    }
}
