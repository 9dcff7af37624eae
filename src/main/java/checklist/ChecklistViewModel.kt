package checklist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.ChecklistDataSource
import app.checklist.ChecklistRepositoryFactory
import app.checklist.ContentDto
import app.welderel.WeldeRelConfig
import app.welderel.DatabaseStateRegistry
import app.di4.R
import app.glue.AppVersionChecker
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import com.evtetec.wdpro.analytics.AnalyticsHelper
import auth2.UserSessionCache
import checklist3.Group as ChecklistGroup
import checklist3.Item as ChecklistItem
import checklist3.ChecklistModel
import checklist3.countItems
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ChecklistViewModel @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val context: Context,
    @Named("finderDB") private val publicDB: DatabaseSyncManager,
    private val dbManager: DatabaseManager,
    private val weldeRelConfig: WeldeRelConfig,
    private val authenticationManager: AuthenticationManager,
    private val weldeRelManager: DatabaseStateRegistry,
    private val analyticsHelper: AnalyticsHelper,
    private val appVersionUtils: AppVersionChecker,
    private val cbAuthStorage: UserSessionCache,
) : ViewModel() {

    companion object {
        const val EXPLORE = "explore"
        const val COMPLETED = "completed"

        private const val MISSING_GROUP_ID = "MISSING GROUP ID"
    }

    /**
     * The pair holds the loaded model and an error, and either can be null. ChecklistRepositoryMapper
     * publishes into it.
     */
    val checklist = MutableLiveData<Pair<ChecklistModel?, ChecklistError?>>()

    private lateinit var checklistMapper: ChecklistRepositoryMapper
    private lateinit var repo: ChecklistDataSource

    private val exploreItemTitle = MediatorLiveData<String>()
    private val completeItemTitle = MediatorLiveData<String>()

    // Ids of the expanded group headers of each tab
    val exploreSelections = mutableSetOf<String>()
    val completeSelections = mutableSetOf<String>()

    // Initialize the analytics helper for use
    private var checklistAnalytics = ChecklistAnalytics(
        analyticsHelper,
        checklist
    )

    /**
     * A MediatorLiveData only listens to its sources while it has an active observer, so labels
     * are recomputed only while a tab title is observed.
     */
    init {
        // Update the tab labels whenever the checklist changes
        exploreItemTitle.addSource(checklist) { exploreItemTitle.value = formatTabLabel(EXPLORE) }
        completeItemTitle.addSource(checklist) { completeItemTitle.value = formatTabLabel(COMPLETED) }
    }

    fun getExploreItemTitle(): LiveData<String> = exploreItemTitle

    fun getCompleteItemTitle(): LiveData<String> = completeItemTitle

    fun getChecklistAnalytics(): ChecklistAnalytics = checklistAnalytics

    /**
     * Reads the tab data of the current checklist; no tab item is resolved, so this returns null.
     */
    private fun findItem(id: String): ContentDto? {
        checklist.value?.first?.ui?.tabData
        return null
    }

    /**
     * Tab titles are not resolved; always returns an empty string.
     */
    private fun tabTitle(tab: ContentDto?): String = ""

    /**
     * Only EXPLORE and COMPLETED have counts. Any other id gives null, and null is also returned
     * while no model is loaded.
     */
    fun getTabCount(id: String): Int? {
        return if (id == EXPLORE) {
            checklist.value?.first?.exploreItems?.countItems()
        } else if (id == COMPLETED) {
            checklist.value?.first?.completedItems?.countItems()
        } else {
            null
        }
    }

    /**
     * Format the string to place a space at the beginning of the tab title.
     */
    fun formatTabLabel(tabId: String?) = " ${tabTitle(tabId?.let { findItem(it) })}"

    fun updateTabForStatus(status: Boolean): String {
        findItem(
            if (status) {
                completedTabId
            } else {
                exploreTabId
            }
        )
        return ""
    }

    val exploreTabId: String
        get() = EXPLORE

    val completedTabId: String
        get() = COMPLETED

    @Suppress("unused")
    fun onCheckedStatusChange(item: ChecklistItem, completedStatus: Boolean) {
        // checklistMapper is lateinit, so setSampleId must have run before any check change
        // arrives.
        viewModelScope.launch(coroutineDispatcher) {
            if (completedStatus) {
                checklistMapper.addCompletedItem(item.id)
            } else {
                checklistMapper.removeCompletedItem(item.id)
            }
        }
    }

    /**
     * Changes the expandable header group's state and store them in a set containing only the ids of
     * the expanded headers.
     *
     * @param tabId The tab the group is found under
     * @param group Expandable group of SectionHeader
     * @param isExpanded If the group's state is currently expanded
     */
    fun onGroupExpandedChange(tabId: String, group: ChecklistGroup, isExpanded: Boolean) {
        group.id?.let {
            val selections =
                when (tabId) {
                    EXPLORE -> exploreSelections
                    else -> completeSelections
                }
            if (isExpanded) {
                selections.add(it)
            } else {
                selections.remove(it)
            }
        }

        // Call the analytics method for recording the new expandable group state.
        getChecklistAnalytics().onHeaderToggle(tabId, group.id ?: MISSING_GROUP_ID, isExpanded)
    }

    /**
     * Send Analytic for fragment no longer visible and close checklistMapper job
     */
    fun onStop() {
        viewModelScope.launch(coroutineDispatcher) {
            checklistAnalytics.sendImpressions()
        }
        // release() runs right away, while the impression send is only queued, so the send can
        // still be running after the mapper is released. Calling this before setSampleId throws,
        // because checklistMapper is lateinit.
        checklistMapper.release()
    }

    fun setSampleId(sampleId: String) {
        val repository = ChecklistRepositoryFactory()
            .createRepository(
                sampleId,
                publicDB,
                dbManager,
                weldeRelConfig,
                authenticationManager,
                cbAuthStorage,
            )
        repo = ChecklistDataSource(repository)
        // Each call replaces the repository and mapper without releasing the previous mapper.
        checklistMapper = ChecklistRepositoryMapper(
            coroutineDispatcher,
            repo,
            context,
            weldeRelManager,
            checklist,
            appVersionUtils,
        )

        // The listener registration with init() and run() run as two separate coroutines on the
        // scope's default dispatcher, not coroutineDispatcher, so run does not wait for init to finish.
        viewModelScope.launch {
            checklistMapper.registerWeldeRelListener()
            checklistMapper.init()
        }
        viewModelScope.launch {
            checklistMapper.run()
        }
    }

    /**
     * Records the impressions of the visible items of a tab.
     *
     * @param tabId The current tab shown to user.
     * @param visibleItems All the visible items in list that will have impression on them.
     */
    fun trackCardsImpression(tabId: String, visibleItems: List<ChecklistItem>) {
        viewModelScope.launch(coroutineDispatcher) {
            checklistAnalytics.trackVisibleItems(tabId, visibleItems)
        }
    }

    /**
     * Display appropriate string used for accessibility description for tab.
     */
    fun getTabSummary(tabId: String?): String {
        // A null tab id, or one getTabCount does not know, yields the empty-tab text. For EXPLORE
        // with 3 items, the result is the formatted label, a space, then the plural string for 3.
        val empty = context.resources.getString(R.string.tab_empty_title)
        return tabId?.let {
            val vocalText = formatTabLabel(tabId)
            val stringWithSize = getTabCount(tabId)?.let {
                val pluralTag = context.resources.getQuantityString(R.plurals.items, it)
                "$vocalText $pluralTag"
            } ?: empty

            stringWithSize
        } ?: empty
    }
}
