/*
 * Shows a checklist split into two tabs, a completed list and an explore list, each rendered as an
 * expandable RecyclerView of groups with a sticky group header overlay. onCreate takes the
 * activity-scoped view model and passes it the id from the arguments. onViewCreated wires the
 * loading view, the tab listener and the LiveData observers. Each checklist model updates the
 * header and error state. It then creates the tabs, or rebinds the selected tab's list through
 * bindChecklist. binding, the adapter and the expandable manager exist only while the view exists,
 * so every use goes through safe calls.
 */
package com.evtetec.wdpro.park.checklist

import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import checklist2.ChecklistAdapter
import checklist2.ChecklistItemListener
import checklist.ChecklistError
import checklist.ChecklistSource
import checklist.ChecklistViewModel
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.ma.accessibility.announceMessage
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.AnimatedImageCardItem
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.flex.ColorUI
import com.evtetec.wdpro.support.views.loading.LoadingView
import com.google.android.material.tabs.TabLayout
import app.facility4.LiveConfigurations
import databinding.FragmentChecklistBinding
import sticky.StickyHeaderDecoration
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import app.facility.data.ConfigSource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.toImageDefinition
import checklist3.Group as ChecklistGroup
import checklist3.Item as ChecklistItem
import checklist3.ChecklistModel
import app.di4.Layouts
import app.di4.StringResources

/**
 * viewModelFactory must be injected before onCreate runs, because onCreate uses it to obtain the
 * view model.
 */
