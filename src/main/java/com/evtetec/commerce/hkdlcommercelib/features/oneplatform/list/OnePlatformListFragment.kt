/*
 * Shows a list of sections and products: it starts its view model with extras from the activity
 * intent and the navigation args, binds a RecyclerView, and builds a row of section buttons whose
 * highlight follows the view model's selected section. Input goes one way: scroll events, clicks
 * and product selections are passed to OnePlatformListViewModel, and the view model's flows drive
 * navigation, finishing the activity, the list contents and the section highlight. onViewCreated
 * starts collectors on the view lifecycle, and the section collectors run only while the fragment
 * is resumed. onResume restarts the readiness and item collectors after cancelling the previous
 * set. onCreate passes the activity-scoped ProductViewModel to the view model before any view
 * exists.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.di2.ColorIds
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.adapter.OnePlatformListAdapter
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSection
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route.OnePlatformListFragmentRouter
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel.OnePlatformListViewModel
import com.evtetec.commerce.hkdlcommercelib.utilities.LinearLayoutManagerWithAccurateOffset
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.support.views.HyperionColor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
class OnePlatformListFragment : HKDLBaseFragment<CommerceOnePlatformListFragmentBinding>() {
    /**
     * Navigation arguments. Only listingsId is read here, and it goes to the view model as
     * existingListingsId.
     */
    internal val args: OnePlatformListFragmentArgs by navArgs()

    /**
     * Kept in this fragment's view model store, so it is cleared with the fragment. It is first
     * touched in onCreate.
     */
    internal val viewModel: OnePlatformListViewModel by viewModels { OnePlatformListViewModel.factory }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance. It is
     * handed to the list view model in onCreate.
     */
    private val _productViewModel by activityViewModels<ProductViewModel>()
    internal val router = OnePlatformListFragmentRouter()

    /**
     * Holds the collectors started in onResume. Each resume cancels this job and replaces it, so
     * repeated resumes do not stack duplicate collectors.
     */
    private var resumeCollectors: Job? = null

    /**
     * Built once, on first access in onViewCreated. Because it is a fragment property, the same
     * adapter is reattached if the view is recreated.
     */
    internal val listAdapter: OnePlatformListAdapter by lazy {
        SelectableOnePlatformListAdapter(this, ProductSelectionHandler(this))
    }

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        CommerceOnePlatformListFragmentBinding.inflate(layoutInflater)

    override fun CommerceOnePlatformListFragmentBinding.onViewCreated() {

        // The intent extras are optional. A missing subFeature becomes an empty string, while a
        // missing poiDeeplink or paramsValue is passed on as null.
        val intent = requireActivity().intent
        val poiDeeplink = intent?.getStringExtra("poiDeeplink")
        val listingsId = args.listingsId
        val subFeature = intent?.getStringExtra("subFeature") ?: ""
        viewModel.onStart(
            keyPoi = poiDeeplink,
            existingListingsId = listingsId,
            subFeature = subFeature,
            type = intent?.getStringExtra("paramsValue"),
        )

        // Only the start and end padding come from dimension resources. The button's current top
        // and bottom padding are kept.
        with(binding.viewBasketButton) {
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.view_basket_padding_start),
                paddingTop,
                context.resources.getDimensionPixelSize(R.dimen.hyperion_button_large_horizontal_padding),
                paddingBottom
            )
        }
        // scrollListener casts to this exact layout manager and returns early otherwise, so a
        // different layout manager would stop scroll reports from reaching the view model.
        recyclerView.layoutManager = LinearLayoutManagerWithAccurateOffset(context)
        recyclerView.adapter = listAdapter
        headerLayout.setOnClickListener { viewModel.toggleDescExpansion() }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.viewBasketButton.setOnClickListener { viewModel.onClickViewBasket() }

        // Route and finish events are collected for the whole view lifecycle, including while the
        // fragment is paused.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.routeFlow.collect { route ->
                router.route(findNavController(), route)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.finishActivityFlow.collect {
                requireActivity().finish()
            }
        }

        linkUpStaticDisplay()
        linkUpScrolling()
    }

    private fun linkUpScrolling() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The value destructures into the section index, an ignored middle value and the
                // bottom-of-list flag. A null value skips that emission and leaves the buttons as
                // they were.
                viewModel.selectedSectionIndex.collect { value ->
                    val (sectionIndex, _, isAtTheBottomOfList) = value ?: return@collect
                    refreshSectionButtons(
                        sectionIndex = sectionIndex,
                        sectionContentView = binding.sectionScrollContentView,
                        isAtTheBottomOfList = isAtTheBottomOfList,
                    )
                }
            }
        }
    }

    private fun linkUpStaticDisplay() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The section-items collector is cancelled on pause and started again on each
                // resume.
                observeSectionItems()
            }
        }
        // Each child coroutine runs on its own, so one suspended collector does not hold up the
        // others. All of them end only when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { observeToolBarTitle() }
            launch { observeLoadingState() }
            launch { collectErrorEvents() }
            launch { observeHeadingText() }
            launch { viewModel.headingTextVisibility.collectLatest { setHeadingVisibility(it) } }
            launch { linkUpStaticDisplay10() }
            launch { linkUpStaticDisplay11() }
            launch { linkUpStaticDisplay12() }
            launch { linkUpStaticDisplay13() }
            launch { linkUpStaticDisplay14() }
            launch { observeNoticeBar() }
            launch { linkUpEmptyViewState() }
            launch { observeViewBasketText() }
            launch { observeViewBasketRedDotText() }
            launch { linkUpViewBasketContainerVisibility() }
            launch { linkUpViewBasketSeparatorVisibility() }
            launch { linkUpViewContainerVisibility() }
            launch { observeRouteToCheckout() }
            launch { collectScrollToPosition() }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The raw RecyclerView scroll state (idle, dragging or settling) is forwarded
            // unchanged.
            viewModel.onScrollStateChange(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            with(recyclerView.layoutManager as? LinearLayoutManagerWithAccurateOffset ?: return) {
                // True when the last adapter position is fully visible. For example, with
                // itemCount 10 it is true when position 9 is fully visible. On an empty list,
                // findLastCompletelyVisibleItemPosition returns NO_POSITION (-1), which equals
                // itemCount - 1, so the flag is also true.
                val isLastItemVisible = findLastCompletelyVisibleItemPosition() == itemCount - 1
                // Sends the absolute vertical offset, this frame's dy, and the first fully visible
                // position, which is NO_POSITION (-1) when no item is fully visible.
                viewModel.onScrolled(
                    recyclerView.computeVerticalScrollOffset(),
                    dy,
                    findFirstCompletelyVisibleItemPosition(),
                    isLastItemVisible
                )
            }
        }
    }

    /**
     * Resolves a product tap either by navigating to the product detail screen or by asking the
     * view model to add the product.
     */
    internal fun onSelectedItem(model: OnePlatformSectionItem.Product, isRoot: Boolean) {

        // Root products and select buttons open the product detail; any other item is added directly.
        when {
            isRoot || model.isSelectButton -> {
                // The tap is tracked before navigating. The route comes from the view model with
                // asForwarder false and is applied through the same router used for routeFlow.
                viewModel.trackActionOnClickSelectButtonOrItem(model.productId)
                router.route(
                    findNavController(),
                    viewModel.routeToProductDetail(
                        asForwarder = false,
                        productId = model.productId
                    )
                )
            }
            else -> viewModel.addProduct(model)
        }
    }

    /**
     * Rebuilds the section row from scratch each time. A null list leaves the row empty and does
     * not re-apply any highlight.
     */
    internal fun refreshSection(list: List<OnePlatformSection>?) {
        binding.sectionScrollContentView.removeAllViews()

        if (list == null) return

        // Cells are inflated without attaching and added afterwards. If a cell's root is not a
        // LinearLayout, the return exits the whole method: the cells already added stay, and the
        // highlight step is skipped.
        list.forEachIndexed { index, section ->
            val cell = layoutInflater.inflate(
                R.layout.commerce_one_platform_list_section_cell,
                binding.sectionScrollContentView,
                false
            ) as? LinearLayout ?: return

            val button = cell.findViewById<HyperionButton>(R.id.btnSection)
            button.text = button.context.localize(section.title)
            // Each button captures its own index, so a tap selects that section in the view model.
            button.setOnClickListener { viewModel.setSelectedSectionIndex(index) }

            val startSpace: View = cell.findViewById(R.id.startSpace)
            val endSpace: View = cell.findViewById(R.id.endSpace)
            // Only the first cell shows its start space and only the last shows its end space.
            // With a single section, index 0 matches the first branch, so that cell shows the
            // start space but not the end space.
            when {
                index == 0 -> {
                    startSpace.visibility = View.VISIBLE
                    endSpace.visibility = View.GONE
                }
                index == list.size - 1 -> {
                    startSpace.visibility = View.GONE
                    endSpace.visibility = View.VISIBLE
                }
                else -> {
                    startSpace.visibility = View.GONE
                    endSpace.visibility = View.GONE
                }
            }

            binding.sectionScrollContentView.addView(cell)
            // The automation content description is set after the cell is added, with {productTag}
            // replaced by the section's tag.
            cell.setContentDesc(
                AutomationID.ONE_PLATFORM_LISTING_FILTER,
                mapOf("{productTag}" to section.productTag)
            )
        }

        // The new cells have no selection colours yet, so the current selection is applied again.
        // When the selection is null, the buttons keep their layout defaults.
        val sectionValue = viewModel.selectedSectionIndex.value ?: return
        refreshSectionButtons(
            sectionIndex = sectionValue.first,
            sectionContentView = binding.sectionScrollContentView,
            isAtTheBottomOfList = sectionValue.third,
        )
    }

    internal fun refreshSectionButtons(
        sectionIndex: Int,
        sectionContentView: LinearLayout,
        isAtTheBottomOfList: Boolean,
    ) {
        // Counts only the cells that have a button, so skipped children do not shift the match
        // against sectionIndex.
        var buttonIndex = 0

        for (i in 0 until sectionContentView.childCount) {
            val childLayout = sectionContentView.getChildAt(i) as? LinearLayout ?: continue
            // The button must be the second child (index 1) of each cell. Cells without one are
            // skipped entirely.
            val sectionButton = childLayout.getChildAt(1) as? HyperionButton ?: continue

            // At the bottom of the list, the target is childCount - 1 rather than sectionIndex.
            // For example, with 4 cells, sectionIndex 1 and isAtTheBottomOfList true, the target
            // is 3, so the last button is highlighted.
            val isTargetSectionIndex = buttonIndex == when (isAtTheBottomOfList) {
                // Going from selection of middle section -> selection of last item on the list.
                true -> sectionContentView.childCount - 1
                // For all other scenarios.
                else -> sectionIndex
            }

            if (isTargetSectionIndex) {
                // Selected color scheme: background and text, normal and pressed.
                sectionButton.setCustomColors(
                    backgroundColor = HyperionColor(
                        ContextCompat.getColor(sectionButton.context, ColorIds.hyperion_blue_900),
                        ContextCompat.getColor(sectionButton.context, ColorIds.white)
                    ),
                    textColor = HyperionColor(
                        Color.WHITE,
                        ContextCompat.getColor(sectionButton.context, ColorIds.hyperion_blue_900)
                    )
                )
            } else {
                // Unselected color scheme: background and text, normal and pressed.
                sectionButton.setCustomColors(
                    backgroundColor = HyperionColor(
                        Color.WHITE,
                        ContextCompat.getColor(sectionButton.context, ColorIds.hyperion_blue_700)
                    ),
                    textColor = HyperionColor(
                        ContextCompat.getColor(sectionButton.context, ColorIds.hyperion_blue_900),
                        ContextCompat.getColor(sectionButton.context, ColorIds.white)
                    )
                )
            }

            buttonIndex++
        }
    }

    /**
     * Reads the toolbar title's current value at call time, without waiting for a new one.
     */
    override fun maintenanceTitle() = viewModel.toolBarTitle.value

    override fun getAnalyticsPageName(): String {
        return "OnePlatformListFragment"
    }

    override fun maintenanceDomainIfRequired(): MaintenanceDomain {
        return MaintenanceDomain.COMMERCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogInstrumentation.d("HKDL_0205_535", "HKDL_0205_535")
        // Runs in onCreate, so the product view model is set before onViewCreated calls onStart.
        viewModel.setProductViewModel(_productViewModel)
    }

    override fun onResume() {
        super.onResume()
        resumeCollectors?.cancel()
        // Launched on the fragment's lifecycleScope rather than the view's, so only the cancel in
        // onResume limits these collectors to one set. They read binding whenever they emit.
        resumeCollectors = lifecycleScope.launch {
            launch {
                viewModel.isInitializationReady.collectLatest { isReady ->
                    binding.recyclerView.isVisible = isReady
                }
            }

            launch {
                // collectLatest cancels a submission still in progress when newer items arrive.
                // Each emission creates a new OnResumeListSubmitter.
                viewModel.items.collectLatest { items ->
                    OnResumeListSubmitter(this@OnePlatformListFragment)(items)
                }
            }
        }
    }

    /**
     * Smooth scroller that aligns the target item's top edge with the top of the RecyclerView,
     * instead of scrolling only far enough to bring the item into view.
     */
    class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
