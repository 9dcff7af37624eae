/*
 * Intercepts URLs from the hybrid web container and, for the hkdl scheme, starts an activity.
 * initAssignWebActivityReferenceInPlugin must run first because it sets the lateinit activity
 * reference and the demo flag. If it has not run, the handler throws inside runCatching and
 * returns 1.
 */
package com.evtetec.hkdlprofile.weblogin

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.NavigationActionDecidable
import com.welvilin.ee.ra.rahybrid.plugin.Plugin
import java.lang.ref.WeakReference
import java.util.Locale

class WebLoginPlugin(config: PluginConfig) : Plugin(config), NavigationActionDecidable {
    private lateinit var activity: WeakReference<WebLoginActivity>
    private var isDemoFlow: Boolean = false

    override fun getId(): String = ID

    fun initAssignWebActivityReferenceInPlugin(activity: WebLoginActivity, isDemoFlow: Boolean) {
        this.activity = WeakReference(activity)
        this.isDemoFlow = isDemoFlow
    }

    override fun decidePolicy(url: String?): Int {
        url?.toUri()?.let { uri ->
            when ((uri.scheme ?: "").lowercase(Locale.ROOT)) {
                WHITELIST_SCHEME_HKDL -> {
                    return handleLoginDeeplinkUri(uri)
                }
            }
        }
        return 1
    }

    private fun handleLoginDeeplinkUri(uri: Uri): Int = runCatching {
        // The activity is held weakly, so once it has been collected get() gives null and the
        // method returns 1 without starting anything.
        activity.get()?.let { activity ->
            if (isDemoFlow) {
                // The demo flow relaunches WebLoginActivity with the a2sAuthCodeJwt query value as
                // jwt, which is null when that parameter is absent.
                val intent = Intent(activity.baseContext, WebLoginActivity::class.java)
                intent.putExtra("jwt", uri.getQueryParameter("a2sAuthCodeJwt"))
                intent.putExtra("signature", activity.signature)
                activity.startActivity(intent)
            } else {
                // Otherwise the same deeplink gets a signature query parameter appended and is
                // dispatched as ACTION_VIEW.
                val uriBuilder = uri.buildUpon()
                uriBuilder.appendQueryParameter("signature", activity.signature)
                val newUri = uriBuilder.build()
                val intent = Intent(Intent.ACTION_VIEW, newUri)
                activity.startActivity(intent)
            }
            return 0
        } ?: return 1
    }.getOrElse { throwable ->
        throwable.toString()

        return 1
    }

    companion object {
        const val ID = "WebLoginPlugin"
        const val WHITELIST_SCHEME_HKDL = "hkdl"
    }
}
