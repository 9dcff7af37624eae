/*
 * Shows the confirmation screen after a payment succeeds, using the order id and listing id from
 * its navigation args. When the view is created, a back handler is installed that broadcasts a
 * back-to-home action and starts OnePlatformActivity for the same listing. observeViewModel
 * empties the basket for that listing and fills the note list with two localized dot-text lines.
 * It then subscribes to the order detail before dispatching the fetch. Each non-null detail fills
 * the product list, count and total texts, binds the section view and sends a confirmation
 * page-view event.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentStatusBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.toAnalyticsProductStringOrderHistory
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.extensions.bind
import com.evtetec.commerce.hkdlcommercelib.features.dpa.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModelFactory
import com.evtetec.commerce.hkdlcommercelib.features.dpa.detail.DPADetailSectionItemAdapter
import com.evtetec.commerce.hkdlcommercelib.features.order.detail.OrderHistoryDetailViewModel
import com.evtetec.commerce.hkdlcommercelib.features.order.detail.OrderProductAdapter
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSectionItem
import com.evtetec.hkdlcore.constants.CoreConstant
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.sendBroadcastAction
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment

class PaymentSuccessFragment : HKDLBaseFragment<CommercePaymentStatusBinding>() {

    private val args: PaymentSuccessFragmentArgs by navArgs()
    /**
     * Activity-scoped, so the factory runs only when the activity holds no instance yet; an
     * existing basket view model is reused, and the listingsId it was created with stays in place.
     */
    private val basketViewModel: DPABasketViewModel by activityViewModels {
       DPABasketViewModelFactory(requireActivity().application, args.listingsId)
    }
    /**
     * Fragment-scoped, so each instance of this screen starts with its own order detail state.
     */
    private val orderDetailViewModel: OrderHistoryDetailViewModel by viewModels()

    /**
     * Lazy adapters belong to the fragment and survive view recreation, so the same instance is
     * handed to bind again.
     */
    private val adapter: OrderProductAdapter by lazy { OrderProductAdapter() }
    private val noteAdapter: DPADetailSectionItemAdapter by lazy { DPADetailSectionItemAdapter() }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommercePaymentStatusBinding {
        return CommercePaymentStatusBinding.inflate(layoutInflater)
    }

    override fun getAnalyticsPageName(): String = ""

    override fun CommercePaymentStatusBinding.onViewCreated() {
        // Tied to viewLifecycleOwner so the callback is removed with the view; it is created
        // enabled and never disabled, so it takes every back press and the system never pops this
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Broadcast the back-to-home action
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcastAction(
                        CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME
                    )

                    // No intent flags are set, so OnePlatformActivity starts on top of the current
                    // task and receives the listing under the same "listingsId" key the args use.
                    val intent = Intent(context, OnePlatformActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("listingsId", args.listingsId)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both view models are initialised with this fragment before any Input is dispatched
        // below.
        basketViewModel.init(this)
        orderDetailViewModel.init(this)

        // remove basket
        basketViewModel.dispatch(
            DPABasketViewModel.Input.RemoveAll(args.listingsId)
        )

        // DPA Note
        val substitutes = mapOf(
            "dpa_checkout_payment_success_dpa_tnc" to localize("dpa_checkout_payment_success_dpa_tnc_link")
        )

        // The second note's "{{ViewDPATnC}}" placeholder is replaced by the localized T&C label
        // before both lines become DotText items.
        listOf(
            localize("dpa_checkout_payment_success_note_1"),
            localize("dpa_checkout_payment_success_note_2").replace(
                "{{ViewDPATnC}}",
                localize("dpa_checkout_payment_success_dpa_tnc")
            )
        ).run {
            map { DPADetailSectionItem.DotText(it, substitutes) }
        }.also {
            noteAdapter.submit(it)
        }


        // Product list
        orderDetailViewModel.observe({ it.detail }, this) { model ->
            model?.let {
                adapter.submit(it.orderItems)
                // Sums unit counts, not rows: items with quantities 2 and 3 turn "{{x}}" into "5",
                // and an empty list gives "0".
                val quantity = it.orderItems.sumOf { item -> item.quantity }

                // Pairs each TextView with its text and then assigns them; the total puts the
                // price, formatted with the view model's decimalPlace, into "{{price}}".
                mapOf(
                    binding.tvOrderCount to localize("dpa_checkout_items").replace("{{x}}", "$quantity"),
                    // total price
                    binding.tvTotalAmount to binding.tvTotalAmount.context.localize("price_hkd")
                        .replace("{{price}}", it.price.toHKD(orderDetailViewModel.decimalPlace))
                ).forEach { (view, text) -> view.text = text }

                // Bind model, order list and notes items to section view
                binding.bind(it, true, adapter, noteAdapter, false, orderDetailViewModel.analyticsTracker)

                // Analytics tracking
                mapOf(
                    "&&products" to it.orderItems.toAnalyticsProductStringOrderHistory(orderDetailViewModel.commonResourceManager()),
                    "store" to "Consumer",
                    "m.purchaseid" to it.orderCode,
                    "m.purchase" to "1"
                )
                    .also { data ->
                        orderDetailViewModel.analyticsTracker.trackPage(
                            pageName = "commerce/dpa/confirmation", context = data
                        )
                    }
            }
        }
        // Dispatched after the observer is registered, so the fetched detail reaches the block
        // above.
        orderDetailViewModel.dispatch(OrderHistoryDetailViewModel.Input.Fetch(args.paymentMessage.orderId), true)
    }
}
