/*
 * Loads the category list on the IO dispatcher, caches the raw items and emits UI copies of them.
 * findCategoryItem maps a UI item back to its cached source by id, so it relies on fetchCategories
 * having run first.
 */
package facility.fetchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.facility.FacilityDataService
import com.evtetec.wdpro.facility.model.CategoryListItem
import finder.map.CategoryItem
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class FinderCategoryFetcher @Inject constructor(
    val facilityManager: FacilityDataService,
    @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher
) {

    companion object

    /**
     * This cache is replaced on each fetch and stays empty until one has run.
     */
    private var categoriesList = listOf<CategoryListItem>()

    fun fetchCategories(): LiveData<List<CategoryItem>> = liveData(context = backgroundDispatcher) {
        categoriesList = facilityManager.categoryItems.get()
        emit(categoriesList.map { it.toCategoryItem() })
    }

    fun findCategoryItem(categoryItem: CategoryItem): CategoryListItem {
        // first throws NoSuchElementException if no cached item has this id, which includes every
        // call made before any fetch.
        return categoriesList.first { it.id == categoryItem.id }
    }

    /**
     * A null clientPopulated becomes an empty string rather than null.
     */
    private fun CategoryListItem.toCategoryItem(): CategoryItem =
        CategoryItem(id = id, name = name, icon = icon, clientPopulated = clientPopulated?.id.orEmpty(),
            isDefault = isDefaultCategory, isDefaultDashboardCategory = isDefaultDashboardCategory)
}
