/*
 * Turns four observed repository streams (items, completed items, explore list and UI header) into
 * a ChecklistModel, paired with an optional ChecklistError, and posts it to the shared LiveData.
 * buildChecklistFlow combines the streams and checks their results in a fixed order: UI first,
 * then items, completed items and explore list. It posts an error at the first failure and emits
 * ChecklistData only when all four succeed. RunResultCollector splits each emitted value into
 * remaining and completed groups. A zero-permit semaphore, released by the database listener,
 * gates init() and run(), while addCompletedItem and removeCompletedItem edit the completed list
 * directly and save it back.
 */
package checklist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.glue.AppVersionChecker
import app.checklist.ChecklistData
import app.checklist.ChecklistDataSource
import app.checklist.CompletedItemsDto
import app.checklist.ExploreListDto
import app.checklist.ItemsDto
import app.checklist.UiDto
import checklist3.Group as ChecklistGroup
import checklist3.Item as ChecklistItem
import checklist3.ChecklistModel
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.park.checklist.dao.ItemRefDto
import app.welderel.DatabaseStateListener
import app.welderel.DatabaseStateRegistry
import app.seldavel.AccessDatabaseException as CbResultNullException
import app.seldavel.WeldeRelException
import app.seldavel.AccessDocumentException as DocumentNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import logging.logDebug
import logging.logInfo
import app.media.buildAnalyticsMap as toCtaAnalytics
import app.media.toCta
import app.media.toDynamicAnalytics
import app.media.toImageDefinition
import app.media.toText

/**
 * checklist is only written with postValue, so results can be delivered from backgroundDispatcher
 * threads.
 */
