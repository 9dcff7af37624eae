/*
 * Shows the finder's header with category and filter selectors. onCreate takes MapViewModel and
 * BeldeLinViewModel scoped to the host activity, so other users of that activity and factory get
 * the same instances. onViewCreated then wires the selector listener and the observers. Category
 * picks go to MapViewModel, and its filter count and bottom sheet state are pushed into the filter
 * view model, whose results fill the selector's filter items. The category and filter dialogs open
 * on the parent fragment manager.
 */
package app.facility.map2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.binding2.FinderHeaderBinding
import app.dashboard.res.LayoutIds
import app.facility5.BeldeLinViewModel
import app.facility5.MapViewModel
import app.beldelin.BeldeLinBottomSheet
import app.glue.GlueTextLocalizer
import app.filter.CategorySelectorItem
import app.media.AccessibilityHelper
import app.viewmodel.FacilityTypeSelectorFragment
import app.viewmodel.GenericFacilityTypeUIModel
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facilityui.views.category_selector.CategoryAndFiltersSelectorView
import javax.inject.Inject

/**
 * Finder header with the category and filter selectors.
 */
class FinderHeaderFragment : BaseFragment() {
    private lateinit var filterViewModel: BeldeLinViewModel
    private lateinit var genericMapViewModel: MapViewModel
    private var binding: FinderHeaderBinding? = null

    @Inject lateinit var glueTextUtil: GlueTextLocalizer

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        genericMapViewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(MapViewModel::class.java)
        filterViewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(BeldeLinViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FinderHeaderBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(LayoutIds.finder_header_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after the view is destroyed; later binding?.
        // calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCategorySelectorListener()
        observeViewModels()
    }

    private fun bindCategorySelectorListener() {
        binding?.categoryAndFiltersSelectorView?.setCategorySelectorListener(object :
            CategoryAndFiltersSelectorView.CategorySelectorListener {
            // Position indexes the view model's categoryItems, so the selector's order must match
            // that list, and the item there must be a GenericFacilityTypeUIModel or the cast
            // throws.
            override fun onCategorySelected(item: CategorySelectorItem, position: Int) {
                genericMapViewModel.selectCategory(
                    (genericMapViewModel.categoryItems[position] as
                            GenericFacilityTypeUIModel).category
                )
            }
        })
    }

    private fun observeViewModels() {
        // Opens the category selector dialog each time loading turns true; false or null does
        // nothing.
        manage(genericMapViewModel.loadingState).observe(
            viewLifecycleOwner,
            { isLoading ->
                if (isLoading == true) {
                    onShowCategorySelector()
                }
            }
        )
        manage(genericMapViewModel.categoryLiveData).observe(viewLifecycleOwner, { item ->
            // Category icons arrive as hex code points of the icon font
            val categoryItems = genericMapViewModel.categories
                .map {
                    // Parses the icon as base 16, e.g. "e900" gives 59648 and a one-character
                    // string; an unparsable value gives null and thus empty icon text.
                    val icon = it.icon.toIntOrNull(16)
                    // Marks as selected the category whose name equals the emitted one.
                    CategorySelectorItem(
                        icon?.toChar()?.toString().orEmpty(),
                        it.name,
                        it.name == item.name
                    )
                }
            binding?.categoryAndFiltersSelectorView?.setCategoryItems(categoryItems)
        })
        // On each filter count change, the map's current filter state, if any, is applied to the
        // filter view model first, and category filters are requested after that.
        manage(genericMapViewModel.filterCount).observe(viewLifecycleOwner, {
            genericMapViewModel.currentFilter?.let { filterState ->
                filterViewModel.applyFilterState(filterState)
            }
            filterViewModel.requestCategoryFilters()
        })
        // Both this and the filter group list observer redraw the selector from the same featured
        // filter items.
        manage(filterViewModel.filterApplied).observe(viewLifecycleOwner, {
            binding?.categoryAndFiltersSelectorView?.setFilterItems(
                filterViewModel.featuredFilterItems
            )
        })
        manage(filterViewModel.filterGroupList).observe(viewLifecycleOwner, {
            binding?.categoryAndFiltersSelectorView?.setFilterItems(
                filterViewModel.featuredFilterItems
            )
        })
        manage(filterViewModel.filterPopupOpenFilter).observe(viewLifecycleOwner, {
            onShowFilters()
        })
        // Forwards every bottom sheet state change to the filter view model.
        manage(genericMapViewModel.bottomSheetState).observe(
            viewLifecycleOwner,
            { state ->
                filterViewModel.setSheetState(state)
            }
        )
    }

    private fun onShowCategorySelector() {
        // Passes the current category value, which may be null before the first emission.
        FacilityTypeSelectorFragment.newInstance(
            genericMapViewModel.categoryLiveData.value
        )
            .show(parentFragmentManager, CATEGORY_SELECTOR_FRAGMENT_TAG)
    }

    private fun onShowFilters() {
        genericMapViewModel.trackFilterClick()
        // The filter click is always tracked, but no bottom sheet opens while currentFilter is
        // null.
        genericMapViewModel.currentFilter?.let { filterState ->
            BeldeLinBottomSheet.newInstance(filterState).show(
                parentFragmentManager,
                "FinderFiltersBottomSheetFragment"
            )
        }
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Sends an accessibility event on the selector only for an OK result with data and request
        // code 9876.
        if (data != null && requestCode == 9876 && resultCode == Activity.RESULT_OK) {
            AccessibilityHelper.getInstance(context)
                .sendAccessibilityEvent(binding?.categoryAndFiltersSelectorView)
        }
    }

    companion object {
        private const val CATEGORY_SELECTOR_FRAGMENT_TAG = "CATEGORY_SELECTOR_FRAGMENT_TAG"
    }
}
