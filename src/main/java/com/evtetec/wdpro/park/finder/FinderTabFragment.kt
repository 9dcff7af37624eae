/*
 * Hosts a bottom navigation bar and one visible content fragment per tab, both inside this
 * fragment's child fragment manager. Taps on the bar, the deep-link methods and the first view
 * creation all call the view model's select. The view model's tabSelected event then updates the
 * bar highlight, swaps the content fragment and passes any deep-link arguments to the newly shown
 * fragment. Tab fragments are created once, tagged by position, and afterwards only hidden or
 * shown. View model state goes through the saved-instance bundle, while the bar and the visible
 * fragment are found again in the child fragment manager.
 */
package com.evtetec.wdpro.park.finder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.commons.BaseFragment
import app.backpress.BackPressListener
import com.evtetec.wdpro.facilityui.fragments.FinderFragment
import com.evtetec.wdpro.facilityui.search.SearchScreenFragment
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.dashboard.HomeFragment
import com.evtetec.wdpro.park.finder.BaymaxTabViewModel.Arguments
import com.evtetec.wdpro.park.fragments.MoreFragment
import com.evtetec.wdpro.support.bottombar.BottomNavigationFragment
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair

/**
 * This fragment hosts the bottom bar tabs: dashboard, finder, search and more.
 */
class FinderTabFragment : BaseFragment(), BackPressListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var viewModel: BaymaxTabViewModel

  private lateinit var bar: BottomNavigationFragment
  private var content: Fragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The view model is scoped to this fragment, and it is restored only when the saved bundle
    // holds the key written in onSaveInstanceState.
    viewModel = ViewModelProviders.of(this, viewModelFactory)[BaymaxTabViewModel::class.java]
    if (savedInstanceState != null) {
      val vmData = savedInstanceState.getBundle(VIEW_MODEL_KEY)
      if(vmData != null) {
        viewModel.restore(vmData)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.baymax_fragment_tab, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // On first creation the bar is added and the dashboard is selected; the resulting event adds
    // HomeFragment through switchContent.
    if (savedInstanceState == null) {
      bar = BottomNavigationFragment.newInstance(0, true, true)
      childFragmentManager.beginTransaction().add(R.id.tabContainer, bar).commit()
      viewModel.select(TAB_POSITION_DASHBOARD)
    } else {
      bar = childFragmentManager.findFragmentById(R.id.tabContainer) as BottomNavigationFragment
      // After recreation every tab fragment is back in fragmentContainer, and the hidden ones sit
      // there too, so the one not hidden is the current tab.
      content = childFragmentManager.fragments.firstOrNull {
        it.id == R.id.fragmentContainer && !it.isHidden
      }
    }

    // The navigator is set in both branches because the listener object is not part of the
    // restored fragment state.
    bar.setNavigator(object : BottomNavigationFragment.Navigator {
      override fun navigateToTab(item: Pair<Int, BottomTabBarItem>) {
        select(item.first)
      }
    })

    viewModel.tabSelected().observe(viewLifecycleOwner, Observer { event ->
      val currentPosition = event!!.currentPosition
      val newPosition = event.newPosition
      bar.setSelected(newPosition)
      // The content must be switched before the arguments are handled, so that content already is
      // the fragment for newPosition. For example, a finder deep link from the dashboard hides
      // HomeFragment, shows or adds the fragment tagged "Tab:1", and then passes the category to
      // it.
      switchContent(currentPosition, newPosition)

      when (val args = event.arguments) {
        null -> { /* nothing */ }
        is Arguments.FinderCategoryDeepLink -> {
          // If the content is not a FinderFragment, the deep-link arguments are dropped.
          val finderTrampolineFragment = content as? FinderFragment
          finderTrampolineFragment?.showFinderCategoryFromDeepLink(
            args.locationId,
            args.showList,
            args.category,
            args.filterNameList,
            args.filterIdList
          )
        }
        is Arguments.SearchDeepLink -> {
          val searchFragment = content as? SearchScreenFragment
          searchFragment?.showSearchFromDeepLink(args.searchTerm)
        }
        else -> throw NoWhenBranchMatchedException()
      }
    })
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBundle(VIEW_MODEL_KEY, viewModel.save())
  }

  fun select(position: Int) {
    viewModel.select(position)
  }

  /**
   * Switches the content fragment, swapping out its views with the contents of another fragment
   */
  private fun switchContent(currentPosition: Int?, newPosition: Int) {
    // currentPosition is null for the first event, so there is no previous content to hide.
    if (currentPosition != null && currentPosition == newPosition) return
    val tran = childFragmentManager.beginTransaction()
    if (currentPosition != null) content?.let { tran.hide(it) }
    // A tab that was created earlier is found by its tag, for example "Tab:3" for search, and
    // shown again instead of being recreated.
    var next = childFragmentManager.findFragmentByTag("$TAG_PREFIX$newPosition")
    if (next != null) {
      tran.show(next)
    } else {
      // Any position without a branch here, such as 2, gives null, so nothing is added and content
      // becomes null.
      next = when (newPosition) {
        TAB_POSITION_DASHBOARD -> HomeFragment.newInstance()
        TAB_POSITION_FINDER -> FinderFragment.newInstance()
        TAB_POSITION_SEARCH -> SearchScreenFragment()
        TAB_POSITION_MORE -> MoreFragment.newInstance()
        else -> null
      }
      if (next != null) tran.add(R.id.fragmentContainer, next, "$TAG_PREFIX$newPosition")
    }
    content = next
    // commitNow runs the transaction at once, so the fragment in content is attached before the
    // observer gives it any deep-link arguments.
    tran.commitNow()
  }

  fun  selectDeepLinkCategoryInFinder(
    locationId: String?,
    showList: Boolean,
    category: String,
    filterNameList: List<String>,
    filterIdList: List<String>
  ) {
    viewModel.select(
      TAB_POSITION_FINDER,
      Arguments.FinderCategoryDeepLink(locationId, showList, category, filterNameList, filterIdList)
    )
  }

  fun  selectDeepLinkSearchInFinder(
    searchTerm: String?
  ) {
    viewModel.select(
      TAB_POSITION_SEARCH,
      Arguments.SearchDeepLink(searchTerm)
    )
  }

  fun selectDeepLinkToMoreScreen() {
    viewModel.select(TAB_POSITION_MORE)
  }

  fun selectDeepLinkToDashboard() {
    viewModel.select(TAB_POSITION_DASHBOARD)
  }

  /**
   * The back press is forwarded to the current content fragment
   */
  override fun onBackPressed(): Boolean {
    // Returns false when content is null or is not a BackPressListener, leaving the back press to
    // the host.
    return (content as? BackPressListener)?.onBackPressed() == true
  }

  override fun getAnalyticsPageName(): String {
    return "ignore"
  }

  companion object {
    private const val VIEW_MODEL_KEY = "viewmodel"
    private const val TAG_PREFIX = "Tab:"
    private const val TAB_POSITION_DASHBOARD = 0
    private const val TAB_POSITION_FINDER = 1
    /**
     * Position 2 has no constant and no fragment in switchContent.
     */
    private const val TAB_POSITION_SEARCH = 3
    private const val TAB_POSITION_MORE = 4
  }
}
