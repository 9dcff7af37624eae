/*
 * Shows the details of a single order. On view creation it sets a back toolbar, sends the system
 * back press to the view model, starts the flow collectors and then asks the view model to load
 * the order named by the navigation arguments. Each collector turns one view model flow into one
 * UI effect: the empty-state panel with retry, the item list with count and tracking, the loading
 * indicator, error routing, popping the back stack, finishing the activity, and generic routing.
 * The view model, router and adapter are created lazily on first use and shared by all collectors.
 */
package com.evtetec.hkdlfulfillment.view.order.detail

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bottombuttons.setButtonItems
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.databinding.EmptyViewBinding
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.set
import com.evtetec.hkdlcore.extensions.setLoading
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.bases.route.ErrorRoute
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import databinding.OrderHistoryDetailBinding
import entrypoint.EntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import orderdetail.OrderHistoryDetailAdapter
import orderdetail.OrderHistoryDetailArgs
import unnamed.OrderDetailTracking

@Instrumented
class OrderHistoryDetailFragment : HKDLBaseFragment<OrderHistoryDetailBinding>() {
    /**
     * Built by createViewModel against this fragment's own viewModelStore, so its lifetime follows
     * the fragment rather than the activity.
     */
    private val viewModel: OrderHistoryDetailViewModel by lazy { createViewModel() }
    private val router: OrderHistoryDetailRouter by lazy { createRouter() }
    /**
     * Supplies orderId and entryPoint; entryPoint is passed on raw and matched against the
     * EntryPoint values only when a detail arrives.
     */
    private val navArgs: OrderHistoryDetailArgs by navArgs()
    private val adapter: OrderHistoryDetailAdapter by lazy { createAdapter() }
    override val analyticsPageName: String
        get() = ""

    override fun createViewBinding(layoutInflater: LayoutInflater): OrderHistoryDetailBinding {
        return OrderHistoryDetailBinding.inflate(layoutInflater);
    }

    override fun OrderHistoryDetailBinding.onViewCreated() {
        toolbar.setNavbarType(NavbarType.Back(toolbar.context.localize("page_header.title.order_detail.text")))

        // Enabled from creation and registered with viewLifecycleOwner, so it is removed when the
        // view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                viewModel.navigateBack(navArgs.entryPoint)
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        observeFlow()
        viewModel.load(navArgs.orderId, navArgs.entryPoint)
    }

    private fun observeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to viewLifecycleOwner; the collectors are cancelled when the
            // view is destroyed and a new set is launched for each new view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // With state CREATED these collectors keep running while the fragment is stopped
                // in the background, not only while it is started.
                launch {
                    viewModel.emptyViewState
                        .collectLatest { emptyViewState ->
                            binding.emptyView.let {
                                // Visibility is set before the null check, so a null state hides
                                // the panel and returns early without filling content or a click
                                // listener.
                                EmptyViewBinding.bind(it).apply {
                                    viewContainer.isVisible = emptyViewState != null
                                    emptyViewState ?: return@collectLatest
                                    this.set(emptyViewState)
                                    // Retry repeats the initial load with the same order id and
                                    // entry point.
                                    this.btnAction.setOnClickListener {
                                        viewModel.load(navArgs.orderId, navArgs.entryPoint)
                                    }
                                }
                            }
                        }
                }
                launch {
                    // filterNotNull skips null values, so nothing is rendered until a detail
                    // exists.
                    viewModel.detailFlow.filterNotNull()
                        .collectLatest { detail ->
                            adapter.submit(detail.items)
                            binding.apply {
                                // The count is the sum of item quantities, not the number of rows:
                                // items with quantities 2 and 3 show "5 " followed by the
                                // localized label.
                                listOf(
                                    tvItemCount to "${detail.items.sumOf { it.quantity }} ${
                                        localize("page_detail.label.item_label.text")
                                    }"
                                ).forEach {
                                    it.first.text = it.second
                                }

                                // Maps the raw entry point to one of three EntryPoint cases; any
                                // other value skips tracking and pops this screen off the back
                                // stack.
                                val result = when(navArgs.entryPoint){
                                    EntryPoint.First.value -> EntryPoint.First
                                    EntryPoint.Second.value -> EntryPoint.Second
                                    EntryPoint.Third.value -> EntryPoint.Third
                                    else -> null
                                }
                                if (result != null) {
                                    // The tracker is built inside runCatching, so if the
                                    // application is not a CommonsComponentProvider the cast fails
                                    // and null is passed instead of throwing.
                                    OrderDetailTracking.track(binding, detail, adapter, result, detail.trackingData, MaintenanceDomain.FULFILLMENT,
                                        this@OrderHistoryDetailFragment.runCatching { AnalyticsTracker((requireActivity().application as CommonsComponentProvider).commonsComponent.analyticsComponent) }.getOrNull())
                                } else {
                                    findNavController().popBackStack()
                                }
                                // Bottom buttons are cleared on every detail emission.
                                bottomButtons.setButtonItems(emptyList())
                            }
                        }
                }
                launch {
                    viewModel.loadingState
                        .collectLatest { state ->
                            setLoading(state)
                        }
                }
                launch {
                    viewModel.errorFlow.filterNotNull()
                        .collectLatest {

                            // Each non-null error is routed through an ErrorRoute holding the
                            // activity and this fragment, then consumeError is called on the view
                            // model.
                            router.route(findNavController(), ErrorRoute(it, requireActivity(), this@OrderHistoryDetailFragment))
                            viewModel.consumeError()

                        }
                }
                launch {
                    viewModel.backFlow
                        .collectLatest {
                            findNavController().popBackStack()
                        }
                }
                launch {
                    viewModel.finishFlow
                        .collectLatest {
                            requireActivity().finish()
                        }
                }
                launch {
                    viewModel.routeFlow.collectLatest {
                        // Each emission's destination and arguments are wrapped into the router's
                        // Route destination.
                        router.route(findNavController(), OrderHistoryDetailRouter.Destinations.Route(it.destination, it.arguments))
                    }
                }
            }
        }
    }

    /**
     * Declares fulfillment as the maintenance domain for this screen; the title reuses the
     * toolbar's localized key.
     */
    override fun maintenanceDomainIfRequired(): MaintenanceDomain? {
        return MaintenanceDomain.FULFILLMENT
    }

    override fun maintenanceTitle(): String? {
        return localize("page_header.title.order_detail.text")
    }
    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        // Reacts only to request code 100001 while attached to an activity: a logged-in user gets
        // a reload, otherwise the screen is popped.
        if (requestCode == 100001 && activity != null) {
            if (HKDLProfileUtils.isLoggedIn(requireContext())) {
                viewModel.load(navArgs.orderId, navArgs.entryPoint)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun createViewModel(): OrderHistoryDetailViewModel {
        val extras = MutableCreationExtras()
        // The application is placed in the creation extras so the factory can read it under
        // APPLICATION_KEY.
        extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = requireActivity().application
        return ViewModelProvider(viewModelStore, OrderHistoryDetailViewModel.factory(), extras)[OrderHistoryDetailViewModel::class.java]
    }

    private fun createRouter(): OrderHistoryDetailRouter {
        return OrderHistoryDetailRouter()
    }


    private fun createAdapter(): OrderHistoryDetailAdapter {
        return OrderHistoryDetailAdapter()
    }
}
