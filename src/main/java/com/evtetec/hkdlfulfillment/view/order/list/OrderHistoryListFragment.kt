/*
 * Shows the user's order history as a list screen, tying a view model, a router and a list adapter
 * together. On view creation it sets accessibility descriptions, the toolbar and a static empty
 * view. It then starts collectors tied to the view lifecycle. One waits for the view model's
 * route-ready signal and either refreshes or jumps to an order detail named in the launching
 * intent. The others reflect loading, orders, empty state and errors onto the UI while resumed.
 * All three dependencies are created lazily, and the adapter takes the view model, so first
 * touching the adapter also builds the view model.
 */
package com.evtetec.hkdlfulfillment.view.order.list

import accessibility.AccessibilityStrings
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import base.BaseListFragment
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.databinding.EmptyViewBinding
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.gone
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.set
import com.evtetec.hkdlcore.extensions.setLoading
import com.evtetec.hkdlcore.models.ui.EmptyStatus
import com.evtetec.hkdlcore.views.bases.route.ErrorRoute
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlcore.views.loading.LoadingState
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdluilib.view.styletextview.StyleTextViewDisplayModel
import databinding.FragmentOrderHistoryListBinding
import entrypoint.OrderEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import listadapter.OrderHistoryListAdapter
import viewutils.setContentDescriptionFrom
import viewutils.setEmptyView

class OrderHistoryListFragment : BaseListFragment<FragmentOrderHistoryListBinding>() {
    companion object

    /**
     * The view model is built on first access through createViewModel, which calls
     * requireActivity, so it must not be touched before the fragment is attached.
     */
    private val viewModel by lazy { createViewModel() }
    private val router by lazy { createRouter() }
    override val adapter by lazy { createAdapter() }

    override val analyticsPageName: String
        get() = ""

    override fun maintenanceDomainIfRequired(): MaintenanceDomain? {
        return MaintenanceDomain.FULFILLMENT
    }

    override fun maintenanceTitle(): String {
        return localize("page_intro.title.Order.text")
    }

