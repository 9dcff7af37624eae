/*
 * Shows detail sections in a list inside a back-arrow toolbar, then scrolls to the section the
 * user came from. The navigation args supply an anchor section and the full section list. In
 * terms-and-conditions mode the list holds only the anchor and no scroll happens. Otherwise only
 * sections flagged for section detail are kept, and the anchor's position in that filtered list
 * decides the scroll.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBaseRecyclerViewBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment
import com.evtetec.commerce.hkdlcommercelib.features.custom.detail.CustomDetailSectionAdapter
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.NavbarType

class DPASectionDetailFragment : BaseRecyclerViewFragment() {

    /**
     * Read lazily from the navigation arguments, so the properties below that use it are only
     * valid once the fragment has its arguments.
     */
    private val args: DPASectionDetailFragmentArgs by navArgs()

    /**
     * Fixed by the anchor for the fragment's life and used both for the toolbar title and for
     * choosing the list content.
     */
    private val isTNC: Boolean by lazy {
        args.anchor.isTNC
    }

    /**
     * Created once and handed to the base class through getAdapter.
     */
    private val adapter: CustomDetailSectionAdapter by lazy {
        CustomDetailSectionAdapter(true)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    /**
     * An empty name is returned for this screen.
     */
    override fun getAnalyticsPageName(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as CommerceBaseRecyclerViewBinding).toolBar.binding.toolbarIconLeft.setContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
        (binding as CommerceBaseRecyclerViewBinding).toolBar.binding.toolbarTitle.setContentDesc(AutomationID.DPA_LABEL_NAVIGATION_BAR_TITLE)
        getHKDLToolbar().apply {
            // The title key depends on the mode: the TNC key for terms, otherwise the product
            // description title key.
            setNavbarType(NavbarType.Back(title = requireContext().localize(context.localize(if (isTNC) "dpa_detail_page_tnc" else "product_detail.product_description.title.text"))))
            setLeftImageButton {
                setOnClickListener { requireActivity().onBackPressed() }
            }
        }
        // In TNC mode the anchor is shown even if its shouldShowInSectionDetail flag is false.
        val data = if (isTNC) { listOf(args.anchor) } else args.sections.filter { section ->
            section.shouldShowInSectionDetail
        }
        adapter.submit(data)
        // This is -1 in TNC mode or when the anchor was filtered out, and then no scroll happens.
        val index = if (isTNC) -1 else data.indexOf(args.anchor)
        // The offset is minus the sum of the list's top padding and margin_normal. For example, 16
        // px of padding and a 12 px margin give -28 px.
        if (index != -1) {
            ((binding as CommerceBaseRecyclerViewBinding).recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, -((binding as CommerceBaseRecyclerViewBinding).recyclerView.paddingTop + resources.getDimensionPixelSize(R.dimen.margin_normal)))
        }
    }
}
