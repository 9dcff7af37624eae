/*
 * Runs a selfie camera screen and returns to the caller either a close result code or a confirm
 * result code that carries an image string. When the view is created, a device without a camera
 * gets a disabled state; otherwise the camera permission is requested. The permission callback
 * either starts the camera or shows a denied state whose button opens this app's system settings
 * page. onResume also tries to start the camera, and a permission check plus the isLaunchedCamera
 * flag keep the available state from being bound twice. The view's compress callback turns
 * captured bitmaps into Base64 JPEG text, and the string passed to onTakePhoto becomes the IMAGE
 * extra.
 */
package com.evtetec.hkdlcore.views.selfie

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.databinding.SelfieActivityBinding
import com.evtetec.hkdlcore.extensions.isDeviceHasCamera
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseActivity
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdluilib.view.scanner.CameraSelfieState
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class SelfieActivity : HKDLBaseActivity<SelfieActivityBinding>() {

    companion object {
        /**
         * Intent extra key under which the confirmed image string is returned.
         */
        const val IMAGE = "IMAGE"
        /**
         * Custom codes passed to setResult, so the caller can tell a close from a confirm.
         */
        const val SELFIE_RESULT_CODE_ON_CLICK_CLOSE_BUTTON = 10001
        const val SELFIE_RESULT_CODE_ON_CLICK_CONFIRM_BUTTON = 10002
    }

    /**
     * Created as a property initializer because activity result launchers must be registered
     * before the activity starts; the callback runs after the user answers the system permission
     * dialog.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission is granted.
                startSelfieCamera()
            } else {
                // Permission is denied.
                setSelfieViewPermissionDeniedState()
            }
        }

    /**
     * Set once the selfie view is bound to the available camera state and never reset, so later
     * onResume calls do not bind it again.
     */
    private var isLaunchedCamera = false

    override fun createViewBinding(layoutInflater: LayoutInflater): SelfieActivityBinding {
        return SelfieActivityBinding.inflate(LayoutInflater.from(this))
    }

    override fun SelfieActivityBinding.onViewCreated() {
        // Without a camera, no permission is requested and the view stays disabled.
        if (!this@SelfieActivity.isDeviceHasCamera()) {
            setSelfieViewDisabledState()
        } else {
            requestCameraPermission()
        }

        // Setup Header Bar
        val toolbar = binding.toolbar
        toolbar.setNavbarType(
            NavbarType.Close(
                baseContext.localize("camera.title.camera.text")
            )
        )
        // set icon, title text and separator visibility of Header
        val iconLeftColor = ContextCompat.getColor(root.context, R.color.white)
        // Tints the left icon and the title white and hides the separator; the icon's click
        // follows the same close path as a back press.
        toolbar.binding.apply {
            toolbarIconLeft.imageTintList = ColorStateList.valueOf(iconLeftColor)
            toolbarIconLeft.setOnClickListener { onClickCloseButton() }
            toolbarTitle.setTextColor(iconLeftColor)
            separator.visibility = View.GONE
        }
    }

    private fun onClickCloseButton() {
        setResult(SELFIE_RESULT_CODE_ON_CLICK_CLOSE_BUTTON)
        finish()
    }

    /**
     * Finishes with the confirm code and puts the received string under IMAGE.
     */
    private fun onClickConfirmButton(imageBase64: String) {
        val intent = Intent()
        intent.putExtra(IMAGE, imageBase64)
        setResult(SELFIE_RESULT_CODE_ON_CLICK_CONFIRM_BUTTON, intent)
        finish()
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    private fun startSelfieCamera() {
        // Called from both the permission callback and every onResume. After the user grants
        // access in settings and returns, the camera therefore starts. If both paths fire, the
        // flag stops a second bind.
        if (ContextCompat.checkSelfPermission(
                binding.root.context,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && isDeviceHasCamera() && !isLaunchedCamera
        ) {
            isLaunchedCamera = true
            binding.selfieView.bind(
                CameraSelfieState.AvailableToUseCamera(
                    cameraHints = baseContext.localize("camera.label.tips.text"),
                    retakeLabel = baseContext.localize("page.btn.retake.text"),
                    confirmLabel = baseContext.localize("page.btn.confirm.text"),
                    confirmHints = baseContext.localize("camera.label.tips_preview.text")
                ),
                imageCompressFunction = {
                    runCatching {
                        // Blocks the calling thread until encoding on the IO dispatcher returns;
                        // any thrown exception becomes null and then an empty string.
                        runBlocking(Dispatchers.IO) {
                            bitmapToBase64(it)
                        }
                    }.getOrNull() ?: ""
                },
                onTakePhoto = {
                    onClickConfirmButton(it)
                },
                onClickPermissionButton = { },
                lifecycleOwner = this
            )
        }
    }

    private fun setSelfieViewDisabledState() {
        binding.selfieView.bind(
            cameraState = CameraSelfieState.Disabled(
                disabledLabel = baseContext.localize("page.paragraph.camera_not_working.text")
            ),
            imageCompressFunction = { "" },
            onTakePhoto = {},
            onClickPermissionButton = {},
            lifecycleOwner = this
        )
    }

    private fun setSelfieViewPermissionDeniedState() {
        binding.selfieView.bind(
            cameraState = CameraSelfieState.PermissionDenied(
                permissionLabel = baseContext.localize("page.paragraph.camera_access_denied.text"),
                buttonLabel = baseContext.localize("page.btn.go_to_setting.text")
            ),
            imageCompressFunction = { "" },
            onTakePhoto = {},
            onClickPermissionButton = {
                val i = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                i.data = uri
                startActivity(i)
            },
            lifecycleOwner = this
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back presses finish with the close code, exactly like the toolbar icon.
        onClickCloseButton()
    }

    /**
     * Fits the bitmap inside 1024x1024 while keeping its aspect ratio, JPEG-encodes it at quality
     * 60 and returns single-line Base64.
     */
    fun bitmapToBase64(bitmap: Bitmap): String {
        // Resize image to a maximum size of 1024x1024
        val maxSize = 1024
        // The smaller ratio decides. For 3000x2000, min(0.3413, 0.512) is 0.3413, which gives
        // 1024x682. For 800x600 the ratio is 1.28, so the bitmap is kept and never upscaled.
        val ratio = minOf(
            maxSize.toFloat() / bitmap.width,
            maxSize.toFloat() / bitmap.height
        )
        val finalBitmap = if (ratio < 1) {
            val newWidth = (bitmap.width * ratio).toInt()
            val newHeight = (bitmap.height * ratio).toInt()
            Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        } else {
            bitmap
        }

        // Compress to JPEG with quality 60 to reduce file size
        val byteArrayOutputStream = ByteArrayOutputStream()
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)

        // Recycle the resized bitmap if it was created
        if (finalBitmap != bitmap) {
            finalBitmap.recycle()
        }

        val byteArray = byteArrayOutputStream.toByteArray()
        // NO_WRAP keeps the encoded text free of line breaks.
        return android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP)
    }

    override fun onResume() {
        super.onResume()
        // Retries the camera start on each resume, for example after returning from settings.
        startSelfieCamera()
    }
}
