package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system settings screen of this app, where a permission denied for good can be granted
 * again. A null context opens nothing.
 */
fun openAppSettings(context: Context?) {
    context ?: return
    // The context may not be an Activity, so the settings screen starts in a new task.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .setData(Uri.fromParts("package", context.packageName, null))
    context.startActivity(intent)
}
