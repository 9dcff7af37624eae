/*
 * Shows the early admission options screen using an injected text localizer and facility
 * configuration. On first creation it sets a localized title and accessibility description, then
 * navigates to the entry given by the map configuration.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dashboard.res.StringResources
import app.facility.map2.FacilityConfig
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.support.activities.BaseStackActivity
import javax.inject.Inject

class EarlyAdmissionsOptionsActivity : BaseStackActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, EarlyAdmissionsOptionsActivity::class.java)
    }

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer
    @Inject
    lateinit var facilityConfig: FacilityConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup runs only on first creation, so recreation after a configuration change does not
        // navigate a second time.
        if (savedInstanceState == null) {
            setTitleAndContentDescription(glueTextUtil.getText(getString(StringResources.cb_early_admission_options)),
                    glueTextUtil.getText(getString(StringResources.cb_accessibility_early_admission_title)))
            navigator.navigateTo(facilityConfig.mapConfiguration.brivaNiaNavigationEntries.valdelioComponent)
        }
    }
}
