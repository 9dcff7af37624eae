/*
 * Shows a product information summary screen whose header texts and item list come from the view
 * model's flows. Each flow is collected in its own coroutine tied to the view lifecycle, so
 * collection stops when the view is destroyed. After the collectors start and the list adapter is
 * attached, the view model is given the two JSON strings passed as navigation arguments.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceFragmentProductInformationSummaryBinding
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductInformationSummaryFragment :
    HKDLBaseFragment<CommerceFragmentProductInformationSummaryBinding>() {

    /**
     * Supplies the container and item-list JSON strings handed to the view model in onViewCreated.
     */
    private val args: ProductInformationSummaryFragmentArgs by navArgs()

    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val viewModel: ProductInformationSummaryViewModel by viewModels { ProductInformationSummaryViewModel.Factory }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceFragmentProductInformationSummaryBinding =
        CommerceFragmentProductInformationSummaryBinding.inflate(layoutInflater)

    override fun getAnalyticsPageName(): String = ""

    override fun CommerceFragmentProductInformationSummaryBinding.onViewCreated() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Each toolbar value is a triple: back-navigation data, then the content descriptions
            // for the left icon and the title.
            viewModel.toolbar.collectLatest { pair ->
                binding.toolbar.isVisible = pair.first!=null
                binding.toolbar.binding.toolbarIconLeft.contentDescription = pair.second
                binding.toolbar.binding.toolbarTitle.contentDescription = pair.third
                // When the first value is null, the toolbar is only hidden and its navbar type is
                // left unchanged.
                pair.first?.let {
                    binding.toolbar.setNavbarType(NavbarType.Back(it))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.title.collectLatest { pair ->
                binding.title.isVisible = pair.first!=null
                binding.title.contentDescription = pair.second
                // A null title hides the view and keeps its previous text.
                pair.first?.let {
                    binding.title.text = it
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subtitle.collectLatest { pair ->
                binding.subtitle.isVisible = pair.first!=null
                binding.subtitle.contentDescription = pair.second
                pair.first?.let {
                    binding.subtitle.text = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The remark carries no content description, only nullable text.
            viewModel.remark.collectLatest {
                binding.remark.isVisible = it!=null
                it?.let {
                    binding.remark.text = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.displayModelList.collectLatest {
                // An empty list hides the recycler view instead of showing it blank.
                binding.recyclerViewSummaryItem.isVisible = (it.isEmpty()).not()
                (binding.recyclerViewSummaryItem.adapter as? ProductInformationSummaryItemAdapter)?.summaryItemList = it
            }
        }

        recyclerViewSummaryItem.let { recyclerview ->
            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
            // Turned off so that scrolling is left to the parent view.
            recyclerview.isNestedScrollingEnabled = false
            recyclerview.adapter = ProductInformationSummaryItemAdapter()
        }

        // Runs last, after the collectors and the adapter are set up.
        viewModel.initDisplayModelWithJsonString(
            args.containerDisplayModelJsonString,
            args.displayModelListJsonString
        )

    }

    override fun maintenanceDomainIfRequired(): MaintenanceDomain = MaintenanceDomain.COMMERCE

    /**
     * Reads the current toolbar triple's third value, the same text used as the toolbar title's
     * content description.
     */
    override fun maintenanceTitle(): String? = viewModel.toolbar.value.third

}
