/*
 * Hosts the one-platform navigation graph and passes the launching intent's extras, such as the
 * keys below, to the graph.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform

import android.os.Bundle
import androidx.navigation.NavGraph
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity

open class OnePlatformActivity : BaseNavHostActivity() {
    companion object {
        const val KEY_PARAMS_VALUE = "paramsValue"
        const val KEY_SUB_FEATURE = "subFeature"
        const val KEY_POI_DEEPLINK = "poiDeeplink"
    }

    /**
     * Gives the graph the intent's extras as they are; if the intent carries no extras, this
     * returns null.
     */
    override fun NavGraph.customNavigation(): Bundle? {
        return this@OnePlatformActivity.intent.extras
    }

    override fun getGraphResID(): Int {
        return R.navigation.nav_graph_one_platform
    }

}
