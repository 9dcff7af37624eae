/*
 * Shows a map child fragment and a list child fragment held in a bottom sheet, and shares one
 * FinderViewModel with the rest of the host activity. onCreate injects the factory and gets the
 * view model, and onViewCreated adds or reuses the child fragments, wires the click and sheet
 * listeners, then starts observing LiveData. User actions go to the view model and come back
 * through the observers, which set the sheet state, toggle label, category title and filter count.
 * Lifecycle and visibility changes are passed to the view model as resume and pause calls, and
 * hiding is also passed to the map fragment.
 */
package com.evtetec.wdpro.facilityui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import app.backpress.BackPressListener
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.activities.FilterActivity
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityTypeSelectorFragment
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel
import com.evtetec.wdpro.facilityui.views.FinderBottomSheetBehavior
import com.evtetec.wdpro.support.anim.SlidingUpAnimation
import com.evtetec.wdpro.support.font.DisneyFonts
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.AccessibilityUtil.addButtonSuffix
import com.evtetec.wdpro.support.util.AccessibilityUtil.setCompositeViewContentDescription
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

import javax.inject.Inject

class FinderFragment : BaseFragment(), BackPressListener {

	/**
	 * Set by the injection in onCreate, which must run before the view model lookup that reads
	 * this factory.
	 */
	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Stays null until initializeUIComponents runs, so every use goes through a safe call.
	 */
	private var finderBottomSheetBehavior: FinderBottomSheetBehavior<*>? = null
	private lateinit var finderViewModel: FinderViewModel
	/**
	 * Assigned in initializeUIComponents, either newly created or taken from the child fragment
	 * manager after recreation.
	 */
	private lateinit var listFragment: BaymaxFinderListFragment
	private lateinit var mapFragment: BaymaxMapFragment

	companion object {

		fun newInstance(): FinderFragment {
			return FinderFragment()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(context?.applicationContext as FacilityUIComponentProvider).getFacilityUiComponent().inject(this)
		// Scoped to the activity, so other fragments of the same activity that ask for
		// FinderViewModel this way get this same instance.
		finderViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FinderViewModel::class.java)
	}

