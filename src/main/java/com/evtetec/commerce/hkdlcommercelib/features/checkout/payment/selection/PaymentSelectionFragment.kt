/*
 * Lists the payment methods the checkout view model fetches and returns to the previous screen
 * once one is chosen. Observers are attached first and Fetch is dispatched last. The processing
 * flag toggles the loading indicator, and each emitted paymentMethodList replaces the adapter's
 * sections. A selection navigates up and then records an analytics action named after the chosen
 * method.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.selection

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentSelectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutViewModel
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType

class PaymentSelectionFragment : HKDLBaseFragment<CommercePaymentSelectionBinding>() {
    override fun observeViewModel() {
        super.observeViewModel()

        // init runs before any observer is attached or Fetch is sent.
        checkoutViewModel.init(this)

        checkoutViewModel.isProcessing().observe(this) {
            if (it) showLoading() else hideLoading()
        }

        // Each emission replaces the whole section list shown in the adapter.
        checkoutViewModel.observe({ paymentMethodList }, this) {
            adapter.submit(it)
        }

        checkoutViewModel.dispatch(CheckoutViewModel.Input.Fetch)
    }

    /**
     * Activity scope shares this instance with other fragments of the same activity rather than
     * creating one per fragment.
     */
    private val checkoutViewModel by activityViewModels<CheckoutViewModel>()

    override val analyticsPageName: String
        get() = ""

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        CommercePaymentSelectionBinding.inflate(layoutInflater)

    override fun onViewCreated(binding: CommercePaymentSelectionBinding) {
        binding.toolbar.binding.toolbarIconLeft.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
        binding.toolbar.binding.toolbarTitle.setDPAContentDesc(AutomationID.DPA_LABEL_NAVIGATION_BAR_TITLE)
        binding.toolbar.setNavbarType(
            NavbarType.Back(
                localize("dpa_checkout_payment_add_method_title")
            )
        )

        binding.rvPaymentList.adapter = adapter
    }

    /**
     * Built lazily on first use, in onViewCreated or the list observer, and then reused for the
     * fragment's lifetime.
     */
    private val adapter by lazy {
        PaymentSectionAdapter(checkoutViewModel) {
            // Tracking after navigateUp still works because the view model is owned by the
            // activity, not this fragment.
            findNavController().navigateUp()

            checkoutViewModel.analyticsTracker.trackAction(
                null,
                "SelectPaymentMethod_".plus(it.paymentMethod),
                mapOf(
                    "link.category" to
                            "DPAReview"
                )
            )
        }
    }
}
