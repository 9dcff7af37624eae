/*
 * Shows a list of facilities and switches one RecyclerView between a flat facility adapter and an
 * expandable, character-grouped adapter, depending on which view-model stream emitted last.
 * onCreate resolves the list view model from the class stored in the arguments and subscribes to
 * its streams before any view exists, so every observer reaches the view through nullable binding
 * calls. onViewCreated then installs the layout manager, touch handling and the starting adapter.
 * A facility emission tears down the expandable machinery, while a character emission builds it
 * once and reuses it. A row click goes to the view model, and the selection it sends back becomes
 * a navigation entry for the host's NavigationExecutor.
 */
package app.facility.map2

import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.FacilityAdapter2
import app.facility.ui.FacilityViewHolder
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import app.map4.MapListBinder
import app.finder.characters.CharacterGroupAdapter
import app.finder.characters.CharacterExpandableAdapter
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Character
import com.evtetec.wdpro.support.views.RecyclerItemClickListener
import com.evtetec.wdpro.support.widget.DividerItemDecoration
import com.google.common.collect.ArrayListMultimap
import app.binding2.MapListBinding
import app.viewmodel.FacilityDetailsNavigationProvider
import app.facility.data2.CharacterFinder
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import app.facility.FacilityDataService
import app.facility.FacilityTypeResolver
import app.finder.ui.ExpandableGroupAdapter
import app.finder.ui.ItemActionListener
import app.finder.ui.NoResultsView
import app.glue.GlueTextLocalizer
import javax.inject.Inject
import app.facility.list.FacilityInfo
import app.facility.list.FacilityItem
import app.facility.list.FacilityType
import app.facility.list.SearchFinderItem
import app.facility.list.TodaysInfoStyle
import com.evtetec.wdpro.support.util.KeyboardUtil
import app.dashboard.res.ColorResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.facet.status.FacilityLocationRule
import app.facility.data.ScheduleSource
import search.SearchAnalyticsTracker
import search.SearchScreenViewModel
import app.facility5.FacilityFinderViewModel2
import app.facility5.FacilityListViewModel

/**
 * Acts as the ItemActionListener for the CharacterGroupAdapter built in bindCharacters, which
 * passes this fragment in, so onItemAction and onViewAction run only while the list is in
 * character mode.
 */
class FinderListFragment : BaseFragment(), ItemActionListener {

    private lateinit var finderListViewModel: FacilityListViewModel
    private lateinit var finderViewModel: FacilityFinderViewModel2
    @Inject lateinit var facilityDetailNavigationProvider: FacilityDetailsNavigationProvider
    @Inject lateinit var facilityLocationRule: FacilityLocationRule
    @Inject lateinit var finderListAdapter: FacilityAdapter2
    @Inject lateinit var brivaNia: List<@JvmSuppressWildcards TodaysInfoStyle>
    @Inject lateinit var properties: List<@JvmSuppressWildcards FacilityInfo>
    @Inject lateinit var facilityTypeContainer: FacilityTypeResolver
    @Inject lateinit var themeParks: List<@JvmSuppressWildcards TodaysInfoStyle>
    @Inject lateinit var facilityManager: FacilityDataService
    @Inject lateinit var schedulesRepository: ScheduleSource
    @Inject lateinit var glueTextUtil: GlueTextLocalizer
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var backgroundMessageMediator: NoResultsView
    /**
     * Holds the last character payload; onDestroyView keeps it so onViewCreated can rebuild
     * character mode, and each facility emission clears it.
     */
    private var charactersEvent: CharacterFinder? = null
    /**
     * Maps a character id to its child rows. handleCharactersEvent must set it before
     * onViewAction's delayed block reads it.
     */
    private lateinit var characterFinderItem: ArrayListMultimap<String, FacilityItem>
    private var characterAdapterHandler: ExpandableGroupAdapter<Character, FacilityItem>? = null
    private var expandableListAdapter: CharacterExpandableAdapter? = null
    /**
     * The item manager's wrapper around expandableListAdapter; this, not the inner adapter, is
     * what the RecyclerView shows in character mode.
     */
    private var wrappedExpandableListAdapter: RecyclerView.Adapter<*>? = null
    private var expandableItemManager: RecyclerViewExpandableItemManager? = null
    private var navigator: NavigationExecutor? = null
    private var binding: MapListBinding? = null
    private lateinit var characterKeysList: List<Character>
    /**
     * Running total of child rows in expanded groups, changed by onViewAction and reset to 0 in
     * onDestroyView.
     */
    private var expandedItemsCount: Int = 0
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * When false, an empty facility result shows no message and only sets this back to true, so
     * the next empty result shows one.
     */
    private var showErrorMessages = true
    private var isSearch: Boolean? = false
    @Inject lateinit var searchScreenAnalytics: SearchAnalyticsTracker

