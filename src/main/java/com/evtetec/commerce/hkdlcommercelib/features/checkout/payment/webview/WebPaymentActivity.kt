/*
 * Shows a web checkout form for one order inside a secure window, and sends both the toolbar close
 * button and the back press through a confirm-exit dialog. A lazily built coordinator reads its
 * settings from inline JSON: a single entry point at the payment checkout-form URL, plus auth
 * headers on its requests. `onViewCreated` gives the navigation plugin this activity, places the
 * coordinator's fragment, and watches a maintenance flag while resumed. `onStart` loads the entry
 * point only once. Quitting returns a PENDING result for the order to the caller.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaWebPaymentActivityBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.getLoginToken
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import com.evtetec.commerce.hkdlcommercelib.utilities.DialogUtils
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseActivity
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity
import com.google.gson.Gson
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class WebPaymentActivity : HKDLBaseActivity<CommerceDpaWebPaymentActivityBinding>() {

    companion object {
        const val TAG_ORDER_ID = "orderId"
        const val TAG_PAYMENT_METHOD = "paymentMethod"
        const val RESULT_INTENT = "webPaymentResult"
        const val ENTRY_POINT = "webPayment"
    }

    /**
     * Built on first access, so the intent extras, token and base URL are read at that moment.
     * Missing extras become empty strings.
     */
    private val coordinator: HybridCoordinator by lazy {
        val orderId = intent.getStringExtra(TAG_ORDER_ID) ?: ""
        val paymentMethod = intent.getStringExtra(TAG_PAYMENT_METHOD) ?: ""
        val a2sToken = applicationContext.asCommerceComponent().commerceService.a2sToken
        val udsBaseUrl = applicationContext.asCommerceComponent().commonResourceManager.getUDSBaseUrl()
        // The `startUrl` adds `paymentMethod` only when it is non-empty. For example, orderId "A1"
        // with no method gives "…checkout-form/?orderId=A1", and with method "card" it gives
        // "…?orderId=A1&paymentMethod=card".
        val json = """
        {
            "id": "quick-start",
            "entryPoints": [
                {
                    "id": "$ENTRY_POINT",
                    "startUrl": "${if (paymentMethod.isNotEmpty())
            "${udsBaseUrl}uds/svc/payment/checkout-form/?orderId=${orderId}&paymentMethod=${paymentMethod}" else
                "${udsBaseUrl}uds/svc/payment/checkout-form/?orderId=${orderId}"
            }",
                    "webViewFinishTimeoutInSec": 20,
                    "readyMessageTimeoutInSec": 25
                }
            ],
            "plugins": [
                {
                    "id": HKDLCommercePlugin
                }
            ]
        }
        """
        val config = Gson().fromJson(json, HybridWebConfig::class.java)
        HybridFactory.makeCoordinator(
            activity = this,
            config = config,
            plugins = listOf(NavigationActionPlugin::class.java),
            localCookies = emptyList(),
            headers = mapOf(
                "x-disney-hkdl-authorization" to "Bearer $a2sToken",
                "x-disney-hkdl-profile-session" to applicationContext.getLoginToken()
            )
        )
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceDpaWebPaymentActivityBinding =
        CommerceDpaWebPaymentActivityBinding.inflate(
            layoutInflater
        )

    override fun CommerceDpaWebPaymentActivityBinding.onViewCreated() {
        toolbar.setNavbarType(NavbarType.Close(localize("dpa_checkout_title")) {
            showExitDialog()
        })
        // The cast relies on `NavigationActionPlugin` being the plugin class registered in the
        // coordinator. The plugin gets this activity so it can act on it.
        val plugin = coordinator.getPlugin("HKDLCommercePlugin") as NavigationActionPlugin
        plugin.activity = this@WebPaymentActivity

        // `replace` rather than `add` keeps at most one fragment in the container if this runs
        // again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.webContainer, coordinator.hybridFragment)
            .commit()

        val maintenanceUseCase = (applicationContext as HKDLCoreComponentProvider)
            .getHKDLCoreComponent().manager().maintenanceUseCase
        // `repeatOnLifecycle(RESUMED)` stops collecting when the activity pauses and restarts on
        // resume, so the maintenance screen opens only while the user is on this activity.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Only true values pass, so a flag that turns false causes no action.
                maintenanceUseCase.isCommerceMaintenance.filter {
                    it
                }.collectLatest {
                    // Any exception from starting the maintenance activity is caught and dropped.
                    runCatching {
                        startActivity(Intent(this@WebPaymentActivity, MaintenanceActivity::class.java).apply {
                            putExtra("EXTRA_TITLE", localize("dpa_checkout_title"))
                        })
                    }
                }
            }
        }
    }



    private fun showExitDialog() {
        DialogUtils.showTwoOptionDialog(this,
            localize("pop_up_exit_session_title"),
            localize("pop_up_exit_session_content"),
            localize("pop_up_exit_session_quit_button"),
            { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The result carries the order ID, an empty second field and status "PENDING",
                // telling the caller the payment was left unfinished rather than completed.
                val resultIntent = Intent()
                val orderId = intent.getStringExtra(TAG_ORDER_ID) ?: ""
                resultIntent.putExtra(
                    RESULT_INTENT, WebPaymentMessage(
                        orderId,
                        "", "PENDING"
                    )
                )
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            },
            localize("generic_cancel"),
            { dialogInterface, _ -> dialogInterface.dismiss() }
        )
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back press asks for confirmation instead of finishing directly.
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // `FLAG_SECURE` is set before `super.onCreate`, so the window is secure before any content
        // is shown. This blocks screenshots and hides the screen in recent-app previews.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // A null entry point id means nothing has loaded yet. This guard stops each later
        // `onStart`, for example after returning from the maintenance screen, from reloading the
        // form and losing its state.
        if (coordinator.currentEntryPointConfig.id == null) {
            coordinator.load(ENTRY_POINT, emptyMap())
        }
    }
}
