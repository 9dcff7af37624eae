/*
 * Opens a map screen from an intent that carries a map type and an extended category. On first
 * creation, and again for each new intent, it shows a new GenericMapFragment as the root screen
 * without pushing it onto the back stack. It keeps a reference to that fragment so a back press is
 * offered to the map before the activity handles it. After recreation it finds the fragment the
 * fragment manager restored instead of building another one.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.facility.map2.GenericMapFragment
import com.evtetec.wdpro.support.activities.ScreenTypeActivity

class CuratedMapActivity : ScreenTypeActivity() {
    /**
     * Read by onBackPressed; it is null until navigateToMap has run.
     */
    private var genericMapCompositeFragment: GenericMapFragment? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context, extendedCategory: String?, mapType: String?) =
            newIntent(context, extendedCategory, mapType)

        @JvmStatic
        private fun newIntent(context: Context, extendedCategory: String?, mapType: String?): Intent {
            val intent = Intent(context, CuratedMapActivity::class.java)
            intent.putExtra("map_type", mapType)
            intent.putExtra("extended_category", extendedCategory)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateToMap(intent, savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes null for the saved state so a new intent always replaces the map with a fresh
        // fragment.
        navigateToMap(intent, null)
    }

    private fun navigateToMap(intent: Intent?, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val mapFragment = GenericMapFragment.newInstance(
                intent?.getStringExtra("map_type"),
                intent?.getStringExtra("extended_category") ?: "",
                true
            )
            genericMapCompositeFragment = mapFragment
            navigator.toFragment(mapFragment).withTag(mapFragment.analyticsPageName).noPush().navigate()
        } else {
            // After recreation the restored fragment is looked up by type, and the first match is
            // used; if none exists the field stays null and back falls through to the default.
            genericMapCompositeFragment =
                supportFragmentManager.fragments.filterIsInstance<GenericMapFragment>().firstOrNull()
        }
    }

    override fun onBackPressed() {
        val layout = genericMapCompositeFragment
        // A true result means the map used the back press itself, so the activity stays open.
        if (layout != null && layout.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
