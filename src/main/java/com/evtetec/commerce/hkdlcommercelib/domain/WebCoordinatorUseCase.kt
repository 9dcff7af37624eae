/*
 * Builds the web-view setup for the MA card management page. The start URL is built from the
 * profile base URL plus a localised path and wrapped in a one-plugin, one-entry-point
 * WebCoordinatorConfig. That config is converted to the hybrid library's HybridWebConfig by a Gson
 * round trip. getCookie supplies the cookies that go with it.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.domain.entity.WebCoordinatorConfig
import com.evtetec.commerce.hkdlcommercelib.domain.entity.WebCoordinatorEntryPoint
import com.evtetec.commerce.hkdlcommercelib.domain.entity.WebCoordinatorPlugin
import com.evtetec.hkdlcore.extensions.localize
import com.google.gson.Gson
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import java.net.HttpCookie
import javax.inject.Inject

class WebCoordinatorUseCase @Inject constructor(private val profileSessionUseCase: ProfileSessionUseCase) {

    private fun getProfileBaseUrl(): String = profileSessionUseCase.getProfileBaseWebUrl()

    /**
     * The localised path is appended directly, with no separator added, so the separator must come
     * from the base URL or the translation.
     */
    private fun getMaCardUrl(context: Context): String = getProfileBaseUrl() + context.localize("ma.link.change_ma.url")

    fun getMACardHybridWebConfig(context: Context): HybridWebConfig {
        val webCoordinatorConfig = getMACardConfig(getMaCardUrl(context))
        val gson = Gson()
        // Serialising to JSON and reading back only carries over fields whose serialised names
        // match between WebCoordinatorConfig and HybridWebConfig.
        return gson.fromJson(gson.toJson(webCoordinatorConfig), HybridWebConfig::class.java)
    }

    private fun getMACardConfig(startUrl: String): WebCoordinatorConfig {
        val browserPlugins = listOf(WebCoordinatorPlugin("HKDLLoginPlugin"))
        val entryPoints = listOf(WebCoordinatorEntryPoint("Checkout", startUrl, 20, 25))

        return WebCoordinatorConfig("manage-ma-card-webview", browserPlugins, entryPoints)
    }

    /**
     * The session cookie is included only when a token exists, while the navigation-bar cookie is
     * always present. Both are marked HttpOnly and Secure.
     */
    fun getCookie(): List<HttpCookie> =
        listOfNotNull<HttpCookie>(
            profileSessionUseCase.getSessionToken()?.let { HttpCookie("__p", it).apply { isHttpOnly = true; secure = true } },
            HttpCookie("use_hybrid_navigation_bar", "0").apply { isHttpOnly = true; secure = true }
        ).toList()
}
