package com.welvilin.ee.ra.rahybrid.hybridFactory

import android.content.Context
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.Plugin
import com.welvilin.ee.ra.rahybrid.plugin.accesscontrol.AccessControlPlugin
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.cookie.CookiePlugin
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePlugin
import java.net.HttpCookie

/**
 * Makes a hybrid coordinator: the lifecycle, analytics, cookie, page events and access control plugins always, and each given
 * plugin class through its (PluginConfig) constructor, with the config's entry for its id (or an
 * empty one). The cookies are set on every load; the headers go with it.
 */
object HybridFactory {

    @JvmStatic
    @JvmOverloads
    fun makeCoordinator(
        activity: Context,
        config: HybridWebConfig,
        plugins: List<Class<out Plugin>>,
        localCookies: List<HttpCookie>,
        headers: Map<String, String>? = null
    ): HybridCoordinator {
        val made = LinkedHashMap<String, Plugin>()
        listOf(WebViewLifecyclePlugin(pluginConfig(config, WebViewLifecyclePlugin.ID)),
            WebAnalyticsPlugin(pluginConfig(config, WebAnalyticsPlugin.ID)),
            CookiePlugin(pluginConfig(config, CookiePlugin.ID)).apply { setCookies(localCookies) },
            PageEventsPlugin(pluginConfig(config, PageEventsPlugin.ID)),
            AccessControlPlugin(pluginConfig(config, AccessControlPlugin.ID))
        ).forEach { made[it.id] = it }
        plugins.forEach { pluginClass ->
            val probe = pluginClass.getConstructor(PluginConfig::class.java)
                .newInstance(PluginConfig(pluginClass.simpleName, emptyMap())).id
            val plugin = pluginClass.getConstructor(PluginConfig::class.java)
                .newInstance(pluginConfig(config, probe))
            made[plugin.id] = plugin
        }
        return HybridCoordinator(config, made, headers)
    }

    private fun pluginConfig(config: HybridWebConfig, id: String): PluginConfig =
        config.plugins.firstOrNull { it.id == id } ?: PluginConfig(id, emptyMap())
}
