/*
 * Registers a handler for the permissions flow deep link. The handler turns the incoming Uri into
 * an Intent that opens FtueActivity with the action ftue_start_lob, and copies the feature,
 * success and ignoreOptionals query parameters into extras. registerFlowLink returns the same
 * handler, so calls can be chained.
 */
package app.zalnotix

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import com.evtetec.wdpro.commons.deeplink.PermissionsLink
import com.evtetec.wdpro.support.ftue.FtueActivity
import java.util.Locale

/**
 * Defines how the permissions flow deep link is handled, which screen is shown.
 */
class FtueDeepLinkHandler(private val context: Context) : NavigationRegistry() {

    fun registerFlowLink(): FtueDeepLinkHandler {
        register(PermissionsLink.FLOW.link) { request: Uri ->
            val intent = Intent(context, FtueActivity::class.java)
            intent.action = "ftue_start_lob"
            // The feature extra is always put, even when the parameter is absent and the value is
            // null.
            intent.putExtra("feature", request.getQueryParameter("feature"))
            request.getQueryParameter("success")?.let { intent.putExtra("success", it) }
            request.getQueryParameter("ignoreOptionals")?.let {
                val s = it.lowercase(Locale.US)
                // Only the value "false", in any letter case, yields false. Any other value, such
                // as "yes", "1" or an empty string, yields true.
                intent.putExtra("ignoreOptionals", s == "true" || s != "false")
            }
            IntentNavigationEntry.Builder(intent).build()
        }
        return this
    }
}
