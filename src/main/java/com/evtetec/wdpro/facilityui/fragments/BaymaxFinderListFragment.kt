/*
 * Shows a list of finder items that it takes from a view model. The view model is shared through
 * the activity, and the argument from newInstance decides whether it is the search one or the
 * finder one. onCreate injects dependencies, picks the view model and starts observing it;
 * onViewCreated then configures the RecyclerView. Plain facility lists go through the injected
 * FinderListAdapter. Character results are grouped under character keys and shown through an
 * expandable adapter stack, which the characters observer builds and the facilities observer tears
 * down. Empty, offline and loading states swap the list's visibility with noResultsView or
 * finderListLoader.
 */
package com.evtetec.wdpro.facilityui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.facility.model.Character
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.repository.SchedulesRepository
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule
import com.evtetec.wdpro.facilityui.event.CharactersEvent
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider
import com.evtetec.wdpro.facilityui.fragments.finders.BackgroundMessageMediator
import com.evtetec.wdpro.facilityui.fragments.finders.ExpandableListAdapterHandler
import com.evtetec.wdpro.facilityui.fragments.finders.OnExpandListener
import com.evtetec.wdpro.facilityui.fragments.finders.adapters.CharacterExpandableListAdapterHandler
import com.evtetec.wdpro.facilityui.fragments.finders.adapters.FinderExpandableListAdapter
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FacilityType
import com.evtetec.wdpro.facilityui.model.FinderItem
import com.evtetec.wdpro.facilityui.model.ParkHourEntry
import com.evtetec.wdpro.facilityui.model.Property
import com.evtetec.wdpro.facilityui.model.SearchFinderItem
import com.evtetec.wdpro.facilityui.search.SearchScreenAnalytics
import com.evtetec.wdpro.facilityui.search.SearchScreenViewModel
import com.evtetec.wdpro.facilityui.viewmodels.FinderListViewModel
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.evtetec.wdpro.support.views.RecyclerItemClickListener
import com.evtetec.wdpro.support.widget.DividerItemDecoration
import com.google.common.collect.ArrayListMultimap
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import kotlinx.android.synthetic.main.fragment_baymax_finder_list.*

import javax.inject.Inject

/**
 * Fragment responsible to show a list of finder items. It shows the name of the facility, which type the facility
 * belongs to and its schedule, if applicable. There's a filter option available to filter which type of FinderItem
 * the user wants to see.
 *
 */
class BaymaxFinderListFragment : BaseFragment(), OnExpandListener {

    /**
     * Created in onViewCreated around noResultsView; its set* calls choose which empty-state
     * message that view shows.
     */
    private lateinit var backgroundMessageMediator: BackgroundMessageMediator

    @Inject
    lateinit var facilityDetailNavigationProvider: FacilityDetailsNavigationProvider

    @Inject
    lateinit var facilityManager: FacilityUIManager

    @Inject
    lateinit var brivaNia: List<ParkHourEntry>

    @Inject
    lateinit var facilityTypeContainer: FacilityTypeContainer

    @Inject
    lateinit var finderListAdapter: FinderListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulesRepository: SchedulesRepository

    @Inject
    lateinit var facilityLocationRule: FacilityLocationRule

    @Inject
    lateinit var properties: List<Property>

    /**
     * Handed to CharacterExpandableListAdapterHandler when the expandable stack is built for a
     * characters event.
     */
    @Inject
    lateinit var themeParks: List<ParkHourEntry>

    @Inject
    lateinit var searchScreenAnalytics: SearchScreenAnalytics

    /**
     * Assigned in onViewCreated; onGroupExpanded reads its itemCount to find the last flat row.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * The hosting context cast in onAttach, so a host that does not implement NavigationExecutor
     * fails there with a ClassCastException.
     */
    private var navigator: NavigationExecutor? = null

    /**
     * This field, characterAdapterHandler, expandableItemManager and wrappedExpandableListAdapter
     * are created together in the characters observer and nulled together in the facilities
     * observer.
     */
    private var expandableListAdapter: FinderExpandableListAdapter? = null
    private var characterAdapterHandler: ExpandableListAdapterHandler<Character, FinderItem>? = null

