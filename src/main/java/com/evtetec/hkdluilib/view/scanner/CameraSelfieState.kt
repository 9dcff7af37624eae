/*
 * Sealed set of selfie camera screen states, each holding the text it shows; only the usable state
 * carries retake and confirm labels.
 */
package com.evtetec.hkdluilib.view.scanner

/**
 * Camera Selfie UI States
 */

sealed class CameraSelfieState {
    data class PermissionDenied(val permissionLabel: String, val buttonLabel: String) : CameraSelfieState()
    data class Disabled(val disabledLabel: String) : CameraSelfieState()
    data class AvailableToUseCamera(val cameraHints: String, val retakeLabel: String, val confirmLabel: String, val confirmHints: String ) : CameraSelfieState()
}
