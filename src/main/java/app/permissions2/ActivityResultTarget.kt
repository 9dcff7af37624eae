/*
 * Permission host that also exposes a launcher for plain intents, needed for enabling Bluetooth.
 */
package app.permissions2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import permission.PermissionHost

interface ActivityResultTarget : PermissionHost {
    val intentLauncher: ActivityResultLauncher<Intent>
}
