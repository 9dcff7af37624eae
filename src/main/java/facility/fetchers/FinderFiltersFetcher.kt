/*
 * Gives the filter state for a chosen category as a LiveData that emits a single value. The
 * service result is read with get() inside a block run on the IO dispatcher.
 */
package facility.fetchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.facility.FacilityDataService
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class FinderFiltersFetcher @Inject constructor(
    val facilityManager: FacilityDataService,
    @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * Each call builds a new LiveData, and nothing is cached between calls.
     */
    fun fetchFilters(selectedCategoryItem: CategoryListItem): LiveData<FilterState> =
        liveData(context = backgroundDispatcher) {
            emit(
                facilityManager.getBeldeLinDetails(
                    selectedCategoryItem
                ).get()
            )
        }
}
