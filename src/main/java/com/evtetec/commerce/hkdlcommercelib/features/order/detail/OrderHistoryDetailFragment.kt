/*
 * Shows the details of one past order, identified by the order id, listings id and entry point
 * passed as navigation arguments. On view creation it registers a back handler, starts collecting
 * the view model's flows and then asks the view model for the order detail. The collectors turn
 * view-model state into UI: an empty view with a retry button, the product list and item count, a
 * loading indicator, session-expiry routing, and back-stack or activity exits. After a sign-in
 * result it either reloads the order or pops the screen.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.detail

import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentStatusBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.bind
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import com.evtetec.commerce.hkdlcommercelib.models.ui.bind
import com.evtetec.commerce.hkdlcommercelib.route.BaseRouter
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryEntryPoint
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.ErrorRoute
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@Instrumented
class OrderHistoryDetailFragment : HKDLBaseFragment<CommercePaymentStatusBinding>() {

    override fun createViewBinding(layoutInflater: LayoutInflater): CommercePaymentStatusBinding =
        CommercePaymentStatusBinding.inflate(layoutInflater)

    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val viewModel: OrderHistoryDetailViewModel by viewModels { OrderHistoryDetailViewModel.factory }

    private val router: BaseRouter by lazy {
        BaseRouter()
    }
    /**
     * All three arguments are read on each use; entryPoint is a string that is matched against
     * OrderHistoryEntryPoint names, not an enum value.
     */
    private val args: OrderHistoryDetailFragmentArgs by navArgs()
    /**
     * A single adapter per fragment instance, so it outlives a recreated view and is handed the
     * items again on each order emission.
     */
    private val adapter: OrderProductAdapter by lazy {
        OrderProductAdapter()
    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed when the view is
     * destroyed. Collectors are launched before the detail request so the request's results are
     * observed.
     */
    override fun CommercePaymentStatusBinding.onViewCreated() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses do not pop directly; the view model receives the entry point
                    // string and decides what happens next.
                    viewModel.onClickBack(args.entryPoint)
                }
            },
        )

        observeFlow()
        viewModel.getOrderDetail(args.orderId, args.listingsId)
    }

    private fun observeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs while the view lifecycle is at least CREATED and is restarted if the
            // view lifecycle drops below that and returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // A null status hides the empty view and a non-null one shows and fills it.
                    // Its retry button repeats the same detail request with the same arguments.
                    viewModel.emptyViewState.collectLatest { status ->
                        binding.emptyView.viewContainer.visibility =
                            if (status != null) View.VISIBLE else View.GONE

                        status?.also {
                            with(binding.emptyView) {
                                set(status)

                                btnAction.setOnClickListener {
                                    viewModel.getOrderDetail(args.orderId, args.listingsId)
                                }
                            }
                        }
                    }
                }

                launch {
                    // Null models are skipped. The count sums item quantities, not item rows: two
                    // items with quantities 2 and 3 show "5" followed by the localized label.
                    viewModel.orderDetailModel.filterNotNull().collectLatest { orderDetailModel ->
                        adapter.submit(orderDetailModel.orderItems)
                        binding.tvOrderCount.text =
                            "${orderDetailModel.orderItems.sumOf { it.quantity }} ${localize("page_detail.label.item_label.text")}"

                        // Only the Checkout and Deeplink entry points bind the order; any other
                        // entry point string pops the screen without binding it.
                        when (args.entryPoint) {
                            OrderHistoryEntryPoint.Checkout.name,
                            OrderHistoryEntryPoint.Deeplink.name,
                            -> {
                                bind(
                                    binding = binding,
                                    orderDetail = orderDetailModel,
                                    adapter = adapter,
                                    entryPoint = when (args.entryPoint) {
                                        // Converts the matched name back into the enum; the else
                                        // branch can only be Deeplink here because the outer when
                                        // lets only those two names through.
                                        OrderHistoryEntryPoint.Checkout.name -> OrderHistoryEntryPoint.Checkout
                                        else -> OrderHistoryEntryPoint.Deeplink
                                    }
                                )
                            }

                            else -> {
                                findNavController().popBackStack()
                            }
                        }
                        // Bottom buttons are bound with an empty list in both branches, including
                        // after a pop.
                        binding.bottomButtons.bind(emptyList())
                    }
                }

                launch {
                    viewModel.loadingState.collectLatest {
                        // Every loading value is passed on, so the indicator follows the view
                        // model's loading state.
                        setLoading(it)
                    }
                }

                launch {
                    viewModel.error.filterNotNull().collectLatest {
                        router.route(
                            navController = findNavController(),
                            route = ErrorRoute(
                                // The view model's only error is an ended session; the router signs in on the core one.
                                error = SessionExpiredError(it),
                                activity = requireActivity(),
                                fragment = this@OrderHistoryDetailFragment
                            ),
                        )
                        // Called only after routing, so the view model can clear the error that
                        // has just been handled.
                        viewModel.consumeError()
                    }
                }

                launch {
                    viewModel.normalBackEvent.collectLatest {
                        // Ordinary back navigation pops this screen only.
                        findNavController().popBackStack()
                    }
                }

                launch {
                    viewModel.finishOrderHistoryEvent.collectLatest {
                        // Ends the whole hosting activity rather than just this screen.
                        requireActivity().finish()
                    }
                }

            }
        }
    }


    /**
     * No analytics page name is reported for this screen.
     */
    override fun getAnalyticsPageName(): String = ""

    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        // Reload the order once signed in, otherwise leave the screen
        if (requestCode == HKDLBaseFragment.REQUEST_CODE_LOGIN && activity != null) {
            when (HKDLProfileUtils.isLoggedIn(requireContext())) {
                true -> {
                    viewModel.getOrderDetail(args.orderId, args.listingsId)
                }

                false -> {
                    findNavController().popBackStack()
                }
            }
        }
    }

}
