/*
 * Shows a barcode scanner in a child CaptureFragment and ends the host activity with the scanned
 * text. onCreateView creates and configures the scanner on a fresh start, or looks it up in the
 * container after recreation, and leaves its listener cleared. onResume then shows the scanner
 * views, registers this fragment as listener and resumes capture, while onPause pauses it. Results
 * come back through ScanListener: a success carrying both result and image shows the confirmation,
 * vibrates and finishes the activity, and a timeout restarts the scan. Custom texts arrive as
 * arguments under the keys newInstance writes.
 */
package com.evtetec.wdpro.support.linking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import frontlight.FrontLightMode
import com.evtetec.wdpro.scanner.zxing.client.CaptureFragment
import com.evtetec.wdpro.commons.BaseFragment
import feature.AlwaysFalseFeature
import app.media.toIconChar
import app.permissions2.PermissionsListener
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import com.evtetec.wdpro.scanner.zxing.client.ScanResult
import com.evtetec.wdpro.scanner.zxing.client.ScanListener
import ui.binding.ScanLinkingHubBinding

open class ScanLinkingFragment : BaseFragment(), ScanListener, PermissionsListener {

    /**
     * The binding is non-null only between onCreateView and onDestroyView, which is why every view
     * access uses safe calls.
     */
    private var binding: ScanLinkingHubBinding? = null
    /**
     * The child scanner lives in scannerFragmentContainer. This fragment pauses and resumes it
     * from its own callbacks.
     */
    private var captureFragment: CaptureFragment? = null
    private var scanViewVisible: Boolean = false

    private fun showConfirmation() {
        binding?.grayConfirmationContainer?.visibility = View.VISIBLE
        binding?.lookingTextView?.visibility = View.GONE
        binding?.grayRectangle?.visibility = View.GONE

        // Without a Vibrator service, the confirmation views are still shown and only the
        // vibration is skipped.
        val v = ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
            ?: return

        // A single 1000 ms pulse at amplitude 50, on the platform's 1 to 255 scale.
        v.vibrate(VibrationEffect.createOneShot(1000, 50))
    }

    private fun showErrorMessage(message: Int) {
        showErrorText(getString(message))
    }

    private fun showErrorText(message: String) {
        // Only checks for an attached activity; the message is not shown.
        activity ?: return
    }

    /**
     * Only the false branch pauses the scanner. The true branch just shows views, so startScan
     * must follow it to resume capture, as updateUIPermissionsGranted does.
     */
    private fun setupScanConfig(visibleToUser: Boolean) {
        if (visibleToUser) {
            binding?.scannerFragmentContainer?.visibility = View.VISIBLE
            binding?.lookingTextView?.visibility = View.VISIBLE
        } else {
            binding?.scannerFragmentContainer?.visibility = View.GONE
            binding?.lookingTextView?.visibility = View.GONE
            captureFragment?.onPause()
        }
    }

    private fun startScan() {
        captureFragment?.onResume()
    }

    override fun getAnalyticsPageName(): String {
        return "page.detailname"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScanLinkingHubBinding.inflate(inflater, container, false)
        // On a fresh start the scanner is created here and configured before it is added. After
        // recreation the child fragment manager has already restored it, so it is only looked up.
        if (savedInstanceState == null) {
            captureFragment = CaptureFragment.newInstance()

            captureFragment?.setFeatureToggle(AlwaysFalseFeature())

            val fragment = captureFragment
            // The flags are merged into any existing arguments rather than replacing them. They
            // turn on Data Matrix, QR, PDF417 and 1D industrial decoding, and store the front
            // light mode as the string form of FrontLightMode.OFF.
            val arguments = fragment?.arguments ?: Bundle()
            if (fragment != null) {
                arguments.putBoolean("preferences_decode_Data_Matrix", true)
                arguments.putBoolean("preferences_decode_QR", true)
                arguments.putBoolean("preferences_decode_PDF417", true)
                arguments.putBoolean("preferences_decode_1D_industrial", true)
                arguments.putSerializable("preferences_front_light_mode", FrontLightMode.OFF.toString())
                fragment.setArguments(arguments)
            }

            fragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .add(ViewIds.scannerFragmentContainer, it)
                    .commit()
            }
        } else {
            // The cast throws if the container holds no CaptureFragment.
            captureFragment = childFragmentManager
                .findFragmentById(ViewIds.scannerFragmentContainer) as CaptureFragment
        }
        // The listener stays cleared until onResume registers this fragment, so results are routed
        // here only from onResume on.
        captureFragment?.setListener(null)

        return binding?.root ?: inflater.inflate(LayoutIds.fragment_scan_linking_hub, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener again means the scanner keeps no reference to this fragment once
        // it is destroyed.
        captureFragment?.setListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses the child scanner explicitly. The matching resume happens in onResume through
        // startScan.
        captureFragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On every resume this shows the scanner views, attaches the listener and resumes capture,
        // with no permission check first.
        updateUIPermissionsGranted()
        trackAnalyticsState()
    }

    override fun onScanError(throwable: Throwable?) {
        showErrorMessage(StringIds.camera_link_error)
    }

    override fun onScanSuccess(scanResult: ScanResult?, barcode: Bitmap?) {
        // A null result or a null image counts as failure, even if the other one is present.
        if (barcode != null && scanResult != null) {
            showConfirmation()
            // The scanned text goes back in the CODE_RESULT extra, and the activity finishes right
            // after the confirmation is shown and the vibration starts.
            activity?.setResult(Activity.RESULT_CANCELED, Intent().putExtra("CODE_RESULT", scanResult.text))
            activity?.finish()
        } else {
            String.format("Invalid scanResult [%s] or barcode [%s]", scanResult, barcode)
            showErrorMessage(StringIds.camera_link_error)
        }
    }

    override fun onScanTimeOut() {
        // A timeout restarts scanning instead of reporting an error.
        captureFragment?.restartScan()
    }

    private fun trackAnalyticsState() {
        // Sent on every resume, with the class's simple name and an empty data map.
        analyticsHelper.trackState("Linking", javaClass.simpleName, emptyMap<String, Any>())
    }

    private fun updateUIPermissionsGranted() {
        setupScanConfig(true)
        captureFragment?.setListener(this)
        startScan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text replaces the layout's default only when its key is present.
        arguments?.getString("lookingMessageKey")?.let {
            binding?.lookingTextView?.text = it
        }

        arguments?.getString("confirmationMessageKey")?.let {
            binding?.confirmationLabel?.text = it
        }

        arguments?.getString("confirmationIconKey")?.let {
            // The icon argument is converted with toIconChar before display rather than shown as
            // given.
            binding?.iconConfirmation?.text = toIconChar(it)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        scanViewVisible = isVisibleToUser
    }

    companion object {
        /**
         * Null inputs are left out of the bundle rather than stored, so onViewCreated finds no key
         * and keeps the layout's text.
         */
        fun newInstance(lookingMessage: String?, confirmationMessage: String?, confirmationIcon: String?): ScanLinkingFragment {
            val args = Bundle()

            val fragment = ScanLinkingFragment()
            args.apply {
                lookingMessage?.let { putString("lookingMessageKey", it) }
                confirmationMessage?.let { putString("confirmationMessageKey", it) }
                confirmationIcon?.let { putString("confirmationIconKey", it) }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
