/*
 * Hosts a facility finder screen: a map child fragment and a list child fragment inside a bottom
 * sheet, with a category selector and a filter title above them. User actions go to an
 * activity-scoped FacilityFinderViewModel2, and the fragment observes its LiveData to update the
 * sheet state, button texts, categories and filter count. onViewCreated must run first, because it
 * assigns the lateinit child fragments used later by back press, hide/show and the list button.
 * Bus registration follows resume, pause and hidden changes.
 */
package app.facility.map2

import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.activities.FilterActivity
import com.evtetec.wdpro.facilityui.views.FinderBottomSheetBehavior
import com.evtetec.wdpro.facilityui.views.category_selector.CategoryAndFiltersSelectorView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evtetec.wdpro.valdelio.NavigationAnimations
import app.backpress.BackPressListener
import app.binding2.FinderHomeBinding
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.facility5.FacilityFinderViewModel2
import app.filter.CategorySelectorItem
import app.glue.GlueTextLocalizer
import app.media.AccessibilityHelper
import finder.map.CategoryItem
import app.viewmodel.FacilityTypeSelectorFragment
import app.viewmodel.FacilityTypeUIModel
import javax.inject.Inject

class FinderHomeFragment: BaseFragment(), BackPressListener {
    
    /**
     * Scoped to the activity in onCreate, so it outlives this fragment's views.
     */
    private lateinit var finderViewModel: FacilityFinderViewModel2
    /**
     * Non-null only between onCreateView and onDestroyView; every use is null-safe.
     */
    private var binding: FinderHomeBinding? = null
    /**
     * Null when the binding has no list container, in which case all sheet calls are skipped.
     */
    private var finderBottomSheetBehavior: FinderBottomSheetBehavior<*>? = null
    /**
     * Assigned in setupChildFragments; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: FacilityMapFragment2
    private lateinit var listFragment: FinderListFragment
    
    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses requireActivity() as the store owner, so other users of this activity and factory
        // get the same instance.
        finderViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(FacilityFinderViewModel2::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FinderHomeBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(LayoutIds.fragment_finder_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not kept after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Must come before observeViewModel, because observers use listFragment and the sheet
        // behavior set up here.
        setupChildFragments()
        observeViewModel()
    }

    /**
     * After recreation the child fragments already exist, so each slot reuses the fragment it
     * finds. A new one is only created when the slot is empty, which prevents duplicates.
     */
    private fun setupChildFragments() {
        binding?.listContainer?.let { container ->
            finderBottomSheetBehavior = FinderBottomSheetBehavior.from(container)
        }
        
        // Both additions share one transaction, so they are attached together.
        val transaction = childFragmentManager.beginTransaction()
        
        childFragmentManager.findFragmentById(app.dashboard.res.ViewIds.finderContent).also { 
            if (it == null) {
                mapFragment = FacilityMapFragment2.newInstance()
                transaction.add(app.dashboard.res.ViewIds.finderContent, mapFragment)
            } else {
                mapFragment = it as FacilityMapFragment2
            }
        }
        
        childFragmentManager.findFragmentById(app.dashboard.res.ViewIds.listContainer).also {
            if (it == null) {
                listFragment = FinderListFragment.newInstance(FacilityFinderViewModel2::class.java)
                transaction.add(app.dashboard.res.ViewIds.listContainer, listFragment)
            } else {
                listFragment = it as FinderListFragment
            }
        }
        
        // commitNow attaches the children synchronously before the listeners and observers are
        // wired.
        transaction.commitNow()
        setupListeners()
    }

