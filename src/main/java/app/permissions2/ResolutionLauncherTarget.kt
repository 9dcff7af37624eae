package app.permissions2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import permission.PermissionHost

/**
 * Provides an [ActivityResultLauncher] to trigger an intent that has the ability to resolve
 * a problem within the intents request. e.g. Location Settings.
 */
interface ResolutionLauncherTarget : PermissionHost {
    /**
     * Receives the outcome of a settings resolution, such as the location settings dialog.
     */
    val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>
}