class ChecklistFragment: BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var liveConfigurations: LiveConfigurations

    @Inject
    lateinit var glueTextRepository: ConfigSource

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    /**
     * Obtained through ViewModelProviders.of(requireActivity()), so the instance is scoped to the
     * activity and outlives this fragment's view.
     */
    private lateinit var checklistViewModel: ChecklistViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks arriving outside that window
     * find null and do nothing.
     */
    private var binding: FragmentChecklistBinding? = null
    private var checkListAdapter: ChecklistAdapter? = null
    /**
     * Replaced on every successful bindChecklist; the previous instance is released first, and
     * onDestroyView releases the last one.
     */
    private var expandableItemManager: RecyclerViewExpandableItemManager? = null
    /**
     * Remembers the tab a screen view was last tracked for, so reselecting a tab or rebinding it
     * for a new model does not track the same tab again.
     */
    private var previousTabId: String? = null

    /**
     * Forwards the clicked view's String tag to the tab analytics; a view with no tag sends
     * nothing.
     */
    private val tabClickListener = View.OnClickListener { view ->
        val pos = view.tag as String?
        if (pos != null) {
            checklistViewModel.getChecklistAnalytics().onTabClick(pos)
        }
    }



    /**
     * Runs only with a screen reader on; the announcement is built immediately but spoken after a
     * delay. The listener calls this before onCheckedStatusChange, so the tab count read here is
     * taken before the view model applies the change.
     */
    private fun makeAnnouncementByItemChanged(item : ChecklistItem, status: Boolean) {
        if (accessibilityManager.isScreenReaderOn()) {
            val itemName = item.title?.text
            val currentTabName = checklistViewModel.updateTabForStatus(status)
            val checkedUncheckedText = checklistViewModel.updateTabForStatus(!status)
            // A missing count falls back to 2, which selects the shorter wait below.
            val itemsCount = checklistViewModel.getTabCount(checkedUncheckedText) ?: 2
            fun generateResultMessage(): String {
                return getString(StringResources.accessibility_checklist_item_has_been_moved, itemName, currentTabName)
            }


            fun getTimeToWaitForAnnouncement(): Long {
                // Example: a count of 3 waits 700 ms; a count of 1 waits 1500 ms.
                return if (itemsCount > 1) 700 else 1500
            }


            val timeToWaitForAnnouncement = getTimeToWaitForAnnouncement()
            val resultMessage = generateResultMessage()


            // Uses viewLifecycleOwner, so this must only be called while the view exists, as it is
            // from list item callbacks.
            viewLifecycleOwner.lifecycleScope.launch {
                // The announcement is made once after the wait. It is cancelled if the view is
                // destroyed first.
                delay(timeToWaitForAnnouncement)
                accessibilityManager.announceMessage(resultMessage)
            }
        }
    }

    /**
     * Lets the sticky header decoration claim a touch: when onStickyHeaderTouched returns true the
     * RecyclerView intercepts the event, so the rows drawn under the header do not get it.
     */
    private class DecoratorTouchListener(private val itemDecorator: StickyHeaderDecoration) : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return itemDecorator.onStickyHeaderTouched(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Returns a fixed name; per-tab screen views are tracked through trackTabViewed instead.
     */
    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    /**
     * Any selected tab id other than the explore id, including null when no tab is selected, uses
     * completeSelections. The adapter then expands the groups whose keys are in that set.
     */
    private fun refreshCheckedItems() {
        val myTabId = getSelectedTabId()

        val ids = if(myTabId == checklistViewModel.exploreTabId) {
            checklistViewModel.exploreSelections
        } else {
            checklistViewModel.completeSelections
        }

        checkListAdapter?.expandGroupsByKey(ids)
    }

    /**
     * Reports the visible adapter range as card impressions for the selected tab. It is called on
     * scroll, on resume and after each bind.
     */
    private fun reportVisibleItems() {
        val mainListRv = binding?.mainListRv
        // Returns when there is no binding or the layout manager is not a LinearLayoutManager,
        // which onViewCreated installs.
        val lm = mainListRv?.layoutManager as? LinearLayoutManager ?: return
        val start = lm.findFirstVisibleItemPosition()
        val end = lm.findLastVisibleItemPosition()

        // A position of -1 means no item is laid out yet, so nothing is reported.
        if(start != -1 && end != -1) {
            // Reports only once a list has been bound, which is when the manager exists. Nothing
            // is sent while the RecyclerView is animating.
            expandableItemManager?.let { manager ->
                if (mainListRv?.isAnimating != true) {
                    checkListAdapter?.getVisibleItems(start, end)?.let { items ->
                        val myTabId = getSelectedTabId() ?: return
                        checklistViewModel.trackCardsImpression(myTabId, items)
                    }
                }
            }
        }

    }

    private fun trackTabViewed(){
        val myTabId = getSelectedTabId() ?: return
        checklistViewModel.getChecklistAnalytics().trackScreenView(myTabId)
    }

    /**
     * The tab is null when the title LiveData emits before the first model has created the tabs;
     * the title is then dropped. A null title is shown as an empty string.
     */
    private fun setTabContent(uiTab: TabLayout.Tab?, tabTitle: String?, tabId: String) {
        uiTab ?: return

        val description = checklistViewModel.getTabSummary(tabId)

        binding?.tabsVw?.setTabTitle(uiTab, tabTitle.orEmpty(), description)
    }

    /**
     * Returns early without a binding.
     */
    private fun setupLoadingView() {
        val binding = binding ?: return
        val loadingVw = binding.loadingVw

        loadingVw.hideHeader()
        // Each configuration load passes the argument id to the view model again before reload
        // starts loading.
        loadingVw.loadConfiguration(this, liveConfigurations) {
            checklistViewModel.setSampleId(
                readChecklistIdArgument()
            )
        }

        loadingVw.reload()
        val placeholder = binding.placeholderImage.placeholderTextView()
        placeholder.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        placeholder.setTextSize(60f)
        // Impressions are reported on every scroll callback, so reportVisibleItems runs often
        // while the user scrolls.
        binding.mainListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                reportVisibleItems()
            }
        })

    }

    /**
     * Binds the completed items with a default state of true. A screen view is tracked only when
     * the tab differs from the last tracked one.
     */
    private fun showPrimaryChecklist() {
        val completedChecklist =
            (checklistViewModel.checklist.value) ?.first ?.completedItems

        bindChecklist(completedChecklist, true)

        if(previousTabId != checklistViewModel.completedTabId) {
            trackTabViewed()
            previousTabId = getSelectedTabId()
        }
    }

    /**
     * Binds the explore items with a default state of false, and tracks a screen view only on a
     * change of tab, as the completed side does.
     */
    private fun showSecondaryChecklist() {
        val exploreChecklist =
            (checklistViewModel.checklist.value) ?.first ?.exploreItems

        bindChecklist(exploreChecklist, false)

        if(previousTabId != checklistViewModel.exploreTabId) {
            trackTabViewed()
            previousTabId = getSelectedTabId()
        }
    }

    /**
     * true shows the loading view in its ERROR state over the content; false removes it from
     * layout with GONE.
     */
    private fun updateErrorState(showScreenError: Boolean) {
        val binding = binding ?: return

        if(showScreenError) {
            binding.loadingVw.setVisibility(View.VISIBLE)
            binding.loadingVw.contentState = LoadingView.ContentState.ERROR
        } else {
            binding.loadingVw.setVisibility(View.GONE)
        }
    }

    /**
     * Dispatches by the tab's tag. A tag matching neither tab id binds nothing. This runs on
     * selection, reselection and each new error-free model.
     */
    private fun onTabChanged(newTab: TabLayout.Tab?) {
        newTab ?: return
        val newTabId = newTab.tag
        if(newTabId == checklistViewModel.exploreTabId) {
            showSecondaryChecklist()
        }
        else if(newTabId == checklistViewModel.completedTabId) {
            showPrimaryChecklist()
        }
    }

    private fun findPrimaryTab(): TabLayout.Tab? {
        val id = checklistViewModel.completedTabId
        return findTabById(id)
    }

    private fun findSecondaryTab(): TabLayout.Tab? {
        val id = checklistViewModel.exploreTabId
        return findTabById(id)
    }

    /**
     * With no tab selected, selectedTabPosition is -1 and getTabAt returns null.
     */
    private fun getSelectedTab(): TabLayout.Tab? {
        val tabs = binding?.tabsVw ?: return null
        return tabs.getTabAt(tabs.selectedTabPosition)
    }

    private fun getSelectedTabId(): String? {
        return getSelectedTab() ?.let { getTabId(it) }
    }

    /**
     * A missing argument or bundle yields an empty string, which is still passed to the view
     * model.
     */
    private fun readChecklistIdArgument() = arguments?.getString(ARGUMENT_CHECKLIST_ID) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checklistViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(ChecklistViewModel::class.java)
        val checklistId = readChecklistIdArgument()
        // The id is set here once per fragment instance; setupLoadingView sets it again on each
        // configuration load.
        checklistViewModel.setSampleId(checklistId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChecklistBinding.inflate(inflater, container, false)
        // Returns the root of the binding created on the line above.
        return binding?.root ?: inflater.inflate(Layouts.fragment_checklist, container, false)

    }

    override fun onResume() {
        super.onResume()
        reportVisibleItems()
    }

    override fun onStop() {
        // The view model is told before the superclass stops the fragment.
        checklistViewModel.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The manager is released before its reference is dropped; after this, binding is null and
        // the callbacks return early.
        expandableItemManager?.release()
        expandableItemManager = null
        checkListAdapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView has set binding, and before the tabs exist.
        setupLoadingView()

        val tabsVw = binding?.tabsVw
        // Registered before any tab is added, so the automatic selection of the first added tab
        // reaches onTabChanged and binds its list.
        tabsVw?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(newTab: TabLayout.Tab?) {
                onTabChanged(newTab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabChanged(tab)
            }
        })

        // Must be a LinearLayoutManager, because reportVisibleItems casts to it to read visible
        // positions.
        val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.mainListRv?.setLayoutManager(llm)

        // Title updates only relabel tabs that already exist; see setTabContent.
        val exploreTabTitle = { title: String ->
            val tab = findSecondaryTab()
            setTabContent(tab, title, checklistViewModel.exploreTabId)
        }

        checklistViewModel.getExploreItemTitle().observe(viewLifecycleOwner, Observer(exploreTabTitle))

        val completedTabTitle = { title: String ->
            setTabContent(findPrimaryTab(), title, checklistViewModel.completedTabId)
        }

        checklistViewModel.getCompleteItemTitle().observe(viewLifecycleOwner, Observer(completedTabTitle))

        // Receives the model and error as a pair. The header is updated whenever a model is
        // present. An error-free result hides the error view and binds the tabs. An error whose
        // source is identical to ChecklistSource.Ui shows the error screen. Any other error source
        // leaves the views unchanged.
        val checklistObserver: (Pair<ChecklistModel?, ChecklistError?>) -> Unit = { newList2 ->
            val checklist = newList2.first
            val error = newList2.second

            checklist ?.let {
                // Header
                val imageDefinition = checklist.ui?.header?.image?.toImageDefinition(requireContext())
                val header = AnimatedImageCardItem(
                    moduleId = CardItem.Module.HUB_IMAGE,
                    imageDefinition = imageDefinition
                )
                binding ?.headerImage ?.setImage(header, 0)


                // The header background changes only when the model gives a color string, which
                // ColorUI converts for this context.
                checklist.ui ?.headerWithCopy?.let { header1 ->
                    header1.backgroundColor?.let { colorString ->
                        binding?.headerVw?.setBackgroundColor(
                            ColorUI(colorString).getColor(
                                requireContext()
                            )
                        )
                    }
                    binding?.headerTitle?.let { it.bindText(header1.title, requireContext()) }
                    binding?.headerSubtitle?.let { it.bindText(header1.subtitle, requireContext()) }
                }

                // Background color
                binding?.backgroundView?.let { backgroundVw ->
                    checklist.ui?.listItemStyles

                    backgroundVw.setBackgroundColor(
                        ColorUI(null).getColor(requireContext())
                    )
                }
            }


            if(error == null) {
                // No error
                updateErrorState(false)
                // The list is bound only when there is no error, even if a model accompanies an
                // error.
                releaseChecklistItems(checklist)
            } else {
                if(error.source === ChecklistSource.Ui) {
                    updateErrorState(true)
                } else {
                    checklist ?.ui?.errorMessage
                }

                error.exception
                error.source.toString()
            }
        }
        checklistViewModel.checklist.observe(
            viewLifecycleOwner,
            Observer(checklistObserver)
        )
    }

    private fun releaseChecklistItems(checklist: ChecklistModel?) {
        checklist ?.ui?.tabData
        val tabsVw = binding?.tabsVw ?: return
        // The primary (completed) and secondary (explore) tabs, tagged with their ids, are made on the
        // first model: adding the first selects it and binds its list. A later model rebinds the selected tab.
        if (tabsVw.tabCount == 0) {
            listOf(checklistViewModel.completedTabId, checklistViewModel.exploreTabId).forEach { id ->
                val tab = tabsVw.newTab().setTag(id)
                tabsVw.setTabText(tab, checklistViewModel.formatTabLabel(id), checklistViewModel.getTabSummary(id))
                tabsVw.addTab(tab)
            }
        } else {
            // With no tab selected, getSelectedTab returns null and onTabChanged returns without
            // binding.
            onTabChanged(getSelectedTab())
        }
    }

    /**
     * Reads the id stored as the tab's tag by releaseChecklistItems.
     */
    private fun getTabId(tab: TabLayout.Tab?): String? {
        tab ?: return null

        return tab.tag as String?
    }

    /**
     * Scans the tabs and compares each tag to id with ==. It returns null when there is no binding
     * or no tag matches.
     */
    private fun findTabById(id: String?): TabLayout.Tab? {
        val tabsVw = binding?.tabsVw

        val tabCount = tabsVw?.tabCount ?: 0
        for (i in 0..tabCount) {
            val tab = tabsVw?.getTabAt(i)
            if (tab?.tag == id) {
                return tab
            }
        }
        return null
    }

    /**
     * A null or empty list, or a model without ui, hides the list with INVISIBLE, which keeps its
     * layout space, and shows the placeholder. Otherwise a fresh expandable manager and adapter
     * replace the previous ones on every call.
     */
    private fun bindChecklist(checklist: List<ChecklistGroup>?, newDefaultState: Boolean) {
        val ui = checklistViewModel.checklist.value ?.first ?.ui
        if (checklist == null || checklist.isEmpty() || ui == null) {
            binding?.mainListRv?.setVisibility(View.INVISIBLE)
            binding?.placeholderContainer?.setVisibility(View.VISIBLE)

            ui?.tabData
        } else {
            // Setup expandable list for selected tab
            binding?.placeholderContainer?.setVisibility(View.GONE)
            binding?.mainListRv?.setVisibility(View.VISIBLE)

            // The old manager is released before a new one is attached to the same RecyclerView.
            expandableItemManager ?.release()
            val localManager = RecyclerViewExpandableItemManager(null).apply { binding?.mainListRv?.let { attachRecyclerView(it) } }
            expandableItemManager = localManager

            binding?.mainListRv?.setItemAnimator(null)

            val listener = object : ChecklistItemListener {
                override fun onCtaClicked(cta: CTA, itemId: String) {
                    when (val action = cta.action) {
                        is Action.DeepLink -> {
                            // Action URLs that wholly match Patterns.WEB_URL open as a web
                            // request. Everything else is turned into a deep-link Uri for the
                            // child navigator.
                            val matcher = Patterns.WEB_URL.matcher(action.url)
                            if (matcher.matches()) {
                                childNavigator.to(Uri.parse(action.url)).asWebRequest().navigate()
                            } else {
                                childNavigator.to(toDeepLinkUri(requireContext(), action.url)).navigate()
                            }
                        }
                        is Action.MethodCall -> action.method.invoke()
                        else -> { /* Do nothing */ }
                    }

                    // CTA analytics are sent after the action runs, and only when a tab is
                    // selected.
                    getSelectedTabId() ?.let { checklistViewModel.getChecklistAnalytics().onCtaClick(it, itemId) }
                }

                // Order matters: the announcement reads tab counts first, then the view model
                // applies the new status, then analytics record it.
                override fun onItemStatusChanged(item: ChecklistItem, status: Boolean) {
                    makeAnnouncementByItemChanged(item, status)
                    checklistViewModel.onCheckedStatusChange(item, status)
                    getSelectedTabId()?.let { tabId ->
                        checklistViewModel.getChecklistAnalytics().onCheckboxClick(
                            tabId,
                            item.id,
                            status
                        )
                    }
                }

                override fun onItemClicked(item: ChecklistItem) {
                    getSelectedTabId()?.let { tabId ->
                        checklistViewModel.getChecklistAnalytics().onContentClick(
                            tabId,
                            item.id
                        )
                    }
                }

                // Expansion state is stored per tab id; refreshCheckedItems later reads it back as
                // the selections for that tab.
                override fun onGroupExpandChanged(group: ChecklistGroup, isExpanded: Boolean) {
                    getSelectedTabId()?.let { tabId ->
                        checklistViewModel.onGroupExpandedChange(
                            tabId,
                            group,
                            isExpanded
                        )
                    }
                }
            }

            // setHasStableIds is called before the adapter is wrapped and attached, because
            // RecyclerView rejects that call once an adapter has observers.
            checkListAdapter = ChecklistAdapter(
                checklist,
                ui,
                newDefaultState,
                localManager,
                listener,
                glueTextRepository
            ).also { it.setHasStableIds(true) }

            checkListAdapter?.let { adapter ->
                val wrapper = localManager.createWrappedAdapter(adapter)
                binding?.mainListRv?.setAdapter(wrapper)
                // Every group is expanded first. refreshCheckedItems then applies the saved
                // selections for the current tab.
                localManager.expandAll()

                // Overlay to show static header
                val binding = binding
                // The decoration and its touch listener are added only once per view, while the
                // RecyclerView has no decorations. Later rebinds reuse them.
                if (binding?.mainListRv?.itemDecorationCount == 0) {
                    val itemDecorator = StickyHeaderDecoration() { position ->
                        RecyclerViewExpandableItemManager.isGroupViewType(position)
                    }
                    // Reads the checkListAdapter field at touch time, so a header tap toggles the
                    // group in whichever adapter is current, even after later rebinds.
                    itemDecorator.setStickyHeaderListener { position ->
                        checkListAdapter?.toggleGroupAtFlatPosition(position)
                    }
                    binding?.mainListRv?.addOnItemTouchListener(DecoratorTouchListener(itemDecorator))
                    binding?.mainListRv?.addItemDecoration(itemDecorator)
                }

                // The saved expansions are applied, the whole list is redrawn, and the new visible
                // range is reported.
                refreshCheckedItems()
                checkListAdapter?.notifyDataSetChanged()
                reportVisibleItems()
            }
        }
    }

    /**
     * newInstance stores the id under ARGUMENT_CHECKLIST_ID, the key that readChecklistIdArgument
     * reads back.
     */
    companion object {
        private const val ARGUMENT_CHECKLIST_ID = "argumentChecklistId"

        @JvmStatic
        fun newInstance(
            id: String
        ): ChecklistFragment {
            val fragment = ChecklistFragment()
            val args = Bundle()
            args.putString(ARGUMENT_CHECKLIST_ID, id)
            fragment.setArguments(args)
            return fragment
        }
    }
}
