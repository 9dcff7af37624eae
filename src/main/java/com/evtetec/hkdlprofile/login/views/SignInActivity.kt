/*
 * Hosts the sign-in navigation graph and sets the toolbar's left icon to a cross on the login
 * destination and a back arrow on any other destination. If the launching intent carries a
 * maintenance domain, it watches that domain's maintenance flow while resumed, opens the
 * maintenance screen when maintenance is on, and finishes once that screen returns. Login outcomes
 * reach onLoginSucceeded, onLoginFailed, onHybridLoginResult or a back press, and each is turned
 * into an activity result. The companion keeps one LightBoxNavigationEntry, set by
 * createNavigationEntry and shared by every instance: native login fires its success callback, and
 * it is handed to the hybrid registration page.
 */
package com.evtetec.hkdlprofile.login.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.views.components.HKDLToolbar
import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.apiHelper.HybridLoginResultListener
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.databinding.ActivitySignInBinding
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SignInActivity : HKDLBaseActivity(), HybridLoginResultListener {

    private lateinit var binding: ActivitySignInBinding

    @Inject
    lateinit var lightBoxSessionManager: LightBoxSessionManager

    // Define the ActivityResultLauncher
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        finish()
    }

    // Opens the maintenance screen whenever the domain passed in the intent is under maintenance
    private fun observeMaintenance() {
        // API 33 and later use the typed getSerializableExtra overload, while older versions cast
        // the untyped value. A missing or wrong-typed extra returns early, so nothing is observed.
        val domain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(KEY_MAINTENANCE_DOMAIN, MaintenanceDomain::class.java)
        } else {
            intent.getSerializableExtra(KEY_MAINTENANCE_DOMAIN) as? MaintenanceDomain
        } ?: return
        // Any exception here, such as a ClassCastException when the application context is not an
        // HKDLCoreComponentProvider, is caught so that onCreate still completes.
        runCatching {
            val maintenanceCase = (applicationContext as HKDLCoreComponentProvider)
                .getHKDLCoreComponent().manager().maintenanceUseCase
            // Only COMMERCE and FULFILLMENT map to a flow. Any other domain yields null, and no
            // collection starts.
            val stateFlow = when (domain) {
                MaintenanceDomain.COMMERCE -> maintenanceCase.isCommerceMaintenance
                MaintenanceDomain.FULFILLMENT -> maintenanceCase.isFulfillmentMaintenance
                else -> null
            }
            if (stateFlow != null) {
                lifecycleScope.launch {
                    // Collection starts each time the activity reaches RESUMED and is cancelled
                    // when it drops below that state, so the maintenance screen is launched only
                    // while this activity is in the foreground.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        stateFlow.collectLatest { isUnderMaintenance ->
                            if (!isUnderMaintenance) return@collectLatest
                            runCatching {
                                // The domain is forwarded under the same key. Whatever result that
                                // screen returns, the launcher callback then finishes this
                                // activity.
                                launcher.launch(Intent(baseContext, MaintenanceActivity::class.java).apply {
                                    putExtra(KEY_MAINTENANCE_DOMAIN, domain)
                                })
                            }.onFailure { e -> e.localizedMessage }
                        }
                    }
                }
            }
        }.onFailure { it.localizedMessage }
    }

    companion object {
        @JvmStatic
        fun createNavigationEntry(
            context: Context?,
            navigationEntry: LightBoxNavigationEntry?
        ): NavigationEntry<Intent> {
            // This is stored in a companion field, so it outlives this call and is read by
            // whichever SignInActivity instance runs next. Each call overwrites it, and passing
            // null clears it.
            lightBoxNavigationEntry = navigationEntry
            val intent = Intent(context, SignInActivity::class.java)
            return IntentNavigationEntry.Builder(intent).build()
        }

        const val KEY_MAINTENANCE_DOMAIN = "KEY_MAINTENANCE_DOMAIN"
        const val KEY_LOGIN_CHANNEL = "KEY_LOGIN_CHANNEL"
        const val KEY_COMMERCE = "KEY_COMMERCE"

        private var lightBoxNavigationEntry: LightBoxNavigationEntry? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        navHostFragment?.let {
            // This runs on every destination change. isRoot is true only for loginFragment, which
            // gives the cross icon; every other destination gets the back arrow.
            it.findNavController().addOnDestinationChangedListener { _, destination, _ ->
                val isRoot = destination.id == R.id.loginFragment
                binding.toolbarSignIn.setLeftImageButton {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            this@SignInActivity,
                            if (isRoot) R.drawable.ic_cross else R.drawable.ic_back
                        )
                    )
                }
            }
        }
        observeMaintenance()
    }

    override fun getToolbar(): HKDLToolbar = binding.toolbarSignIn

    fun navigateToCreateAccountHybrid() {
        // Opens the REGISTRATION web page with the shared entry and this activity, which
        // implements HybridLoginResultListener.
        navigator.navigate(
            HKDLProfileWebServices.createNavigationEntry(
                navigator.context,
                "REGISTRATION",
                lightBoxNavigationEntry,
                this
            )
        )
    }

    override fun onHybridLoginResult(isSuccess: Boolean?) {
        // Only an explicit true closes the activity with RESULT_OK. False or null leaves it open
        // with whatever result was set before.
        if (isSuccess == true) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun onLoginSucceeded() {
        // The login event and the light-box callback fire before the result is set and the
        // activity finishes.
        triggerLoginDataEvent()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun triggerLoginDataEvent() {
        lightBoxSessionManager.triggerLoginDataEvent(
            "SUCCESS_STATUS",
            Throwable()
        )
        // This does nothing when no entry was stored or the entry has no callbacks.
        lightBoxNavigationEntry?.callbacks?.onSuccess()
    }

    fun onLoginFailed() {
        // This only records the result; the activity stays open.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onBackPressed() {
        // The back result follows the current login state, so a user who is already logged in
        // still returns RESULT_OK.
        val resultCode = when (HKDLProfileUtils.isLoggedIn(this)) {
            true -> Activity.RESULT_OK
            false -> Activity.RESULT_CANCELED
        }
        setResult(resultCode)
        super.onBackPressed()
    }
}
