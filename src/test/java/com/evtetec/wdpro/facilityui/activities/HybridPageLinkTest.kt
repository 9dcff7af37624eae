/*
 * Builds the deep-link provider from FinderModule over a replicated test database and routes
 * hybridpage links through it. It first saves an experience-config document that carries the
 * hybridUrl pattern. route URL-encodes the target into either the url or the redirect parameter
 * and always adds the same title.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeGraph
import app.di4.FinderModule
import app.facility.FinderData
import app.tracking.CrashHelper
import com.couchbase.lite.MutableDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.net.URLEncoder

/**
 * The hybrid page link as FinderModule routes it (hkdl://hybridpage): a url opens HybridPageActivity with its title only
 * when it matches the content store's "hybridUrl" validation pattern; a redirect that matches leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class HybridPageLinkTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels)

    @Test
    fun onlyAPageOfTheAllowedAddressesOpensAndARedirectLeavesTheApp() {
        val home = HomeGraph(db)
        // The second argument throws IllegalStateException through error() if it is ever invoked,
        // so the test fails if this link reads it.
        val links = FinderModule().provideDeepLinkNavigationProvider(ApplicationProvider.getApplicationContext(), { error("not read by this link") }, null, null,
            CrashHelper(), home.checker, home.live, null, null, home.experience, null)
        fun route(query: String, url: String) = links.getNavigationEntry(Uri.parse("hkdl://hybridpage?$query=" + URLEncoder.encode(url, "UTF-8") + "&title=Park%20hours"))
        val hours = "https://www.park.example/hours"
        // The document is saved after the provider is built, and the routing still applies its
        // pattern. The escaped dots make the pattern accept only this exact host, followed by any
        // path.
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.experience.8_12.en_US.experience-config", mapOf(
            "channels" to listOf("hkdl.experience.8_12.en_US"),
            "config" to mapOf("validationRegex" to mapOf("hybridUrl" to "^https://www\\.park\\.example/.*")))))
        // The !! throws if the matching url is refused, and the cast needs the target to be an
        // Intent.
        val page = route("url", hours)!!.target as Intent
        assertEquals(HybridPageActivity::class.java.name, page.component?.className)
        assertEquals(hours, page.getStringExtra("pageUrl"))
        assertEquals("Park hours", page.getStringExtra("title"))
        // An address outside the pattern gives no navigation entry at all rather than an entry for
        // a different screen.
        assertNull(route("url", "https://elsewhere.example.org/hours"))

        val outside = route("redirect", hours)!!.target as Intent
        // The action and the data are compared as one pair, so a mismatch in either one fails the
        // check.
        assertEquals(Intent.ACTION_VIEW to Uri.parse(hours), outside.action to outside.data)
        // The same pattern also guards redirects, so a non-matching redirect gives no entry.
        assertNull(route("redirect", "https://elsewhere.example.org/hours"))
    }
}
