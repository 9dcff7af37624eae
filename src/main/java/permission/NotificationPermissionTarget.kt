/*
 * Lets a permission host expose a launcher that requests a single permission string.
 */
package permission

import androidx.activity.result.ActivityResultLauncher

interface NotificationPermissionTarget : PermissionHost {
    fun notificationCallback(): ActivityResultLauncher<String>
}
