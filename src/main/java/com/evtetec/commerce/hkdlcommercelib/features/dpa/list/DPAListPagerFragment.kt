/*
 * Shows one pager page of DPA items of a single type, backed by a view model shared at activity
 * scope so every page reads the same item list. The type travels through the fragment arguments
 * set in create. observeViewModel filters and sorts the shared items into the adapter and requests
 * a fetch. Tapping an item opens its detail screen and records an analytics action.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.extensions.HorizontalDivider
import com.evtetec.commerce.hkdlcommercelib.extensions.createDPADefaultDivider
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAType
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.utilities.EnumBundle
import com.evtetec.hkdlcore.utilities.toBundle
import com.evtetec.hkdlcore.viewmodels.init

class DPAListPagerFragment : BaseRecyclerViewFragment() {

    companion object {
        fun create(
          type: DPAType
        ) = DPAListPagerFragment().apply {
          // Puts the type into the arguments, keyed through the dpaType property it is later read
          // back by.
          arguments = toBundle(type, ::dpaType)
        }
      }

    /**
     * activityViewModels hands every page in the same activity one shared instance, which is why
     * each page filters the items by its own type.
     */
    override val viewModel: DPAListViewModel by activityViewModels()

    private val dpaType by EnumBundle<DPAType>()

    override val analyticsPageName: String
        get() = ""

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.init(this)

        // Only the items of this page's type, in display order
        viewModel.observe({
            it.items.filter { item -> item.dpaType == dpaType }.sortedBy { item -> item.displayOrder }
        }, adapter::submit)

        // Each page dispatches its own Fetch on the shared view model when it starts observing.
        viewModel.dispatch(DPAListViewModel.Input.Fetch(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.margin_normal)
        val margin = requireContext().resources.getDimensionPixelSize(R.dimen.margin_xlarge)

        // Only horizontal padding is set here, while vertical spacing comes from the margin
        // decoration below.
        binding.recyclerView.setPadding(padding, 0, padding, 0)

        binding.recyclerView.replaceItemDecorations(
          requireContext().createDPADefaultDivider(HorizontalDivider.CoolGrey300),
          MarginDecoration(top = margin, bottom = margin)
        )
    }

    override val adapter: DPAItemVerticalAdapter by lazy {
        DPAItemVerticalAdapter { item ->
            val action = DPAListFragmentDirections.actionDPAListFragmentToDPADetailFragment(item.productId)
            findNavController().navigate(action)

            val analyticsData  = mapOf(
              "link.category" to "DPAListing",
              "onesourceid" to item.productCode
            )
            // The product code is passed both as the action argument and as the onesourceid entry.
            viewModel.analyticsTracker.trackAction(
              null,
              item.productCode,
              analyticsData
            )
        }
    }
}
