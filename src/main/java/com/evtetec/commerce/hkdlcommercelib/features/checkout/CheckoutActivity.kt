/*
 * Hosts the checkout navigation graph and passes the launching intent's extras on as the Bundle
 * the base activity asks for. When the intent has no extras, that Bundle is null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.os.Bundle
import androidx.navigation.NavGraph
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity

class CheckoutActivity : BaseNavHostActivity() {

    override fun getGraphResID(): Int = R.navigation.nav_graph_checkout

    override fun NavGraph.customNavigation(): Bundle? {
        return intent.extras
    }
}
