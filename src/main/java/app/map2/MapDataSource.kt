package app.map2

import androidx.lifecycle.j0_2
import androidx.lifecycle.o0_2
import app.facility.list.FacilityFilter
import app.glue.GeoBounds
import backend.BackendType
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import finder.map.CategoryItem
import finder.map.MapDataResult
import finder.map.MapPinModel

/**
 * Only loadCategoryDetail must be implemented. Every other member has a default: a new o0_2, a
 * no-op applyFilters, BackendType.LEGACY, list enabled and directions disabled.
 */
interface MapDataSource {

    fun loadLocations(locationIds: List<String>): j0_2<List<GeoBounds>> = o0_2()

    fun loadCategoryDetail(categoryItem: CategoryItem, facilityFilter: FacilityFilter?): j0_2<MapDataResult>

    fun applyFilters(locationIds: List<String>, filterNameList: List<String>, filterIdList: List<String>) {
    }

    fun getCategories(): j0_2<List<CategoryItem>> = o0_2()

    fun isFilterApplied(): Boolean = false

    fun getFinderFilters(categoryItem: CategoryItem): j0_2<FilterState> = o0_2()

    fun getMapMode(): BackendType = BackendType.LEGACY

    fun observePinFetchState(mapPinModel: MapPinModel): j0_2<PinFetchState> = o0_2()

    fun isListEnabled(): Boolean = true

    fun isDirectionsEnabled(): Boolean = false
}
