/*
 * Decides whether a navigation URL may proceed. A URL whose scheme matches one of four listed
 * schemes is handed to another app through an ACTION_VIEW intent and blocked, and every other URL
 * is allowed. The activity must be assigned first, or listed links are blocked without being
 * opened.
 */
package com.evtetec.hkdlprofile.rahybrid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.NavigationActionDecidable
import com.welvilin.ee.ra.rahybrid.plugin.Plugin

class DeeplinkWhitelistPlugin(
    config: PluginConfig
) : Plugin(
    config
), NavigationActionDecidable {

    var activity: Activity? = null

    override fun getId(): String {
        return ID
    }

    fun initAssignWebActivityReferenceInPlugin(activity: Activity) {
        this.activity = activity
    }

    companion object {
        const val ID = "DeeplinkWhitelistPlugin"

        const val WHITELIST_SCHEME_HKDLPP = "hkdlpp"
        const val WHITELIST_SCHEME_ALIPAYHK = "alipayhk"
        const val WHITELIST_SCHEME_WEIXIN = "weixin"
        const val WHITELIST_SCHEME_UPWRP = "upwrp"
    }

    override fun decidePolicy(url: String?): Int {
        // 0 is cancel, 1 is allow

        url?.let { Uri.parse(it) }?.apply {
            // The scheme is lowercased so that "WEIXIN" also matches, and a URL without a scheme
            // falls through to the allow branch.
            return when (this.scheme?.lowercase() ?: "") {
                WHITELIST_SCHEME_HKDLPP,
                WHITELIST_SCHEME_ALIPAYHK,
                WHITELIST_SCHEME_WEIXIN,
                WHITELIST_SCHEME_UPWRP -> {
                    // A launch failure, such as no app handling the scheme, is swallowed, and the
                    // URL is still blocked.
                    try {
                        // Intent.ACTION_VIEW
                        Intent(Intent.ACTION_VIEW, this).apply {
                            activity?.startActivity(this)
                        }
                    } catch (e: Throwable) {
                    }
                    0
                }
                else -> 1
            }
        }
        // Reached only for a null url, since Uri.parse never returns null.
        return 1
    }
}
