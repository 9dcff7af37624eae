/*
 * Launches the system photo picker limited to images.
 */
package ui.messaging

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A null launcher does nothing.
 */
fun launchPickMedia(pickMedia: ActivityResultLauncher<PickVisualMediaRequest>?) {
    pickMedia?.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
}
