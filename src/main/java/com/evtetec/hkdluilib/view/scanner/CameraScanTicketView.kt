/*
 * Hosts the camera scanning screen: a preview with a cleared capture frame on top, plus labels and
 * buttons that change with a CameraState. bind must be called to show the view. It sets the
 * overlay tint, visibility and texts for the state, aligns the hint and prompt labels to the frame
 * after a delay, and binds preview and QR analysis to the given lifecycle when camera permission
 * is granted. Decoded codes reach the caller through onScanCode, and showScanPrompt reports
 * results by tinting and animating the prompt and recolouring the frame border.
 */
package com.evtetec.hkdluilib.view.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewCameraTicketBinding
import com.google.common.util.concurrent.ListenableFuture
import app.di2.ColorIds

class CameraScanTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewCameraTicketBinding =
        ViewCameraTicketBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Requested at construction so the provider may already be ready by the time bind needs it;
     * bind reads it with a blocking get.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    init {
        // Hidden until bind sets it visible.
        isVisible = false
        cameraProviderFuture = ProcessCameraProvider.getInstance(binding.root.context)
    }

    private fun bindCameraPreview(
        cameraProvider: ProcessCameraProvider,
        onScanCode: ((code: String) -> Unit),
        lifecycleOwner: LifecycleOwner
    ) {
        // Dropping earlier bindings first means repeated bind calls replace, rather than add to,
        // the active use cases.
        cameraProvider.unbindAll()

        //Set preview surface property
        binding.preview.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        //Create and set object for configuration
        val preview = Preview.Builder().build()
        //Set which lens of the camera to be used
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        //Set the current surface to be used to draw the frame
        preview.setSurfaceProvider(binding.preview.surfaceProvider)

        //Analyzer
        val imageAnalysis = ImageAnalysis.Builder().build()
        // The analyzer runs on the main thread; found codes are forwarded to onScanCode and misses
        // are ignored.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(binding.root.context), QRCodeImageAnalyzer(object : QRCodeFoundListener {
            override fun onQRCodeFound(qrCode: String) {
                onScanCode.invoke(qrCode)
            }

            override fun qrCodeNotFound() {
            }
        }))

        //Assign frame
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            imageAnalysis,
            preview
        )
    }

    private fun setViewMarginUnderCameraCaptureAreaView(
        view: View,
        isViewUpperThanCaptureArea: Boolean,
        marginTopInPx: Int = 0,
        isVisible: Boolean = true,
    ) {
        // The edges come from the capture view's height when the runnable runs, and that height is
        // zero before layout, so the read is postponed 550 ms; each call posts its own runnable.
        binding.cameraCaptureAreaView.postDelayed(
            {
                //Handle layout dynamically
                if (view.layoutParams is MarginLayoutParams) {
                    val y = if (isViewUpperThanCaptureArea) {
                        binding.cameraCaptureAreaView.getRectangleTop().toInt()
                    } else {
                        binding.cameraCaptureAreaView.getRectangleBottom().toInt()
                    }
                    val layoutParams = view.layoutParams as MarginLayoutParams
                    // Top margin is the rectangle edge plus the offset; bottom edge 760 with
                    // 16 dp at density 2 gives 792.
                    layoutParams.setMargins(layoutParams.leftMargin, y + marginTopInPx, layoutParams.rightMargin, layoutParams.bottomMargin)
                    view.layoutParams = layoutParams
                    // With the default isVisible, scanHints, which a non-camera state hides,
                    // becomes visible only once this runnable repositions it.
                    view.isVisible = isVisible
                }
            },
            550
        )
    }

    fun bind(
        cameraState: CameraState,
        onScanCode: ((code: String) -> Unit),
        onClickPermissionButton: (() -> Unit)? = null,
        onClickManualInput: (() -> Unit)? = null,
        lifecycleOwner: LifecycleOwner
    ) {
        // Each call sets every state-dependent visibility below, except scanHints, which is only
        // hidden here and is shown by the delayed repositioning.
        visibility = VISIBLE
        //Overlay
        val isOverlayEnabled = cameraState is CameraState.AvailableToUseCamera
        binding.overlay.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (isOverlayEnabled) {
                    R.color.hyperion_slate_900_80_opacity
                } else {
                    ColorIds.hyperion_blue_900
                }
            )
        )

        //Permission denied
        val isPermissionDeniedState = cameraState is CameraState.PermissionDenied
        binding.permissionDeniedButton.isVisible = isPermissionDeniedState
        binding.permissionDeniedLabel.isVisible = isPermissionDeniedState
        binding.permissionDeniedContainer.isVisible = isPermissionDeniedState
        //Disabled
        val isDisabledState = cameraState is CameraState.Disabled
        binding.disabledLabel.isVisible = isDisabledState
        //Camera
        binding.cameraCaptureAreaView.isVisible = isOverlayEnabled
        binding.scanPrompt.isVisible = isOverlayEnabled
        binding.manualInput.isVisible = isOverlayEnabled
        if (!isOverlayEnabled) binding.scanHints.isVisible = false
        if (isOverlayEnabled) {
            //Manual scan
            binding.manualInput.text = (cameraState as CameraState.AvailableToUseCamera).manualInputLabel
            //Hint head text
            binding.scanHints.text = cameraState.cameraHints
            setViewMarginUnderCameraCaptureAreaView(
                view = binding.scanHints,
                marginTopInPx = 16.dpToPx(binding.root.context).toInt(),
                isViewUpperThanCaptureArea = false,
            )
            // The negative offset lifts the prompt above the frame: a top edge of 280 with -42 dp
            // at density 2 gives 196.
            setViewMarginUnderCameraCaptureAreaView(
                view = binding.scanPrompt,
                marginTopInPx = -42.dpToPx(binding.root.context).toInt(),
                isViewUpperThanCaptureArea = true,
            )
            //onClickManualInput
            binding.manualInput.setOnClickListener {
                // setOnClickListener replaces any earlier listener, so rebinding does not stack
                // handlers; a null callback makes the click do nothing.
                onClickManualInput?.invoke()
            }
        } else if (isDisabledState) {
            //Camera disabled
            binding.disabledLabel.text = (cameraState as CameraState.Disabled).disabledLabel
        } else if (isPermissionDeniedState) {
            //Permission denied
            binding.permissionDeniedLabel.text = (cameraState as CameraState.PermissionDenied).permissionLabel
            binding.permissionDeniedButton.text = cameraState.buttonLabel
            binding.permissionDeniedButton.setOnClickListener {
                onClickPermissionButton?.invoke()
            }
        }

        val cameraPermission =
            ContextCompat.checkSelfPermission(binding.root.context, Manifest.permission.CAMERA)
        val isCameraPermissionGranted = cameraPermission == PackageManager.PERMISSION_GRANTED
        // Camera binding depends only on the runtime permission, not on cameraState, so a granted
        // permission starts preview and analysis in any state.
        if (isCameraPermissionGranted) {
            // get blocks until the ProcessCameraProvider is available.
            val cameraProvider = cameraProviderFuture.get()
            bindCameraPreview(
                cameraProvider = cameraProvider,
                onScanCode = onScanCode,
                lifecycleOwner = lifecycleOwner
            )
        }
    }

    /**
     * Shows a result message: the prompt gets the valid or invalid tint, and the frame border
     * turns white or orange to match. The callback given to slideUpWithFadeOut sets the border
     * back to white before calling onPromptShown.
     */
    fun showScanPrompt(floatingPromptDisplayModel: FloatingPromptDisplayModel, onPromptShown: () -> Unit) {
        binding.scanPrompt.text = floatingPromptDisplayModel.message
        binding.scanPrompt.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.scanPrompt.context,
                if (floatingPromptDisplayModel.isValid) {
                    floatingPromptDisplayModel.validColorRes
                } else {
                    floatingPromptDisplayModel.invalidColorRes
                }
            )
        )

        binding.scanPrompt.slideUpWithFadeOut(
            fadeOutDelayMs = floatingPromptDisplayModel.displayDuration
        ) {
            binding.cameraCaptureAreaView.setBorderColor(ColorIds.white)
            onPromptShown.invoke()
        }

        if (floatingPromptDisplayModel.isValid) {
            binding.cameraCaptureAreaView.setBorderColor(ColorIds.white)
        } else {
            binding.cameraCaptureAreaView.setBorderColor(ColorIds.hyperion_orange_700)
        }
    }
}
