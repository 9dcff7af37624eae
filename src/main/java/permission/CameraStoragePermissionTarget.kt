/*
 * Lets a permission host expose the launcher used for camera, storage and microphone requests.
 */
package permission

import androidx.activity.result.ActivityResultLauncher

interface CameraStoragePermissionTarget : PermissionHost {
    fun cameraCallback(): ActivityResultLauncher<Array<String>>
}
