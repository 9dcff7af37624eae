/*
 * Sealed scanner camera screen states with their display text; the manual input label defaults to
 * null.
 */
package com.evtetec.hkdluilib.view.scanner

/**
 * Camera UI States
 */
sealed class CameraState {
    data class PermissionDenied(val permissionLabel: String, val buttonLabel: String) : CameraState()
    data class Disabled(val disabledLabel: String) : CameraState()
    data class AvailableToUseCamera(val cameraHints: String, val manualInputLabel: String? = null) : CameraState()
}
