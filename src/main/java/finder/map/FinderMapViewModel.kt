/*
 * Holds the finder map screen's shared state as LiveData holders and plain properties, all taken
 * through the constructor with defaults so callers can supply their own. MediatorLiveData fields
 * let other code attach sources that drive them. Several holders start with a value: a filter
 * count of 0, guestOnProperty false, the bottom sheet hidden, the list loader off and mapType
 * "FinderMap". Plain var properties such as categories, currentFilterState, selectedClusterItem
 * and nearbyMapItems are not observable, so changing them notifies no observer. The header is
 * readable by anyone but can be written only through setHeaderModel.
 */
package finder.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.facility.list.FacilityFilter
import app.glue.GeoBounds
import app.glue.GeoPoint
import app.livedata.SingleLiveEvent as EventLiveData
import app.selection2.MapPinItem
import app.viewmodel.GenericFacilityTypeUIModel
import backend.BackendType
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.ImmutableMultimap

/**
 * Each default argument is evaluated once per construction, so separate instances never share a
 * holder unless the caller passes the same one in.
 */
class FinderMapViewModel(
    val refreshCategoriesTrigger: MutableLiveData<Unit> = MutableLiveData(),
    val refreshDataTrigger: MediatorLiveData<Unit> = MediatorLiveData(),
    val headerUpdated: MutableLiveData<Unit> = MutableLiveData(),
    val selectedCategoryIdWithFilter: MediatorLiveData<Pair<CategoryItem, FacilityFilter>> = MediatorLiveData(),
    val currentCategory: MediatorLiveData<CategoryItem> = MediatorLiveData(),
    var categories: List<CategoryItem> = emptyList(),
    var facilityTypeList: List<GenericFacilityTypeUIModel> = emptyList(),
    val showCategorySelector: MutableLiveData<Boolean> = MutableLiveData(),
    var currentFilterState: FilterState? = null,

    val facilityFilter: MediatorLiveData<FacilityFilter> = MediatorLiveData(),
    val filterCountUpdate: MediatorLiveData<Int> = MediatorLiveData<Int>().also { it.value = 0 },
    val guestOnProperty: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = false },

    //data
    val listData: MediatorLiveData<MapListData> = MediatorLiveData(),
    val mapData: MediatorLiveData<List<MapPinModel>> = MediatorLiveData(),
    val groupedMapItems: MediatorLiveData<ImmutableMultimap<GeoPoint, MapPinModel>> = MediatorLiveData(),
    val bottomSheetState: MutableLiveData<Int> = MutableLiveData<Int>().also { it.value = BottomSheetBehavior.STATE_HIDDEN },
    val bottomSheetSlide: MutableLiveData<Float> = MutableLiveData<Float>(),
    val scrollToTop: EventLiveData<Void> = EventLiveData(),
    val selectedListItem: EventLiveData<MapPinItemBubble> = EventLiveData(),

    val showListLoader: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = false },

    //map helpers
    val boundsData: MediatorLiveData<Pair<List<GeoPoint>, Boolean>> = MediatorLiveData(),
    val filterLocationsBounds: MediatorLiveData<List<GeoBounds>> = MediatorLiveData(),
    var selectedClusterItem: MapPinItem<MapPinModel>? = null,
    var nearbyMapItems: List<MapPinModel>? = null,

    val clusterData: MutableLiveData<List<MapPinModel>> = MutableLiveData<List<MapPinModel>>(),
    val ixriMexDialogData: MutableLiveData<List<MapPinModel>> = MutableLiveData(),
    val timeTravelNeeded: MediatorLiveData<List<MapPinModel>> = MediatorLiveData(),

    val showListToggle: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = false },
    val loadingState: MutableLiveData<LoadingState> = MutableLiveData<LoadingState>().also { it.value = LoadingState() },
    val infoWindowSelected: EventLiveData<MapPinModel> = EventLiveData(),
    var isTrackedAnalyticsState: Boolean = false,
    var cleanMapPinCacheBeforeUpdate: Boolean = false,
    val mapBubbleCTAStyle: MutableLiveData<BackendType> = MutableLiveData(),
    val mapType: MediatorLiveData<String> = MediatorLiveData<String>().also { it.value = "FinderMap" }
) {
    // Private mutable backing field, so outside code sees only the read-only LiveData in header.
    private val _header = MutableLiveData<HeaderModel>()
    val header: LiveData<HeaderModel>
        get() = _header

    // Assigning value is the LiveData setValue path, which must run on the main thread; background
    // callers would need postValue instead.
    fun setHeaderModel(value: HeaderModel){
        _header.value=value
    }
}