class ChecklistRepositoryMapper(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val repo: ChecklistDataSource,
    private val context: Context,
    private val weldeRelManager: DatabaseStateRegistry,
    private val checklist: MutableLiveData<Pair<ChecklistModel?, ChecklistError?>>,
    private val appVersionUtils: AppVersionChecker
) {

    companion object {
    }

    /**
     * Set on the first onAvailable so the semaphore is released at most once; releasing more times
     * than permits were acquired makes the kotlinx Semaphore throw IllegalStateException.
     */
    private var initDone = false
    // No permit until the database is available: onAvailable releases the only one.
    private val databaseAvailable = Semaphore(1, 1)

    /**
     * Receives database state callbacks from weldeRelManager once registered; onAvailable is the
     * only path that lets init() and run() past their acquire.
     */
    private inner class WeldeRelListener : DatabaseStateListener {

        override fun onAvailable() {
            // releasing the semaphore will allow access to the database
            if (!initDone) {
                initDone = true
                databaseAvailable.release()
            }
        }

        // Does not release the semaphore, so any waiting init() or run() keeps waiting for
        // onAvailable; the failure is posted as a UI-sourced error with no UiDto.
        override fun onFailed() {
            postErrorResult(null, ChecklistError(source = ChecklistSource.Ui, CbResultNullException("onFailedDatabaseInitialization")))
        }

        override fun onPending() {
            CbResultNullException("onDatabaseRemoved")
        }

    }

    private val weldeRelListener = WeldeRelListener()

    //#region buildFlow
    /** remaining attempts to create the missing completed items document */
    private var retryCompletedItems = 0

    /**
     * Every error path goes through here: the model keeps the given UiDto, which may be null, but
     * both section lists are empty, so observers get a model alongside the error rather than null.
     */
    private fun postErrorResult(uiDto: UiDto?, error: ChecklistError) {
        checklist.postValue(Pair(ChecklistModel(uiDto, emptyList(), emptyList()), error))
    }

    private fun buildChecklistFlow(): kotlinx.coroutines.flow.Flow<ChecklistData> {
        // Reset on every build so each new flow gets two retries for a missing completed-items
        // document.
        retryCompletedItems = 2
        // combineTransform waits until all four sources have emitted once, then reruns the block
        // with the latest value of each whenever any source emits; values are emitted only at the
        // end of the handler chain, and other outcomes just post errors.
        return combineTransform(
            repo.observeItems(),
            repo.observeCompletedItems(),
            repo.observeExploreList(),
            repo.observeUi()
        ) { itemResult, completedResult, exploreResult, uiResult ->
            when (val ui = uiResult.exceptionOrNull()) {
                null -> {
                    val ui2 = uiResult.getOrNull() as UiDto
                    val minAppVersion = ui2.header?.minAppVersion
                    val maxAppVersion = ui2.header?.maxAppVersion
                    // Both bounds come from the optional header and may be null; an out-of-range
                    // version posts a UI error without a UiDto, and the other three results are
                    // never examined.
                    if (appVersionUtils.isAppVersionInRange(minAppVersion, maxAppVersion)) {
                        handleItemResult(ui2, itemResult, completedResult, exploreResult)
                    } else {
                        val msg = "Bad version: min: $minAppVersion, max: $maxAppVersion"
                        postErrorResult(null, ChecklistError(source = ChecklistSource.Ui, DocumentNotFoundException(msg)))
                    }
                }
                else -> postErrorResult(null, ChecklistError(source = ChecklistSource.Ui, ui))
            }
        }
    }

    /**
     * Second stage of the chain; an item failure is tagged ChecklistSource.Item and keeps the
     * already valid UiDto in the posted model.
     */
    private suspend fun FlowCollector<ChecklistData>.handleItemResult(
        uiDto: UiDto,
        itemResult: Result<ItemsDto>,
        completedResult: Result<CompletedItemsDto>,
        exploreResult: Result<ExploreListDto>
    ) {
        when (val error = itemResult.exceptionOrNull()) {
            null -> {
                val items = itemResult.getOrNull() as ItemsDto
                handleCompletedResult(uiDto, items, completedResult, exploreResult)
            }
            else -> postErrorResult(uiDto, ChecklistError(ChecklistSource.Item, error))
        }
    }

    private suspend fun FlowCollector<ChecklistData>.handleCompletedResult(
        uiDto: UiDto,
        items: ItemsDto,
        completedResult: Result<CompletedItemsDto>,
        exploreResult: Result<ExploreListDto>
    ) {
        when (val error = completedResult.exceptionOrNull()) {
            null -> {
                val completed = completedResult.getOrNull() as CompletedItemsDto
                handleExploreResult(uiDto, items, completed, exploreResult)
            }
            else -> when {
                // The post-decrement compares before decrementing: starting at 2, the first
                // missing-document error tests 2 > 0 and the second tests 1 > 0, so both are
                // retried, while the third tests 0 > 0 and falls through to the error post. Other
                // error types short-circuit the && and leave the counter unchanged.
                error is DocumentNotFoundException && (retryCompletedItems-- > 0) -> {
                    // A retry emits and posts nothing; clearCompletedItems is called only when the
                    // repository reports no completed items, and the combined flow is left to
                    // deliver the next completed-items result.
                    if (!repo.hasCompletedItems()) {
                        repo.clearCompletedItems()
                    } else {
                        logInfo("CHECKLIST_DEBUG: Already created Checklist document, waiting for success ...")
                    }
                }
                else -> postErrorResult(uiDto, ChecklistError(ChecklistSource.Completed, error))
            }
        }
    }

    private suspend fun FlowCollector<ChecklistData>.handleExploreResult(
        uiDto: UiDto,
        items: ItemsDto,
        completed: CompletedItemsDto,
        exploreResult: Result<ExploreListDto>
    ) {
        when (val error = exploreResult.exceptionOrNull()) {
            null -> {
                // The only point where the flow emits: all four results succeeded, so
                // RunResultCollector always receives complete data.
                emit(ChecklistData(uiDto, items, completed, exploreResult.getOrNull() as ExploreListDto))
            }
            else -> postErrorResult(uiDto, ChecklistError(ChecklistSource.Explore, error))
        }
    }

    /**
     * Terminal collector for run(): each emitted ChecklistData is turned into sections and posted
     * with a null error.
     */
    private inner class RunResultCollector : FlowCollector<ChecklistData> {


        override suspend fun emit(value: ChecklistData) {
            handleResult(value)
        }


        suspend fun handleResult(b: ChecklistData) {
            val x = Triple(b.items, b.completedList, b.exploreList)
            val remaining = buildRemainingSections(x)
            val completed = buildCompletedSections(x)
            // Both builders drop groups without buildable items, so an explore list with no
            // groups, or whose references are all unknown ids, ends here as an Item error instead
            // of an empty model.
            if (remaining.isEmpty() && completed.isEmpty()) {
                postErrorResult(b.ui, ChecklistError(ChecklistSource.Item, WeldeRelException("no items in explore or completed list")))
            } else {
                checklist.postValue(Pair(ChecklistModel(b.ui, remaining, completed), null))
            }
        }
    }

    /**
     * The CTA's own analytics are converted to dynamic and then CTA form and passed alongside it;
     * a null CtaDTO still reaches toCta, with analytics built from null.
     */
    private fun buildCta(ctasDto: CtaDTO?) = ctasDto.toCta(ctasDto?.analytics.toDynamicAnalytics().toCtaAnalytics())

    /**
     * Resolves an explore reference against the items map by id; a null id or an id absent from
     * the map yields null, and callers drop such entries through ?.also, so unknown references
     * never appear in a group.
     */
    private fun buildItem(itemRef: ItemRefDto, itemsDto: ItemsDto): ChecklistItem? {
        val entityId = itemRef.id
        if (entityId == null) {
            IllegalStateException(repo.sampleId)
            return null
        }
        return when (val itemDto = itemsDto.items[entityId]) {
            null -> {
                IllegalStateException(repo.sampleId)
                null
            }
            else -> {
                // Text, CTA and media fields are converted from their DTO forms; media conversion
                // is the only one given the Context.
                ChecklistItem(
                    id = entityId,
                    statusInfo = itemDto.statusInfo.toText(),
                    checkboxAnalytics = itemDto.checkboxAnalytics.toDynamicAnalytics(),
                    isActive = itemDto.isActive,
                    body = itemDto.body.toText(),
                    cta = buildCta(itemDto.cta),
                    moduleCta = itemDto.moduleCta.toCta(itemDto.moduleCta?.analytics.toDynamicAnalytics().toCtaAnalytics()),
                    media = itemDto.media.toImageDefinition(context),
                    subtitle = itemDto.subtitle.toText(),
                    title = itemDto.title.toText(),
                    analyticsListValue = itemDto.analyticsListValue,
                    entityType = itemDto.entityType
                )
            }
        }
    }


    /**
     * Keeps the explore list's group order and each group's reference order, so completed items
     * appear in explore order, not completion order. A group can appear here and in the remaining
     * sections too: refs a, b, c with only a completed give a completed group [a] and a remaining
     * group [b, c].
     */
    private fun buildCompletedSections(b: Triple<ItemsDto, CompletedItemsDto, ExploreListDto>): List<ChecklistGroup> {
        val (items, completed, exploreList) = b
        val list = mutableListOf<ChecklistGroup>()
        exploreList.groups.forEach { group ->
            val itemsIn = group.groupItems
            val sectionItems = collectCompletedItems(itemsIn, items, completed)
            if (sectionItems.isNotEmpty()) {
                ChecklistGroup(
                    id = group.id,
                    name = group.name,
                    analytics = group.analytics.toDynamicAnalytics(),
                    items = sectionItems
                ).also { it.also(list::add) }
            }
        }
        return list
    }

    /**
     * Uses the complement of the completed test; groups whose items are all completed or
     * unresolvable are left out.
     */
    private fun buildRemainingSections(b: Triple<ItemsDto, CompletedItemsDto, ExploreListDto>): List<ChecklistGroup> {
        val (items, completed, exploreList) = b
        val list = mutableListOf<ChecklistGroup>()
        exploreList.groups.forEach { group ->
            val itemsIn = group.groupItems
            val sectionItems = collectRemainingItems(itemsIn, items, completed)
            if (sectionItems.size > 0) {
                ChecklistGroup(
                    id = group.id,
                    name = group.name,
                    analytics = group.analytics.toDynamicAnalytics(),
                    items = sectionItems
                ).also { it.also(list::add) }
            }
        }
        return list
    }

    /**
     * Matches by id alone and scans the whole completed list for every reference, so the cost
     * grows with references times completed entries; the stored timestamp plays no part.
     */
    private fun isItemCompleted(
        exploreItemDto: ItemRefDto,
        completedItemsDto: CompletedItemsDto
    ) = completedItemsDto.groupItems.any { completedItemRefDto -> completedItemRefDto.id == exploreItemDto.id }

    private fun collectCompletedItems(
        exploreItemRefs: List<ItemRefDto>,
        itemsDto: ItemsDto,
        completedItemsDto: CompletedItemsDto
    ): List<ChecklistItem> {
        val mutableList = mutableListOf<ChecklistItem>()
        for (exploreItem in exploreItemRefs) {
            if (isItemCompleted(exploreItem, completedItemsDto)) {
                buildItem(exploreItem, itemsDto)?.also(mutableList::add)
            }
        }
        return mutableList
    }

    private fun collectRemainingItems(
        exploreItemRefs: List<ItemRefDto>,
        itemsDto: ItemsDto,
        completedItemsDto: CompletedItemsDto
    ): List<ChecklistItem> {
        val mutableList = mutableListOf<ChecklistItem>()
        for (exploreItem in exploreItemRefs) {
            if (isItemCompleted(exploreItem, completedItemsDto)) continue
            buildItem(exploreItem, itemsDto)?.also(mutableList::add)
        }
        return mutableList
    }
    //#endregion

    suspend fun addCompletedItem(id: String): Boolean {
        var result = false
        // first() takes the current completed-items result and stops collecting, so the edit works
        // on a snapshot.
        val completedResult = repo.observeCompletedItems().first()
        when (completedResult.exceptionOrNull()) {
            null -> {
                val completedItemsDto = completedResult.getOrNull() as CompletedItemsDto
                // The list is changed in place, and that same DTO object is the one passed to
                // saveCompletedItems.
                val groupItems = completedItemsDto.groupItems as MutableList<ItemRefDto>
                // The new reference carries the current time in epoch milliseconds.
                val itemRefDto = ItemRefDto(id, System.currentTimeMillis())
                // A duplicate id leaves the list and store untouched and returns false; a failed
                // read also returns false.
                when (groupItems.find { it.id == itemRefDto.id }) {
                    null -> {
                        groupItems.add(itemRefDto)
                        result = repo.saveCompletedItems(completedItemsDto)
                    }
                    else -> {
                        IllegalStateException(repo.sampleId)
                    }
                }

            }
        }
        return result
    }

    suspend fun removeCompletedItem(id: String): Boolean {
        var result = false
        val completedResult = repo.observeCompletedItems().first()
        when (completedResult.exceptionOrNull()) {
            null -> {
                val completedItemsDto = completedResult.getOrNull() as CompletedItemsDto
                val groupItems = completedItemsDto.groupItems as MutableList<ItemRefDto>
                // removeIf drops every entry with that id, including duplicates; the save runs
                // only when at least one entry was removed, otherwise false is returned.
                if (groupItems.removeIf { itemDto ->
                        itemDto.id == id
                    }) {
                    result = repo.saveCompletedItems(completedItemsDto)
                } else {
                    IllegalStateException(repo.sampleId)
                }
            }
        }
        return result
    }

    /**
     * Must run before init() or run() can get past the semaphore, since only this listener
     * releases it.
     */
    fun registerWeldeRelListener() {
        weldeRelManager.addListener(weldeRelListener)
    }

    fun release() {
        // Detaches the listener; init() also removes it once the database has become available.
        weldeRelManager.removeListener(weldeRelListener)
    }

    suspend fun init(): Boolean {
        return withContext(backgroundDispatcher) {
            // wait until the database becomes available, then hand the permit on to run()
            databaseAvailable.acquire()
            databaseAvailable.release()
            // After the wait the listener has done its job: the single release has happened and
            // initDone blocks any other.
            weldeRelManager.removeListener(weldeRelListener)
        }
    }

    suspend fun run(): Int {
        return withContext(backgroundDispatcher) {
            // Takes the permit init() handed back, or waits for onAvailable if init() was not
            // called, and keeps it for the whole collection.
            databaseAvailable.acquire()
            // collect suspends for as long as the combined flow stays open; an upstream exception
            // reaches the empty handler, which ends collection without rethrowing.
            buildChecklistFlow().catch {
            }.collect(RunResultCollector())

            // Reached when the flow completes or after an upstream exception has been caught.
            logDebug("CHECKLIST_DEBUG: end of run()")
        }
    }

}