    companion object {

        /**
         * Stores the view model class under "viewModelKey"; onCreate reads it back and asks
         * viewModelFactory for that class, so the factory must be able to build it.
         */
        fun <T : FacilityListViewModel> newInstance(viewModelClass: Class<T>): FinderListFragment {

            val f = FinderListFragment()
            val args = Bundle()
            args.putSerializable("viewModelKey", viewModelClass)
            f.arguments = args
            return f
        }
    }

    /**
     * Scrolls only when an adapter with at least one row is installed.
     */
    private fun scrollListToTop() {
        if (binding != null) {
            if (binding?.mapListView?.getAdapter() != null && binding?.mapListView?.getAdapter()!!.getItemCount() > 0) {
                binding?.mapListView?.scrollToPosition(0)
            }
        }
    }

    /**
     * Clears the old message, decides whether the list or a message is visible, pushes the groups
     * into the handler, puts the wrapped adapter on the list if needed and then redraws.
     */
    private fun handleCharactersEvent(charactersEvent: CharacterFinder) {
        this.charactersEvent = charactersEvent
        val characterList = charactersEvent.characterList
        characterFinderItem = charactersEvent.groupedCharactersFinderItem
        backgroundMessageMediator.clearNoResults()

        if (characterList != null && !characterList.isEmpty()) {
            MapListBinder.updateNoResultsVisibility(binding, resources, false)
        } else {
            updateBackgroundMessage()
        }

        // The handler is null only if bindCharacters has not built it; bindCharacters always
        // builds it before calling here.
        if (characterAdapterHandler != null) {
            characterAdapterHandler!!.setGroups(characterList, characterFinderItem)
            if (expandableListAdapter != null) {
                expandableListAdapter!!.setExpandableListAdapterHandler(characterAdapterHandler)
            }
            if (expandableListAdapter != null) {
                expandableListAdapter!!.notifyDataSetChanged()
            }
        }
        characterKeysList = characterList
        // The identity check leaves an installed adapter in place instead of setting it again.
        if (binding?.mapListView?.getAdapter() !== wrappedExpandableListAdapter) {
            binding?.mapListView?.setAdapter(wrappedExpandableListAdapter)
        }
        if (expandableListAdapter != null) {
            expandableListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Cases: non-empty shows the list; empty during search shows the search message on the search
     * background; empty otherwise goes to updateBackgroundMessage; empty with showErrorMessages
     * false shows nothing.
     */
    private fun handleFacilities(facilities: List<FacilityItem>?) {
        if (facilities != null && !facilities.isEmpty() || showErrorMessages) {
            if (facilities != null && !facilities.isEmpty()) {
                MapListBinder.updateNoResultsVisibility(binding, resources, false)
                finderListAdapter.setFacilities(facilities)
                if (binding?.mapListView?.getAdapter() !== finderListAdapter) {
                    binding?.mapListView?.setAdapter(finderListAdapter)
                }
            } else {
                if (isSearch!!) {
                    backgroundMessageMediator.showSearchNoResults()
                    context?.let {
                        binding?.noResultsView?.setBackgroundColor(ContextCompat.getColor(it, ColorResources.search_background_color))
                    }
                    MapListBinder.updateNoResultsVisibility(binding, resources, true)
                } else {
                    updateBackgroundMessage()
                }
            }

        } else {
            showErrorMessages = true
        }
    }

    /**
     * Hides the keyboard on any touch and returns false so the event still reaches scrolling and
     * row clicks.
     */
    private fun consumeTouch(view: View): Boolean {
        KeyboardUtil.hideKeyboard(view)
        return false
    }

    /**
     * Acts only when the list view model is a FacilityFinderViewModel2; for any other class
     * nothing is shown. The order of checks is no connection, then active filters, then the
     * characters category, then a plain no-results message.
     */
    private fun updateBackgroundMessage() {
        if (finderListViewModel is FacilityFinderViewModel2) {
            val listVm = finderListViewModel as FacilityFinderViewModel2
            if (!listVm.isReachable) {
                showInternetError()
            } else {
                if (listVm.hasFilterSelections()) {
                    backgroundMessageMediator.showEmptyFilterResults()
                } else {
                    if (CategoryListItem.ClientPopulated.CHARACTERS === finderListViewModel.selectedCategory?.getClientPopulated()) {
                        backgroundMessageMediator.showClosedPark()
                    } else {
                        backgroundMessageMediator.showNoResultsFound()
                    }
                }
            }
            MapListBinder.updateNoResultsVisibility(binding, resources, true)
        }
    }

    /**
     * Builds the item manager, group handler, adapter and wrapper once; they are reused until a
     * facility emission or onDestroyView sets them back to null.
     */
    private fun bindCharacters(characters: CharacterFinder) {
        if (expandableItemManager == null) {
            // A null saved state means no earlier expanded or collapsed state is restored.
            expandableItemManager = RecyclerViewExpandableItemManager(null)
            // Attaches only when a view exists; without one, the manager is built but not attached
            // to any list.
            binding?.mapListView?.let { expandableItemManager?.attachRecyclerView(it) }
            characterAdapterHandler = CharacterGroupAdapter(
                    this,
                    facilityTypeContainer.findTypeByType(FacilityType.FacilityCategory.CHARACTERS),
                    themeParks,
                    facilityLocationRule,
                    expandableItemManager
            )
            expandableListAdapter = CharacterExpandableAdapter(characterAdapterHandler)
            wrappedExpandableListAdapter = expandableItemManager?.createWrappedAdapter(expandableListAdapter!!)
        }
        handleCharactersEvent(characters)
    }

    /**
     * Called from onCreate with the fragment as lifecycle owner, so the observers outlive each
     * view and must handle a null binding.
     */
    private fun observeViewModel() {
        manage(finderListViewModel.categoryList).observe(this, { categoryListItem ->
            scrollListToTop()
            if (binding?.categoriesListTitle == null) return@observe
            binding?.categoriesListTitle?.text = categoryListItem?.getName()
        })

        // Any facility result leaves character mode: the manager is released before its references
        // are dropped, and handleFacilities then installs the flat adapter.
        manage(finderListViewModel.facilitiesFound).observe(this, { facilities ->
            if (expandableItemManager != null) {
                expandableItemManager!!.release()
            }
            wrappedExpandableListAdapter = null
            expandableListAdapter = null
            characterAdapterHandler = null
            expandableItemManager = null
            charactersEvent = null
            handleFacilities(facilities)
            // A null list counts as 0 options in the counter text.
            val size = if (facilities != null) facilities.size else 0
            if (binding?.categoriesListCounter == null) return@observe
            binding?.categoriesListCounter?.text = MapListBinder.getOptionCountText(resources, size, glueTextUtil)
        })

        finderListViewModel.showLoader?.let {
            manage(it).observe(this, { aBoolean ->
                if (aBoolean == null) {
                    return@observe
                }
                if (aBoolean) {
                    MapListBinder.setupMapList(binding, finderListViewModel, finderListAdapter)
                } else {
                    MapListBinder.hideMapListLoader(binding)
                }
            })
        }

        manage(finderListViewModel.bannerOptions).observe(this, { characters ->
            charactersEvent = characters!!
            bindCharacters(characters)
        })

        manage(finderListViewModel.waitTimes).observe(this, { waitTimes -> finderListAdapter.setWaitTimesEvent(waitTimes) })

        manage(finderListViewModel.scheduleData).observe(this, { schedules -> finderListAdapter.setSchedulesEvent(schedules) })

        manage(finderListViewModel.facilitySelected).observe(this, { selection ->
            if (selection != null) {
                // The pair carries the selected item first; the second value goes only to the
                // details navigation builder.
                val (first, second) = selection
                val detailConfig: NavigationEntry<*>

                // Search results navigate by their deep link URL; every other item goes through
                // the facility details provider.
                if (first is SearchFinderItem) {
                    detailConfig = DeepLinkNavigationEntry.Builder((first as SearchFinderItem).deepLinkUrl).build()

                } else {
                    detailConfig = facilityDetailNavigationProvider.buildFacilityDetailsNavigation(requireActivity(), first, false, second, 3)
                }

                // Before onAttach, or if the host gave no navigator, the selection is dropped.
                navigator?.navigate(null, detailConfig)
            }
        })

        // Any navigation event, whatever its value, sends the list back to the top.
        manage(finderListViewModel.navigationEvents).observe(this, { binding?.mapListView?.scrollToPosition(0) })

        manage(finderListViewModel.displayOffline).observe(this, { errorEvent ->
            if (errorEvent != null) {
                showNoResults(errorEvent.errorTitle, errorEvent.errorMessage)
            }
        })

        // finderViewModel is taken from the activity scope, so this list follows the same slide
        // offsets as the other views that observe it.
        manage(finderViewModel.bottomSheetSlide).observe(this, { slideOffset ->
            MapListBinder.onSlideOffsetChanged(binding, slideOffset)
        })
    }

    /** The list sheet was opened: its title is announced, as the rows' focus changes are. */
    fun onListShown() {
        binding?.categoriesListTitle?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Does nothing while no view exists, because the texts and visibility need the binding.
     */
    fun showNoResults(title: String, subtitle: String) {
        binding?.let {
            it.viewNoResultsTitle.text = title
            it.viewNoResultsSubtitle.text = subtitle
            MapListBinder.updateNoResultsVisibility(binding, resources, true)
        }
    }

    fun showInternetError() {
        showNoResults(getString(StringResources.finder_list_internet_required), getString(StringResources.finder_list_please_check_connection))
    }

    /**
     * When the last group is toggled, the list scrolls to its final row so that group's children
     * come into view; for example, with 4 characters, group 3 scrolls to itemCount - 1.
     */
    override fun onItemAction(isExpand: Boolean, groupPosition: Int, finderItem: FacilityItem?) {
        if ((finderItem != null)) {
            if (finderItem!!.getFacilityType().getType() === FacilityType.FacilityCategory.CHARACTERS) {
                if ((characterKeysList!!.size - 1) == groupPosition) {
                    binding?.mapListView?.smoothScrollToPosition(layoutManager!!.itemCount - 1)
                }
            }
        }
    }

    override fun onViewAction(view: View, previouslyExpanded: Boolean, position: Int, characterId: String) {
        // Moves accessibility focus after the group toggles and updates the count of expanded child rows
        view.postDelayed({
            // previouslyExpanded means the group has just collapsed, so focus goes back to the
            // group's own header view.
            if (previouslyExpanded) {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } else {
                // Runs after a 600 ms delay. The first child row of the group is looked up by its
                // flat position in the expandable list.
                val flatPosition = expandableItemManager?.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForChild(position, 0)) ?: RecyclerView.NO_POSITION
                val v = binding?.mapListView?.layoutManager?.findViewByPosition(flatPosition)
                if (v != null) {
                    v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } else {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            // The count changes only after the lookup above. A collapse subtracts this
            // character's child count and an expand
            // adds it. The count drifts if the key is missing or the children change between
            // toggles.
            expandedItemsCount = expandedItemsCount + characterFinderItem[characterId].size * if (previouslyExpanded) -1 else 1
        }, 600L)
    }

    /**
     * Returns a fixed page name instead of one per category.
     */
    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    /**
     * Applies the localized accessibility text to the category header again; it needs a view to
     * have any effect.
     */
    fun refreshGlueText() {
        MapListBinder.updateCategoryHeaderAccessibility(binding, glueTextUtil)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NavigationExecutor. The cast throws for any other context.
        val host = context as NavigationExecutor?
        this.navigator = host
    }

    /**
     * Both view models come from the activity scope, so they are shared with other fragments of
     * the same activity. Observers are registered here, before onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must come from newInstance; without "viewModelKey" the cast to a non-null
        // class fails.
        val viewModelClass = arguments?.getSerializable("viewModelKey") as Class<FacilityListViewModel>
        // Exact class equality, so a subclass of SearchScreenViewModel does not count as search.
        isSearch = viewModelClass == SearchScreenViewModel::class.java
        finderListViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(viewModelClass)
        finderViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(FacilityFinderViewModel2::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MapListBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(LayoutIds.fragment_map_list, container, false)
    }

    /**
     * Releases the manager and drops every view-bound adapter, but keeps charactersEvent so the
     * next view can rebuild character mode. A null binding makes the observers do nothing until
     * then.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        expandableItemManager?.release()
        expandableItemManager = null
        wrappedExpandableListAdapter = null
        expandableListAdapter = null
        characterAdapterHandler = null
        expandedItemsCount = 0
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(viewCreated: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewCreated, savedInstanceState)
        binding?.mapListView?.addItemDecoration(DividerItemDecoration(requireActivity(), 16, 16, true))
        // Built again for each view because it wraps that view's no-results layout.
        backgroundMessageMediator = NoResultsView(binding?.noResultsView, glueTextUtil)
        // Only rows whose holder is a FacilityViewHolder with an item send a selection. The rank
        // passed on is one-based, so position 0 becomes 1.
        val recyclerItemClickListener = RecyclerItemClickListener(context) { view, position ->
            val holder = binding?.mapListView?.getChildViewHolder(view)

            if (holder is FacilityViewHolder) {
                val item = holder.finderItem

                if (item != null) {
                    finderListViewModel.onItemSelected(item, position + 1)

                    if (isSearch!!) searchScreenAnalytics.trackScreenVariant(1)
                }
            }

        }
        val linearLayoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        layoutManager = linearLayoutManager
        binding?.mapListView?.layoutManager = linearLayoutManager
        binding?.mapListView?.itemAnimator = RefactoredDefaultItemAnimator()
        // Fixed size lets the list skip re-measuring itself when its adapter content changes.
        binding?.mapListView?.setHasFixedSize(true)
        binding?.mapListView?.addOnItemTouchListener(recyclerItemClickListener)
        // Both the list and its container hide the keyboard on touch, so tapping either one
        // dismisses it.
        binding?.mapListView?.setOnTouchListener { view, motionEvent -> consumeTouch(view) }
        binding?.mapListFragmentContainer?.setOnTouchListener { view, motionEvent -> consumeTouch(view) }

        MapListBinder.updateCategoryHeaderVisibility(binding, finderListViewModel)
        MapListBinder.bindCloseButtons(binding, finderViewModel)
        // If a character payload survived the last view, character mode is rebuilt; otherwise the
        // flat facility adapter is installed.
        charactersEvent?.let { bindCharacters(it) } ?: binding?.mapListView?.setAdapter(finderListAdapter)
    }


}
