/*
 * Shows the list of basket items that are no longer available, with a back toolbar, a hint text
 * and one button that returns to the previous screen. The basket view model is shared with the
 * host activity and keyed by the listing ID from the navigation arguments. Each state it emits has
 * its unavailable items turned into product selections and handed to the adapter, which renders
 * them with the unavailable row layout.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.navArgs
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBasketMissingItemsBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.toProductItemSelection
import com.evtetec.commerce.hkdlcommercelib.models.enums.DPAItemLayout
import com.evtetec.commerce.hkdlcommercelib.models.ui.ButtonConfig
import com.evtetec.commerce.hkdlcommercelib.models.ui.bind
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.wdpro.support.views.HyperionButton

class DPABasketMissingItemsFragment :
    HKDLBaseFragment<CommerceBasketMissingItemsBinding>() {

    private val args: DPABasketMissingItemsFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so every fragment there shares one basket instance; the factory, and
     * therefore args.listingsId, is used only when no instance exists yet.
     */
    private val basketViewModel: DPABasketViewModel by activityViewModels {
        DPABasketViewModelFactory(requireActivity().application, args.listingsId)
    }

    /**
     * Lazy so one adapter instance survives view recreation and keeps its submitted list.
     */
    private val adapter: DPABasketItemAdapter by lazy {
        DPABasketItemAdapter(DPAItemLayout.unavailable)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceBasketMissingItemsBinding {
        return CommerceBasketMissingItemsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(binding: CommerceBasketMissingItemsBinding) {
        binding.toolBar.setNavbarType(
            NavbarType.Back(
                title = localize("dpa_basket_unavailable_list_title")
            )
        )
        binding.tvHint.text = localize("dpa_basket_unavailable_list_description")
        // One secondary button whose tap runs the activity's back handling, as the toolbar back
        // arrow does.
        binding.bottomButtons.bind(
            listOf(
                ButtonConfig(
                    title = localize("dpa_basket_unavailable_list_view"),
                    type = HyperionButton.ButtonType.SECONDARY,
                    onClick = { requireActivity().onBackPressed() }
                )
            )
        )

        // Starts empty; rows come only from the observer set up in observeViewModel.
        binding.rvMissingItems.adapter = adapter

    }

    override fun observeViewModel() {
        super.observeViewModel()
        init(basketViewModel, this)
        // The mapper runs on each emitted state and converts unavailableItems with the commerce
        // resource manager; the result goes to adapter.submit.
        basketViewModel.observe({
            it.unavailableItems.toProductItemSelection(basketViewModel.commerceResourceManager())
        }, this, adapter::submit)
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }
}
