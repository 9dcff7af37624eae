/*
 * Shows a full-screen ticket scanner: a camera view hosted through AndroidView, with a title bar
 * laid over it, driven by the camera state that ScannerCameraViewModel exposes.
 * ScannerCameraComposable picks that state. On first composition it asks for the camera
 * permission, or marks the camera disabled when the device has none. On every resume it checks the
 * permission again. ScannerCameraContent turns the state into CameraScanTicketView.bind calls,
 * sends scanned codes through the view model's validation to the caller, and shows an invalid-code
 * prompt while the view model flags one.
 */
package com.evtetec.hkdlcore.views.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.constants.AutomationID
import com.evtetec.hkdlcore.extensions.isDeviceHasCamera
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.viewmodels.ScannerCameraState
import com.evtetec.hkdlcore.viewmodels.ScannerCameraViewModel
import com.evtetec.hkdluilib.view.scanner.CameraAccessibility
import com.evtetec.hkdluilib.view.scanner.CameraScanTicketView
import com.evtetec.hkdluilib.view.scanner.CameraState
import com.evtetec.hkdluilib.view.scanner.FloatingPromptDisplayModel

/**
 * Entry point for the scanner screen; the view model owns the camera state, the invalid-prompt
 * flag and the manual-input flag, and this function only reads them and calls the view model's
 * setters.
 */
