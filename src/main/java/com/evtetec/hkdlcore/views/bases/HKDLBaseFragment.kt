/*
 * Inflates a view binding, hands it to subclasses through Binding.onViewCreated, and, while the
 * view is resumed, watches the maintenance flag for the domain a subclass opts into, opening the
 * maintenance screen whenever that flag is true. It also wraps one shared activity-result launcher
 * that remembers the request code of the pending launch. After a login result, it finishes the
 * host activity if the returned domain is still under maintenance, then forwards every result to
 * onIntentLauncherResult and loginCallback. The loader helpers toggle a view in the host activity
 * after a short delay.
 */
package com.evtetec.hkdlcore.views.bases

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.interfaces.ViewBindingOwner
import com.evtetec.hkdlcore.views.maintenance.IMaintenance
import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.support.widget.Loader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class HKDLBaseFragment<Binding : ViewBinding> : BaseFragment(), ViewBindingOwner<Binding>, IMaintenance {

    companion object {
        const val REQUEST_CODE_LOGIN = 100001
    }

    override lateinit var binding: Binding
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * Request code of the launch in flight, cleared as soon as a result arrives; a result that
     * finds no recorded code is dropped before any handling or callbacks.
     */
    private var intentLauncherRequestCode: Int? = null

    /**
     * Invoked with the request code after every handled result, not just login ones, and after
     * onIntentLauncherResult.
     */
    var loginCallback : (Int) -> Unit = {}

    // Returning from the maintenance screen closes the host activity.
    private val maintenanceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        activity?.finish()
    }

    /**
     * The default null skips maintenance observation entirely; subclasses return a domain to opt
     * in.
     */
    override fun maintenanceDomainIfRequired(): MaintenanceDomain? = null
    override fun maintenanceTitle(): String? = null

    open fun observeViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered during onCreate because the Activity Result API rejects registration once a
        // fragment has moved past creation.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val requestCode = intentLauncherRequestCode
            intentLauncherRequestCode = null
            if (requestCode == null) return@registerForActivityResult

            val maintenanceUseCase =
                (requireActivity().applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent().manager().maintenanceUseCase
            // API 33 and up uses the typed lookup; older versions read the untyped extra and cast
            // it, so a missing or differently typed extra yields null.
            val domain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getSerializableExtra("KEY_MAINTENANCE_DOMAIN", MaintenanceDomain::class.java)
            } else {
                val extraDomain = result.data?.getSerializableExtra("KEY_MAINTENANCE_DOMAIN")
                extraDomain as? MaintenanceDomain
            }


            when (requestCode) {

                // A login result finishes the host activity only when the returned domain's flag
                // is currently true; for example, COMMERCE with isCommerceMaintenance true
                // finishes, but with it false nothing happens. A null or other domain is ignored,
                // and the result is still forwarded below either way.
                REQUEST_CODE_LOGIN -> {
                    if (domain != null) {
                        when (domain) {
                            MaintenanceDomain.COMMERCE -> {
                                if (maintenanceUseCase.isCommerceMaintenance.value) {
                                    activity?.finish()
                                }
                            }
                            MaintenanceDomain.FULFILLMENT -> {
                                if (maintenanceUseCase.isFulfillmentMaintenance.value) {
                                    activity?.finish()
                                }
                            }
                            else -> Unit
                        }
                    }
                }

                else -> Unit
            }
            onIntentLauncherResult(result, requestCode)
            loginCallback.invoke(requestCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is only assigned here, so it must not be touched before onCreateView runs.
        binding = createViewBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onViewCreated()
        observeViewModel()
        observeMaintenance()

    }

    private fun observeMaintenance() {
        maintenanceDomainIfRequired()?.let { domain ->
            runCatching {
                val maintenanceUseCase = (requireActivity().applicationContext as HKDLCoreComponentProvider)
                    .getHKDLCoreComponent().manager().maintenanceUseCase
                // Collection is tied to the view lifecycle: repeatOnLifecycle cancels it below
                // RESUMED and restarts it on each resume, so the current flag is re-read every
                // time the screen comes back.
                val scope = viewLifecycleOwner.lifecycleScope
                scope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        handleMaintenance(maintenanceUseCase, domain)
                    }
                }
            }.onFailure { it.localizedMessage }
        }
    }

   private suspend fun handleMaintenance(
        maintenanceUseCase: MaintenanceUseCase,
        maintenanceDomain: MaintenanceDomain
    ) {
        val maintenanceFlow = when (maintenanceDomain) {
            MaintenanceDomain.FULFILLMENT -> maintenanceUseCase.isFulfillmentMaintenance
            MaintenanceDomain.COMMERCE -> maintenanceUseCase.isCommerceMaintenance
            else -> return
        }

        // Only true values open the maintenance screen, so each true emission seen while resumed
        // launches it; false emissions do nothing.
        maintenanceFlow.collectLatest { isInMaintenance ->
                runCatching {
                    if (isInMaintenance) {
                        openMaintenance(maintenanceDomain)
                    }
                }.onFailure { it.localizedMessage }
        }
    }

    /**
     * Both loader helpers look up R.id.loader in the host activity, do nothing if it is absent,
     * and apply the change 125 ms later on the main thread, in posting order.
     */
    fun hideLoading() {
        val loader = activity?.findViewById<Loader>(R.id.loader)
        loader?.let {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                it.visibility = View.GONE
            }, 125L)
        }
    }

    fun showLoading() {
        val loader = activity?.findViewById<Loader>(R.id.loader)
        loader?.let {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                it.visibility = View.VISIBLE
            }, 125L)
        }
    }

    abstract fun Binding.onViewCreated()

    /**
     * The default -1 is non-null, so its result still reaches the hooks; only one code is tracked,
     * so a second launch before the first result overwrites it.
     */
    fun launchForResult(intent: Intent, requestCode: Int = -1) {
        intentLauncherRequestCode = requestCode
        intentLauncher.launch(intent)
    }

    open fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {

    }

    private fun openMaintenance(domain: MaintenanceDomain) {
        // A subclass title wins unless null or blank; otherwise the localized default is used, or
        // null if the context is gone or localize throws.
        val title = if (!maintenanceTitle().isNullOrBlank()) {
            maintenanceTitle()
        } else {
            runCatching { requireContext().localize("page_title.title.maintenance.text") }
                .getOrNull()
        }

        val intent = Intent(requireContext(), MaintenanceActivity::class.java).apply {
            putExtra("KEY_MAINTENANCE_DOMAIN", domain)
            putExtra("EXTRA_TITLE", title)
        }
        // Any result from this launch finishes the host activity via maintenanceLauncher.
        maintenanceLauncher.launch(intent)
    }
}