	@Nullable
	override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?,
							  @Nullable savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_finder_home, container, false)
	}

	override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initializeUIComponents()
		observeLiveDataObjects()
	}

	private fun observeLiveDataObjects() {
		// updateToggleUI first writes the new state into the behavior, so the following line reads
		// that state back. For example, STATE_HIDDEN gives setList(false) and any other state
		// gives setList(true).
		manage(finderViewModel.bottomSheetState()).observe(this) { state: Int ->
			updateToggleUI(state)
			finderViewModel.setList(finderBottomSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN)
		}
		manage(finderViewModel.showCategorySelector())
			.observe(this) { show: Boolean? -> if (show != null && show) openFacilityTypeSelection() }
		manage(finderViewModel.currentCategory()).observe(this) { item: CategoryListItem ->
			val title = item.name
			val categories = finderViewModel.getCategories()
			requireView().findViewById<TextView>(R.id.categoryTitle).text = title
			requireView().findViewById<TextView>(R.id.categoryTitle).setTypeface(DisneyFonts.getAvenirHeavyTypeface(activity), Typeface.BOLD)
			// The position text is built as index plus one, the of-suffix, then the size. For
			// example, the third of five categories gives "3", the suffix, then "5".
			setCompositeViewContentDescription(requireView().findViewById<LinearLayout>(R.id.categoryTitleLayout),
			 title,
			 getString(R.string.accessibility_category_text),
			 getString(R.string.accessibility_collapsed_text),
			 (categories.indexOf(item) + 1).toString() + getString(R.string.accessibility_of_suffix) + categories.size, getString(R.string.accessibility_button_suffix))
			// Accessibility focus moves to the filter title after each category change.
			AccessibilityUtil.getInstance(context).sendPostForFocus(requireView().findViewById<TextView>(R.id.filterTitle))
		}
		manage(finderViewModel.filterCountUpdate()).observe(this) { count: Int -> updateFilterCount(count) }
	}

	private fun initializeUIComponents() {
		finderBottomSheetBehavior = FinderBottomSheetBehavior.from(requireView().findViewById(R.id.listContainer))
		val childFragmentManager = childFragmentManager
		val fragmentTransaction = childFragmentManager.beginTransaction();
		// After recreation the child fragment manager has already restored these fragments, so
		// they are reused rather than added a second time. All additions go into one transaction
		// that is committed once.
		val currentMapFragment : Fragment? = childFragmentManager.findFragmentById(R.id.finderContent)
		if(currentMapFragment == null) {
			mapFragment = BaymaxMapFragment.newInstance()
			fragmentTransaction.add(R.id.finderContent, mapFragment)
		} else {
			mapFragment = currentMapFragment as BaymaxMapFragment
		}
		val currentListFragment: Fragment? = childFragmentManager.findFragmentById(R.id.listContainer)
		if(currentListFragment == null) {
			listFragment = BaymaxFinderListFragment.newInstance(false)
			fragmentTransaction.add(R.id.listContainer, listFragment)
		} else {
			listFragment = currentListFragment as BaymaxFinderListFragment
		}
		fragmentTransaction.commit();
		// Listeners are wired after the behavior is assigned, because they attach callbacks to it.
		configureUIListeners()
	}

	private fun configureUIListeners() {
		finderBottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

			override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
				// The view model may publish a new state, which comes back through the
				// bottomSheetState observer.
				finderViewModel.onBottomSheetStateChanged(newState)
			}

			override fun onSlide(bottomSheet: View, slideOffset: Float) {}
		})
		finderBottomSheetBehavior?.setOnOutsideOfCollapseListClickListener { finderViewModel.onOutsideOfCollapseListClicked() }
		requireView().findViewById<TextView>(R.id.toggleTitle).setOnClickListener { finderViewModel.onToggleClick() }
		// The 1000 ms passed to DebouncedClickListener sets its debounce window for opening the
		// filter screen.
		requireView().findViewById<TextView>(R.id.filterTitle).setOnClickListener(object : DebouncedClickListener(1000L) {
			public override fun onDebouncedClick(v: View) {
				showFilter()
			}
		})

		requireView().findViewById<LinearLayout>(R.id.categoryTitleLayout).setOnClickListener { finderViewModel.onCategorySelectorClick() }
	}

	override fun onResume() {
		super.onResume()
		// onResume also runs while the fragment is hidden, so the view model is resumed only when
		// the fragment is visible. onHiddenChanged resumes it once the fragment is shown.
		if (!isHidden) {
			finderViewModel.resume()
		}
	}

	override fun onPause() {
		finderViewModel.pause()
		super.onPause()
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// The hidden flag is passed on explicitly to the map child.
		mapFragment.onHiddenChanged(hidden)
		if (hidden) {
			finderViewModel.pause()
		} else {
			finderViewModel.resume()
		}
	}

	override fun getAnalyticsPageName(): String {
		return "ignore"
	}

	private fun openFacilityTypeSelection() {
		val categorySelectionFragment = FacilityTypeSelectorFragment
			.newInstance(finderViewModel.getCurrentCategorySync())
		// The dialog is shown on the fragment manager that holds this fragment, not on
		// childFragmentManager.
		categorySelectionFragment.show(fragmentManager!!, "CATEGORY_SELECTOR_FRAGMENT_TAG")
	}

	private fun updateToggleUI(bottomSheetState: Int) {
		finderBottomSheetBehavior?.state = bottomSheetState
		if (bottomSheetState != BottomSheetBehavior.STATE_HIDDEN) {
			requireView().findViewById<TextView>(R.id.toggleTitle).text = getString(R.string.finder_menu_hide_list)
			// The first list item gets focus each time the list becomes visible.
			listFragment.focusFirstItem();
		} else {
			requireView().findViewById<TextView>(R.id.toggleTitle).text = getString(R.string.finder_menu_show_list)
		}
		addButtonSuffix(requireView().findViewById<TextView>(R.id.toggleTitle),
			requireView().findViewById<TextView>(R.id.toggleTitle).text.toString())
	}

	private fun showFilter() {
		finderViewModel.filterOpenAnalytics()
		val filterState = finderViewModel.getFilterState()
		// A null filter state opens nothing, but filterOpenAnalytics has already been called.
		filterState?.let { state ->
			val intent = FilterActivity.createIntent(requireContext(), state)
			val builder = IntentNavigationEntry.Builder(intent)
			builder.withAnimations(SlidingUpAnimation() as NavigationEntry.CustomAnimations) as IntentNavigationEntry.Builder
			// onActivityResult checks for this same request code.
			builder.withRequestCode(9876)
			if (tag != null) {
				builder.startFromFragmentWithTag(tag!!)
			}
			// The parent fragment is preferred over the activity. If the chosen one is not a
			// NavigationExecutor, no navigation happens.
			val executor = if (parentFragment != null) parentFragment else getActivity()
			if (executor is NavigationExecutor) {
				val navigationExecutor = executor
				navigationExecutor.navigate(null, builder.build())
			}
		}
	}

	override fun onBackPressed(): Boolean {
		// The result comes from the map fragment alone, and the list fragment is not asked.
		return mapFragment.onBackPressed()
	}

	fun showFinderCategoryFromDeepLink(@Nullable facilityId: String?, showList: Boolean, category: String, filterNameList: MutableList<String>?, filterIdList: MutableList<String>?) {
		finderViewModel.showFinderCategoryFromDeepLink(facilityId, showList, category, filterNameList, filterIdList)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Focus goes back to the filter title only when the filter screen returns RESULT_OK with
		// data.
		if (data != null && requestCode == 9876 && resultCode == RESULT_OK) {
			AccessibilityUtil.getInstance(context).sendPostForFocus(requireView().findViewById<TextView>(R.id.filterTitle))
		}
	}

	/**
	 * For a count of 3, the label is filter_title_with_counter formatted with 3, and the
	 * description is the filter title, "3", the separator and the applied text. For a count of 0,
	 * both the label and the description are the plain title.
	 */
	private fun updateFilterCount(count: Int) {
		var contentDescription = getString(R.string.filter_title)
		if (count > 0) {
			contentDescription += "" + count + getString(R.string.accessibility_label_separator) + getString(R.string.accessibility_applied_text)
			requireView().findViewById<TextView>(R.id.filterTitle).text = String.format(getString(R.string.filter_title_with_counter), count)
			addButtonSuffix(requireView().findViewById<TextView>(R.id.filterTitle), contentDescription)
		} else {
			requireView().findViewById<TextView>(R.id.filterTitle).text = contentDescription
		}
		// The button suffix is applied after either branch.
		addButtonSuffix(requireView().findViewById<TextView>(R.id.filterTitle), contentDescription)
	}
}
