/*
 * Shows the checkout result screen for a payment that did not succeed. The navigation arguments
 * carry a payment message and a listings id. The status converted from that message chooses the
 * empty-state view, the bottom buttons and the analytics page. Each button that leaves the screen,
 * and the system back action, first sends the back-to-home local broadcast. It then finishes the
 * activity, opens order history or opens the listing screen. The back handler belongs to the view
 * lifecycle, so it is registered again each time the view is created.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.navArgs
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentFailureBinding
import com.evtetec.commerce.hkdlcommercelib.features.dpa.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.features.dpa.set
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryActivity
import com.evtetec.commerce.hkdlcommercelib.features.order.detail.OrderHistoryDetailViewModel
import com.evtetec.commerce.hkdlcommercelib.models.responses.toEmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.ButtonConfig
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAEmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.bind
import com.evtetec.hkdlcore.constants.CoreConstant
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.sendBroadcastAction
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.wdpro.support.views.HyperionButton

class PaymentFailureFragment : HKDLBaseFragment<CommercePaymentFailureBinding>() {
    /**
     * Read from the fragment arguments on first access. Both values are required, so a missing or
     * null entry fails here with IllegalArgumentException.
     */
    private val args: PaymentFailureFragmentArgs by navArgs()
    /**
     * Fragment-scoped instance, used here only for its analytics tracker at the end of
     * onViewCreated.
     */
    private val orderDetailViewModel: OrderHistoryDetailViewModel by viewModels()

    /**
     * Returns no page name here, because the page is tracked per status at the end of
     * onViewCreated.
     */
    override fun getAnalyticsPageName(): String = ""

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        CommercePaymentFailureBinding.inflate(layoutInflater)

    override fun CommercePaymentFailureBinding.onViewCreated() {
        toolbar.setNavbarType(
            NavbarType.Back(
                localize("dpa_checkout_title"),
                false,
            )
        )
        val payment = args.paymentMessage
        // The same converted status drives this empty view, the button set below and the tracked
        // page, so all three agree for a given message.
        emptyView.set(payment.toEmptyStatus())
        bottomButtons.bind(
            buttons = when(payment.toEmptyStatus()) {
                // Statuses that are not payment outcomes get no buttons, so the navbar back and
                // the system back are the only ways out.
                DPAEmptyStatus.myPurchaseEmpty,
                DPAEmptyStatus.orderHistoryEmpty,
                DPAEmptyStatus.onePlatformEmpty,
                DPAEmptyStatus.onePlatformSystemError,
                DPAEmptyStatus.noRecord,
                DPAEmptyStatus.dpaEmpty -> emptyList()

                DPAEmptyStatus.failed,
                DPAEmptyStatus.cancelled ->
                    listOf(
                        ButtonConfig(
                            title = localize("dpa_checkout_payment_success_back_to_home"),
                            type = HyperionButton.ButtonType.SECONDARY,
                        ) {
                            // it is the clicked view, and its context is used to get the local
                            // broadcast manager.
                            LocalBroadcastManager.getInstance(it.context)
                                .sendBroadcastAction(CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME)
                        },
                        ButtonConfig(
                            title = localize("dpa_checkout_payment_failed_view_bag"),
                            type = HyperionButton.ButtonType.PRIMARY,
                        ) {
                            // Finishes the hosting activity without sending any broadcast, so the
                            // user returns to the screen beneath it, which the button title calls
                            // the bag.
                            requireActivity().finish()
                        }
                    )

                DPAEmptyStatus.pending ->
                    listOf(
                        ButtonConfig(
                            title = localize("dpa_checkout_payment_failed_view_order_history"),
                            type = HyperionButton.ButtonType.PRIMARY
                        ) {
                            // Sends the same broadcast as the home button, then opens order
                            // history on top.
                            LocalBroadcastManager.getInstance(it.context)
                                .sendBroadcastAction(CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME)
                            val historyIntent = Intent(requireContext(), OrderHistoryActivity::class.java)
                            // Only the pending case passes the order id. The unavailable and
                            // refund case below opens order history without it.
                            historyIntent.putExtra("orderId", payment.orderId)
                            startActivity(historyIntent)
                        }
                    )

                DPAEmptyStatus.unavailable,
                DPAEmptyStatus.refund ->
                    listOf(
                        ButtonConfig(
                            title = localize("dpa_checkout_payment_failed_view_order_history"),
                            type = HyperionButton.ButtonType.PRIMARY
                        ) {
                            LocalBroadcastManager.getInstance(it.context)
                                .sendBroadcastAction(CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME)
                            startActivity(Intent(requireContext(), OrderHistoryActivity::class.java))
                        }
                    )
            }
        )

        // Enabled from creation, so it replaces the default back behaviour for as long as the view
        // exists.
        val onBackPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcastAction(CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME)

                // Opens the listing screen for the listings id from the arguments instead of
                // popping back to the previous screen.
                val dpaIntent = Intent(context, OnePlatformActivity::class.java)
                val bundle: Bundle? = Bundle()
                bundle?.putString("listingsId", args.listingsId)
                dpaIntent.putExtras(bundle!!)
                startActivity(dpaIntent)
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked up on each recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressCallback)

        // Only failed, cancelled, pending and unavailable record a page. Refund and the
        // non-payment statuses track nothing.
        when (args.paymentMessage.toEmptyStatus()) {
            DPAEmptyStatus.failed -> orderDetailViewModel.analyticsTracker.trackPage("commerce/dpa/paymentunsuccessful")
            DPAEmptyStatus.cancelled -> orderDetailViewModel.analyticsTracker.trackPage("commerce/dpa/ordercancelled")
            DPAEmptyStatus.pending -> orderDetailViewModel.analyticsTracker.trackPage("commerce/dpa/pendingorder")
            DPAEmptyStatus.unavailable -> orderDetailViewModel.analyticsTracker.trackPage("commerce/dpa/productunavailable")
            else -> {}
        }
    }
}
