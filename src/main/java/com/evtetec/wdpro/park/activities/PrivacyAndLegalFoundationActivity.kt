/*
 * Hosts the privacy and legal list and acts on the items selected in it. On first creation it adds
 * the list fragment without a push. On every creation it registers a consent category receiver,
 * which onDestroy unregisters. onItemSelected opens the consent preference center, the map
 * permission screen or the item's URL. It then tracks the item's analytics action in every case.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.about.PrivacyAndLegalFragment
import app.config.injection.ConsentManager
import app.permissions3.PermissionToggle
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.park.model.About
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import javax.inject.Inject

class PrivacyAndLegalFoundationActivity : ScreenTypeActivity(), PrivacyAndLegalFragment.PrivacyAndLegalListener {

    /**
     * Injected but not read anywhere in this class.
     */
    @Inject
    lateinit var genericMapPrivacyPermissionHandler: PermissionToggle

    @Inject
    lateinit var oneTrustManager: ConsentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.toFragment(PrivacyAndLegalFragment.newInstance())
                .noPush()
                .navigate()
        }
        // This runs on every creation, including recreation, and is paired with
        // unregisterCategoryReceiver in onDestroy.
        oneTrustManager.registerCategoryReceiver(this, "C0004")
    }

    private fun createMapSettingsFlow(): IntentNavigationEntry {
        val mapPermissionActivityNavRequest = IntentNavigationEntry.Builder(MapPermissionActivity.createIntent(this)).build()
        return mapPermissionActivityNavRequest
    }

    override fun onItemSelected(privacyAndLegalItem: About.PrivacyAndLegal.Item) {
        // If consent is unavailable, this item falls through to the URL branch below.
        if (privacyAndLegalItem.id == "do_not_sell_info" && oneTrustManager.isConsentAvailable()) {
            oneTrustManager.showPreferenceCenter(this)
        } else if (privacyAndLegalItem.id == "maps_settings") {
            navigator.navigate(createMapSettingsFlow())
        } else {
            // A null url gives a VIEW intent with no data. If no activity resolves it, nothing is
            // opened, but analytics are still tracked.
            val intent = Intent(Intent.ACTION_VIEW, privacyAndLegalItem.url?.let { Uri.parse(it) })
            if (intent.resolveActivity(packageManager) != null) {
                navigator.toIntent(intent).navigate()
            }
        }
        trackAnalytics(privacyAndLegalItem)
    }

    private fun trackAnalytics(privacyAndLegalItem: About.PrivacyAndLegal.Item) {
        val analytics = privacyAndLegalItem.analytics
        // Tracking happens only when the item has a non-empty action.
        if (analytics?.action.orEmpty().isNotEmpty())
            analyticsHelper.trackAction(analytics?.action, analytics?.data)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the registration made in onCreate.
        oneTrustManager.unregisterCategoryReceiver(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                PrivacyAndLegalFoundationActivity::class.java
            )
        }
    }
}
