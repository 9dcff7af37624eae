/*
 * Shows the order history list and opens an order's detail screen, either when a row is tapped or,
 * once the view model signals that resources are ready, when the host activity's intent carries an
 * "orderId" extra. The view model drives everything: its loading, list, empty-state and error
 * flows are collected only while the view is resumed, and feed the loading overlay, the adapter,
 * the empty view and the error router. A login result either reloads the list or finishes the
 * activity.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.list

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceEmptyViewBinding
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.ErrorRoute
import com.evtetec.commerce.hkdlcommercelib.extensions.replaceViews
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryEntryPoint
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.extensions.gone
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdluilib.view.styletextview.StyleTextViewDisplayModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class OrderHistoryListFragment : BaseRecyclerViewFragment() {

    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val orderViewModel: OrderHistoryViewModel by viewModels { OrderHistoryViewModel.Factory }

    /**
     * Built on first use. The same instance serves row taps, the deep-link route and error
     * routing.
     */
    private val router: OrderHistoryListRouter by lazy {
        OrderHistoryListRouter()
    }

    /**
     * The base class gets the list adapter here. Its first call builds the lazy adapter below,
     * which needs the view model.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    private val adapter: OrderHistoryAdapter by lazy {
        // On a tap, builds the detail route from the tapped order's id plus the host intent's
        // extras. The entry point falls back to the Deeplink name when absent. The listing id is
        // passed as null when absent.
        OrderHistoryAdapter(orderViewModel) { order ->
            router.route(
                findNavController(),
                OrderHistoryListRouter.Companion.OrderDetail(
                    order.orderId,
                    activity?.intent?.getStringExtra("KEY_ENTRY_POINT")
                        ?: OrderHistoryEntryPoint.Deeplink.name,
                    activity?.intent?.getStringExtra("KEY_LISTING_ID")
                )
            )
            // Tracked after routing, once for every tap.
            orderViewModel.analyticsTracker.trackAction(
                null,
                "ViewOrder",
                mapOf("link.category" to "OrderHistory")
            )
        }
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)

        // Only the login request code is handled. Other results go no further than the base class.
        when (requestCode) {
            REQUEST_CODE_LOGIN -> {
                activity?.let {
                    // Nothing runs if the fragment has no activity. After a successful login,
                    // store-related localised content for the listing is invalidated before the
                    // list is reloaded. Otherwise the whole host activity is finished.
                    if (HKDLProfileUtils.isLoggedIn(requireContext())) {
                        orderViewModel.invalidateStoreRelatedLocalise(
                            activity?.intent?.getStringExtra("KEY_LISTING_ID")
                        )
                        orderViewModel.getOrderList()
                    } else it.finish()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These automation ID values become content descriptions, and the views are marked
        // important for accessibility so the values reach the accessibility tree.
        binding.recyclerView.apply {
            contentDescription = AutomationID.GENERAL_CON_ORDER_LIST.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        binding.title.apply {
            contentDescription = AutomationID.GENERAL_CON_ORDER_LIST_LBL_DESCR.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // The title text comes from a localisation key. The loading collector sets the title
        // visible once loading ends.
        binding.title.bind(
            StyleTextViewDisplayModel(
                text = binding.root.context.localize("page_detail.text.page_info.text"),
                fontColorRes = R.color.hyperion_cool_gray_700,
                fontSizeRes = R.dimen.font_size_14
            )
        )

        binding.toolBar.apply {
            setNavbarType(NavbarType.Back(this@OrderHistoryListFragment.localize("page_intro.title.Order.text")))
            binding.root.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = AutomationID.GENERAL_CON_HEADER.value
            }

            binding.toolbarIconLeft.apply {
                contentDescription = AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
            }

            binding.toolbarTitle.apply {
                contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        // The loEmpty container gets a freshly inflated empty view, preset to the
        // order-history-empty status with its action button hidden. This is separate from
        // binding.emptyView, which the empty-state collector drives.
        binding.loEmpty.apply {
            replaceViews(
                CommerceEmptyViewBinding.inflate(layoutInflater).also {
                    it.viewContainer.setContentDesc(AutomationID.GENERAL_CON_NO_RECORDS)
                    it.imgEmpty.setContentDesc(AutomationID.GENERAL_CON_NO_RECORDS_IMG_STATUS)
                    it.tvEmptyTitle.setContentDesc(AutomationID.GENERAL_CON_NO_RECORDS_LBL_TITLE)
                    it.tvEmptyContent.setContentDesc(AutomationID.GENERAL_CON_NO_RECORDS_LBL_DESCR)
                    it.set(EmptyStatus.OrderHistoryListEmpty)
                    it.btnAction.gone()
                }.root
            )
        }

        // Runs on every view creation, so the page is tracked again whenever the view is rebuilt.
        orderViewModel.analyticsTracker.trackPage("content/shop/orderhistorylisting")

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // drop(1) skips the first value of each new collection. Only a later emission
                    // runs the deep-link check. Because repeatOnLifecycle re-collects on every
                    // start, the skip applies again each time.
                    orderViewModel.didResourceReady.drop(1).collectLatest {

                        val orderId = activity?.intent?.getStringExtra("orderId")
                        val entryPoint = activity?.intent?.getStringExtra("KEY_ENTRY_POINT")
                            ?: OrderHistoryEntryPoint.Deeplink.name

                        val listingId = activity?.intent?.getStringExtra("KEY_LISTING_ID")
                            ?: OrderHistoryEntryPoint.Deeplink.name

                        // Without an "orderId" extra the screen just stays on the list.
                        if (orderId != null) {
                            router.route(
                                findNavController(),
                                OrderHistoryListRouter.Companion.OrderDetail(
                                    orderId = orderId,
                                    entryPoint = entryPoint,
                                    listingId = listingId
                                )
                            )

                            // Clear the order id so the detail route is only opened once.
                            activity?.intent?.removeExtra("orderId")
                        }
                    }
                }
            }
        }


        // These collectors stop when the view leaves RESUMED and restart on resume. collectLatest
        // cancels unfinished work for an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    orderViewModel.isLoading.collectLatest { isLoading ->
                        setLoading(
                            loadingState = if (isLoading) {
                                LoadingState.FullScreenLoadingEnableToolbar
                            } else {
                                // The title is only ever switched on here, never hidden again by
                                // this code.
                                binding.title.isVisible = true
                                LoadingState.Completed
                            }
                        )
                    }
                }
                launch {
                    orderViewModel.orderList.collectLatest {
                        // Each emitted list is handed whole to the adapter.
                        adapter.submit(it)
                    }
                }
                launch {
                    // A null status hides the empty container. A non-null status shows the
                    // container, binds the status into it and re-attaches the button listener.
                    orderViewModel.emptyViewState.collectLatest { status ->
                        binding.emptyView.viewContainer.isVisible = status != null

                        status?.also {
                            binding.emptyView.apply {
                                set(status)
                                // Retry follows the same steps as a successful login: invalidate
                                // the listing's localised content, then reload the list.
                                btnAction.setOnClickListener {
                                    orderViewModel.invalidateStoreRelatedLocalise(
                                        activity?.intent?.getStringExtra("KEY_LISTING_ID")
                                    )
                                    orderViewModel.getOrderList()
                                }
                            }
                        }
                    }
                }
                launch {
                    // distinctUntilChanged drops an error equal to the one just before it, so a
                    // repeated error routes only once. A different error in between lets the same
                    // value route again.
                    orderViewModel.errorEvent.distinctUntilChanged().collectLatest {
                        router.route(
                            findNavController(),
                            ErrorRoute(
                                // The view model's only error event is an ended session (its
                                // SessionExpiredError); the router signs in on the core one.
                                error = SessionExpiredError(it),
                                activity = requireActivity(),
                                fragment = this@OrderHistoryListFragment
                            )
                        )
                    }
                }
            }
        }

        // Passes the view's lifecycle owner rather than the fragment's. The view model therefore
        // gets a lifecycle that ends with this view.
        orderViewModel.fetchIfReady(viewLifecycleOwner)
    }

    companion object {
        /**
         * Compared against the request code in onIntentLauncherResult. A login launch must use
         * this value to get the reload-or-finish handling.
         */
        const val REQUEST_CODE_LOGIN = 100001
    }
}
