package facility.fetchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import app.facility.FacilityDataService
import app.facility.data2.WaitTimeIndex
import app.map4.WaitTimeLiveData

import kotlinx.coroutines.CoroutineDispatcher

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class WaitTimesFetcher @Inject constructor(
    private val facilityManager: FacilityDataService,
    @Named("ioDispatcher")
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * The block runs on the injected IO dispatcher, so the cached wait times are read off the main
     * thread. Observers then follow the LiveData it returns.
     */
    fun fetchWaitTimes(): LiveData<WaitTimeIndex> = liveData(backgroundDispatcher) {
        val waitTimesDataLiveData: WaitTimeLiveData = facilityManager.cachedCategories
        emitSource(waitTimesDataLiveData)
    }
}
