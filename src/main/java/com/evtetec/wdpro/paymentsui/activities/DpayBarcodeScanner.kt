/*
 * Runs a barcode scanning screen in which a BarcodeCapture drives a DecoratedBarcodeView. The
 * lifecycle overrides forward pause, resume, state saving and release to the capture. onCreate
 * optionally binds an analytics service from the "clientInterface" extra and hides the flashlight
 * button on devices without a flash. It then starts decoding, applies configurable accessibility
 * text, and schedules a Timer that finishes with result code 86 after the configured timeout.
 * switchFlashlight flips isFlashActive and asks the view to switch the torch; the view reports
 * back through onTorchOn and onTorchOff, which swap the button's icon and accessibility text.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.paymentsui.barcodescanner.BarcodeCapture
import com.evtetec.wdpro.paymentsui.barcodescanner.DecoratedBarcodeView
import com.evtetec.wdpro.paymentsui.barcodescanner.ViewfinderView
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider
import com.evtetec.wdpro.paymentsui.service.AnalyticsService
import com.evtetec.wdpro.paymentsui.utils.PaymentsConfig
import com.evtetec.wdpro.paymentsui.utils.getConfigString
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class DpayBarcodeScanner : CommonsBaseActivity(), DecoratedBarcodeView.TorchListener {

    private var analyticsContextMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Both are assigned in onCreate and used by every lifecycle override after it.
     */
    private lateinit var capture: BarcodeCapture
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private var switchFlashlightButton: Button? = null
    private var analyticsService: Class<AnalyticsService>? = null
    private var mBound: Boolean? = false
    private var aService: AnalyticsService? = null
    /**
     * Records what switchFlashlight last requested, not a state read back from the camera.
     */
    private var isFlashActive = false
    private var viewfinderView: ViewfinderView? = null

    /**
     * Asks the package manager whether the device reports a camera flash; onCreate uses the answer
     * to hide the toggle button.
     */
    private fun hasFlashFeature(): Boolean {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * The binding completes asynchronously through dpayAnalyticsConnection; aService is null until
     * then.
     */
    private fun bindAnalyticsService(analyticsService: Class<AnalyticsService>) {
        val intent = Intent(this, analyticsService)
        bindService(intent, dpayAnalyticsConnection, Context.BIND_AUTO_CREATE)
    }

    private val dpayAnalyticsConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to the analytics service: cast the IBinder and keep the service instance
            val binder = service as AnalyticsService.AnalyticsServiceBinder
            aService = binder.getService()
            mBound = true
        }
    }

    /**
     * Runs only when the flashlight button was found. It sets the on icon tinted by MULTIPLY with
     * white, and applies the "allyFlashOnHint" description and "a11yFlashOn" announcement only
     * when the config supplies them.
     */
    override fun onTorchOn() {
        switchFlashlightButton?.let {
            val buttonDrawable: Drawable? = getDrawable(R.drawable.payments_flash_on)
            val allyFlashOnHint: String? = getConfigString(PaymentsConfig.getStrings(), "allyFlashOnHint")

            if (allyFlashOnHint != null) {
                this.findViewById<Button>(R.id.switch_flashlight).contentDescription = allyFlashOnHint
            }

            val a11yFlashOn: String? = getConfigString(PaymentsConfig.getStrings(), "a11yFlashOn")
            if (a11yFlashOn != null) {
                this.findViewById<Button>(R.id.switch_flashlight).announceForAccessibility(a11yFlashOn)
            }
            if (buttonDrawable != null) {
                buttonDrawable.setColorFilter(PorterDuffColorFilter(getColor(R.color.white), PorterDuff.Mode.MULTIPLY))
            }

            it.setBackground(buttonDrawable)
        }
    }

    /**
     * Mirror of onTorchOn with the off icon and the "allyFlashOffHint" and "a11yFlashOff" strings.
     */
    override fun onTorchOff() {
        switchFlashlightButton?.let {
            val buttonDrawable: Drawable? = getDrawable(R.drawable.payments_flash_off)
            val allyFlashOffHint: String? = getConfigString(PaymentsConfig.getStrings(), "allyFlashOffHint")

            if (allyFlashOffHint != null) {
                this.findViewById<Button>(R.id.switch_flashlight).contentDescription = allyFlashOffHint
            }

            val a11yFlashOff: String? = getConfigString(PaymentsConfig.getStrings(), "a11yFlashOff")
            if (a11yFlashOff != null) {
                this.findViewById<Button>(R.id.switch_flashlight).announceForAccessibility(a11yFlashOff)
            }
            if (buttonDrawable != null) {
                buttonDrawable.setColorFilter(PorterDuffColorFilter(getColor(R.color.white), PorterDuff.Mode.MULTIPLY))
            }

            it.setBackground(buttonDrawable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as PaymentsComponentProvider).getComponent().inject(this)

        // Unlike AddStoredValueActivity there is no hasExtra check; a missing extra yields null,
        // which fails the Class check, so nothing is bound.
        val aService = intent.getSerializableExtra("clientInterface")

        if (aService is Class<*>) {
            analyticsService = aService as Class<AnalyticsService>
            bindAnalyticsService(aService)
        }
        this.setContentView(R.layout.activity_dpay_barcode_scanner)

        barcodeScannerView = this.findViewById(R.id.zxing_barcode_scanner)
        barcodeScannerView.setTorchListener(this)

        switchFlashlightButton = this.findViewById(R.id.switch_flashlight)
        viewfinderView = this.findViewById(R.id.zxing_viewfinder_view)

        // Without a flash the toggle is removed with GONE, so it cannot be tapped.
        if (!hasFlashFeature()) {
            switchFlashlightButton?.let { it.visibility = View.GONE }
        }

        // The capture reads its options from the intent and any saved state before decode starts
        // scanning, so initialization must come first.
        capture = BarcodeCapture(this, barcodeScannerView)

        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()

        val a11yScannerGuidelines: String? = getConfigString(PaymentsConfig.getStrings(), "a11yScannerGuidelines")
        if (a11yScannerGuidelines != null) {
            this.findViewById<LinearLayout>(R.id.payment_scan_frame).contentDescription = a11yScannerGuidelines
        }

        val giftScanInstructions: String? = getConfigString(PaymentsConfig.getStrings(), "giftScanInstructions")
        if (giftScanInstructions != null) {
            this.findViewById<TextView>(R.id.payment_scan_instructions).text = giftScanInstructions
        }
        val a11ygiftScanBarInfo: String? = getConfigString(PaymentsConfig.getStrings(), "a11ygiftScanBarInfo")
        if (a11ygiftScanBarInfo != null) {
            this.findViewById<LinearLayout>(R.id.dpay_barcode_instr_layout).contentDescription = a11ygiftScanBarInfo
        }
        // The initial description uses the same "allyFlashOnHint" key that onTorchOn applies.
        val a11yFlashOnHint: String? = getConfigString(PaymentsConfig.getStrings(), "allyFlashOnHint")
        if (a11yFlashOnHint != null) {
            this.findViewById<Button>(R.id.switch_flashlight).contentDescription = a11yFlashOnHint
        }
        /*
        This will set app back to its previous state after 'scanning' timeout
         */
        val myTimer = Timer()
        // The configured timeout in seconds becomes milliseconds; for example 30 becomes 30000,
        // after which the task runs on the Timer's own thread.
        val delay = TimeUnit.SECONDS.toMillis(PaymentsConfig.getTimeouts().getTimeoutSeconds().toLong())
        myTimer.schedule(object : TimerTask() {
            override fun run() {
                // Result code 86 is set before finish so the caller receives it when this screen
                // closes on timeout.
                this@DpayBarcodeScanner.setResult(86)
                this@DpayBarcodeScanner.finish()
            }
        }, delay)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The capture is released after the base teardown, as the last step for this activity.
        capture.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets first chance at each key; super sees the key only when the view
        // does not consume it.
        return this.barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the capture pauses along with the activity.
        capture.pause()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded so the capture resumes along with the activity.
        capture.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The capture writes into the same bundle that initializeFromIntent receives when the
        // activity is recreated.
        capture.saveInstanceState(outState)
    }

    /**
     * The view argument is ignored; nothing happens when the flashlight button was not found, and
     * the icon changes only when the torch callbacks fire.
     */
    fun switchFlashlight(view: View) {

        switchFlashlightButton?.let {
            if (!isFlashActive) {
                isFlashActive = true
                barcodeScannerView.setTorchOn()

            } else {
                isFlashActive = false
                barcodeScannerView.setTorchOff()
            }
        }
    }
}
