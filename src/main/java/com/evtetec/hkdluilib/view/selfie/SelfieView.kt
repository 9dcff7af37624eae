/*
 * Selfie capture view that shows one of three panels for a given camera state: a permission
 * prompt, a disabled message, or a live CameraX preview with capture controls. bind sets labels,
 * visibility and click listeners, and when camera permission is granted it binds preview and
 * capture to the caller's lifecycle owner. A capture is written to a cache JPEG, decoded, rotated
 * per EXIF and mirrored for the front lens, then kept in currentBitmap while a confirm screen
 * shows. Confirm passes that bitmap through the caller's compression function to onTakePhoto;
 * retake drops it and returns to the preview. lensFacing is shared between camera binding and
 * capture-time mirroring.
 */
package com.evtetec.hkdluilib.view.selfie

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Outline
import android.media.ExifInterface
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewCameraSelfieBinding
import com.evtetec.hkdluilib.view.scanner.CameraSelfieState
import com.evtetec.hkdluilib.view.scanner.CameraSelfieState.AvailableToUseCamera
import com.evtetec.hkdluilib.view.scanner.CameraSelfieState.Disabled
import com.evtetec.hkdluilib.view.scanner.CameraSelfieState.PermissionDenied
import com.google.common.util.concurrent.ListenableFuture
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File

class SelfieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewCameraSelfieBinding
    /**
     * Fetched once in init; every get() on it blocks the calling thread until the camera provider
     * is ready.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Only assigned in bindCameraPreview, which runs only when permission is granted; the capture
     * listener checks the same permission flag before calling takePhoto.
     */
    private lateinit var imageCapture: ImageCapture
    /**
     * Starts on the front lens; flipCamera toggles it, and takePhoto reads it when the photo is
     * saved to decide whether to mirror.
     */
    private var lensFacing = CameraSelector.LENS_FACING_FRONT
    /**
     * Hint texts saved from the state so setAvailableCameraState can swap the cameraHints label
     * between preview and confirm modes.
     */
    private var confirmHints: String = ""
    private var cameraHints: String = ""
    /**
     * Non-null only from a saved capture until retake; while it is null the confirm button does
     * nothing.
     */
    private var currentBitmap: Bitmap? = null

    init {
        binding = ViewCameraSelfieBinding.inflate(LayoutInflater.from(context), this, true)
        // Hidden until bind runs and makes the view visible.
        this.visibility = GONE
        cameraProviderFuture = ProcessCameraProvider.getInstance(binding.root.context)
    }

    fun bind(
        cameraState: CameraSelfieState,
        imageCompressFunction: (Bitmap) -> String,
        onTakePhoto: (String) -> Unit,
        onClickPermissionButton: (() -> Unit)? = null,
        lifecycleOwner: LifecycleOwner
    ) {
        // Checked once per bind and captured by the click listeners, so a permission granted later
        // only takes effect after bind is called again.
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(
                binding.root.context,
                Manifest.permission.CAMERA
            ) ==
                    PackageManager.PERMISSION_GRANTED

        if (hasCameraPermission) {
            // Blocks until the provider future completes, then (re)binds the camera with the
            // current lensFacing.
            val cameraProvider = cameraProviderFuture.get()
            bindCameraPreview(cameraProvider, lifecycleOwner)
        }

        this.isVisible = true
        // Baseline visibility for each state; the captured image and confirm bar always start
        // hidden, so a re-bind discards any review screen.
        binding.permissionDeniedButton.isVisible = cameraState is PermissionDenied
        binding.permissionDeniedLabel.isVisible = cameraState is PermissionDenied
        binding.permissionDeniedContainer.isVisible = cameraState is PermissionDenied
        binding.disabledLabel.isVisible = cameraState is Disabled
        binding.cameraHints.isVisible = cameraState is AvailableToUseCamera
        binding.cameraAreaBackground.isVisible = cameraState is AvailableToUseCamera
        binding.preview.isVisible = cameraState is AvailableToUseCamera
        binding.avatar.isVisible = cameraState is AvailableToUseCamera
        binding.takePictureButton.isVisible = cameraState is AvailableToUseCamera
        binding.flipCameraButton.isVisible = cameraState is AvailableToUseCamera
        binding.capturedImage.isVisible = false
        binding.confirmBottomButtonVC.isVisible = false

        when (cameraState) {
            is AvailableToUseCamera -> {
                confirmHints = cameraState.confirmHints
                cameraHints = cameraState.cameraHints
                binding.cameraHints.isVisible = true
                binding.cameraAreaBackground.isVisible = true
                binding.cameraHints.text = cameraHints
                binding.retake.text = cameraState.retakeLabel
                binding.confirmButton.text = cameraState.confirmLabel
                // Puts the preview controls back and restores the camera hint text, even if an
                // earlier capture was being reviewed.
                setAvailableCameraState(isActive = true)
                binding.takePictureButton.setOnClickListener {
                    if (hasCameraPermission) {
                        takePhoto()
                    }
                }
                binding.flipCameraButton.setOnClickListener {
                    if (hasCameraPermission) {
                        flipCamera(lifecycleOwner)
                    }
                }
                binding.confirmButton.setOnClickListener {
                    // Compression runs on the main thread inside the click handler; the raw bitmap
                    // is kept so a retake or second confirm stays possible.
                    currentBitmap?.let { bitmap ->
                        val image = imageCompressFunction(bitmap)
                        onTakePhoto(image)
                    }
                }
                binding.retake.setOnClickListener {
                    retakePhoto()
                }
            }

            is CameraSelfieState.PermissionDenied -> {
                binding.permissionDeniedLabel.text = cameraState.permissionLabel
                binding.permissionDeniedButton.text = cameraState.buttonLabel
                binding.permissionDeniedButton.setOnClickListener {
                    onClickPermissionButton?.invoke()
                }
            }

            is Disabled -> {
                binding.disabledLabel.text = cameraState.disabledLabel
            }

            else -> {
                // Do nothing
            }
        }

        // Rounds the corners of both the live preview and the captured image with the same radius
        // so switching between them keeps the same shape.
        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, resources.getDimension(R.dimen.radius_16))
            }
        }
        binding.preview.outlineProvider = outlineProvider
        binding.preview.clipToOutline = true
        binding.capturedImage.outlineProvider = outlineProvider
        binding.capturedImage.clipToOutline = true
    }

    private fun bindCameraPreview(cameraProvider: ProcessCameraProvider, lifecycleOwner: LifecycleOwner) {
        // Releases earlier use cases first; without this, rebinding after a flip would try to bind
        // a second camera to the same lifecycle.
        cameraProvider.unbindAll()

        // A requested target, not a guarantee: CameraX picks the closest size the device supports.
        val size = Size(1080, 1080)
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(size)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()

        // Performance mode lets PreviewView render through a SurfaceView rather than a
        // TextureView.
        binding.preview.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(binding.preview.surfaceProvider)
        }

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
    }

    private fun flipCamera(lifecycleOwner: LifecycleOwner) {
        // Toggles between the two lenses, e.g. FRONT becomes BACK, and the next capture is then
        // saved without mirroring.
        lensFacing =
            if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else
                CameraSelector.LENS_FACING_BACK

        cameraProviderFuture.get().let { cameraProvider -> bindCameraPreview(cameraProvider, lifecycleOwner) }
    }

    private fun retakePhoto() {
        currentBitmap = null
        setAvailableCameraState(isActive = true)
    }

    private fun takePhoto() {
        // Timestamped name so back-to-back captures do not share a file; both callbacks delete it.
        val photoFile = File(context.cacheDir, "temp_photo_${System.currentTimeMillis()}.jpg")
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Callbacks run on the main executor because onImageSaved updates views directly.
        imageCapture.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    // On failure the temp file is removed and the UI stays in preview mode.
                    photoFile.delete()
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    try {
                        var bitmap = BitmapFactoryInstrumentation.decodeFile(photoFile.absolutePath)
                        val exif = ExifInterface(photoFile.absolutePath)
                        val orientation =
                            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                        // Rotation by 90 or 270 swaps the dimensions, e.g. a 1440x1080 decode
                        // becomes 1080x1440; other orientation values, including flips, are left
                        // unchanged.
                        bitmap = when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90f)
                            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180f)
                            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270f)
                            else -> bitmap
                        }

                        // Front-camera shots are mirrored horizontally
                        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                            // Mirroring runs after rotation, so the flip is across the upright
                            // image's vertical axis.
                            bitmap = mirrorImage(bitmap)
                        }

                        currentBitmap = bitmap
                        binding.capturedImage.setImageBitmap(bitmap)
                        // Switches to review mode, showing the captured image and the confirm and
                        // retake buttons.
                        setAvailableCameraState(isActive = false)
                    } finally {
                        // Runs even if decoding or rotation throws, so no temp JPEG is left in the
                        // cache.
                        photoFile.delete()
                    }
                }
            }
        )
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Creates a new bitmap sized to the rotated bounds, with filtering turned on so
        // non-axis-aligned resampling is smoothed.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun mirrorImage(source: Bitmap): Bitmap {
        val matrix = Matrix()
        // Scaling x by -1 flips horizontally; createBitmap moves the result back into positive
        // coordinates, so the size is unchanged.
        matrix.preScale(-1f, 1f)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * true shows the live camera controls; false shows the review of the captured bitmap.
     */
    private fun setAvailableCameraState(isActive: Boolean) {
        if (isActive) {
            with(binding) {
                preview.visibility = VISIBLE
                avatar.visibility = VISIBLE
                takePictureButton.visibility = VISIBLE
                flipCameraButton.visibility = VISIBLE
                capturedImage.visibility = GONE
                confirmBottomButtonVC.visibility = GONE
                binding.cameraHints.text = this@SelfieView.cameraHints
            }
        } else {
            with(binding) {
                // INVISIBLE rather than GONE keeps the preview's space in the layout while the
                // captured image is shown.
                preview.visibility = INVISIBLE
                avatar.visibility = GONE
                takePictureButton.visibility = GONE
                flipCameraButton.visibility = GONE
                capturedImage.visibility = VISIBLE
                confirmBottomButtonVC.visibility = VISIBLE
                binding.cameraHints.text = confirmHints
            }
        }
    }
}
