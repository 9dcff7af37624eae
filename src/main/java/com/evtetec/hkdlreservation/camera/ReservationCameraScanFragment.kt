/*
 * Embeds a barcode CaptureFragment as a child fragment and returns the first decoded text to the
 * host activity. onCreateView creates or restores the child and configures its decoders, with the
 * listener cleared. onResume shows the hint and container, registers this fragment as ScanListener
 * and resumes capture; onPause pauses capture, and onDestroy unregisters. A successful scan sets
 * the activity result with the text and finishes the activity, while tapping the dimmed background
 * acts as back.
 */
package com.evtetec.hkdlreservation.camera

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlreservation.R
import com.evtetec.hkdlreservation.databinding.CameraScanFragmentBinding
import com.google.android.material.appbar.AppBarLayout
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.StringIds
import app.di2.ViewIds
import app.permissions2.PermissionsListener
import com.evtetec.wdpro.scanner.zxing.client.CaptureFragment
import com.evtetec.wdpro.scanner.zxing.client.ScanListener
import frontlight.FrontLightMode
import com.evtetec.wdpro.scanner.zxing.client.ScanResult

open class ReservationCameraScanFragment : HKDLBaseFragment<CameraScanFragmentBinding>(),
    ScanListener, PermissionsListener {
    private var captureFragment: CaptureFragment? = null
    private var scanViewVisible = false

    companion object {
        fun newInstance(): ReservationCameraScanFragment {
            return ReservationCameraScanFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)

        // On first creation the child is built and added. After a restore, the child fragment
        // manager has already recreated it, so adding it again would give two scanners.
        if (savedInstanceState == null) {
            captureFragment = CaptureFragment.newInstance()
            // Keeps any arguments that newInstance already set and adds the decoder options to
            // them.
            val arguments =
                captureFragment?.arguments ?: Bundle()

            captureFragment?.let {
                arguments.apply {
                    putBoolean("preferences_decode_Data_Matrix", true)
                    putBoolean("preferences_decode_QR", true)
                    putBoolean("preferences_decode_PDF417", true)
                    putBoolean("preferences_decode_1D_industrial", true)
                    // The front light mode is stored as its enum name, a String, which
                    // putSerializable accepts.
                    putSerializable("preferences_front_light_mode", FrontLightMode.OFF.toString())
                }
                it.arguments = arguments
            }

            captureFragment?.let {
                // commitNow adds the child synchronously, so it is attached before onCreateView
                // returns.
                childFragmentManager
                    .beginTransaction()
                    .add(
                        ViewIds.scannerFragmentContainer,
                        it,
                    )
                    .commitNow()
            }
        } else {
            // The cast throws if no fragment is found in scannerFragmentContainer.
            captureFragment = childFragmentManager
                .findFragmentById(ViewIds.scannerFragmentContainer) as CaptureFragment
        }

        // The listener stays cleared until updateUIPermissionsGranted sets it in onResume.
        captureFragment?.setListener(null)

        // An alpha of 150 out of 255 gives a roughly 59% opaque dark overlay, and any tap on the
        // root acts like the back button.
        binding.root.setBackgroundColor(Color.argb(150, 44, 53, 61))
        binding.root.setOnClickListener {
            activity?.onBackPressed()
        }

        val toolbar = view.findViewById<AppBarLayout>(R.id.camera_activity_header_container)
        val stateListAnim = StateListAnimator()
        // An empty state set matches every view state, so the header always animates to elevation
        // 0.1f. This replaces the AppBarLayout's own state list animator.
        stateListAnim.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(
                toolbar,
                "elevation",
                0.1f
            )
        )
        toolbar.stateListAnimator = stateListAnim

        return view
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CameraScanFragmentBinding {
        return CameraScanFragmentBinding.inflate(layoutInflater)
    }

    override fun CameraScanFragmentBinding.onViewCreated() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this fragment as listener, undoing the registration made in onResume.
        captureFragment?.setListener(null)
    }

    override fun onPause() {
        super.onPause()
        // Capture pauses with the host, and startScan resumes it on the next onResume.
        captureFragment?.onPause()
    }

    override fun onScanError(thrw: Throwable?) {
    }

    /**
     * Both arguments may be null, and a null scanResult puts a null text extra. The activity
     * finishes after the first successful scan, with CAMERA_ACTIVITY_RESULT_CODE_OK as its result
     * code.
     */
    override fun onScanSuccess(scanResult: ScanResult?, bitmap: Bitmap?) {
        activity?.run {
            setResult(
                ReservationCameraActivity.CAMERA_ACTIVITY_RESULT_CODE_OK,
                Intent().apply {
                    putExtra(ReservationCameraActivity.CAMERA_ACTIVITY_RESULT, scanResult?.text)
                })
        }
        activity?.finish()
    }

    override fun onScanTimeOut() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the listener is registered again and capture resumes each time
        // the fragment returns.
        updateUIPermissionsGranted()
    }

    /**
     * updateUIPermissionsGranted - Shows the scanner hint and container, listens for scan results and starts scanning.
     */
    private fun updateUIPermissionsGranted() {
        setScannerHintStyle(ColorIds.white, StringIds.scanner_hint, DimenIds.scan_view_center_text_padding)
        setupScanConfig(true)
        // The listener is set before startScan, so the first result after resuming is delivered
        // here.
        captureFragment?.setListener(this)
        startScan()
    }

    /**
     * setScannerHintStyle - This method set style (text color and text messages) for scanner hint.
     */
    private fun setScannerHintStyle(color: Int, text: Int, newPaddingTop: Int = DimenIds.zero_dimen) {
        // All three arguments are resource ids. The padding dimension is read in pixels and
        // truncated by toInt, while the left, right and bottom padding are kept.
        binding.scannerHintText.let {
            it.visibility = View.VISIBLE
            it.setTextColor(it.resources.getColor(color))
            it.setText(text)
            it.setPadding(
                it.paddingLeft,
                it.resources.getDimension(newPaddingTop).toInt(),
                it.paddingRight,
                it.paddingBottom
            )
        }
    }

    /**
     * setupScanConfig - Shows the scanner container, or hides it and pauses the capture fragment.
     *
     * @param visibleToUser whether the scanner container is shown
     */
    private fun setupScanConfig(visibleToUser: Boolean) {
        if (visibleToUser) {
            binding.scannerFragmentContainer.visibility = View.VISIBLE
        } else {
            binding.scannerFragmentContainer.visibility = View.GONE
            captureFragment?.onPause()
        }
    }

    private fun showScannerOverlay() {
        val snapshotImgView = binding.scannedSnapshot
        // Clears any earlier snapshot by dropping the bitmap and setting a transparent resource.
        // INVISIBLE keeps the view's layout space, unlike GONE.
        snapshotImgView.setImageBitmap(null)
        snapshotImgView.setImageResource(android.R.color.transparent)
        snapshotImgView.visibility = View.INVISIBLE
        binding.scannerHintText.visibility = View.VISIBLE
    }

    private fun startScan() {
        showScannerOverlay()
        captureFragment?.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        scanViewVisible = isVisibleToUser
    }

    override fun getAnalyticsPageName(): String {
        return "page.detailname"
    }


    private fun trackAnalyticsState() {
    }

}
