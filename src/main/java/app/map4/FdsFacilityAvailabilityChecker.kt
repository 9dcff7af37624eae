package app.map4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.evtetec.wdpro.ma.das.api.DasApi
import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentType
import com.evtetec.wdpro.ma.das.api.model.response.DasAvailabilityResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

/**
 * This class provides a LiveData object that gets the fds availability
 */
class FdsFacilityAvailabilityChecker @Inject constructor(
    private val dasApi: DasApi,
    @Named("ioDispatcher")
    dispatcher: CoroutineDispatcher,
) {
    private val facilityIdLiveData = MutableLiveData<FdsFacilityAvailabilityCheckData>()
    /**
     * Each new request starts a fresh block on the dispatcher, and switchMap drops the previous
     * one, so only the latest request's result is emitted. The block runs only while the result is
     * observed.
     */
    private val fdsAvailability = facilityIdLiveData.switchMap { (facilityId, parkId) ->
        liveData(dispatcher) {
            emit(dasApi.getFacilities(facilityId, DasContentType.FACILITY_DETAILS, parkId))
        }
    }

    /**
     * Destructured positionally in switchMap, so the property order must stay facilityId, parkId.
     */
    data class FdsFacilityAvailabilityCheckData(val facilityId: String, val parkId: String?)

    /**
     * @param facilityId the facility id for which you'd like to check the availability from FDS
     * @param parkId a nullable park id. optional
     * @return a LiveData object emitting the DasResult<DasAvailabilityResponse, DasError> of the lookup
     */
    fun checkAvailability(facilityId: String, parkId: String?): LiveData<DasResult<DasAvailabilityResponse, DasError>> {
        /**
         * setValue must be called on the main thread. Every call returns the same LiveData, so all
         * callers see the latest request's result.
         */
        facilityIdLiveData.setValue(FdsFacilityAvailabilityCheckData(facilityId, parkId))
        return fdsAvailability
    }
}
