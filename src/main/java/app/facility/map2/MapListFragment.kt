/*
 * Shows map list items in a RecyclerView, in one of two modes chosen by each MapListData update: a
 * flat list through mapListAdapter when subListData is empty, or groups with child rows through an
 * expandable adapter chain otherwise. onCreate resolves the view model class passed in by create
 * and registers every observer, and onViewCreated sets up the RecyclerView and renders any data
 * the view model already holds. The data observer and onViewCreated both send updates to
 * showCharacterList or updateMapListData, and these two build or tear down the expandable chain as
 * the mode changes. Expand and collapse callbacks scroll and send accessibility focus events, and
 * handleAction routes list actions to navigation, method calls or deep links.
 */
package app.facility.map2

import app.ui.list.MapDelegateAdapter
import app.ui.list.MapItemAdapter
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import app.map4.MapListBinder
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.views.RecyclerItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.ArrayListMultimap
import app.binding2.MapListBinding
import app.dashboard.ui.ConditionalDividerDecoration
import app.dashboard.ui.ExpandListener
import app.dashboard.ui.ExpandableCellAdapter
import app.dashboard.ui.ExpandableListAdapterHandler
import app.dashboard.ui.ExpandableListAdapterImpl
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import app.glue.GlueTextLocalizer
import javax.inject.Inject
import app.finder.ui.NoResultsView
import finder.map.FinderMapListItem
import finder.map.HeaderListItem
import finder.map.MapListData
import finder.map.MapPinItemBubble
import finder.map.SectionHeaderListItem
import app.dashboard.res.ColorResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import search.SearchScreenViewModel
import com.evtetec.wdpro.support.util.KeyboardUtil
import app.facility5.MapViewModel

/**
 * Map list fragment that shows either a flat list of map items or an expandable list of characters.
 */
class MapListFragment : BaseFragment(), ExpandListener, ActionHandler {
    /** {@inheritDoc} */
    override fun getAnalyticsPageName(): String = "ignore"

    /**
     * Must be set before onCreate, which uses it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Adapter for flat mode; it is switched into map-list mode in onCreate, and the divider
     * predicate indexes its items by adapter position.
     */
    @Inject
    lateinit var mapListAdapter: MapDelegateAdapter

    /**
     * Passed to NoResultsView, ExpandableCellAdapter, the option-count text and the accessibility
     * update of the category header.
     */
    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    /**
     * Resolved in onCreate from the class in the arguments, and scoped to the activity through
     * ViewModelProvider(requireActivity()).
     */
    private lateinit var genericMapViewModel: MapViewModel
    private lateinit var backgroundMessageMediator: NoResultsView
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through it with
     * safe calls, so observer callbacks that arrive without a view change no views.
     */
    private var binding: MapListBinding? = null
    /**
     * This field and the three below form the expandable chain; they are created together in
     * updateMapListData and cleared together in showCharacterList and onDestroyView, so a null
     * manager means flat mode.
     */
    private var expandableItemManager: RecyclerViewExpandableItemManager? = null
    private var characterAdapterHandler: ExpandableListAdapterHandler<MapPinItemBubble, MapPinItemBubble>? = null
    private var wrappedExpandableListAdapter: RecyclerView.Adapter<*>? = null
    private var expandableListAdapter: ExpandableCellAdapter? = null
    /**
     * Group key to child items, taken from subListData in applyMapListData; announceExpandChange
     * looks up children here by characterId.
     */
    private lateinit var characterFinderItem: ArrayListMultimap<String, MapPinItemBubble>
    /**
     * Group list of the latest expandable update; its last index tells onGroupExpandChanged when
     * the final group changed.
     */
    private lateinit var characterKeysList: List<MapPinItemBubble>
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Running count of child rows, raised on expand and lowered on collapse in
     * announceExpandChange.
     */
    private var expandedItemsCount = 0
    /**
     * When false, the next empty flat list only sets it back to true and shows no message.
     */
    private var showErrorMessages = true
    /**
     * Last bottom sheet state handled; starting at 0 means the first emitted value is handled
     * unless it is 0.
     */
    private var previousBottomSheetState: Int = 0
    /**
     * True only for exactly SearchScreenViewModel, not for subclasses; it selects the search
     * message for an empty flat list.
     */
    private var isSearch: Boolean = false

