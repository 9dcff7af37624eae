/*
 * Runs a QR code scanner screen that ends with one of three custom result codes. onViewCreated
 * reads an optional regex from the extras, then either shows a disabled camera state or asks for
 * camera permission. The permission callback and onResume both call startScannerCamera, which
 * binds the live scanner once, guarded by isLaunchedCamera. Each scan goes to
 * validateAndSendQrCodeResult, where isScanning lets one scan through at a time.
 */
package com.evtetec.hkdlcore.views.scanner

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import com.evtetec.hkdlcore.databinding.ScannerTicketActivityBinding
import com.evtetec.hkdlcore.extensions.isDeviceHasCamera
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseActivity
import com.evtetec.hkdluilib.view.scanner.CameraState
import com.evtetec.hkdluilib.view.scanner.FloatingPromptDisplayModel

class ScannerTicketActivity : HKDLBaseActivity<ScannerTicketActivityBinding>() {
    companion object {
        /**
         * The result intent holds the accepted values under this key as a String array, while
         * BUNDLE_KEY_REGEX is the input key read at creation.
         */
        const val BUNDLE_KEY_QR_CODE = "BUNDLE_KEY_QR_CODE"
        const val BUNDLE_KEY_REGEX = "BUNDLE_KEY_REGEX"
        /**
         * Callers tell outcomes apart by these codes, not by RESULT_OK.
         */
        const val SCANNER_TICKET_RESULT_CODE_ON_CLICK_CLOSE_BUTTON = 10001
        const val SCANNER_TICKET_RESULT_CODE_ON_SCAN_VALID_QR_CODE = 10002
        const val SCANNER_TICKET_RESULT_CODE_ON_CLICK_MANUAL_INPUT_BUTTON = 10003
    }

    /**
     * Set on the first successful bind and not cleared in this class, so later onResume calls
     * leave the scanner as it is.
     */
    private var isLaunchedCamera: Boolean = false
    /**
     * True while a scan is being handled, and reset only by the invalid prompt's onPromptShown
     * callback, since a valid scan finishes the activity.
     */
    private var isScanning: Boolean = false
    private var qrCodeValidateRegexPattern: String? = null

    /**
     * A denial shows the permission denied state with a button into app settings, and a grant
     * binds the live scanner.
     */
    private val cameraPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) startScannerCamera()
        else setScannerTicketViewPermissionDeniedState()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ScannerTicketActivityBinding.inflate(LayoutInflater.from(this))

    override fun ScannerTicketActivityBinding.onViewCreated() {
        qrCodeValidateRegexPattern = intent.extras?.getString(BUNDLE_KEY_REGEX)

        // Without a camera no permission is requested, and the camera check in startScannerCamera
        // also keeps onResume from binding the scanner.
        if (!isDeviceHasCamera()) setScannerTicketViewDisabledState()
        else  requestCameraPermission()

        binding.title.apply {
            text = context.localize("scanner.title.scanner.text")
        }
        binding.close.setOnClickListener {
            onClickCloseButton()
        }
    }

    /**
     * There is no super call, so back acts as the close button and the caller gets the close
     * result code.
     */
    override fun onBackPressed() {
        onClickCloseButton()
    }

    override fun onResume() {
        super.onResume()
        startScannerCamera()
    }

    private fun onClickCloseButton() {
        setResult(SCANNER_TICKET_RESULT_CODE_ON_CLICK_CLOSE_BUTTON)
        finish()
    }

    private fun onClickManualInputButton() {
        setResult(SCANNER_TICKET_RESULT_CODE_ON_CLICK_MANUAL_INPUT_BUTTON)
        finish()
    }

    private fun onScanValidQrCode(qrCodeValues: List<String>) {
        // Reuses the launching intent, so the result also keeps its original extras, including the
        // regex when one was given.
        val intentData = intent.apply {
            putExtra(BUNDLE_KEY_QR_CODE, qrCodeValues.toTypedArray())
        }
        setResult(SCANNER_TICKET_RESULT_CODE_ON_SCAN_VALID_QR_CODE, intentData)
        finish()
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(CAMERA)
    }

    private fun setScannerTicketViewDisabledState() {
        binding.scannerTicketView.bind(CameraState.Disabled(baseContext.localize("page.paragraph.camera_not_working.text")),
            {  }, {  }, {  }, this)
    }

    private fun setScannerTicketViewPermissionDeniedState() {
        binding.scannerTicketView.bind(CameraState.PermissionDenied(baseContext.localize("page.paragraph.camera_access_denied.text"), baseContext.localize("page.btn.go_to_setting.text")),
            { }, {
                // Opens this app's details page in system settings, addressed by a package scheme
                // URI, where the user can grant the camera permission.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }, {}, this)
    }

    private fun showInvalidPrompt() {
        binding.scannerTicketView.showScanPrompt(
            floatingPromptDisplayModel = FloatingPromptDisplayModel(
                message = baseContext.localize("scanner.label.invalid_code.text"),
                isValid = false
            ),
            onPromptShown = {
                isScanning = false
            })
    }

    private fun startScannerCamera() {
        // Binds only when permission is granted, a camera exists and nothing was bound yet, and it
        // runs from both the permission callback and onResume.
        if ((ContextCompat.checkSelfPermission(binding.root.context, CAMERA) == PackageManager.PERMISSION_GRANTED) &&
            isDeviceHasCamera() &&
            !isLaunchedCamera) {
            isLaunchedCamera = true
            binding.scannerTicketView.bind(CameraState.AvailableToUseCamera(baseContext.localize("scanner.label.tips.text"), baseContext.localize("scanner.btn.manual_input.text")),
                ::validateAndSendQrCodeResult, {}, ::onClickManualInputButton, this)
        }
    }

    private fun validateAndSendQrCodeResult(qrCode: String) {
        // Scans that arrive while one is being handled are dropped.
        if (!isScanning) {
            isScanning = true
            // With no pattern, or a blank one, any scanned text is accepted as a single value.
            if(qrCodeValidateRegexPattern.isNullOrBlank()) onScanValidQrCode(listOf(qrCode))
            else {
                // Collects the values of all match groups, dropping each match's first (the whole match)
                runCatching {
                    // An invalid pattern throws inside runCatching and shows the invalid prompt.
                    // With "(\d+)-(\d+)" on "12-34", the groups are ["12-34","12","34"], which
                    // yields ["12","34"]. A pattern without groups leaves only its dropped whole
                    // match, so it counts as invalid.
                    qrCodeValidateRegexPattern!!.toRegex(RegexOption.IGNORE_CASE)
                        .findAll(qrCode)
                        .map { it.groups.drop(1) }
                        .flatten()
                        .map { it?.value }
                        .toList()
                        .filterNotNull()
                }.getOrNull()?.takeIf { it.isNotEmpty() }?.let(::onScanValidQrCode)
                    ?: showInvalidPrompt()
            }
        }
    }
}
