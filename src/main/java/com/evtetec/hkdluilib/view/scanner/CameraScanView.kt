/*
 * Shows one of several camera states in a layout inflated from ViewCameraBinding and, when the
 * camera permission is granted, runs a back-camera preview whose frames go to a QR code analyzer.
 * bind must be called first. It makes the view visible, toggles the child views for the given
 * CameraState, then binds Preview and ImageAnalysis use cases to the supplied LifecycleOwner
 * through the shared ProcessCameraProvider future. Each found code goes from the analyzer listener
 * to onScanCode. showScanPrompt reuses the prompt view to flash a colored message through
 * slideUpWithFadeOut.
 */
package com.evtetec.hkdluilib.view.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.evtetec.hkdluilib.databinding.ViewCameraBinding

class CameraScanView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    private val binding: ViewCameraBinding

    init {
        binding = ViewCameraBinding.inflate(LayoutInflater.from(context), this, true)
        // Stays hidden until bind is called, which sets it visible.
        visibility = GONE
    }

    /**
     * Property initializers and init blocks run in source order, so binding is assigned before
     * this line reads binding.root.context; moving this above the init block would read an
     * unassigned binding.
     */
    private val cameraProviderFuture = ProcessCameraProvider.getInstance(binding.root.context)

    fun bind(
        cameraState: CameraState,
        onScanCode: (String) -> Unit,
        onClickPermissionButton: (() -> Unit)? = null,
        lifecycleOwner: LifecycleOwner
    ) {
        visibility = VISIBLE
        // Each child is shown only for its own state. This block only ever hides scanHints; the
        // delayed task below is what shows it.
        binding.permissionDeniedButton.isVisible = cameraState is CameraState.PermissionDenied
        binding.permissionDeniedLabel.isVisible = cameraState is CameraState.PermissionDenied
        binding.permissionDeniedContainer.isVisible = cameraState is CameraState.PermissionDenied
        binding.disabledLabel.isVisible = cameraState is CameraState.Disabled
        binding.cameraCaptureAreaView.isVisible = cameraState is CameraState.AvailableToUseCamera
        binding.scanPrompt.isVisible = cameraState is CameraState.AvailableToUseCamera
        if (cameraState !is CameraState.AvailableToUseCamera) binding.scanHints.isVisible = false

        when (cameraState) {
            is CameraState.AvailableToUseCamera -> {
                binding.scanHints.text = cameraState.cameraHints
                // The top padding is computed 550 ms after bind, as getRectangleBottom plus
                // 16.dpToPx. The hints then show only if their text is non-empty.
                binding.cameraCaptureAreaView.postDelayed({
                    // Adjust the scan hints padding to ensure it is placed below scan rectangle
                    binding.scanHints.setPadding(
                        0,
                        (binding.cameraCaptureAreaView.getRectangleBottom() + 16.dpToPx(binding.root.context)).toInt(),
                        0,
                        0
                    )
                    binding.scanHints.isVisible = binding.scanHints.text.isNotEmpty()
                }, 550L)
            }
            is CameraState.Disabled -> {
                binding.disabledLabel.text = cameraState.disabledLabel
            }
            is CameraState.PermissionDenied -> {
                binding.permissionDeniedLabel.text = cameraState.permissionLabel
                binding.permissionDeniedButton.text = cameraState.buttonLabel
                // If onClickPermissionButton is null, the button still gets a listener but a click
                // does nothing.
                binding.permissionDeniedButton.setOnClickListener {
                    onClickPermissionButton?.invoke()
                }
            }
            else -> {}
        }

        // Binding the camera depends only on the runtime CAMERA permission, not on cameraState.
        // get() blocks the calling thread until the provider future completes.
        if (ContextCompat.checkSelfPermission(
                binding.root.context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            bindCameraPreview(cameraProviderFuture.get(), onScanCode, lifecycleOwner)
        }
    }

    private fun bindCameraPreview(
        cameraProvider: ProcessCameraProvider,
        onScanCode: (String) -> Unit,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Clearing the earlier use cases lets a repeated bind call replace the Preview and
        // ImageAnalysis from a prior call instead of adding to them.
        cameraProvider.unbindAll()
        binding.preview.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        preview.setSurfaceProvider(
            binding.preview.surfaceProvider
        )
        val imageAnalysis = ImageAnalysis.Builder().build()
        // Frames are analyzed on the main executor, so onScanCode runs on the main thread. Only
        // found codes are forwarded, and misses are ignored.
        imageAnalysis.setAnalyzer(
            ContextCompat.getMainExecutor(binding.root.context),
            QRCodeImageAnalyzer(object : QRCodeFoundListener {
                override fun onQRCodeFound(qrCode: String) {
                    onScanCode(qrCode)
                }
                override fun qrCodeNotFound() = Unit
            })
        )
        // CameraX opens and closes the camera as lifecycleOwner's lifecycle starts and stops.
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            imageAnalysis,
            preview
        )
    }

    fun showScanPrompt(
        floatingPromptDisplayModel: FloatingPromptDisplayModel,
        onPromptShown: () -> Unit
    ) {
        // The tint comes from isValid; for example, false selects invalidColorRes. displayDuration
        // becomes the pause before the fade, and onPromptShown runs once the fade ends.
        with(binding.scanPrompt) {
            text = floatingPromptDisplayModel.message
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (floatingPromptDisplayModel.isValid) floatingPromptDisplayModel.validColorRes else floatingPromptDisplayModel.invalidColorRes
                )
            )
            slideUpWithFadeOut(
                fadeOutDelayMs = floatingPromptDisplayModel.displayDuration,
                onEnd = onPromptShown
            )
        }
    }
}
