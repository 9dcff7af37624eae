/*
 * Turns a URI string into a navigation entry that opens it with an ACTION_VIEW intent. It returns
 * null when no installed activity resolves the intent, so callers can skip navigation instead of
 * failing to launch.
 */
package com.evtetec.wdpro.mmdp.partyselection

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import javax.inject.Inject

class GPayNavigationEntryProviderImpl @Inject constructor(
        private val context: Context) : GPayNavigationEntryProvider {

    override fun getGPayNavigationEntry(uri: String): NavigationEntry<*>? {
        return with(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) {
            if (resolveActivity(context.packageManager) != null) {
                IntentNavigationEntry.Builder(this).build()
            } else {
                null
            }
        }
    }
}
