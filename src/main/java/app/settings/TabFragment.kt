/*
 * Hosts a bottom navigation bar and one content fragment per tab, driven by TabsViewModel. Each
 * selection goes through viewModel.selectTab, whether it comes from a bar tap, a public helper or
 * restored state. handleTabSelected observes the result, syncs the bar, hides the old fragment and
 * shows or adds the new one, then hands any deep link to it. The content field tracks the shown
 * fragment, and both back handling and deep links rely on it.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.about.MoreFragment
import app.backpress.BackPressListener
import app.dashboard.DashboardFragment
import app.di4.Layouts
import app.di4.ViewResources
import app.facility.map2.GenericMapFragment
import app.settings.TabsViewModel.DeepLink.FinderCategoryDeepLink
import app.settings.TabsViewModel.DeepLink.SearchDeepLink
import app.settings.TabsViewModel.TabSelectionEvent
import com.evtetec.wdpro.commons.BaseFragment
import dashboard.MoreViewModel
import search.SearchFragment
import support.bottombar.BottomBarItem
import support.bottombar.BottomNavigationFragment
import javax.inject.Inject

class TabFragment : BaseFragment(), BackPressListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: TabsViewModel
    private lateinit var viewModelBadge: MoreViewModel
    private lateinit var bar: BottomNavigationFragment
    /**
     * Currently shown tab fragment; null before the first selection or when the chosen position
     * has no fragment.
     */
    private var content: Fragment? = null
    fun selectTabPosition(position: Int) {
        viewModel.selectTab(position)
    }

    fun showFinderCategory(locationId: String?, showList: Boolean, category: String, filterNameList: List<String>,
                           filterIdList: List<String>) {
        viewModel.selectTab(1, FinderCategoryDeepLink(locationId, showList, category, filterNameList, filterIdList))
    }

    fun showSearch(searchTerm: String?) {
        viewModel.selectTab(3, SearchDeepLink(searchTerm))
    }

    fun selectHomeTab() {
        viewModel.selectTab(0)
    }

    fun showTabFour() {
        viewModel.selectTab(4)
    }

    private fun showTab(currentPosition: Int?, newPosition: Int) {
        // Re-selecting the current tab skips the transaction. For example, current 3 and new 3
        // change nothing here, though handleTabSelected still passes on any deep link.
        if (currentPosition == null || currentPosition != newPosition) {
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val currentContent = content
            // On the first selection there is no previous tab to hide.
            if (currentPosition != null && currentContent != null) {
                ft.hide(currentContent)
            }
            // Reuse the fragment already added for this tab, otherwise create it
            var newFragment: Fragment? = childFragmentManager.findFragmentByTag("Tab:$newPosition")
            if (newFragment != null) {
                ft.show(newFragment)
            } else {
                // Only positions 0, 1, 3 and 4 have fragments; any other position adds nothing and
                // leaves content null.
                when (newPosition) {
                    0 -> newFragment = DashboardFragment.create()
                    1 -> newFragment = GenericMapFragment.newInstance("FinderMap")
                    3 -> newFragment = SearchFragment()
                    4 -> newFragment = MoreFragment.create()
                    else -> {}
                }
                if (newFragment != null) {
                    ft.add(ViewResources.fragmentContainer, newFragment, "Tab:$newPosition")
                }
            }
            content = newFragment
            // Committing now, not later, means content is already added when handleTabSelected
            // passes it a deep link.
            ft.commitNowAllowingStateLoss()
        }
    }

    private fun handleTabSelected(event: TabSelectionEvent) {
        val currentPosition = event.currentPosition
        val newPosition = event.newPosition
        // Keeps the bar highlight in step when the selection came from code rather than a tap.
        bar.selectTab(newPosition)
        showTab(currentPosition, newPosition)
        // A deep link is dropped if the shown content is not the expected fragment type.
        if (event.arguments != null) {
            val arguments = event.arguments
            if (arguments is FinderCategoryDeepLink) {
                var finderMap: GenericMapFragment? = null
                if (content is GenericMapFragment) {
                    finderMap = content as GenericMapFragment?
                }
                if (finderMap != null) {
                    finderMap.applySelection(arguments.locationId, arguments.showList, arguments.category,
                            arguments.filterNameList, arguments.filterIdList)
                }
            } else if (arguments is SearchDeepLink) {
                var searchFragment: SearchFragment? = null
                if (content is SearchFragment) {
                    searchFragment = content as SearchFragment?
                }
                if (searchFragment != null) {
                    searchFragment.applySearchTerm(arguments.searchTerm)
                }
            }
        }
        viewModelBadge.fetchBrazeInboxBadge()
    }

    override fun getAnalyticsPageName(): String = "ignore"

    override fun onBackPressed(): Boolean {
        // Back is consumed only if the shown content is a BackPressListener and returns true;
        // false lets the host handle it.
        val backPressListener = if (content is BackPressListener) content as BackPressListener? else null
        return backPressListener != null && backPressListener.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TabsViewModel::class.java)
        viewModelBadge = ViewModelProviders.of(this, viewModelFactory).get(MoreViewModel::class.java)
        // After recreation the saved position is pushed back through selectTab, so the observer in
        // onViewCreated re-shows that tab.
        if (savedInstanceState != null) {
            val state = savedInstanceState.getBundle(VIEW_MODEL_STATE)
            if (state != null) {
                viewModel.restoreState(state)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.baymax_fragment_tab, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // saveState reads the last selection with !!, so a tab must have been selected before this
        // runs.
        outState.putBundle(VIEW_MODEL_STATE, viewModel.saveState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first start the bar is added with commitNow, so it exists before tab 0 is selected
        // and handleTabSelected calls bar.selectTab.
        if (savedInstanceState == null) {
            bar = BottomNavigationFragment.newInstance(0, true, true)
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.add(ViewResources.tabContainer, bar).commitNow()
            viewModel.selectTab(0)
        } else {
            // On restore the fragment manager has already re-added the bar and tab fragments, and
            // content is recovered as the visible fragment in the content container.
            bar = childFragmentManager.findFragmentById(ViewResources.tabContainer) as BottomNavigationFragment
            content = childFragmentManager.fragments.firstOrNull {
                it.id == ViewResources.fragmentContainer && !it.isHidden
            }
        }
        // Bar taps go through the view model, so they get the same range and selectability checks
        // as other selections.
        bar.setNavigator(object : BottomNavigationFragment.Navigator {
            override fun navigateToTab(item: Pair<Int, BottomBarItem>) {
                selectTabPosition(item.first)
            }
        })

        // LiveData hands its latest event to this new observer, so after view recreation the last
        // selection, with its deep link, is handled again.
        viewModel.tabSelected.observe(getViewLifecycleOwner()) { handleTabSelected(it) }
    }

    companion object {
        private const val VIEW_MODEL_STATE = "viewmodel"
    }
}