@Composable
fun ScannerCameraComposable(
    text: String? = null,
    viewModel: ScannerCameraViewModel,
    onBack: () -> Unit = {},
    onQrCodeResult: ((list: List<String>) -> Unit) = {},
    manualInputText: String? = null,
    onManualInput: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    val context = LocalContext.current
    // Each collected flow triggers recomposition on change, which in turn reruns the AndroidView
    // update block below with the new values.
    val cameraState by viewModel.cameraState.collectAsState()
    val showInvalidPrompt by viewModel.showInvalidPrompt.collectAsState(initial = false)
    val showManualInput by viewModel.isShowManualInput.collectAsState()
    // The system dialog's answer is mapped to a camera state by tryLaunchCamera; this callback
    // does not check for camera hardware, but the launcher is only started when a camera exists.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
            tryLaunchCamera(viewModel, isGranted)
        }

    // Runs on every ON_RESUME, so a permission granted or revoked in system settings while the app
    // was in the background is picked up when the user comes back.
    LifecycleResumeEffect(Unit) {
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (context.isDeviceHasCamera()) {
            tryLaunchCamera(viewModel, hasCameraPermission)
        } else {
            viewModel.setCameraState(ScannerCameraState.ScannerCameraViewDisabledState)
        }

        // Nothing is acquired on resume, so there is nothing to release on pause or dispose.
        onPauseOrDispose { }
    }

    // Runs once per entry into composition; it asks for permission even when it is already
    // granted, in which case the launcher's callback reports a grant and the start state is set
    // again.
    LaunchedEffect(Unit) {
        if (!context.isDeviceHasCamera()) {
            viewModel.setCameraState(ScannerCameraState.ScannerCameraViewDisabledState)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Caller content is composed only while the view model's manual-input flag is true, and it is
    // emitted before the scanner content.
    if (showManualInput) content?.invoke()
    // A null title becomes an empty string and a null manual-input label falls back to the
    // localized default; a scanned code is passed to the view model, and whatever list it returns
    // is forwarded to onQrCodeResult.
    ScannerCameraContent(
        text = text ?: "",
        state = cameraState,
        showInvalidPrompt = showInvalidPrompt,
        manualInputText = (manualInputText ?: context.localize("scanner.btn.manual_input.text")),
        onManualInput = onManualInput,
        onBack = onBack,
        onDismissInvalidPrompt = {
            viewModel.setIsScanning(false)
            viewModel.toggleShowInvalidPrompt()
        },
        onQrCodeScanned = { qrCode ->
            val validatedCodes = viewModel.validateAndSendQrCodeResult(qrCode)
            onQrCodeResult(validatedCodes)
        }
    )
}

/**
 * Maps a permission result to a camera state; callers decide beforehand whether the device has a
 * camera, since this function does not check.
 */
private fun tryLaunchCamera(viewModel: ScannerCameraViewModel, isGranted: Boolean) {
    if (isGranted) {
        viewModel.setCameraState(ScannerCameraState.ScannerCameraViewStart)
    } else {
        viewModel.setCameraState(ScannerCameraState.ScannerCameraViewPermissionDeniedState)
    }
}


/**
 * Uses the default null state, which falls into the else branch, so the preview shows only the
 * title bar over an unbound camera view.
 */
@Preview
@Composable
fun PreviewScannerTicketComposable() {
    ScannerCameraContent(
        modifier = Modifier,
        text = ""
    )
}

/**
 * Stateless apart from the bind-once flag; every change to state or showInvalidPrompt reaches the
 * camera view through the AndroidView update block.
 */
@Composable
private fun ScannerCameraContent(
    modifier: Modifier = Modifier,
    text: String,
    state: ScannerCameraState? = null,
    showInvalidPrompt: Boolean = false,
    manualInputText: String? = null,
    onManualInput: (() -> Unit)? = null,
    onBack: () -> Unit = {},
    onDismissInvalidPrompt: () -> Unit = {},
    onQrCodeScanned: (String) -> Unit = {},
) {

    val context = LocalContext.current
    // Set once the live camera has been bound, so it is only bound a single time.
    val scannerPermissionRequester = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Rebuilt on each recomposition; it carries the test tags that the camera view applies to its
    // inner elements.
    val cameraAccessibility = CameraAccessibility(
        textDescription = AutomationID.SCANNER_TEXT_DESCRIPTION.value,
        btnGoToSetting = AutomationID.SCANNER_BTN_GO_TO_SETTING.value,
        btnManualInput = AutomationID.SCANNER_BTN_MANUAL_INPUT.value,
        textScanningInvalid = AutomationID.SCANNER_TEXT_SCANNING_INVALID.value,
        cameraScanning = AutomationID.SCANNER_CAMERA_SCANNING.value,
        textScanningDescription = AutomationID.SCANNER_TEXT_SCANNING_DESCRIPTION.value
    )

    Box(
        modifier = modifier
    ) {
        // The factory creates the camera view once, while update runs after creation and again
        // whenever a value it reads changes.
        AndroidView(
            factory = { context ->
                CameraScanTicketView(context)
            },
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            update = { view ->
                if (showInvalidPrompt) {
                    // Shown on every update pass while the flag is true; dismissing it calls back
                    // into the view model, which clears the scanning flag and toggles the prompt
                    // off.
                    view.showScanPrompt(
                        FloatingPromptDisplayModel(false, context.localize("scanner.label.invalid_code.text"))
                    ) { onDismissInvalidPrompt() }
                }
                when (state) {
                    // The disabled state binds no-op settings and scan callbacks, so only the
                    // message and the manual-input button do anything.
                    ScannerCameraState.ScannerCameraViewDisabledState -> {
                        view.bind(
                            cameraState = CameraState.Disabled(context.localize("page.paragraph.camera_not_working.text")),
                            accessibilityIds = cameraAccessibility,
                            goToSettingButtonClick = { },
                            onScanTicketCodeResult = { },
                            manualInputButtonText = manualInputText,
                            onManualInputButtonClick = onManualInput,
                            lifecycleOwner = lifecycleOwner
                        )
                    }

                    ScannerCameraState.ScannerCameraViewPermissionDeniedState -> {
                        // The settings button opens this app's own details page, addressed by a
                        // package URI built from the context's package name.
                        view.bind(
                            cameraState = CameraState.PermissionDenied(
                                context.localize("page.paragraph.camera_access_denied.text"),
                                context.localize("page.btn.go_to_setting.text")
                            ),
                            accessibilityIds = cameraAccessibility,
                            goToSettingButtonClick = {
                                val appSettings =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                                        intent.data =
                                            Uri.fromParts("package", context.packageName, null)
                                    }
                                context.startActivity(appSettings)
                            },
                            onScanTicketCodeResult = { },
                            manualInputButtonText = manualInputText,
                            onManualInputButtonClick = onManualInput,
                            lifecycleOwner = lifecycleOwner
                        )
                    }

                    ScannerCameraState.ScannerCameraViewStart -> {
                        // update runs on every recomposition, so this flag keeps the live camera
                        // from being bound more than once while this composable stays in the tree.
                        // The camera check is repeated so a device with no camera never binds the
                        // live camera.
                        if (context.isDeviceHasCamera() && !scannerPermissionRequester.value) {
                            // Once set, the flag stays true for as long as this composable remains
                            // composed, so a later return to the start state does not bind the
                            // live camera again.
                            scannerPermissionRequester.value = true
                            // This is the only bind that forwards scan results; each decoded
                            // string goes to onQrCodeScanned and from there through the view
                            // model's validation.
                            view.bind(
                                cameraState = CameraState.AvailableToUseCamera(context.localize("scanner.label.tips.text")),
                                accessibilityIds = cameraAccessibility,
                                goToSettingButtonClick = { },
                                onScanTicketCodeResult = { barcodeResult ->
                                    onQrCodeScanned(barcodeResult)
                                },
                                manualInputButtonText = manualInputText,
                                onManualInputButtonClick = onManualInput,
                                lifecycleOwner = lifecycleOwner
                            )
                        }
                    }

                    else -> {}
                }
            }
        )

        // Declared after the camera view in the Box, so it draws on top of the preview; the
        // status-bar inset padding keeps its 45dp row below the system bar.
        TitleBar(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .align(Alignment.TopCenter)
                .height(45.dp)
                .fillMaxWidth(),
            text = text,
            onBack = onBack
        )
    }
}

/**
 * A fixed-layout navigation row whose test tag covers the whole bar, with its own tag on the
 * title.
 */
@Composable
private fun TitleBar(modifier: Modifier = Modifier, text: String, onBack: () -> Unit = {}) {
    Box(
        modifier = modifier
            .semantics { testTag = AutomationID.SCANNER_BTN_NAV_BAR.value }
    ) {
        // The close icon has no content description and is 24dp, tinted white; tapping it only
        // calls onBack, leaving any navigation to the caller.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable {
                    onBack()
                },
            colorFilter = ColorFilter.tint(colorResource(id = R.color.white))
        )

        // The title is centred independently of the icon, so a long title can run under the close
        // button.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .semantics { testTag = AutomationID.SCANNER_TEXT_NAV_BAR_TITLE.value },
            color = colorResource(id = R.color.white),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.inspiretwdc_black))
        )
    }
}
