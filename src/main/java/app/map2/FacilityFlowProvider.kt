/*
 * Turns a category into a flow of its facilities, filtered per request, and keeps the last built
 * result to answer a repeat request for the same category at once. getFacilities cancels any
 * earlier fetch and sends the cached result, filtered, if its category id matches. It then
 * launches a collection on its own scope that loads the category, fetches its facilities through
 * loadFacilities, builds and caches a CategoryFacilities, and sends each new result filtered. The
 * last loaded category, its list and map facilities, and the cached result sit in mutable fields
 * shared by all calls.
 */
package app.map2

import app.facility.FacilityDataManager
import app.facility.FacilityTypeResolver
import app.facility.data.CategorySource
import app.facility.data.FacilityRepository
import app.facility.fetchFacilitiesSorted
import app.facility.list.CategoryFacilities
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.facility.pairWithTypes
import app.glue.CollectionUtils
import com.evtetec.wdpro.facility.model.Category
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.google.common.collect.FluentIterable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class FacilityFlowProvider @Inject constructor(
    private val facilityRepository: FacilityRepository,
    private val facilityTypeContainer: FacilityTypeResolver,
    private val facilityCategoryRepository: CategorySource,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Launches here belong to this scope rather than to the collector's, so each fetch lives until
     * awaitClose or a later call cancels it.
     */
    private val scope = CoroutineScope(dispatcher)

    /**
     * Gives null before any build or when the cached result belongs to another category id.
     */
    private fun findCachedFacilities(categoryListItem: CategoryListItem): CategoryFacilities? =
        if (categoryId == categoryListItem.id) {
            categoryFacilities
        } else {
            null
        }

    private var facilitiesForList: List<FacilityItem>? = null
    private var facilitiesForMap: List<FacilityItem>? = null
    private var categoryFacilities: CategoryFacilities? = null
    private var categoryId: String? = null
    private var loadedCategory: Category? = null
    private var fetchJob: Job? = null

    private fun buildCategoryFacilities(
        category: Category,
        categoryListItem: CategoryListItem
    ): CategoryFacilities {
        // Must run first, since the type fallback and the returned lists read the fields it sets.
        loadFacilities(category)
        // With no entity types on the category, the types are the distinct non-null types of the
        // list, then map, facilities; e.g. list types [A, B] and map types [B, C] give [A, B, C].
        val types = if (CollectionUtils.isNullOrEmpty(category.entityTypes)) {
            FluentIterable.from(facilitiesForList ?: emptyList())
                .append(facilitiesForMap ?: emptyList())
                .filter { it!!.type != null }
                .transform { it!!.type }
                .toSet().asList()
        } else {
            category.entityTypes
        }
        return CategoryFacilities(
            categoryListItem,
            types ?: emptyList(),
            facilitiesForList ?: emptyList(),
            facilitiesForMap ?: emptyList()
        )
    }

    private fun loadCategory(categoryId: String): Flow<Category> =
        facilityCategoryRepository.getCategory(categoryId).asFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun createCategoryFacilitiesFlow(categoryListItem: CategoryListItem): Flow<CategoryFacilities> {
        // flatMapLatest cancels a build still running for an earlier category emission when a new
        // one arrives.
        return loadCategory(categoryListItem.id).flatMapLatest { category ->
            flow {
                emit(buildCategoryFacilities(category, categoryListItem))
            }.onEach {
                // yield checks for cancellation, so a superseded build does not overwrite the
                // cache.
                yield()
                categoryId = categoryListItem.id
                categoryFacilities = it
            }
        }
    }

    private fun loadFacilities(category: Category) {
        // A category lacking list or map facilities leaves that field null, so this shortcut never
        // applies and it is fetched again on every call.
        if (category == loadedCategory && facilitiesForMap != null && facilitiesForList != null) {
            return
        }
        loadedCategory = category
        // Cleared so lists from the previous category never survive when the new one lacks that
        // source.
        facilitiesForList = null
        facilitiesForMap = null

        // Common facilities take precedence: list and map share one fetched list, and the separate
        // list and map sources are not read.
        if (!CollectionUtils.isNullOrEmpty(category.commonFacilities)) {
            facilitiesForList =
                facilityRepository.fetchFacilitiesSorted(category.commonFacilities)
                    .pairWithTypes(facilityTypeContainer)
            facilitiesForMap = facilitiesForList
            return
        }

        if (!CollectionUtils.isNullOrEmpty(category.listFacilities)) {
            facilityRepository.fetchFacilitiesSorted(category.listFacilities)
                .pairWithTypes(facilityTypeContainer).apply {
                    facilitiesForList = this
                }
        }

        if (!CollectionUtils.isNullOrEmpty(category.mapFacilities)) {
            facilityRepository.fetchFacilitiesSorted(category.mapFacilities)
                .pairWithTypes(facilityTypeContainer).apply {
                    facilitiesForMap = this
                }
        }
    }

    private fun applyFilter(
        categoryFacilities: CategoryFacilities,
        facilityFilter: FacilityFilter?,
    ): CategoryFacilities {
        // The filter runs on list and map separately, building a new result so the cached one is
        // left unfiltered for later calls.
        val list = FacilityDataManager.applyFacilityFilter(
            categoryFacilities.getFacilitiesForList(),
            facilityFilter
        )
        val map = FacilityDataManager.applyFacilityFilter(
            categoryFacilities.getFacilitiesForMap(),
            facilityFilter
        )
        return CategoryFacilities(
            categoryFacilities.getCategoryListItem(),
            categoryFacilities.getFacilityDataTypes(),
            list,
            map
        )
    }

    fun getFacilities(categoryListItem: CategoryListItem, facilityFilter: FacilityFilter?): Flow<CategoryFacilities> {
        return channelFlow {
            // Only one fetch runs across all callers; a new call cancels the previous caller's
            // fetch.
            fetchJob?.cancel()
            val cachedFacilities = findCachedFacilities(categoryListItem)
            if (cachedFacilities != null) {
                // The cached result goes out before the refetch, so the caller has data at once.
                send(applyFilter(cachedFacilities, facilityFilter))
            }
            val job = scope.launch {
                try {
                    createCategoryFacilitiesFlow(categoryListItem).collect {
                        // Skips a fresh result equal to the cached one already sent.
                        if (it != cachedFacilities) {
                            send(applyFilter(it, facilityFilter))
                        }
                    }
                } catch (ex: ClosedSendChannelException) {
                    // the collector has gone away; nothing left to deliver
                }
            }
            fetchJob = job
            // Keeps the flow open until the collector stops, then cancels the fetch.
            awaitClose { job.cancel() }
        }.flowOn(dispatcher)
    }
}
