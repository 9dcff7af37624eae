/*
 * Opens this app's details screen in system settings: the intent carries a package URI built from
 * the context's package name and is started from the scanner activity.
 */
package com.evtetec.hkdlreservation.view.scanner

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenAppSettings(
    private val context: Context,
    private val activity: ScannerActivity,
): () -> Unit {
    override fun invoke() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        activity.startActivity(intent)
    }
}
