/*
 * Builds an access-control plugin through HybridFactory from a config whose plugin entry allows an
 * https wildcard domain under "access" and the hkdl scheme under "intent", then passes four
 * addresses to decidePolicy. A listener records each callback as a tagged string in heard, so the
 * final assertion checks both which callbacks fire and their order.
 */
package com.evtetec.wdpro.facilityui.activities

import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.accesscontrol.AccessControlPlugin
import com.welvilin.ee.ra.rahybrid.plugin.cookie.CookiePlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The hybrid page's access rule, on the coordinator that HybridFactory makes from the config the
 * hybrid screens build ("access": the app's web domains, "intent": the deep-link scheme): app pages
 * load in the web view, deep links are refused there and handed to the screen to open, any other
 * address is refused and reported.
 */
@RunWith(RobolectricTestRunner::class)
class HybridPageAccessControlTest {

    /**
     * JUnit creates a new test instance for each test, so the list starts empty every time.
     */
    private val heard = mutableListOf<String>()

    private val listener = object : AccessControlPlugin.AccessControlPluginListener {
        override fun onFailAccessWhitelistForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
            heard += "access-fail $url"
        }

        override fun onFailIntentWhitelistForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
            heard += "intent-fail $url"
        }

        override fun onIntentRequireOpeningForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
            heard += "open $url"
        }
    }

    /**
     * One entry point and one plugin entry whose id is AccessControlPlugin; the factory is given
     * CookiePlugin as its plugin class.
     */
    private fun accessControl(): AccessControlPlugin {
        val config = HybridWebConfig()
        config.id = "access-control"
        config.entryPoints = listOf(EntryPointsConfig().also { it.id = "access"; it.startUrl = "https://www.park.example/hours" })
        config.plugins = listOf(PluginConfig().also {
            it.id = "AccessControlPlugin"
            it.setConfig(mapOf("access" to arrayListOf("https://*.park.example/*"), "intent" to arrayListOf("hkdl://*")))
        })
        val coordinator = HybridFactory.makeCoordinator(RuntimeEnvironment.getApplication(), config,
            listOf(CookiePlugin::class.java), emptyList())
        // The listener is set after the coordinator is made, so only the decisions below are
        // recorded.
        return coordinator.accessControlPlugin.also { it.setAccessControlPluginListener(listener) }
    }

    @Test
    fun appPagesLoadDeepLinksOpenNativelyOthersAreRefused() {
        val plugin = accessControl()

        // Only the https address on the allowed domain returns 1.
        assertEquals(1, plugin.decidePolicy("https://www.park.example/tickets?x=1"))
        // The deep link returns 0, and its only callback is the open request.
        assertEquals(0, plugin.decidePolicy("hkdl://brivania/showtimes"))
        assertEquals(0, plugin.decidePolicy("https://elsewhere.example/"))
        // The same host over http returns 0, because the access pattern requires https.
        assertEquals(0, plugin.decidePolicy("http://www.park.example/plain"))

        // Each refused address that is not a deep link gives access-fail followed by intent-fail,
        // and the allowed page gives no callback.
        assertEquals(listOf("open hkdl://brivania/showtimes",
            "access-fail https://elsewhere.example/", "intent-fail https://elsewhere.example/",
            "access-fail http://www.park.example/plain", "intent-fail http://www.park.example/plain"), heard)
    }
}
