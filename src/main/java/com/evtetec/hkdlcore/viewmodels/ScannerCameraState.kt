/*
 * Sealed set of three camera screen states: started, permission denied or disabled.
 */
package com.evtetec.hkdlcore.viewmodels

sealed interface ScannerCameraState {
    object ScannerCameraViewStart : ScannerCameraState
    object ScannerCameraViewPermissionDeniedState : ScannerCameraState
    object ScannerCameraViewDisabledState : ScannerCameraState
}
