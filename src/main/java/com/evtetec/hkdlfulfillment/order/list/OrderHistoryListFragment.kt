/*
 * Shows the order history list screen: it labels the shared toolbar-list layout for accessibility,
 * fills in an empty-state header, and then collects view model flows that drive loading, list
 * content, empty state and error navigation. The view model is created lazily, with extras that
 * carry the Application for its factory. Tapping an order in the adapter opens its detail and
 * records an analytics action. An "orderId" intent extra opens that order once resources are ready
 * and is then removed. A login result either reloads the list or finishes the host activity.
 */
package com.evtetec.hkdlfulfillment.order.list

import app.resources.UiElementId.*
import order.history.list.OrderHistoryAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import app.screens2.BaseListFragment
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.gone
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlfulfillment.model.EmptyStateType
import com.evtetec.hkdlfulfillment.model.Outcome
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdluilib.view.styletextview.StyleTextViewDisplayModel
import app.ui.binding.HeaderRowBinding
import app.ui.binding.ToolbarListBinding
import app.errorhandling.ErrorRoute
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.loading.bindLoadingStateToFragment
import app.screens.Screen
import viewutils.bindEmptyState
import unnamed.setAccessibilityText
import unnamed.replaceAllViews

class OrderHistoryListFragment : BaseListFragment() {

    /**
     * This is lazy so that requireActivity() runs only when the view model is first used after
     * attachment. The Application goes in under APPLICATION_KEY so the factory can read it from
     * the extras. The view model is keyed to this fragment's own viewModelStore.
     */
    private val orderHistoryViewModel: OrderHistoryViewModel by lazy {
        val extras = MutableCreationExtras()
        extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = requireActivity().application
        ViewModelProvider(viewModelStore, OrderHistoryViewModel.getFactory(), extras)[OrderHistoryViewModel::class.java]
    }
    private val navigator: OrderHistoryListNavigator by lazy { OrderHistoryListNavigator() }
    /**
     * The click lambda navigates to order detail with OrderHistoryList as the origin screen name,
     * and only then tracks a "ViewOrder" action in the "OrderHistory" link category.
     */
    override val adapter: OrderHistoryAdapter by lazy {
        OrderHistoryAdapter(orderHistoryViewModel) { order ->
            navigator.handleRoute(
                findNavController(),
                OrderHistoryListNavigator.Companion.OrderDetailRoute(order.orderId, Screen.OrderHistoryList.name)
            )
            orderHistoryViewModel.analyticsTracker.trackAction(
                null,
                "ViewOrder",
                mapOf("link.category" to "OrderHistory")
            )
        }
    }
    override fun getAnalyticsPageName(): String = ""

    override fun maintenanceDomainIfRequired(): MaintenanceDomain {
        return MaintenanceDomain.FULFILLMENT
    }

    override fun maintenanceTitle(): String {
        return localize("page_intro.title.Order.text")
    }

