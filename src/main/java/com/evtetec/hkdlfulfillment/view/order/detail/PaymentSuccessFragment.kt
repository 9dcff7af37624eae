/*
 * Shows the payment success screen with the paid amount and localized texts, and leaves it only
 * through the continue button. The amount and transaction id come from the navigation arguments
 * held in viewModel. The debounced button opens a view intent for the experience deep link
 * carrying the transaction id. It then finishes the hosting activity and records an analytics
 * action.
 */
package com.evtetec.hkdlfulfillment.view.order.detail

import accessibility.AccessibilityIdentifier
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import databinding.FragmentPaymentSuccessBinding
import navargs.PaymentSuccessFragmentArgs

class PaymentSuccessFragment : HKDLBaseFragment<FragmentPaymentSuccessBinding>() {

    private var lastClickTime: Long = 0L
    private val debounceMillis = 1000L
    /**
     * Lazily reads PaymentSuccessFragmentArgs from the fragment's arguments the first time
     * displayAmount or transactionId is used.
     */
    private val viewModel: PaymentSuccessFragmentArgs by navArgs()

    override fun createViewBinding(layoutInflater: LayoutInflater): FragmentPaymentSuccessBinding {
        val binding = FragmentPaymentSuccessBinding.inflate(layoutInflater)
        return binding
    }

    override fun FragmentPaymentSuccessBinding.onViewCreated() {
        // Hardware back is ignored on this screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // no-op
            }
        }
        // The callback is enabled from creation and bound to the view lifecycle, so it stops
        // swallowing back presses once this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        // set image content description
        binding.successImage.contentDescription = AccessibilityIdentifier.ORDER_HISTORY_IMAGE_PAYMENT_SUCCESS.value
        val subtotal: String = viewModel.displayAmount
        // set subtotal
        binding.amountText.text = subtotal
        // set subtotal content description
        binding.amountText.contentDescription =
            AccessibilityIdentifier.ORDER_HISTORY_TEXT_PAYMENT_SUCCESS_AMOUNT.value

        // set title
        binding.titleText.text = context?.localize("store_payment.title.pay_success.text")
        // set title content description
        binding.titleText.contentDescription = AccessibilityIdentifier.ORDER_HISTORY_TEXT_PAYMENT_SUCCESS.value
        // set payment success description
        binding.descriptionText.text = context?.localize("store_payment.text.pay_success.text")
        // set payment success description content description
        binding.descriptionText.contentDescription = AccessibilityIdentifier.ORDER_HISTORY_TEXT_PAYMENT_SUCCESS_DESCRIPTION.value
        // set payment success continue button text
        binding.continueButton.text = context?.localize("store_payment_cta.label.pay_success_btn.text")
        // set payment success continue button content description
        binding.continueButton.contentDescription = AccessibilityIdentifier.ORDER_HISTORY_BTN_PAYMENT_SUCCESS.value

        binding.continueButton.setOnClickListener{
            val now = System.currentTimeMillis()
            // Clicks within 1000 ms of the last accepted click are dropped without moving
            // lastClickTime. For example, after a click accepted at 5000, a tap at 5600 is ignored
            // and one at 6100 passes. The first tap always passes because lastClickTime starts at
            // 0.
            if (now - lastClickTime < debounceMillis) return@setOnClickListener
            lastClickTime = now
            // Any throw in this block is swallowed; if startActivity fails, finish and tracking
            // are skipped and this screen stays open.
            try {
                val txnId: String = viewModel.transactionId
                val intent = Intent(Intent.ACTION_VIEW)
                // The query sets entryPoint to the fixed value payment-success, and the
                // transaction id is appended as it stands.
                intent.data = android.net.Uri.parse("hkdl://fulfillment/myexperience" + "?transactionId=" + txnId + "&entryPoint=payment-success")
                startActivity(intent)
                // Finishing after starting the new screen keeps this activity from staying on the
                // back stack beneath it.
                requireActivity().finish()
                // Tracking: fire after navigation triggered
                AnalyticsTracker(
                    (requireActivity().application as CommonsComponentProvider).getCommonsComponent().getAnalyticsHelper()
                ).trackAction(
                    screen = null,
                    action = "PaymentSuccessContinue"
                )

            }
            catch (t: Throwable) {
                // Ignore navigation errors
            }
        }
    }

    /**
     * Returns null, so this screen supplies no page name for analytics.
     */
    override fun getAnalyticsPageName(): Nothing? {
        return null
    }

    /**
     * Places this screen in the FULFILLMENT maintenance domain for the base fragment's maintenance
     * handling.
     */
    override fun maintenanceDomainIfRequired(): MaintenanceDomain = MaintenanceDomain.FULFILLMENT

    override fun maintenanceTitle(): String {
        return super.maintenanceTitle()
    }
}
