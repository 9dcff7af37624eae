/*
 * Contract for map data providers; every method except loadCategoryDetail has a default, so an
 * implementation only has to supply category details.
 */
package app.map2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.facility.list.FacilityFilter
import app.glue.GeoBounds
import backend.BackendType
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import finder.map.CategoryItem
import finder.map.MapDataResult
import finder.map.MapPinModel

interface MapDataSource {

    /**
     * These defaults return a new empty MutableLiveData that is never set, so observers of an
     * unoverridden method receive no value.
     */
    fun loadLocations(locationIds: List<String>): LiveData<List<GeoBounds>> = MutableLiveData()

    fun loadCategoryDetail(categoryItem: CategoryItem, facilityFilter: FacilityFilter?): LiveData<MapDataResult>

    fun applyFilters(locationIds: List<String>, filterNameList: List<String>, filterIdList: List<String>) {
    }

    fun getCategories(): LiveData<List<CategoryItem>> = MutableLiveData()

    fun isFilterApplied(): Boolean = false

    fun getFinderFilters(categoryItem: CategoryItem): LiveData<FilterState> = MutableLiveData()

    /**
     * The defaults are LEGACY mode, list shown, directions hidden and no filter applied.
     */
    fun getMapMode(): BackendType = BackendType.LEGACY

    fun observePinFetchState(mapPinModel: MapPinModel): LiveData<PinFetchState> = MutableLiveData()

    fun isListEnabled(): Boolean = true

    fun isDirectionsEnabled(): Boolean = false
}
