/*
 * Shows a back-camera preview whose frames go to a QR analyzer, and passes each decoded code to a
 * view model shared across the activity. Camera permission is checked on every resume and can also
 * be requested when the view model emits a request event. Both paths report the result to the view
 * model and start the camera when it is granted. Flows from the view model set the hint, limit and
 * permission texts, toggle the scan area, and emit prompts, which the fragment animates and then
 * acknowledges. Camera start depends on the provider future created in onViewCreated.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.camera

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceVoucherCameraBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.dpToPx
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.slideUpWithFadeOut
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherViewModel
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch
import settings.openAppSettings
import java.util.concurrent.ExecutionException

class VoucherCameraFragment : HKDLBaseFragment<CommerceVoucherCameraBinding>() {
    /**
     * Assigned in onViewCreated and read by initCamera, so every camera start must come after the
     * view is created; this holds for onResume and for the event collectors.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * The activity-scoped instance is shared with other fragments of the same activity, and the
     * factory receives the application.
     */
    private val viewModel: VoucherViewModel by activityViewModels {
        VoucherViewModel.VoucherViewModelFactory(
            requireActivity().application
        )
    }
    /**
     * Registered at construction because the Activity Result API needs registration before the
     * fragment is started; the view model hears the result whether it is granted or denied.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            initCamera()
        }
        viewModel.onCameraPermissionChanged(granted)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceVoucherCameraBinding {
        return CommerceVoucherCameraBinding.inflate(layoutInflater)
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun CommerceVoucherCameraBinding.onViewCreated() {
        preview.setContentDesc(
            AutomationID.GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA,
        )
        scanArea.setContentDesc(
            AutomationID.GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_QR
        )
        scanHints.setContentDesc(
            AutomationID.GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_CONDITION_LBL_DESCR,
            mapOf("{condition}" to "scanCode")
        )
        exceedLimit.setContentDesc(
            AutomationID.GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_CONDITION_LBL_DESCR,
            mapOf("{condition}" to "exceedMax")
        )
        permissionDeniedLabel.setContentDesc(
            AutomationID.GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_CONDITION_LBL_DESCR,
            mapOf("{condition}" to "enableCamera")
        )
        permissionDeniedButton.setContentDesc(
            AutomationID.GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_BTN_SETTING
        )
        // Obtaining the provider is asynchronous, so the future is kept and initCamera attaches a
        // listener to it instead of blocking.
        cameraProviderFuture = ProcessCameraProvider.getInstance(root.context)
        permissionDeniedButton.setOnClickListener {
            viewModel.onClickPermissionButton()
        }
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and never writes to a binding that no longer exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestCameraPermissionEvent.collect {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.initCameraEvent.collect {
                initCamera()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isShowScanArea.collect {
                // A null value hides the scan area just as false does.
                scanArea.isVisible = it == true
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cameraExceedLimitText.collect { text ->
                TextUtils.setText(
                    textView = exceedLimit,
                    text = text
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cameraPermissionDeniedLabelText.collect {
                TextUtils.setText(
                    textView = permissionDeniedLabel,
                    text = it
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cameraPermissionDeniedButtonText.collect {
                TextUtils.setText(
                    textView = permissionDeniedButton,
                    text = it
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The pair carries validity first and message text second; null emissions are ignored,
            // so no prompt is shown for them.
            viewModel.scanPrompt.collect { resId ->
                if (resId != null) {
                    val isValid = resId.first
                    val message = resId.second
                    showScanPrompt(message, isValid)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scanHintsText.collect {
                TextUtils.setText(
                    textView = scanHints,
                    text = it
                ){
                    // The trailing block hides the hints whenever the emitted text is empty.
                    scanHints.isVisible = it.isNotEmpty()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.routeToSettingEvent.collect {
                openAppSettings(requireActivity())
            }
        }
    }

    private fun bindCameraPreview(cameraProvider: ProcessCameraProvider) {
        // initCamera can run more than once, for example from onResume and again from a permission
        // grant, so earlier use cases are unbound before the new preview and analysis are bound.
        cameraProvider.unbindAll()
        binding.preview.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        val previewUseCase = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        previewUseCase.setSurfaceProvider(binding.preview.surfaceProvider)

        val imageAnalysis = ImageAnalysis.Builder().build()
        // The analyzer callback runs on the main executor, so onScanQrCode reaches the view model
        // on the main thread; frames with no code are ignored.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(binding.root.context),
            QRCodeImageAnalyzer(object : QRCodeFoundListener {
                override fun onQRCodeFound(qrCode : String) {
                    viewModel.onScanQrCode(qrCode)
                }
                override fun qrCodeNotFound() {}
            }))
        // Binding to the fragment rather than the view lifecycle ties the camera's start and stop
        // to the fragment's own lifecycle states.
        cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, previewUseCase)
    }

    private fun initCamera() {
        // After 550 ms the hints get top padding 16 dp below the scan rectangle's bottom. For
        // example, a bottom of 600 px with 16 dp equal to 32 px gives 632 px, and the hints show
        // only if they already have text.
        binding.scanArea.postDelayed({
            val rectangleBottom = binding.scanArea.getRectangleBottom()
            binding.scanHints.setPadding(0, (rectangleBottom + 16.dpToPx(binding.root.context)).toInt(), 0, 0)
            binding.scanHints.isVisible = binding.scanHints.text.isNotEmpty()
        }, 550)
        // The listener fires on the main thread once the future completes, so get() returns
        // without waiting. A failed or interrupted provider fetch is reported in a toast instead
        // of binding.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                bindCameraPreview(cameraProvider)
            } catch (e: ExecutionException) {
                Toast.makeText(binding.root.context, "Error starting camera " + e.message, Toast.LENGTH_SHORT).show()
            } catch (e: InterruptedException) {
                Toast.makeText(binding.root.context, "Error starting camera " + e.message, Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(binding.root.context))
    }

    private fun showScanPrompt(message: String, isValid: Boolean) {
        binding.scanPrompt.text = message
        // A valid scan tints the prompt lime and an invalid one tints it orange.
        val bgColor = if (isValid) R.color.hyperion_lime_700 else R.color.hyperion_orange_700
        binding.scanPrompt.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.scanPrompt.context, bgColor))
        // The view model is told the prompt was shown only when the animation's completion block
        // runs.
        binding.scanPrompt.slideUpWithFadeOut {
            viewModel.onPromptShown()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, including a return from the app settings screen opened by
        // routeToSettingEvent, so a permission changed there is picked up.
        val permissionState = ContextCompat.checkSelfPermission(binding.root.context,
            Manifest.permission.CAMERA)
        val granted = permissionState == PackageManager.PERMISSION_GRANTED
        viewModel.onCameraPermissionChanged(granted)
        if (granted) {
            // The camera is bound once the provider is ready; a failure is shown in a toast.
            initCamera()
        }
    }
}
