/*
 * Lets a permission host expose the launcher for coarse, fine and background location requests.
 */
package permission

import androidx.activity.result.ActivityResultLauncher

interface LocationPermissionTarget : PermissionHost {
    fun locationCallback(): ActivityResultLauncher<Array<String>>
}
