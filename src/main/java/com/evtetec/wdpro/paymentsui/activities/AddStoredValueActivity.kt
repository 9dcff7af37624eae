/*
 * Hosts a StoredValueFragment for adding a stored-value card. It passes intent extras into the
 * fragment and binds an analytics service whose class arrives as a serializable extra. onCreate
 * builds the fragment, gives it icon URL strings and optional preselection arguments, commits it
 * synchronously, and fills in configurable text. The fragment calls back through
 * StoredValueListener to toggle the confirm panel and the barcode-scanner usage notice. returnCard
 * ends the activity with a chosen card as its result, and the ServiceConnection callbacks are the
 * only code that writes aService and mBound.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetec.wdpro.R
import com.evtetec.wdpro.paymentsui.fragments.StoredValueFragment
import com.evtetec.wdpro.paymentsui.model.PaymentCard
import com.evtetec.wdpro.paymentsui.service.AnalyticsService
import com.evtetec.wdpro.paymentsui.utils.PaymentsConfig
import com.evtetec.wdpro.paymentsui.utils.getConfigString
import com.evtetec.wdpro.paymentsui.utils.getTitle
import com.evtetec.wdpro.commons.BaseActivity
import ui.panel.PanelStateListener

class AddStoredValueActivity : BaseActivity(), PanelStateListener,
        StoredValueFragment.StoredValueListener {

    private var analyticsContextMap: MutableMap<String, String> = LinkedHashMap()
    private lateinit var storedValueFrag: StoredValueFragment
    /**
     * Class read from the "clientInterface" extra; stays null when the extra is absent or not a
     * Class, and is handed to the fragment unchanged.
     */
    private var analyticsService: Class<AnalyticsService>? = null
    private var mBound = false
    private var aService: AnalyticsService? = null

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the binding completes
     * asynchronously, so aService stays null until onServiceConnected runs.
     */
    private fun bindAnalyticsService(analyticsService: Class<AnalyticsService>) {
        val intent = Intent(this, analyticsService)
        bindService(intent, dpayAnalyticsConnection, Context.BIND_AUTO_CREATE)
    }

    private val dpayAnalyticsConnection: ServiceConnection = object : ServiceConnection {
        // Only the flag is cleared here; aService keeps the last instance it was given.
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
      * The card goes under the "paymentCard" key and the activity finishes with result code 2319,
      * so the caller reads the card from its activity result.
      */
     fun returnCard(card: PaymentCard) {
        val intent = Intent()
        intent.putExtra("paymentCard", card)
        this.setResult(2319, intent)
        this.finish()
    }

    /**
     * Showing the notice also announces its text for accessibility; hiding uses GONE so the layout
     * gives up its space.
     */
    override fun showBarcodeScannerUsage(showWarning: Boolean) {
        if (showWarning) {
            this.findViewById<LinearLayout>(R.id.barcodeScannerUsageLayout)?.visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.barcodeScannerUsage).announceForAccessibility(this.findViewById<TextView>(R.id.barcodeScannerUsage).text)

        } else {
            this.findViewById<LinearLayout>(R.id.barcodeScannerUsageLayout)?.visibility = View.GONE
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means the base class restores no saved fragments; if saved state exists the
        // activity finishes instead of rebuilding, so a recreated instance closes rather than
        // showing an empty wrapper.
        super.onCreate(null)

        if (savedInstanceState != null) {
            this.finish()
        } else {
            // A configured title wins; otherwise the packaged payment_add_header string is used.
            var title: String? = getTitle(PaymentsConfig.getStrings())
            if (title != null) {
                this.setTitle(title)
            } else {
                this.setTitle(R.string.payment_add_header)
            }

            this.setContentView(R.layout.activity_sv_wrapper)

            this.attachActionListener(this as PanelStateListener)

            // Any Class passes the check, and the cast to Class<AnalyticsService> is unchecked, so
            // a wrong class only fails when binding or casting the binder.
            if (intent.hasExtra("clientInterface")) {
                val aService = intent.getSerializableExtra("clientInterface")
                if (aService is Class<*>) {
                    this.analyticsService = aService as Class<AnalyticsService>
                    bindAnalyticsService(aService)
                }
            }

            // Missing icon URL extras become empty strings, so the fragment never receives null.
            var iconUrlsGift: String = intent.getStringExtra("iconUrlsGift") ?: ""
            var iconUrlsRewards: String = intent.getStringExtra("iconUrlsRewards") ?: ""
            var isAddCardInFlow: Boolean = false

            storedValueFrag = StoredValueFragment(iconUrlsGift, iconUrlsRewards, isAddCardInFlow, analyticsService)

            // Preselection arguments are attached only when "preSelectedRadioBtn" is present;
            // "preSelectedLock" then defaults to false.
            if (intent.hasExtra("preSelectedRadioBtn")) {
                var bundle: Bundle = Bundle()
                bundle.putString("preSelectedRadioBtn", intent.getStringExtra("preSelectedRadioBtn"))
                bundle.putBoolean("preSelectedLock", intent.getBooleanExtra("preSelectedLock", false))
                storedValueFrag.setArguments(bundle)
            }

            // commitNow attaches the fragment synchronously, so it is in place before the lines
            // below run.
            this.supportFragmentManager.beginTransaction().add(R.id.sv_wrapper_fragment, storedValueFrag).commitNow()

            // When the config has a "giftScanTimeout" string, it replaces the layout's scanner
            // usage text.
            val addCardBarcodeScanUsage = getConfigString(PaymentsConfig.getStrings(), "giftScanTimeout")

            if (addCardBarcodeScanUsage != null) {
                this.findViewById<TextView>(R.id.barcodeScannerUsage)?.text = addCardBarcodeScanUsage
            }
        }
    }

    /**
     * Every event is dispatched first; then a touch-down outside the focused EditText clears focus
     * and hides the keyboard. Example: a field spanning y 100–200 and a tap at raw y 500 gives a
     * rect that does not contain the point, so the keyboard closes. The method returns true
     * whatever the superclass returned.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        super.dispatchTouchEvent(event)

        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return true
    }

    override fun onStoredValueCardSelected(displayCard: PaymentCard) {

    }

    override fun setConfirmPanelEnabled(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            enableConfirmPanel()
        } else if (!shouldDisplay) {
            disableConfirmPanel()
        }
    }

    /**
     * PanelStateListener callbacks; this activity takes no action for them.
     */
    override fun onPanelClosed() {

    }

    override fun onPanelOpened() {

    }

    override fun onYesCancel() {

    }

    override fun onNoReturn() {

    }

    companion object

}
