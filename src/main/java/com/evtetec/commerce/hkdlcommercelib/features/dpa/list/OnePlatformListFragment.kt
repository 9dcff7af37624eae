/*
 * Shows a product listing split into sections. It first waits for config data and shared
 * resources, works out which listing to load from the navigation args or the launch intent, then
 * asks the activity-shared view model to fetch it. The view model's items feed the RecyclerView
 * adapter, its sections rebuild a horizontal row of section buttons, and its listing metadata
 * fills the toolbar title, heading and expandable description. Section selection runs both ways
 * through viewModel.selectedSectionIndex: tapping a button scrolls the list to the matching
 * header, and scrolling the list highlights and reveals the matching button. The isSelectingButton
 * flag is held for 100 ms after a button-driven scroll so the two directions don't fight.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.constants.HKDLConfigInfoSdkConstants
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceEmptyViewBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getDPAReadyStatus
import com.evtetec.commerce.hkdlcommercelib.extensions.replaceViews
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.dpa.set
import com.evtetec.commerce.hkdlcommercelib.features.dpa.model.OnePlatformSection
import com.evtetec.commerce.hkdlcommercelib.features.dpa.model.OnePlatformSectionItem
import com.evtetec.commerce.hkdlcommercelib.features.dpa.selection.OnePlatformListAdapter
import com.evtetec.commerce.hkdlcommercelib.features.dpa.viewmodel.OnePlatformListViewModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAEmptyStatus
import com.evtetec.commerce.hkdlcommercelib.utilities.LinearLayoutManagerWithAccurateOffset
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoHelper
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.wdpro.dash.a
import com.evtetec.wdpro.dash.c
import com.evtetec.wdpro.support.o
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.support.views.u

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnePlatformListFragment : HKDLBaseFragment<CommerceOnePlatformListFragmentBinding>() {

    /**
     * A non-blank listingsId here takes precedence over the config-derived navigation in
     * checkIsOnePlatformReady.
     */
    private val args: OnePlatformListFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the selected section, listing id and the flags below are shared
     * with other fragments of the same activity.
     */
    private val viewModel: OnePlatformListViewModel by activityViewModels()

    /**
     * Copy of the sections last passed to refreshSection, never null. It bounds the index before a
     * section's analyticsKey is read, and it tells which button is last so it gets the end
     * spacing.
     */
    private var sectionItems: List<OnePlatformSection> = listOf()

    /**
     * Root taps navigate only for Product rows; section headers and any other row kinds ignore
     * them.
     */
    private val listAdapter by lazy { object : OnePlatformListAdapter(::onSelectedItem) {
        override fun HKDLViewHolder.onClickRoot(model: OnePlatformSectionItem) {
            if (model is OnePlatformSectionItem.Product) { this@OnePlatformListFragment.onSelectedItem(model) }
        }
    }}
    /**
     * Captured in createViewBinding. While it is null, refreshSection builds no buttons and
     * onViewCreated fills no placeholders.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * Held true for 100 ms after the description is shown or hidden, so the layout jump from that
     * change can't flip it straight back.
     */
    private var coolDownScrollChecking: Boolean = false
    /**
     * Registered only between onResume and onPause, so scroll-driven selection happens only while
     * the fragment is resumed.
     */
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            handleHeaderVisibility(recyclerView, dy)

            // During a button-triggered scroll the scroll position must not overwrite the tapped
            // selection.
            if (viewModel.isSelectingButton) return

            // Find first visible position
            val layoutManager = (recyclerView.layoutManager as? LinearLayoutManagerWithAccurateOffset) ?: return
            // The selection changes only when the first visible row is a Section header; if a
            // product row is first it returns early, so the last header that reached the top stays
            // selected. With data [Section0, P, P, Section1, P], first visible position 3 selects
            // 1, while position 4 leaves the selection unchanged.
            val index = layoutManager.findFirstVisibleItemPosition().let {
                if (it in 0 until listAdapter.itemCount) listAdapter.data[it]
                else null
            }?.let {
                when (it) {
                    is OnePlatformSectionItem.Section -> it.sectionIndex
                    else -> null
                }
            } ?: return

            // The section buttons set this same property when tapped.
            viewModel.selectedSectionIndex = index

            // Check and make sure the size of button is completely displayed
            val ll = binding.sectionScrollContentView

            // Loop children and sum the widths before the selected one
            var width = 0
            // The summed widths of the cells before the selected one give the x offset that brings
            // the selected button to the left edge. With cells 120, 90 and 100 px wide and index
            // 2, it scrolls to 210. This relies on refreshSection adding one cell per section, in
            // order.
            for ((i, v) in ll.children.withIndex()) {
                val child = v as? LinearLayout ?: continue
                if (i == index) break
                width += child.width
            }

            binding.sectionScrollView.smoothScrollTo(width, 0)
        }
    }

    override fun getAnalyticsPageName(): String = "OnePlatformListFragment"

    private fun assignAutomationID() {
        binding.toolBar.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_BAR)
        binding.toolBar.binding.toolbarIconLeft.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_BAR_BUTTON_BACK)
        binding.toolBar.binding.toolbarTitle.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_BAR_LABEL_TITLE)
        binding.toolBar.binding.toolbarIconRight.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_BAR_BUTTON_CART)
        binding.headerLayout.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_HEADER)
        binding.heading.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_HEADER_LBL_TITLE)
        binding.desc.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_HEADER_LBL_DESCR)
        binding.showMore.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_HEADER_SHOW_MORE)
        binding.contentView.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_CONTENT)
        binding.sectionScrollView.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_FILTER_CONTAINER)
    }

    // Collapses the header description when scrolling down past the top and restores it near the top
    private fun handleHeaderVisibility(recyclerView: RecyclerView, dy: Int) {
        // With no description text, the description and the show-more label stay hidden whatever
        // the scroll.
        if (binding.desc.text.isNullOrBlank()) {
            binding.desc.visibility = View.GONE
            binding.showMore.visibility = View.GONE
            return
        }
        if (viewModel.isSelectingButton || coolDownScrollChecking) return

        // Hides only while scrolling down past 150 px, and shows only while scrolling up at or
        // above the 150 px mark. Scrolling down to 151 hides the description, and scrolling back
        // up to 150 shows it again. Any other combination keeps the current state.
        val offset = recyclerView.computeVerticalScrollOffset()
        if (dy > 0 && offset > 150 && binding.desc.visibility == View.VISIBLE) {
            binding.desc.visibility = View.GONE
            binding.showMore.visibility = View.GONE
            coolDownScrollChecking = true
            Handler(Looper.getMainLooper()).postDelayed({
                coolDownScrollChecking = false
            }, 100)
        } else if (dy < 0 && offset <= 150 && binding.desc.visibility == View.GONE) {
            binding.desc.visibility = View.VISIBLE
            binding.showMore.visibility = View.VISIBLE
            coolDownScrollChecking = true
            Handler(Looper.getMainLooper()).postDelayed({
                coolDownScrollChecking = false
            }, 100)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.init(this)
        with(viewModel) {
            // A null item list submits an empty list, which clears the adapter.
            observe({ items ?: listOf() }, listAdapter::submit)
            observe({ sectionItems }) {
                refreshSection(it)
            }
            // A null listing hides the whole header and leaves the back button with an empty
            // title.
            observe({ listings }) {
                if (it != null) {
                    val c = binding.heading.context
                    val v = c.localize(it.titleKey)
                    // A key that localizes to blank falls back to an empty toolbar title.
                    if (v.isBlank()) {
                        binding.toolBar.setNavbarType(NavbarType.Back(""))
                    } else {
                        binding.toolBar.setNavbarType(NavbarType.Back(v))
                    }
                    val heading = it.headingKey?.let { key -> binding.heading.context.localize(key) }
                    if (heading.isNullOrBlank()) {
                        binding.heading.text = null
                        binding.heading.visibility = View.GONE
                    } else {
                        binding.heading.text = heading
                        binding.heading.visibility = View.VISIBLE
                    }
                    val desc = it.descriptionKey?.let { key -> binding.desc.context.localize(key) }
                    if (desc.isNullOrBlank()) {
                        binding.desc.text = null
                        binding.desc.visibility = View.GONE
                        binding.showMore.visibility = View.GONE
                    } else {
                        binding.desc.text = desc
                        binding.desc.visibility = View.VISIBLE
                        binding.showMore.visibility = View.VISIBLE
                    }
                    // The index comes from the tabs sorted by their order field, so it counts
                    // positions in that sorted order. A tag that isn't found keeps the current
                    // selection.
                    val preselectedSectionId = viewModel.preselectedSectionId
                    if (preselectedSectionId != null) {
                        val index =
                            it.tabs.sortedBy { item -> item.order } .indexOfFirst { v -> v.productTag == preselectedSectionId }
                        if (index != -1) {
                            viewModel.selectedSectionIndex = index
                        }
                    }

                    // The flag is armed in the binding's onViewCreated and cleared on the first
                    // non-null listing, so the page is tracked at most once per view creation. It
                    // is cleared even when analyticsKey is null, so later emissions never track.
                    if (viewModel.havingPendingViewCreatedEvent) {
                        it.analyticsKey?.let { key->
                            viewModel.analyticsTracker.trackPage("wdpro/hkdlapp/tools/oneplatform/${key}/listing")
                        }

                        viewModel.havingPendingViewCreatedEvent = false
                    }
                } else {
                    binding.heading.visibility = View.GONE
                    binding.desc.visibility = View.GONE
                    binding.showMore.visibility = View.GONE
                    binding.toolBar.setNavbarType(NavbarType.Back(""))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removal in onPause pairs with the add in onResume, so the listener is never registered
        // twice.
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceOnePlatformListFragmentBinding {
        // Kept for later inflation of the section cells and the empty views.
        this.layoutInflater = layoutInflater
        return CommerceOnePlatformListFragmentBinding.inflate(layoutInflater)
    }

    override fun CommerceOnePlatformListFragmentBinding.onViewCreated() {
        // Arms the one-shot page tracking done in the listings observer.
        viewModel.havingPendingViewCreatedEvent = true

        assignAutomationID()

        with (recyclerView) {
            // The scroll listener casts to this exact type and does nothing otherwise, so changing
            // the manager would stop the buttons following the list.
            layoutManager = LinearLayoutManagerWithAccurateOffset(this@OnePlatformListFragment.context)
            adapter = listAdapter
        }
        // Each of the two placeholders gets its own inflated empty view, with its own errorType
        // value for the automation IDs, its own status and the action button hidden. replaceViews
        // is called with loEmpty, or systemError, as receiver.
        layoutInflater?.let {
            val map = mapOf("{errorType}" to "productUnavailable")

            with(binding.loEmpty) {
                val view = it.let { inflater -> CommerceEmptyViewBinding.inflate(inflater).apply {
                    viewContainer.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR, map)
                    imgEmpty.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR_IMAGE, map)
                    tvEmptyTitle.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR_LABEL_SUBTITLE, map)
                    tvEmptyContent.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR_LABEL_DESCR, map)
                    set(DPAEmptyStatus.onePlatformEmpty)
                    btnAction.visibility = View.GONE
                } }.root
                replaceViews(view)
            }
        }
        layoutInflater?.let {
            val map = mapOf("{errorType}" to "systemError")

            with(binding.systemError) {
                val view = it.let { inflater -> CommerceEmptyViewBinding.inflate(inflater).apply {
                    viewContainer.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR, map)
                    imgEmpty.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR_IMAGE, map)
                    tvEmptyTitle.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR_LABEL_SUBTITLE, map)
                    tvEmptyContent.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_ERROR_LABEL_DESCR, map)
                    set(DPAEmptyStatus.onePlatformSystemError)
                    btnAction.visibility = View.GONE
                } }.root
                replaceViews(view)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the config and resource wait that eventually dispatches the fetch from
        // onOnePlatformReady.
        checkIsOnePlatformReady()

        lifecycleScope.launch {
            // Collection runs only while the fragment is RESUMED and restarts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.selectedSectionIndexFlow.collectLatest { flow ->
                    if (flow < sectionItems.size) {
                        viewModel.analyticsKey?.let {
                            viewModel.analyticsTracker.trackAction("OnePlatform_${it}", "SelectedFilter_${sectionItems[flow].analyticsKey}")
                        }
                    }

                    refreshSectionButtons(flow, binding.sectionScrollContentView)

                    // Scroll the list to the section header matching the selected button
                    var sectionCount = 0
                    for ((position, item) in listAdapter.data.withIndex()) {
                        if (item !is OnePlatformSectionItem.Section) continue
                        if (sectionCount == flow) {
                            // Set before scrolling so the scroll listener leaves the selection
                            // alone, then cleared after 100 ms on the main looper.
                            viewModel.isSelectingButton = true
                            (binding.recyclerView.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(position, 0)
                            Handler(Looper.getMainLooper()).postDelayed({
                                viewModel.isSelectingButton = false
                            }, 100)
                            break
                        }
                        sectionCount++
                    }
                }
            }
        }
    }

    private fun refreshSection(items: List<OnePlatformSection>?) {
        val ll = binding.sectionScrollContentView
        sectionItems = items ?: listOf()
        // Only an empty, non-null list shows the empty state and hides the system error. A null
        // list just hides the empty state, and the content container is hidden in both cases.
        if (items?.isEmpty() == true) {
            binding.systemError.visibility = View.GONE
            binding.loEmpty.visibility = View.VISIBLE
        } else {
            binding.loEmpty.visibility = View.GONE
        }
        binding.viewContainer.visibility = if (sectionItems.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Make sure the view already created
        if (layoutInflater == null) return

        // Buttons are rebuilt from scratch on each call. Each click listener captures its section
        // index.
        ll.removeAllViews()
        items?.forEachIndexed { index, item ->
            val cell = layoutInflater!!.inflate(R.layout.commerce_one_platform_list_section_cell, ll, false)
            (cell as? LinearLayout)?.let {
                val btn = it.findViewById<HyperionButton>(R.id.btnSection)
                btn.text = btn.context.localize(item.title)
                btn.setOnClickListener { _ -> viewModel.selectedSectionIndex = index }
                val startSpace = it.findViewById<View>(R.id.startSpace)
                val endSpace = it.findViewById<View>(R.id.endSpace)
                startSpace.visibility = View.GONE
                endSpace.visibility = View.GONE
                // The first cell gets start spacing and the last gets end spacing. Because of the
                // else-if, a single section gets only the start spacing.
                if (index == 0) {
                    startSpace.visibility = View.VISIBLE
                } else if (index == sectionItems.size - 1) {
                    endSpace.visibility = View.VISIBLE
                }

                ll.addView(it)
                it.setDPAContentDesc(AutomationID.ONE_PLATFORM_LISTING_FILTER, mapOf("{productTag}" to item.productTag))
            }
        }

        // Reapplies the current selection's styling to the freshly built buttons.
        refreshSectionButtons(viewModel.selectedSectionIndex, ll)
    }

    internal fun onOnePlatformReady() {
        // The fetch uses the listingsId set earlier in checkIsOnePlatformReady. On error the empty
        // state and content are hidden and the system error shown; on success only the system
        // error is hidden.
        viewModel.dispatch(OnePlatformListViewModel.Input.Fetch(viewModel.listingsId),
            showLoading = true,
            errorAction = {
                binding.loEmpty.visibility = View.GONE
                binding.viewContainer.visibility = View.GONE
                binding.systemError.visibility = View.VISIBLE
                binding.toolBar.setNavbarType(NavbarType.Back(""))
            },
            action = {
                binding.systemError.visibility = View.GONE
            })

        // Runs after the fetch is dispatched. If the poi extra maps to a product that also has a
        // listing, it jumps straight to that product's detail as root; a product without a listing
        // finishes the activity. Either way it returns before the toolbar and header setup. A poi
        // with no matching product falls through to the normal listing.
        val poi = activity?.intent?.getStringExtra("poi")
        if (poi != null) {
            val productId = viewModel.getProductIdByFacilityId(poi)
            val product = productId?.let { viewModel.getProductByProductId(it) }

            if (productId != null && product != null) {
                val listingsId = viewModel.getListingsIdByProduct(product)
                if (listingsId != null) {
                    findNavController().navigate(
                        OnePlatformListFragmentDirections.actionOnePlatformListFragmentToDPADetailFragmentAsRoot(productId, true, listingsId))
                } else {
                    requireActivity().finish()
                }
                return
            }
        }

        binding.toolBar.setRightImageButton {
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_basket))
            setOnClickListener {
                this.findNavController().navigate(OnePlatformListFragmentDirections.actionOnePlatformListFragmentToDPABasketListFragment(listingsId = viewModel.listingsId))
                viewModel.analyticsKey?.let { key ->
                    viewModel.analyticsTracker.trackAction("OnePlatform_$key", "SelectedViewBasket")
                }
            }
        }
        // Two max lines means the description is collapsed, so the label offers show more; any
        // other value offers show less.
        binding.showMore.text = localize(if (binding.desc.maxLines == 2) "product_listing.show_more.btn.text" else "product_listing.show_less.btn.text")

        // Tapping the header toggles the description between two lines and unlimited lines,
        // updating the label to match.
        binding.headerLayout.setOnClickListener {
            if (binding.desc.maxLines != 2) {
                binding.desc.maxLines = 2
                binding.showMore.text = localize("product_listing.show_more.btn.text")
            } else {
                binding.desc.maxLines = Int.MAX_VALUE
                binding.showMore.text = localize("product_listing.show_less.btn.text")
            }
        }

        // Loading is hidden 250 ms after setup, whether or not the fetch has finished.
        Handler(Looper.getMainLooper()).postDelayed({
            hideLoading()
        }, 250)
    }

    internal fun onSelectedItem(model: OnePlatformSectionItem.Product) {
        // Passes the current listingsId along so the detail screen knows its listing, then tracks
        // the product code only when an analytics key exists.
        findNavController().navigate(OnePlatformListFragmentDirections.actionOnePlatformListFragmentToDPADetailFragment(model.productId, true, viewModel.listingsId))

        viewModel.analyticsKey?.let {
            viewModel.analyticsTracker.trackAction("OnePlatform_${it}", model.productCode)
        }
    }

    private fun refreshSectionButtons(flow: Int, ll: LinearLayout) {
        // The accumulator counts only cells whose child at index 1 is a HyperionButton. Other
        // children are skipped without advancing it, so it matches the section number and not the
        // raw child index. The matching button gets the first set of colour arguments, every other
        // button the second.
        ll.children.foldIndexed(0) { i, idx, view ->
            val btnView = (view as? LinearLayout)?.getChildAt(1)
            val btn = btnView as? HyperionButton ?: return@foldIndexed idx
            if (idx == flow) {
                btn.i(
                    u(ContextCompat.getColor(btn.context, o.hyperion_blue_900), Color.WHITE),
                    u(ContextCompat.getColor(btn.context, o.white), ContextCompat.getColor(btn.context, o.hyperion_blue_900)),
                    u(ContextCompat.getColor(btn.context, o.hyperion_blue_900), ContextCompat.getColor(btn.context, o.hyperion_blue_900)))
            } else {
                btn.i(
                    u(Color.WHITE, ContextCompat.getColor(btn.context, o.hyperion_blue_900)),
                    u(ContextCompat.getColor(btn.context, o.hyperion_blue_700), ContextCompat.getColor(btn.context, o.white)),
                    u(ContextCompat.getColor(btn.context, o.hyperion_blue_700), ContextCompat.getColor(btn.context, o.hyperion_blue_700)))
            }
            return@foldIndexed idx + 1
        }
    }

    private fun checkIsOnePlatformReady() {
        // Without a context no handler exists, so the readiness check never runs. Without the core
        // component provider nothing here runs and no fetch is dispatched.
        val handler = context?.let { Handler(it.mainLooper) }
        val provider = activity?.applicationContext as? HKDLCoreComponentProvider
        provider?.let {
            val hkdlConfig = it.hkdlCoreComponent.manager().configInfoRepository.hkdlConfig

            var observable: a<c>? = null
            // Declared as null first so the lambda can refer to itself through observable.
            observable = a<c> { change ->
                if (!change.isEmpty()) {
                    val info = change.first()
                    val listingsId = args.listingsId

                    // Order of resolution: the nav arg first, then the config navigation chosen by
                    // the intent's subFeature and type extras. A null navigation finishes the
                    // activity, and a type other than NATIVE or an unknown key leaves listingsId
                    // unchanged.
                    if (!listingsId.isNullOrBlank()) {
                        viewModel.listingsId = listingsId
                    } else {
                        val helper =
                            HKDLConfigInfoHelper(info)
                        val navigationInfo = helper.getHkdlConfigNavigation(
                            HKDLConfigInfoSdkConstants.Commerce.field,
                            activity?.intent?.getStringExtra("subFeature").orEmpty(),
                            activity?.intent?.getStringExtra("type")
                        )

                        if (navigationInfo == null) {
                            activity?.finish()
                        } else if (navigationInfo.type == "NATIVE") {
                            when (navigationInfo.key) {
                                "productListingId" -> {
                                    viewModel.listingsId = navigationInfo.value
                                }
                                "productListingId_tab" -> {
                                    // The value is split on underscores: the first part is the
                                    // listing and the second is the preselected section tag.
                                    // "L1_S2" gives listing L1 and section S2, and any further
                                    // parts are ignored. A value with no underscore leaves both
                                    // unset.
                                    val resolvedInfo = navigationInfo.value.split("_")

                                    if (resolvedInfo.size >= 2) {
                                        viewModel.listingsId = resolvedInfo[0]
                                        viewModel.preselectedSectionId = resolvedInfo[1]
                                    }
                                }
                            }
                        }
                    }
                }

                observable?.let { hkdlConfig.c1(it) }

                // Posted to the context's main looper. If shared resources are still loading,
                // loading is shown and onOnePlatformReady runs on each non-loading status
                // delivered while the view lifecycle is active; otherwise it runs at once.
                handler?.post {
                    if (viewModel.getDPAReadyStatus() == CommonResourceStatus.loading) {
                        showLoading()
                        viewModel.commonResourceManager().isResourceUpdated().observe(viewLifecycleOwner) { status ->
                            if (status == CommonResourceStatus.loading) return@observe
                            onOnePlatformReady()
                        }
                    } else {
                        onOnePlatformReady()
                    }
                }
            }
            hkdlConfig.g0(observable)
        }
    }
}
