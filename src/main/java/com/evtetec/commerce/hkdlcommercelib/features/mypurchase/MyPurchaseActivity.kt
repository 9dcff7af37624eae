/*
 * Hosts the my-purchase navigation graph. On stop it saves the loader view's visibility before the
 * base onStop runs and restores it afterwards, so any change the base onStop makes to that
 * visibility is undone.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity

class MyPurchaseActivity : BaseNavHostActivity() {

    private var loaderVisibility: Int? = null

    override fun getGraphResID(): Int {
        return R.navigation.nav_graph_my_purchase
    }

    override fun onStop() {
        val loader = findViewById<View>(R.id.loader)
        loaderVisibility = loader?.visibility
        super.onStop()
        loader ?: return
        loader.visibility = loaderVisibility ?: View.GONE
    }
}