    /**
     * This reacts only to the login request code, and only while an activity is attached. If the
     * user is now logged in, the order list is loaded again; otherwise the host activity is
     * finished, which closes the screen.
     */
    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        if(requestCode == HKDLBaseFragment.REQUEST_CODE_LOGIN){
            activity?.let {
                val isLoggedIn = HKDLProfileUtils.isLoggedIn(requireContext())
                if(isLoggedIn) {
                    orderHistoryViewModel.loadOrderList()
                } else {
                    it.finish()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class's binding is cast to ToolbarListBinding; any other layout type would
        // throw ClassCastException here and in the collectors below.
        val binding = binding as ToolbarListBinding

        binding.recyclerView.run {
            contentDescription = GENERAL_CON_ORDER_LIST.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        binding.emptyText.run {
            contentDescription = GENERAL_CON_ORDER_LIST_LBL_DESCR.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            bind(StyleTextViewDisplayModel(
                text = binding.root.context.localize("page_detail.text.page_info.text"),
                fontColorRes = com.evtetec.hkdlcore.R.color.hyperion_cool_gray_700,
                fontSizeRes = com.evtetec.hkdlcore.R.dimen.font_size_14
            ))
        }

        binding.toolbar.run {
            setNavbarType(
                NavbarType.Back(
                    title = this@OrderHistoryListFragment.localize("page_intro.title.Order.text")
                )
            )
            this.binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            this.binding.root.contentDescription = GENERAL_CON_HEADER.value
            this.binding.toolbarIconLeft.contentDescription = GENERAL_CON_HEADER_BTN_BACK.value
            this.binding.toolbarTitle.run {
                contentDescription = GENERAL_CON_HEADER_LBL_TITLE.value
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        // run returns the inflated header's root, so that root becomes the container's only child
        // once it has been labelled, bound to OrderHistoryListEmpty and had its button hidden.
        binding.container.replaceAllViews(HeaderRowBinding.inflate(layoutInflater).run {
            actionRow.setAccessibilityText(GENERAL_CON_NO_RECORDS)
            icon.setAccessibilityText(GENERAL_CON_NO_RECORDS_IMG_STATUS)
            titleText.setAccessibilityText(GENERAL_CON_NO_RECORDS_LBL_TITLE)
            subtitleText.setAccessibilityText(GENERAL_CON_NO_RECORDS_LBL_DESCR)
            bindEmptyState(this, EmptyStateType.OrderHistoryListEmpty)
            button.gone()
            root
        })

        // The page is tracked on every view creation, so a view rebuilt from the back stack is
        // tracked again.
        orderHistoryViewModel.analyticsTracker.trackPage("content/shop/orderhistorylisting")
        // The block inside repeatOnLifecycle is cancelled below STARTED and relaunched each time
        // the view is STARTED again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Once the resources are ready (at once when they already were), the order of the intent
                    // opens; a return to STARTED finds the extra gone.
                    orderHistoryViewModel.resourcesReady.filter { it }.collectLatest {
                        // This is null when the fragment has no activity or the intent lacks the
                        // extra, and in that case nothing is opened.
                        val notificationEventBundle = activity?.intent?.let { it1 ->
                            it1.getStringExtra("orderId")
                        }
                        // Checkout is passed as the origin screen here, unlike the adapter click.
                        // The extra is removed after navigating so that a later emission or
                        // restart does not open the same order again.
                        notificationEventBundle?.let { orderId ->
                            navigator.handleRoute(
                                findNavController(),
                                OrderHistoryListNavigator.Companion.OrderDetailRoute(orderId, Screen.Checkout.name)
                            )
                            //clear orderId extra
                            activity?.intent?.removeExtra("orderId")
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors run only while the view is RESUMED; pausing cancels them and
            // resuming starts them again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // true shows the full-screen loader. false hides it and makes emptyText
                    // visible, and nothing in this file hides emptyText again.
                    orderHistoryViewModel.isLoading.collectLatest { loading ->
                        bindLoadingStateToFragment(
                            if (loading) {
                                Outcome.FullScreen
                            } else {
                                (binding as ToolbarListBinding).emptyText.isVisible = true
                                Outcome.Hidden
                            }
                        )
                    }
                }
                launch {
                    // collectLatest cancels an unfinished submit if a newer list arrives.
                    orderHistoryViewModel.orderList.collectLatest {
                        this@OrderHistoryListFragment.adapter.submit(it)
                    }
                }
                launch {
                    // A null state hides the header's action row and stops there. A non-null state
                    // shows the row, binds the state, and sets the button to load the list again.
                    orderHistoryViewModel.emptyViewState.collectLatest { emptyState ->
                        val binding = (binding as ToolbarListBinding)
                        binding.header.actionRow.isVisible = emptyState != null
                        emptyState ?: return@collectLatest
                        binding.header.run {
                            bindEmptyState(this, emptyState)
                            button.setOnClickListener { orderHistoryViewModel.loadOrderList() }
                        }
                    }
                }
                launch {
                    // Every error event navigates to an ErrorRoute built from the error, the host
                    // activity and this fragment.
                    orderHistoryViewModel.errorEvent.collectLatest { error ->
                        navigator.handleRoute(
                            findNavController(),
                            ErrorRoute(error, requireActivity(), this@OrderHistoryListFragment)
                        )
                    }
                }
            }
        }

        // This is called last, after the collectors are launched. Those collectors only start
        // collecting once the view reaches STARTED or RESUMED.
        orderHistoryViewModel.fetchIfReady(viewLifecycleOwner)
    }

    companion object
}