    /** {@inheritDoc} */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must come from create; without them the value is null and the cast to a
        // non-null Class throws.
        @Suppress("UNCHECKED_CAST")
        val viewModelClass = arguments?.getSerializable("viewModelKey") as Class<MapViewModel>
        isSearch = viewModelClass == (SearchScreenViewModel::class.java)
        genericMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(viewModelClass)
        // Set before any items reach the adapter.
        mapListAdapter.setMapListMode(true)
        // Observers are bound to the fragment's lifecycle, not the view's, so they are registered
        // once here and survive view recreation.
        observeViewModel()
    }

    /** {@inheritDoc} */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapListBinding.inflate(inflater, container, false)
        // The elvis fallback only satisfies the non-null return type, since binding was assigned
        // on the line above.
        return binding?.root ?: inflater.inflate(LayoutIds.fragment_map_list, container, false)
    }

    /** {@inheritDoc} */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(viewCreated: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewCreated, savedInstanceState)

        // The predicate returns true in every case except when data is present, subListData is
        // empty and the item is a HeaderListItem or SectionHeaderListItem; && binds tighter than
        // ||, so the two type checks form one term. Example: in flat mode, a header at position 2
        // gives false, while the same position with a non-empty sub-list gives true.
        binding?.mapListView?.addItemDecoration(
            ConditionalDividerDecoration(
                requireActivity(),
                16,
                16,
                true
            ) { position ->
                val currentMapListData = genericMapViewModel.getErrorLiveData().value
                // The adapter's items are indexed only after the empty sub-list check, i.e. in
                // flat mode, where positions refer to mapListAdapter.
                currentMapListData == null
                        || position < 0
                        || !currentMapListData.subListData.isEmpty()
                        || mapListAdapter.items[position] !is HeaderListItem
                        && mapListAdapter.items[position] !is SectionHeaderListItem
            })

        // Built again for each view because it wraps the view's noResultsView.
        backgroundMessageMediator = NoResultsView(binding?.noResultsView, glueTextUtil)

        // Only MapItemViewHolder rows with a non-null listItem reach the view model; taps on other
        // holders, such as expandable cells, are ignored here.
        val itemClickListener = RecyclerItemClickListener(context,
            RecyclerItemClickListener.OnItemClickListener { view, _ ->
                val clickViewHolder = binding?.mapListView?.getChildViewHolder(view)
                if (clickViewHolder is MapItemAdapter.MapItemViewHolder) {
                    val clickedItem = clickViewHolder.listItem
                    if (clickedItem != null) {
                        genericMapViewModel.onItemClicked(clickedItem)
                    }
                }
            })
        // Kept in a field so onGroupExpandChanged can read the current item count.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.mapListView?.layoutManager = layoutManager
        binding?.mapListView?.itemAnimator = RefactoredDefaultItemAnimator()
        binding?.mapListView?.setHasFixedSize(true)
        binding?.mapListView?.addOnItemTouchListener(itemClickListener)
        // Both touch listeners return false, so after hiding the keyboard the touch is not
        // consumed and scrolling and clicks still work.
        binding?.mapListView?.setOnTouchListener(View.OnTouchListener { view, _ -> hideKeyboard(view) })
        binding?.mapListFragmentContainer?.setOnTouchListener(View.OnTouchListener { view, _ -> hideKeyboard(view) })

        MapListBinder.bindCloseButtons(binding, genericMapViewModel)

        // A new view gets its list from the data already held.
        genericMapViewModel.getErrorLiveData().value?.let {
            // Same mode choice as the data observer: empty sub-list means flat mode.
            if (it.subListData.isEmpty()) {
                showCharacterList(it.listData)
            } else {
                updateMapListData(it)
            }
        }
    }

    /** {@inheritDoc} */
    override fun onDestroyView() {
        // The adapter is detached before the manager is released, and the chain is cleared so the
        // next view builds a fresh one bound to its own RecyclerView.
        binding?.mapListView?.adapter = null
        expandableItemManager?.release()
        wrappedExpandableListAdapter = null
        expandableListAdapter = null
        characterAdapterHandler = null
        expandableItemManager = null
        binding = null
        super.onDestroyView()
    }

    private fun hideKeyboard(view: View): Boolean {
        KeyboardUtil.hideKeyboard(view)
        return false
    }

    /**
     * Picks the empty-list message in priority order: no network, then active filters, then the
     * closed-park text for a "characters" category, else plain no results. Example: network
     * reachable, no filters, category "characters" gives showClosedPark.
     */
    private fun updateBackgroundMessage() {
        // Compared to false, so a null reachability falls through to the filter check.
        if (genericMapViewModel.isNetworkReachable() == false) {
            showInternetError()
        } else if (genericMapViewModel.hasFilters()) {
            backgroundMessageMediator.showEmptyFilterResults()
        } else {
            val selectedCategory = genericMapViewModel.getCategoryLiveData().value
            if ("characters" == selectedCategory?.clientPopulated) {
                backgroundMessageMediator.showClosedPark()
            } else {
                backgroundMessageMediator.showNoResultsFound()
            }
        }
        // Whatever message was chosen, the panel is made visible.
        MapListBinder.updateNoResultsVisibility(binding, resources, visible = true)
    }

    private fun observeViewModel() {
        // Repeated values are ignored; a change to any state but hidden refreshes the category
        // header's accessibility. Example: expanded then expanded again does nothing the second
        // time.
        manage(genericMapViewModel.getBottomSheetState()).observe(this) { bottomSheetState ->
            if (bottomSheetState != previousBottomSheetState) {
                previousBottomSheetState = bottomSheetState
                if (bottomSheetState != BottomSheetBehavior.STATE_HIDDEN) {
                    MapListBinder.updateCategoryHeaderAccessibility(binding, glueTextUtil)
                }
            }
        }
        // A new category scrolls to the top before the title changes; the title is cleared when
        // the category is null.
        manage(genericMapViewModel.getCategoryLiveData()).observe(this) { c ->
            scrollToTop()
            binding?.categoriesListTitle?.text = c?.name
        }
        // Null data is ignored; otherwise routed by whether subListData is empty.
        manage(genericMapViewModel.getErrorLiveData()).observe(this) { mapListData ->
            if (mapListData != null) {
                if (mapListData.subListData.isEmpty()) {
                    showCharacterList(mapListData.listData)
                } else {
                    updateMapListData(mapListData)
                }
            }
        }

        // Open sets up the list; closed hides the loader; null is ignored.
        manage(genericMapViewModel.drawerOpenState).observe(this) { open ->
            if (open != null) {
                if (open) {
                    MapListBinder.setupMapList(binding, genericMapViewModel, mapListAdapter)
                } else {
                    MapListBinder.hideMapListLoader(binding)
                }
            }
        }

        // Only items whose module CTA holds an action trigger handleAction.
        manage(genericMapViewModel.selectedListItem).observe(this) { mapListItem ->
            mapListItem.moduleCta?.value?.action?.let {
                handleAction(it)
            }
        }

        manage(genericMapViewModel.recenterEvents).observe(this) {
            binding?.mapListView?.scrollToPosition(0)
        }

        // The event source is created once here, when onCreate runs; each non-null error replaces
        // the no-results texts and shows the panel.
        manage(genericMapViewModel.createEventBus()).observe(this) { listError ->
            if (listError != null) {
                showNoResultsMessage(listError.errorTitle, listError.errorMessage)
            }
        }

        // Reads the current map type at the time of each offset change, not the one from the last
        // map type event.
        manage(genericMapViewModel.slideOffset).observe(this) { slideOffset ->
            MapListBinder.onSlideOffsetChanged(
                binding,
                slideOffset,
                genericMapViewModel.mapTypeLiveData.value,
                genericMapViewModel
            )
        }

        manage(genericMapViewModel.mapTypeLiveData).observe(this) { mapType ->
            MapListBinder.updateCuratedMapControls(binding, mapType)
        }
    }

    /**
     * Builds the expandable chain only when none exists, then reuses it for later updates. The
     * manager is attached before the handler and adapter are made, since both depend on it, and
     * attaching is skipped when there is no view.
     */
    private fun updateMapListData(mapListData: MapListData) {
        if (expandableItemManager == null) {
            expandableItemManager = RecyclerViewExpandableItemManager(null)
            binding?.mapListView?.let { expandableItemManager?.attachRecyclerView(it) }
            characterAdapterHandler =
                ExpandableListAdapterImpl(
                    this, expandableItemManager
                )
            expandableListAdapter =
                ExpandableCellAdapter(characterAdapterHandler, glueTextUtil, this)
            // The !! holds because the adapter was assigned just above.
            wrappedExpandableListAdapter = expandableItemManager?.createWrappedAdapter(expandableListAdapter!!)
        }
        applyMapListData(mapListData)

        // Counts groups plus all child entries, since the multimap's size counts every key-value
        // pair. Example: 2 groups with 3 and 1 children gives 2 + 4 = 6.
        val itemCount = mapListData.listData.size + mapListData.subListData.size()
        binding?.categoriesListCounter?.let {
            it.text = MapListBinder.getOptionCountText(resources, itemCount, glueTextUtil)
        }
    }

    /**
     * Releases any expandable chain so that a later update with sub-list data builds a new one.
     */
    private fun showCharacterList(listData: List<MapPinItemBubble>?) {
        expandableItemManager?.release()
        wrappedExpandableListAdapter = null
        expandableListAdapter = null
        characterAdapterHandler = null
        expandableItemManager = null
        applyCharacterItems(listData)
        binding?.categoriesListCounter?.let {
            // A null list counts as 0 options.
            val listSize = listData?.size ?: 0
            it.text = MapListBinder.getOptionCountText(resources, listSize, glueTextUtil)
        }
    }

    /** {@inheritDoc} */
    override fun onGroupExpandChanged(isExpand: Boolean, groupPosition: Int, groupItem: MapPinItemBubble?) {
        // Whether expanding or collapsing, a change to the last group scrolls to the final row so
        // its children come into view. Example: with 4 groups, groupPosition 3 scrolls to
        // layoutManager.itemCount - 1.
        if (groupItem != null && groupItem is FinderMapListItem) {
            val lastGroupPosition = characterKeysList.size - 1
            if (lastGroupPosition == groupPosition) {
                binding?.mapListView?.smoothScrollToPosition(layoutManager.itemCount - 1)
            }
        }
    }

    /** {@inheritDoc} */
    override fun onExpandAnimate(view: View, previouslyExpanded: Boolean, position: Int, characterId: String) {
        // The announcement runs 600 ms after this callback.
        var delay: Long = 600
        view.postDelayed({ announceExpandChange(previouslyExpanded, view, position, characterId) },
            delay)
    }

    /**
     * On collapse, focus is announced on the group view. On expand, child 0 of the group is
     * converted from a packed position to a flat position and its view is announced. With no
     * manager, the position becomes NO_POSITION, and any view that is not laid out falls back to
     * the group view.
     */
    private fun announceExpandChange(previouslyExpanded: Boolean, view: View, position: Int, characterId: String) {
        // collapsing
        if (previouslyExpanded) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            // find first view in mapList (the first character in list) and announce that view
            val recyclerView = binding?.mapListView
            val firstView = recyclerView?.layoutManager?.findViewByPosition(expandableItemManager
                ?.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForChild(position, 0)) ?: RecyclerView.NO_POSITION)
            if (firstView != null) {
                firstView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } else
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // A group with 3 children adds 3 when expanded and subtracts 3 when collapsed.
        expandedItemsCount += characterFinderItem[characterId].size * (if (previouslyExpanded) -1 else 1)
    }

    /**
     * Scroll the map list to its top
     */
    private fun scrollToTop() {
        // Scrolls only when the current adapter has items.
        if ((binding?.mapListView?.adapter?.itemCount ?: 0) > 0) {
            binding?.mapListView?.scrollToPosition(0)
        }
    }

    /**
     * Stores the child multimap, clears old messages, shows or hides the no-results panel, passes
     * the items to the handler, attaches the wrapped adapter and then notifies it. With no
     * handler, the items are not passed on but the other steps still run.
     */
    private fun applyMapListData(mapListData: MapListData) {
        val pinItemBubbles = mapListData.listData

        characterFinderItem = mapListData.subListData
        backgroundMessageMediator.clearNoResults()
        if (pinItemBubbles.isEmpty()) {
            updateBackgroundMessage()
        } else {
            MapListBinder.updateNoResultsVisibility(binding, resources, visible = false)
        }
        characterAdapterHandler?.let {
            it.setItems(mapListData.listData, mapListData.subListData)
            expandableListAdapter?.setExpandableListAdapterHandler(characterAdapterHandler)
            expandableListAdapter?.notifyDataSetChanged()
        }
        characterKeysList = pinItemBubbles
        // Reassigned only when different, so repeat updates keep the current adapter and scroll
        // position.
        if (binding?.mapListView?.adapter != wrappedExpandableListAdapter) {
            binding?.mapListView?.adapter = wrappedExpandableListAdapter
        }
        expandableListAdapter?.notifyDataSetChanged()
    }

    private fun applyCharacterItems(mapListItems: List<MapPinItemBubble>?) {
        // Three cases: an empty list with the flag false only resets the flag; an empty list
        // otherwise shows a message; a non-empty list is shown through mapListAdapter.
        if (mapListItems.isNullOrEmpty() && showErrorMessages == false) {
            showErrorMessages = true
        } else {
            if (mapListItems.isNullOrEmpty()) {
                // In search mode the panel also gets the search background color.
                if (isSearch) {
                    // searching with no results shows the search message instead of the connection or filter messages
                    backgroundMessageMediator.showSearchNoResults()
                    context?.let {
                        binding?.noResultsView?.setBackgroundColor(ContextCompat.getColor(it, ColorResources.search_background_color))
                    }
                    MapListBinder.updateNoResultsVisibility(binding, resources, visible = true)
                } else {
                    updateBackgroundMessage()
                }
            } else {
                MapListBinder.updateNoResultsVisibility(binding, resources, visible = false)
                mapListAdapter.setItemsAndNotify(mapListItems)
                // Same guard as in expandable mode: the adapter is set only when it is not already
                // attached.
                if (binding?.mapListView?.adapter != mapListAdapter) {
                    binding?.mapListView?.adapter = mapListAdapter
                }
            }
        }
    }

    /**
     * Shows the no-results message with the given texts.
     *
     * @param title the error title
     * @param subtitle the error message
     */
    private fun showNoResultsMessage(title: String?, subtitle: String?) {
        // Null texts clear the title and subtitle.
        binding?.viewNoResultsTitle?.text = title
        binding?.viewNoResultsSubtitle?.text = subtitle
        MapListBinder.updateNoResultsVisibility(binding, resources, visible = true)
    }

    /**
     * Shows alert message when user has no Internet connection.
     */
    private fun showInternetError() {
        // Shown through the same no-results panel as other errors.
        val errorTitle = getString(StringResources.finder_list_internet_required)
        val errorDescription = getString(StringResources.finder_list_please_check_connection)
        showNoResultsMessage(errorTitle, errorDescription)
    }

    /** {@inheritDoc} */
    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        // Any action that is neither a NavigationCall nor a MethodCall must be a DeepLink, or the
        // cast below throws.
        if (action is Action.NavigationCall) {
            childNavigator.navigateTo(action.navigationEntry)
        } else if (action is Action.MethodCall) {
            action.method.invoke()
        } else {
            val value = (action as Action.DeepLink).url
            val url = value
            val toUri: Uri
            // A string that fully matches the web URL pattern opens as a web request; anything
            // else becomes a deep link URI, with the action's content, if any, passed under
            // "actionContentKey".
            if (Patterns.WEB_URL.matcher(url).matches()) {
                toUri = Uri.parse(value)
                childNavigator.to(toUri).asWebRequest().navigate()
            } else {
                toUri = toDeepLinkUri(requireContext(), value)
                val navUIBuilder = childNavigator.to(toUri)
                action.content?.let {
                    val args = Bundle().apply {
                        putString("actionContentKey", it)
                    }
                    navUIBuilder.withBundle(args)
                }
                navUIBuilder.navigate()
            }
        }
    }

    /**
     * create stores the class under "viewModelKey", which onCreate reads back to resolve the view
     * model.
     */
    companion object {
        /**
         * Given a MapViewModel class, creates a MapListFragment that uses that MapViewModel.
         *
         * @param clazz the MapViewModel to use
         * @return a new MapListFragment
         */
        fun <T : MapViewModel> create(clazz: Class<T>): MapListFragment {
            val fragment = MapListFragment()
            val args = Bundle()
            args.putSerializable("viewModelKey", clazz)
            fragment.arguments = args
            return fragment
        }
    }
}