    private fun setupListeners() {
        finderBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Pushes each settled sheet state to the view model.
                finderViewModel.setBottomSheetState(newState)
            }
            
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Pushes each slide offset to the view model.
                finderViewModel.setBottomSheetSlide(slideOffset)
            }
        })
        
        // A tap outside the collapsed list asks the view model to collapse and remember the state.
        finderBottomSheetBehavior?.onOutsideOfCollapseListClickListener = {
            finderViewModel.collapseAndRememberState()
        }
        
        binding?.buttonShowList?.setOnClickListener(object : com.evtetec.wdpro.support.views.DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The show or hide list button only notifies the view model; the sheet changes
                // through the bottomSheetState observer.
                finderViewModel.onMapTabClicked()
            }
        })
        
        // Passes 1000 to the debounced listener instead of using the default the list button
        // relies on.
        binding?.filterTitle?.setOnClickListener(object : com.evtetec.wdpro.support.views.DebouncedClickListener(1000) {
            override fun onDebouncedClick(view: View) {
                openFilters()
            }
        })
        
        binding?.categoryAndFiltersSelectorView?.setCategorySelectorListener(object : CategoryAndFiltersSelectorView.CategorySelectorListener {
            override fun onCategorySelected(categorySelectorItem: CategorySelectorItem, position: Int) {
                // Uses position to index getCategoryItems(), not the selector item passed in, so
                // both lists must share the same order.
                finderViewModel.selectCategory((finderViewModel.getCategoryItems()[position] as FacilityTypeUIModel).category)
            }
        })
    }

    private fun observeViewModel() {
        // Applies the new state to the sheet and button first, so getState() below reads the
        // updated sheet.
        manage(finderViewModel.bottomSheetState).observe(viewLifecycleOwner, FunctionObserver<Int?> { t ->
            updateShowListButton(t!!)
            val bottomSheet = finderBottomSheetBehavior
            // List mode is true unless a sheet exists and is hidden. With no sheet behavior, list
            // mode is always true.
            finderViewModel.setListMode(!(bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN))
        })
        
        manage(finderViewModel.showCategorySelector).observe(viewLifecycleOwner, FunctionObserver<Boolean?> { t ->
            if (t == true) {
                showCategorySelector()
            }
        })
        
        // Marks an entry selected when its name equals the emitted category's name. A null
        // emission leaves none selected.
        manage(finderViewModel.categoryList).observe(viewLifecycleOwner, FunctionObserver<CategoryListItem?> { selectedCategory ->
            val categories = finderViewModel.getCategoriesList().map { categoryListItem ->
                CategorySelectorItem(
                        categoryListItem.icon.toIntOrNull(16)?.toChar()?.toString() ?: "", 
                        categoryListItem.name, 
                        categoryListItem.name == selectedCategory?.name)
            }
            binding?.categoryAndFiltersSelectorView?.setCategoryItems(categories)
        })
        
        // Rebuilds the filter title and its accessibility text from each new count.
        manage(finderViewModel.filterCountUpdateLiveData).observe(viewLifecycleOwner, FunctionObserver<Int?> { t ->
            updateFilterTitle(t!!)
        })
    }

    private fun showCategorySelector() {
        // Passes the current category as a CategoryItem, or null when none is selected. The dialog
        // is shown on the parent manager under a fixed tag.
        FacilityTypeSelectorFragment.newInstance(finderViewModel.selectedCategory?.let { CategoryItem(id = it.id, name = it.name) })
                .show(parentFragmentManager, "CATEGORY_SELECTOR_FRAGMENT_TAG")
    }

    private fun openFilters() {
        finderViewModel.triggerFilter()
        // triggerFilter runs even when there is no selection; a null selection returns before
        // anything opens.
        val filterMenuState = finderViewModel.getCurrentFilterSelection() ?: return
        val intent = FilterActivity.newIntent(requireContext(), filterMenuState)
        val important = IntentNavigationEntry.Builder(intent)
                .withAnimations(NavigationAnimations())
                .withRequestCode(9876)
        important.fromFragment(this)
        
        // Uses the parent fragment when nested, else the activity; if the chosen one is not a
        // NavigationExecutor nothing opens, with no fallback.
        val host = if (parentFragment != null) parentFragment as? NavigationExecutor ?: return else activity as? NavigationExecutor ?: return
        host.navigate(null, important.build())
    }

    /**
     * With count 3, the title becomes the counter template formatted with 3. The description
     * becomes the filter text, then "3", the separator and the applied text. With count 0 or less,
     * both title and description are the plain filter text.
     */
    private fun updateFilterTitle(count: Int) {
        val glueTextUtil = glueTextUtil
        val filtersText = glueTextUtil.getText(getString(StringResources.cb_filter_title))
        var appliedFiltersText: String? = null
        var description: String? = null
        
        if (count > 0) {
            val separator = glueTextUtil.getText(getString(StringResources.cb_accessibility_label_separator))
            appliedFiltersText = glueTextUtil.getText(getString(StringResources.cb_accessibility_applied_text))
            description = filtersText + count + separator + appliedFiltersText
            val titleWithCounter = String.format(glueTextUtil.getText(getString(StringResources.cb_filter_title_with_counter)), count)
            binding?.filterTitle?.text = titleWithCounter
            AccessibilityHelper.setDescription(binding?.filterTitle, description)
        } else {
            description = filtersText
            binding?.filterTitle?.text = description
        }
        AccessibilityHelper.setDescription(binding?.filterTitle, description)
    }

    private fun updateShowListButton(bottomSheetState: Int) {
        // The sheet is set to the observed state before the texts change.
        finderBottomSheetBehavior?.setState(bottomSheetState)
        
        // Hidden shows the show-list text and icon. Any other state shows the hide-list text and
        // tells the list it is visible.
        if (bottomSheetState == BottomSheetBehavior.STATE_HIDDEN) {
            binding?.buttonShowList?.setText(glueTextUtil.getText(getString(StringResources.cb_finder_menu_show_list)))
            binding?.buttonShowList?.setIconText(glueTextUtil.getText("finderMap.showListIcon"))
        } else {
            binding?.buttonShowList?.setText(glueTextUtil.getText(getString(StringResources.cb_finder_menu_hide_list)))
            listFragment.onListShown()
        }
        // The button's accessibility description copies whatever text it now shows.
        AccessibilityHelper.setDescription(binding?.buttonShowList, binding?.buttonShowList?.getText()?.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three must hold: data present, the filter request code, and RESULT_OK.
        if (data != null && requestCode == 9876 && resultCode == android.app.Activity.RESULT_OK) {
            // Sends an accessibility event on the filter title.
            binding?.filterTitle?.let { AccessibilityHelper.getInstance(context).sendAccessibilityEvent(it) }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back handling is left entirely to the map fragment, and its result says whether the
        // press was consumed.
        return mapFragment.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments still get onResume, so registration is skipped while hidden;
        // onHiddenChanged registers when shown.
        if (!isHidden) {
            finderViewModel.registerBus()
        }
    }

    override fun onPause() {
        // Pauses the view model before the superclass pause runs.
        finderViewModel.pause()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Child fragments are not told when their parent is hidden or shown, so the map is
        // notified directly.
        mapFragment.onHiddenChanged(hidden)
        if (hidden) {
            finderViewModel.pause()
        } else {
            finderViewModel.registerBus()
        }
    }

    /**
     * Adapts a Kotlin lambda to Observer. Equality and hash come from the wrapped function, so two
     * wrappers of the same function instance compare equal.
     */
    private class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T> {
        
        override fun onChanged(value: T) = function.invoke(value)
        
        override fun equals(other: Any?): Boolean {
            return other is FunctionObserver<*> && function == other.function
        }
        
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