    private var expandableItemManager: RecyclerViewExpandableItemManager? = null

    /**
     * Group keys from the latest characters event; onGroupExpanded compares a group position
     * against its last index.
     */
    private lateinit var characterKeysList: List<Character>
    /**
     * Children of each character group, keyed by the id string that
     * onGroupExpandedWithAccessibility looks up.
     */
    private lateinit var characterFinderItem: ArrayListMultimap<String, FinderItem>

    /**
     * Running total of child rows in expanded character groups, adjusted each time a group is
     * toggled.
     */
    private var expandedItemsCount: Int = 0
    /**
     * The adapter actually set on finderListView while characters are shown; the raw expandable
     * adapter is never set directly.
     */
    private var wrappedExpandableListAdapter: RecyclerView.Adapter<*>? = null
    private var charactersEvent: CharactersEvent? = null
    /**
     * When false, the next empty facility list is dropped without any message and the flag goes
     * back to true.
     */
    private var showErrorMessages: Boolean = true

    private lateinit var finderViewModel: FinderListViewModel

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept so that facilitySelected events can be turned into navigation.
        navigator = context as NavigationExecutor
    }

    private var isSearch: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.getApplication() as FacilityUIComponentProvider).getFacilityUiComponent().inject(this)

        // Reads the flag stored by newInstance; a missing key reads as false.
        isSearch = arguments?.getBoolean(KEY_BAYMAX_FINDER_LIST_IS_SEARCH, false)

        // Scoping to the activity shares the view model instance with other components of the same
        // activity.
        finderViewModel = if (isSearch!!) {
            ViewModelProviders.of(activity!!, viewModelFactory).get(SearchScreenViewModel::class.java)
        } else {
            ViewModelProviders.of(activity!!, viewModelFactory).get(FinderViewModel::class.java)
        }
        // Observers are registered here with the fragment as lifecycle owner, so they are set up
        // before onViewCreated runs.
        observeLiveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_baymax_finder_list, container, false)
    }

    override fun onViewCreated(viewCreated: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewCreated, savedInstanceState)
        // Divider between each item of the list
        finderListView.addItemDecoration(
            DividerItemDecoration(
                activity!!,
                VERTICAL_LIST,
                ICON_HORIZONTAL_PADDING,
                true
            )
        )
        backgroundMessageMediator = BackgroundMessageMediator(noResultsView)
        // A row tap passes the item and a one-based position (adapter position + 1) to the view
        // model, which later emits facilitySelected.
        val routesItemClickListener = RecyclerItemClickListener(
            context,
            RecyclerItemClickListener.OnItemClickListener { view, position ->
                val holder = finderListView.getChildViewHolder(view) as FinderListViewHolder
                // Rows whose holder has no finder item bound are ignored.
                if (holder.finderItem != null) {
                    finderViewModel.onFacilitySelected(holder.finderItem!!, position + 1)
                    searchScreenAnalytics.addSearchScreenVariant(1)
                }
            }
        )
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        finderListView.layoutManager = layoutManager
        finderListView.itemAnimator = RefactoredDefaultItemAnimator()
        finderListView.setHasFixedSize(true)
        finderListView.addOnItemTouchListener(routesItemClickListener)
        // The touch listeners hide the keyboard and return false, so the touch is not consumed and
        // scrolling and clicks still work.
        finderListView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return hideKeyboard(v)
            }
        })

        baymax_list_fragment_container.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return hideKeyboard(v)
            }
        })
    }

    private fun hideKeyboard(v: View): Boolean {
        KeyboardUtil.hideKeyboard(v)
        return false
    }

    private fun observeLiveData() {
        // Any new category scrolls the list back to the top.
        manage(finderViewModel.currentCategory()).observe(this,
            Observer {
                scrollTop()
            })
        // A new facility list releases the expandable manager and drops the whole character stack,
        // so the next characters event builds a new one.
        manage(finderViewModel.facilitiesForList).observe(this, Observer<List<FinderItem>>() {
            if (expandableItemManager != null)
                expandableItemManager!!.release()
            wrappedExpandableListAdapter = null
            expandableListAdapter = null
            characterAdapterHandler = null
            expandableItemManager = null
            setFacilities(it)
        })
        // Loader observation is skipped when the view model returns no loader LiveData; null
        // values are ignored.
        finderViewModel.showListLoader()?.let {
            manage(it).observe(this, Observer<Boolean> {
                if (it != null) {
                    if (it) {
                        showLoader()
                    } else {
                        closeLoader()
                    }
                }
            })
        }
        // The event is force-unwrapped, so a null emission throws. The expandable stack is only
        // built when none exists, which happens on the first event or after a facility list has
        // cleared it.
        manage(finderViewModel.charactersEvent()).observe(this, Observer<CharactersEvent> {
            charactersEvent = it!!
            //INIT EXPANDABLE LIST ADAPTER
            if (expandableItemManager == null) {
                // Null means no saved expansion state is restored.
                expandableItemManager = RecyclerViewExpandableItemManager(null)
                expandableItemManager?.attachRecyclerView(finderListView)
                characterAdapterHandler = CharacterExpandableListAdapterHandler(
                    this@BaymaxFinderListFragment,
                    facilityTypeContainer.getFacilityTypeByType(FacilityType.FacilityTypes.CHARACTERS),
                    themeParks,
                    facilityLocationRule,
                    expandableItemManager
                )
                expandableListAdapter = FinderExpandableListAdapter(characterAdapterHandler)

                // The wrapped adapter adds the group/child position mapping; setCharacters
                // installs it on the RecyclerView.
                wrappedExpandableListAdapter = expandableItemManager?.createWrappedAdapter(expandableListAdapter!!)
            }


            setCharacters(it)
        })

        // Wait times and schedules only update the flat adapter, not the character list.
        manage(finderViewModel.waitTimesEvent()).observe(this, Observer { waitTimes ->
            finderListAdapter.setWaitTimes(waitTimes)
        })

        manage(finderViewModel.schedulesEvent()).observe(
            this,
            Observer { schedulesEvent -> finderListAdapter.setSchedules(schedulesEvent) })

        manage(finderViewModel.facilitySelected()).observe(this,
            Observer<Pair<FinderItem, FacilityFilter>> {
                it?.let {
                    // Search results navigate through their own deep link URL, and other items go
                    // through the details navigation provider with the selected filter.
                    val entry = if (it.first is SearchFinderItem) {
                        val deepLinkUrl = (it.first as SearchFinderItem).deepLinkUrl
                        DeepLinkNavigationEntry.Builder(deepLinkUrl).build()
                    } else {
                        (facilityDetailNavigationProvider.getFacilityDetailsNavigationEntry(
                            activity!!,
                            it.first,
                            false,
                            it.second,
                            3
                        )) as NavigationEntry<Any>
                    }
                    // Nothing happens when there is no navigator.
                    navigator?.navigate(null, entry as NavigationEntry<Any>?)
                }
            })

        // Unlike scrollTop, this scrolls even when the list is empty.
        manage(finderViewModel.scrollToTop()).observe(this, Observer { _ ->
            finderListView.scrollToPosition(0)
        })

        manage(finderViewModel.showOffline()).observe(this, Observer { _ ->
            showNoNetworkError()
        })

    }

    /**
     * Stores the event, picks the empty-state message, then hands groups and children to the
     * handler before the wrapped adapter is installed.
     */
    private fun setCharacters(charactersEvent: CharactersEvent) {
        this.charactersEvent = charactersEvent
        val characterList = charactersEvent.characterList
        val characterFinderItem: ArrayListMultimap<String, FinderItem> = charactersEvent.characters
        this.characterFinderItem = characterFinderItem

        backgroundMessageMediator.cleanMessages()

        // An empty character list shows a fetching message until a sync key has been stored; after
        // that, it uses the regular empty-list messages.
        if (characterList == null || characterList.isEmpty()) {
            if (!isSyncDone) {
                backgroundMessageMediator.setFetchingCharacters()
            } else {
                manageEmptyListMessages()
            }
        } else {
            toggleNoResults(false)
        }

        // The handler is null only when the expandable stack was never built; then only the
        // adapter swap below runs.
        characterAdapterHandler?.let {
            it.setContents(characterList, characterFinderItem)
            expandableListAdapter?.setExpandableListAdapterHandler(it)
            expandableListAdapter?.notifyDataSetChanged()
        }

        characterKeysList = characterList
        // The identity check avoids setting the same adapter again, which would make the
        // RecyclerView rebind all rows.
        if (finderListView.adapter !== wrappedExpandableListAdapter) {
            finderListView.adapter = wrappedExpandableListAdapter
        }
        expandableListAdapter?.notifyDataSetChanged()
    }

    /**
     * Only character groups are handled. Expanding the last group scrolls to the final flat row so
     * its children come into view. For example, with 5 characters, groupPosition 4 scrolls to
     * itemCount - 1.
     */
    override fun onGroupExpanded(isExpand: Boolean, groupPosition: Int, finderItem: FinderItem?) {
        if (finderItem == null) return
        if (finderItem.facilityType.type == FacilityType.FacilityTypes.CHARACTERS) {
            val condition = characterKeysList.size - 1 == groupPosition
            if (condition) finderListView.smoothScrollToPosition(layoutManager.itemCount - 1)
        }
    }

    override fun onGroupExpandedWithAccessibility(
        view: View,
        previouslyExpanded: Boolean,
        position: Int,
        characterId: String
    ) {
        // The 600 ms delay lets the expand or collapse settle before focus is sent and the count
        // is updated.
        view.postDelayed(object : Runnable {
            override fun run() {
                if (previouslyExpanded) { //if collapsing focus on header
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } else { //if expanding focus on first child
                    // The first child row is looked up by its flat position in the expandable list.
                    val viewByPosition = finderListView.layoutManager?.findViewByPosition(expandableItemManager
                        ?.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForChild(position, 0)) ?: RecyclerView.NO_POSITION)
                    viewByPosition?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                    //if first child was out of bounds focus on header
                    if (viewByPosition == null) {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                // Adds or removes the child count of the toggled group. For example, collapsing
                // a group with 4 children drops a count of 6 to 2.
                expandedItemsCount = expandedItemsCount + (if (previouslyExpanded) -1 else 1) *
                        characterFinderItem.get(characterId).size
            }
        }, 600)
    }

    /**
     * Example: with showErrorMessages false, an empty list returns silently and sets the flag
     * true, so the next empty list shows a message.
     */
    private fun setFacilities(facilities: List<FinderItem>?) {
        if (facilities.isNullOrEmpty() && !showErrorMessages) {
            showErrorMessages = true
            return
        }

        if (facilities.isNullOrEmpty()) {
            // Finder mode picks its message through manageEmptyListMessages; search mode shows the
            // no-search-results message on the search background color.
            if (!isSearch!!) {
                manageEmptyListMessages()
            } else {
                backgroundMessageMediator.setNoSearchResults()
                context?.let { context ->
                    noResultsView.setBackgroundColor(ContextCompat.getColor(context, R.color.search_background_color))
                }
                toggleNoResults(true)
            }
        } else {
            // A non-empty list replaces any expandable adapter with the flat one.
            toggleNoResults(false)
            finderListAdapter.setFacilities(facilities)
            if (finderListView.adapter !== finderListAdapter) {
                finderListView.adapter = finderListAdapter
            }
        }
    }

    /**
     * Any stored value under SYNC_KEY, including an empty string, counts as done.
     */
    private val isSyncDone: Boolean
        get() = SharedPreferenceUtility.getString(activity!!, SYNC_KEY, null) != null

    /**
     * true hides the list and moves accessibility focus to the message; false shows the list and
     * hides the message.
     */
    private fun toggleNoResults(state: Boolean) {
        if (state) {
            finderListView.visibility = View.GONE
            noResultsView.visibility = View.VISIBLE
            noResultsView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            finderListView.visibility = View.VISIBLE
            noResultsView.visibility = View.GONE
        }
    }

    /**
     * Scrolls only when an adapter is set and it has at least one row.
     */
    private fun scrollTop() {
        if (finderListView != null) {
            if (finderListView.adapter != null) {
                if (finderListView.adapter?.itemCount!! > 0) {
                    finderListView.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * After 300 ms, sends accessibility focus to the first attached child. That is the first
     * laid-out row, which is not always adapter position 0. Nothing happens if the list is hidden.
     */
    fun focusFirstItem() {
        if (finderListView != null) {
            if (finderListView.visibility == View.VISIBLE) {
                finderListView.postDelayed(object : Runnable {
                    override fun run() {
                        finderListView?.let {
                            val view = finderListView.getChildAt(0)
                            view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }, 300)
            }
        }
    }

    /**
     * Writes the title and subtitle texts directly rather than going through
     * backgroundMessageMediator, then shows the no-results view.
     */
    fun showNoNetworkError() {
        view_no_results_title.setText(R.string.finder_list_internet_required)
        view_no_results_subtitle.setText(R.string.finder_list_please_check_connection)
        toggleNoResults(true)
    }

    /**
     * Works only with FinderViewModel, so with the search view model it shows nothing. Order of
     * checks: no connection, then an active filter, then a characters category, then the generic
     * no-results message.
     */
    private fun manageEmptyListMessages() {
        if (finderViewModel is FinderViewModel) {
            val finderViewModel: FinderViewModel = finderViewModel as FinderViewModel
            if (!finderViewModel.isConnectionAvailable()) {
                showNoNetworkError()
            } else {
                if (finderViewModel.isFilterApplied()) {
                    backgroundMessageMediator.setFilterNoResults()
                } else if (CategoryListItem.ClientPopulated.CHARACTERS == (finderViewModel.getCurrentCategorySync()
                        ?.let { it.getClientPopulated() })
                ) {
                    backgroundMessageMediator.setCharacterIsSleeping()
                } else {
                    backgroundMessageMediator.setNoResults()
                }
            }
            toggleNoResults(true)
        }
    }

    /**
     * Does nothing unless the loader is visible, so repeated false emissions are harmless.
     */
    fun closeLoader() {
        if (finderListLoader.visibility == View.VISIBLE) {
            finderListLoader.visibility = View.GONE
            finderListLoader.clearAnimation()
            finderListView.visibility = View.VISIBLE
        }
    }

    /**
     * The loader is as tall as the container when the list is fully expanded and 75% of it
     * otherwise. For example, an 800 px container gives 800 - 200 = 600 px. A null flag keeps the
     * current height.
     */
    private fun showLoader() {
        finderViewModel.isListFullExpanded?.let {
            val layoutParams = finderListLoader.layoutParams
            if (it) {
                layoutParams.height = baymax_list_fragment_container.height
            } else {
                layoutParams.height = (baymax_list_fragment_container.height.toDouble() -
                        (baymax_list_fragment_container.height.times(0.25))).toInt()
            }
            finderListLoader.layoutParams = layoutParams
        }
        finderListLoader.visibility = View.VISIBLE
        finderListView.visibility = View.GONE
        // An empty flat adapter is installed, which also detaches any character adapter while
        // loading.
        finderListAdapter.setFacilities(emptyList())
        finderListView.adapter = finderListAdapter


        noResultsView.visibility = View.GONE
    }

    companion object {

        private const val VERTICAL_LIST = 16
        private const val ICON_HORIZONTAL_PADDING = 16
        private const val KEY_BAYMAX_FINDER_LIST_IS_SEARCH = "IsSearch"
        private const val SYNC_KEY = "syncKey"

        /**
         * Stores the search flag in the arguments so that onCreate can choose the view model.
         */
        fun newInstance(isSearch: Boolean): BaymaxFinderListFragment {
            val fragment = BaymaxFinderListFragment()
            val args = Bundle()
            args.putBoolean(KEY_BAYMAX_FINDER_LIST_IS_SEARCH, isSearch)
            fragment.arguments = args
            return fragment
        }
    }
}
