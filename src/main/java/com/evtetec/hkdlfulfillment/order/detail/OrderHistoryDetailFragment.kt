/*
 * Shows one order, picked by the order id and entry point in the navigation arguments, by
 * rendering the state flows of OrderHistoryDetailViewModel. onViewCreated registers a back
 * handler, starts the collectors and then asks the view model for the order. Order, empty, loading
 * and error states redraw the screen, while navigation and back events either pop the back stack
 * or finish the activity. A login result reloads the order if the user is now signed in and
 * otherwise leaves the screen.
 */
package com.evtetec.hkdlfulfillment.order.detail

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentStatusBinding
import com.evtetec.commerce.hkdlcommercelib.models.ui.bind
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.errorhandling.ErrorRoute
import app.errorhandling.ErrorRouteHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.loading.bindLoadingStateToFragment
import app.orderhistory.OrderHistoryDetailAdapter
import app.orderhistory.OrderHistoryDetailFragmentArgs
import app.screens.Screen
import unnamed.bindEmptyState
import unnamed.bindOrderDetail

@Instrumented
class OrderHistoryDetailFragment: HKDLBaseFragment<CommercePaymentStatusBinding>() {

    /**
     * Built on first access with creation extras that carry the application, and scoped to this
     * fragment's viewModelStore; first access must come after attach because requireActivity
     * throws while detached.
     */
    private val viewModel: OrderHistoryDetailViewModel by lazy {
        val extras = MutableCreationExtras()
        extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = requireActivity().application
        ViewModelProvider(viewModelStore, OrderHistoryDetailViewModel.Factory, extras)[OrderHistoryDetailViewModel::class.java]
    }

    private val errorRouteHandler by lazy { ErrorRouteHandler() }

    private val navArgs by navArgs<OrderHistoryDetailFragmentArgs>()
    private val adapter by lazy { OrderHistoryDetailAdapter() }


    override fun createViewBinding(layoutInflater: LayoutInflater) =
        CommercePaymentStatusBinding.inflate(
            layoutInflater
        )

    override fun CommercePaymentStatusBinding.onViewCreated() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; being enabled, it
        // takes over every back press and lets the view model decide based on the entry point.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                viewModel.onClickBack(navArgs.entryPoint)
            }
        })

        // observeFlow only launches coroutines and returns, so the load request below is issued
        // right away.
        observeFlow()

        viewModel.getOrderDetail(navArgs.orderId, navArgs.entryPoint)
    }

    private fun observeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run while the fragment's view is at least CREATED and are cancelled
            // when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels the work for the previous value when a new one
                    // arrives; a null state hides the container and stops, and a non-null state
                    // shows it, binds it and sets a retry listener that replaces the previous one.
                    viewModel.emptyViewState.collectLatest { emptyViewState ->
                        binding.emptyView.viewContainer.isVisible = emptyViewState != null

                        emptyViewState ?: return@collectLatest

                        binding.emptyView.bindEmptyState(emptyViewState)

                        binding.emptyView.btnAction.setOnClickListener {
                            viewModel.getOrderDetail(navArgs.orderId, navArgs.entryPoint)
                        }
                    }
                }

                launch {
                    viewModel.orderDetailState.filterNotNull().collectLatest { orderDetailState ->
                        adapter.submit(orderDetailState.orderItems)
                        // Sums quantities across all items, e.g. quantities 2 and 3 give "5 "
                        // followed by the localized item label.
                        binding.tvOrderCount.text =
                            "${orderDetailState.orderItems.sumOf { orderItem -> orderItem.quantity }} ${localize("page_detail.label.item_label.text")}"
                        // The string argument is compared with the name of each of the two
                        // screens; any other value, including a misspelling, gives null and the
                        // screen is popped.
                        val entryPoint = when (navArgs.entryPoint) {
                            Screen.Checkout.name -> Screen.Checkout
                            Screen.OrderHistoryList.name -> Screen.OrderHistoryList
                            else -> null
                        }
                        if (entryPoint != null) {
                            binding.bindOrderDetail(
                                order = orderDetailState,
                                basketItemAdapter = adapter,
                                entryPoint = entryPoint
                            )
                        } else {
                            // Unknown entry point: leave the screen
                            val navController = findNavController()
                            // A NavHostController is popped through the New Relic
                            // NavigationController helper, and any other controller is popped
                            // directly; the same split is repeated for navigation events and the
                            // login result.
                            if (navController is NavHostController) {
                                NavigationController.popBackStack(navController)
                            } else {
                                navController.popBackStack()
                            }
                        }
                        // The bottom buttons are bound with an empty list on every order emission.
                        binding.bottomButtons.bind(emptyList())
                    }
                }

                launch {
                    viewModel.loadingState.collectLatest { loadingState ->
                        bindLoadingStateToFragment(loadingState)
                    }
                }

                launch {
                    // Null errors are skipped; each error is routed with the current activity and
                    // this fragment, and consumeError is called only after handleRoute returns.
                    viewModel.errorFlowPublic.filterNotNull().collectLatest { error ->
                        val navController = findNavController()
                        errorRouteHandler.handleRoute(
                            navController,
                            ErrorRoute(
                                error = error,
                                activity = requireActivity(),
                                fragment = this@OrderHistoryDetailFragment
                            )
                        )
                        viewModel.consumeError()
                    }
                }

                launch {
                    // The event's value is ignored; every emission pops one back stack entry.
                    viewModel.navigationEvents.collectLatest {
                        val navController = findNavController()
                        if (navController is NavHostController) {
                            NavigationController.popBackStack(navController)
                        } else {
                            navController.popBackStack()
                        }
                    }
                }
                launch {
                    // Unlike navigation events, a back event finishes the whole hosting activity
                    // rather than popping this fragment.
                    viewModel.backEvents.collectLatest {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * An empty analytics page name is reported for this screen.
     */
    override fun getAnalyticsPageName(): String = ""

    override fun maintenanceDomainIfRequired(): MaintenanceDomain {
        return MaintenanceDomain.FULFILLMENT
    }

    override fun maintenanceTitle(): String {
        return localize("page_header.title.order_detail.text")
    }

    /**
     * Only the login request code is handled, and only while the fragment is attached, which keeps
     * requireContext from throwing; the superclass handles the result first.
     */
    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)

        // Reload the order when signed in, otherwise leave the screen
        if (requestCode == HKDLBaseFragment.REQUEST_CODE_LOGIN
            && activity != null
        ) {
            val loggedIn = HKDLProfileUtils.isLoggedIn(requireContext())
            // When signed in, the order is requested again with the same arguments and the method
            // returns before the pop below.
            if (loggedIn) {
                viewModel.getOrderDetail(navArgs.orderId, navArgs.entryPoint)
                return
            }

            val navController = findNavController()
            if (navController is NavHostController) {
                NavigationController.popBackStack(navController)
            } else {
                navController.popBackStack()
            }
        }
    }
}
