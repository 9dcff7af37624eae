/*
 * Turns a selected facility into detail-map data and two follow-up streams for today's schedules
 * and wait times. setFacility feeds a private LiveData, and detailMapResult switch-maps it into a
 * facility-information fetch. For points of interest, that fetch runs after the ancestor chain has
 * loaded. todaySchedules and waitTimes each switch-map off detailMapResult, so every new result
 * restarts both. Nothing is fetched until setFacility has been called and the results are
 * observed.
 */
package app.facility5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.evtetec.wdpro.facility.model.Facility
import com.google.common.collect.ImmutableListMultimap
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import facility.fetchers.FacilityFetcher
import facility.fetchers.SchedulesFetcher
import facility.fetchers.WaitTimesFetcher
import app.facility.list.FacilityItem
import javax.inject.Inject
import app.facility.ui.FinderUtils

class FacilityDetailViewModel @Inject constructor(
    private val facilityFetcher: FacilityFetcher,
    private val waitTimesFetcher: WaitTimesFetcher,
    private val schedulesFetcher: SchedulesFetcher) : ViewModel() {

  private val facility = MutableLiveData<FacilityItem>()

  fun setFacility(facility: FacilityItem) {
    this.facility.value = facility
  }

  val detailMapResult: LiveData<DetailMapResult> =
      facility.switchMap { facility ->
        if (facility.type == Facility.FacilityDataType.POINT_OF_INTEREST) {
          // Ancestors load first; each ancestor emission re-fetches the facility information and
          // pairs both into one result.
          loadAncestors(facility).switchMap { poiAncestors ->
            facilityFetcher.fetchFacilityInformation(facility).switchMap { finderModel ->
              MutableLiveData(DetailMapResult(finderModel, poiAncestors))
            }
          }
        } else {
          facilityFetcher.fetchFacilityInformation(facility).switchMap { finderModel ->
            MutableLiveData<DetailMapResult>(DetailMapResult(finderModel))
          }
        }

      }

  /**
   * Looks up the ancestor item by id, then derives the ancestor map from the two-item list of
   * ancestor and this facility.
   */
  private fun loadAncestors(facility: FacilityItem): LiveData<ImmutableListMultimap<String, FacilityItem>> {
    val ancestorFacilityId = facility.ancestorFacility
    return facilityFetcher.fetchFinderItemByFacilityId(ancestorFacilityId).map { ancestor ->
      FinderUtils.getAncestorsOfPOIs(listOf(ancestor, facility))
    }
  }

  /**
   * When the result has no finder item, this falls back to a LiveData that never holds a value, so
   * observers receive nothing for that facility.
   */
  val todaySchedules: LiveData<ScheduleIndex> =
      detailMapResult.switchMap { detailMap ->
        (detailMap.melneTixModel?.finderItem?.let {
          schedulesFetcher.fetchTodaySchedules(it.displayId)
        } ?: MutableLiveData<ScheduleIndex>())
      }

  val waitTimes: LiveData<WaitTimeIndex> =
      detailMapResult.switchMap { detailMap ->
        (detailMap.melneTixModel?.finderItem?.let {
          // The finder item only gates this call; fetchWaitTimes takes no facility argument.
          waitTimesFetcher.fetchWaitTimes()
        } ?: MutableLiveData<WaitTimeIndex>())
      }

}
