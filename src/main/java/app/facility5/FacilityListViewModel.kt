/*
 * Base contract for facility list screens. Subclasses supply the loader, offline, selection,
 * navigation and category streams, while wait times and schedule data live here. Each of those two
 * holders is exposed publicly as read-only LiveData. Subclasses reach the same instance in its
 * mutable type through a second getter.
 */
package app.facility5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.facility.model.CategoryListItem
import app.facility.data2.CharacterFinder
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.map4.VisibilityState

open abstract class FacilityListViewModel : ViewModel() {

    /**
     * MediatorLiveData so subclasses can attach wait-time sources through mutableWaitTimes.
     */
    private val _waitTimes = MediatorLiveData<WaitTimeIndex?>()

    val waitTimes: LiveData<WaitTimeIndex?>
        get() = _waitTimes

    protected val mutableWaitTimes: MediatorLiveData<WaitTimeIndex?>
        get() = _waitTimes

    private val _scheduleData = MutableLiveData<ScheduleIndex?>()

    val scheduleData: LiveData<ScheduleIndex?>
        get() = _scheduleData

    protected val mutableScheduleData: MutableLiveData<ScheduleIndex?>
        get() = _scheduleData

    /**
     * Each read builds a new empty LiveData, so observers must keep the instance they first got.
     */
    open val bannerOptions: LiveData<CharacterFinder?>
        get() = MutableLiveData()

    abstract val showLoader: LiveData<Boolean>

    abstract val displayOffline: LiveData<ListError?>

    abstract fun onItemSelected(item: FacilityItem, index: Int)

    abstract val renlaTixAvailable: Boolean?

    abstract val facilitySelected: LiveData<Pair<FacilityItem, FacilityFilter>?>

    abstract val navigationEvents: LiveData<Void?>

    abstract val selectedCategory: CategoryListItem?

    abstract val categoryList: LiveData<CategoryListItem?>
    abstract val facilitiesFound: LiveData<List<FacilityItem>?>
    open val viewMode: VisibilityState
        get() = VisibilityState.SHOWN
}