    /**
     * Only request code 100001 is handled here. If the user is logged in when that result returns,
     * the list reloads; otherwise the host activity is finished. If the fragment has no activity,
     * nothing happens.
     */
    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        when (requestCode) {
            100001 -> {
                activity?.run {
                    if (HKDLProfileUtils.isLoggedIn(requireContext())) {
                        viewModel.refresh()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderList.apply{
            contentDescription = AccessibilityStrings.GENERAL_CON_ORDER_LIST.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.title.apply{
            contentDescription = AccessibilityStrings.GENERAL_CON_ORDER_LIST_LBL_DESCR.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.title.bind(
            StyleTextViewDisplayModel(
                text = binding.root.context.localize(
                    "page_detail.text.page_info.text"
                ),
                textColorResId = R.color.hyperion_cool_gray_700,
                textSizeResId = R.dimen.font_size_14
            )
        )

        binding.toolbar.run {
            /** Toolbar Setting */
            setNavbarType(NavbarType.Back(this@OrderHistoryListFragment.localize("page_intro.title.Order.text")))
            // Inside run the toolbar is the nearest receiver, so a binding member of the toolbar
            // takes precedence over the fragment's binding in these three blocks.
            binding.root.apply{
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = AccessibilityStrings.GENERAL_CON_HEADER.value
            }
            binding.toolbarIconLeft.apply{
                contentDescription = AccessibilityStrings.GENERAL_CON_HEADER_BTN_BACK.value
            }
            binding.toolbarTitle.apply{
                contentDescription = AccessibilityStrings.GENERAL_CON_HEADER_LBL_TITLE.value
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        /** Empty View Setting */
        binding.loEmpty.setEmptyView(EmptyViewBinding.inflate(layoutInflater).run {
            viewContainer.setContentDescriptionFrom(AccessibilityStrings.GENERAL_CON_NO_RECORDS)
            imgEmpty.setContentDescriptionFrom( AccessibilityStrings.GENERAL_CON_NO_RECORDS_IMG_STATUS)
            tvEmptyTitle.setContentDescriptionFrom( AccessibilityStrings.GENERAL_CON_NO_RECORDS_LBL_TITLE)
            tvEmptyContent.setContentDescriptionFrom( AccessibilityStrings.GENERAL_CON_NO_RECORDS_LBL_DESCR)
            set(EmptyStatus.OrderHistoryListEmpty)
            // The static empty view hides its action button. The live empty view bound below wires
            // its own button to refresh.
            btnAction.gone()
            // run returns the inflated root, so that view is what setEmptyView receives.
            root
        })

        /** Track Page */
        viewModel.analyticsTracker.trackPage("content/shop/orderhistorylisting")

        /** Collect Route Flow */
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle relaunches this block each time the view returns to STARTED, while
            // take(1) ends every individual collection after its first signal.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.routeReady.take(1).collectLatest {
                        // When the intent has no entryPoint extra, Default is used. For example,
                        // orderId "A1" alone routes to OrderDetail("A1", Default.value) and skips
                        // refresh. With no orderId, the list is refreshed instead.
                        val orderId = activity?.intent?.getStringExtra("orderId")
                        val entryPoint = activity?.intent?.getStringExtra("entryPoint") ?: OrderEntryPoint.Default.value
                        if (orderId == null) {
                            viewModel.refresh()
                        } else {
                            router.route(
                                navController = findNavController(),
                                route = OrderHistoryRouter.Route.OrderDetail(
                                    orderId = orderId,
                                    entryPoint = entryPoint
                                )
                            )
                            // Removing the extra means a later relaunch of the collector refreshes
                            // the list instead of opening the same detail again.
                            activity?.intent?.removeExtra("orderId")
                        }
                    }
                }
            }
        }

        /** Collect Data Flow */
        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors run only while resumed, and collectLatest drops unfinished work
            // when a newer value arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.isLoading().collectLatest {
                        // True shows full-screen loading with the toolbar still usable. Any other
                        // value completes loading and makes the title visible, and the title stays
                        // visible afterwards.
                        setLoading(
                            when (it) {
                                true -> LoadingState.FullScreenLoadingEnableToolbar
                                else -> {
                                    binding.title.visibility = View.VISIBLE
                                    LoadingState.Completed
                                }
                            }
                        )
                    }
                }

                launch {
                    viewModel.orders.collectLatest {
                        adapter.submit(it)
                    }
                }

                launch {
                    viewModel.emptyViewState.collectLatest {
                        EmptyViewBinding.bind(binding.emptyView).run {
                            // A null state hides the container and returns before set is called,
                            // so the previous status and click listener are left in place. A
                            // non-null state applies the status and makes the action button
                            // refresh the list.
                            viewContainer.visibility = if (it != null) View.VISIBLE else View.GONE
                            it ?: return@collectLatest
                            set(it)
                            btnAction.setOnClickListener {
                                viewModel.refresh()
                            }
                        }
                    }
                }

                launch {
                    // receiveAsFlow takes each error out of the channel once, so an error routed
                    // before a pause is not routed again on resume.
                    viewModel.errorEvent
                        .receiveAsFlow()
                        .collectLatest {
                            router.route(
                                navController = findNavController(),
                                route = ErrorRoute(it, requireActivity(), this@OrderHistoryListFragment)
                            )
                        }
                }
            }
        }

        /** Init Data */
        viewModel.fetchIfReady(viewLifecycleOwner)
    }

    /**
     * Create Dependencies
     */
    private fun createViewModel() = ViewModelProvider(
        viewModelStore,
        OrderHistoryListViewModel.Factory,
        MutableCreationExtras().apply {
            // The factory receives the Application through the creation extras. requireActivity
            // throws if the fragment is detached at this point.
            this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = requireActivity().application
        }
    )[OrderHistoryListViewModel::class.java]
    private fun createRouter() = OrderHistoryRouter()
    /**
     * The row callback opens the tapped order's detail with the OrderHistory entry point, unlike
     * the Default used for intent-driven routing. It then records a ViewOrder action with an
     * OrderHistory link category.
     */
    private fun createAdapter() = OrderHistoryListAdapter(viewModel) {
        router.route(
            navController = findNavController(),
            route = OrderHistoryRouter.Route.OrderDetail(
                orderId = it.orderId(),
                entryPoint = OrderEntryPoint.OrderHistory.value
            )
        )
        viewModel.analyticsTracker.trackAction(
            null,
            "ViewOrder",
            mapOf(
                "link.category" to "OrderHistory"
            )
        )
    }
}
