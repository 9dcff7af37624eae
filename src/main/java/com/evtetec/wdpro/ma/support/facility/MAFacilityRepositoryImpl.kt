/*
 * Wraps FacilityRepository lookups as Result-wrapped MAFacility values. Each public method fetches
 * facilities, converts them with the injected transformer, and runs inside safeExecute, so errors
 * are reported to CrashHelper and returned as Failure instead of thrown. The lookup by id alone
 * builds two typed ids and queries them concurrently on the IO dispatcher. The theme-park lookup
 * reuses findWithIdSuspend and turns whichever facility kind comes back into a park.
 */
package com.evtetec.wdpro.ma.support.facility

import android.annotation.SuppressLint
import app.facility.data.FacilityRepository
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.facility.model.MAFacility
import com.evtetec.wdpro.ma.support.facility.transformer.FacilityToMAFacilityTransformer
import g40.a_2
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

@SuppressLint("VisibleForTests")
internal class MAFacilityRepositoryImpl @Inject constructor(
    internal val facilityRepository: FacilityRepository,
    private val facilityTransformer: FacilityToMAFacilityTransformer,
    private val crashHelper: CrashHelper
) : MAFacilityRepository {

    /**
     * These values are added after the entityType= suffix to build the two candidate ids.
     */
    companion object {
        private const val ENTERTAINMENT = "Entertainment"
        private const val ATTRACTION = "Attraction"
    }

    @a_2
    override fun findWithId(id: String): Result<MAFacility> {
        // This method does not suspend, so the lookup and the transform run on the caller's
        // thread.
        return safeExecute {
            val facility = facilityRepository.findWithId(id)
            facilityTransformer(facility)
        }
    }

    /**
     * Looks the id up as both an attraction and an entertainment in parallel.
     * The attraction is returned when both match.
     */
    override suspend fun findWithIdAndNoEntityType(id: String): Result<MAFacility> {
        // For example, id "123" gives "123;entityType=Attraction" and
        // "123;entityType=Entertainment".
        val idBase = "$id;entityType="
        return safeExecute {
            withContext(Dispatchers.IO) {
                val tryWithAttraction = async { facilityRepository.findWithId("$idBase$ATTRACTION") }
                val tryWithEntertainment = async { facilityRepository.findWithId("$idBase$ENTERTAINMENT") }
                // Both lookups start before either is awaited, so they overlap. An exception from
                // either leaves withContext and becomes a Failure in safeExecute.
                val attraction = tryWithAttraction.await()
                val entertainment = tryWithEntertainment.await()
                when {
                    attraction != null -> facilityTransformer(attraction)
                    entertainment != null -> facilityTransformer(entertainment)
                    else -> throw IllegalArgumentException("No facility found with id $idBase$ATTRACTION or $idBase$ENTERTAINMENT")
                }
            }
        }
    }

    override suspend fun findWithIdListSuspend(ids: List<String>): Result<List<MAFacility>> {
        return safeExecute {
            // Each facility is converted on its own. An item whose transform throws is recorded
            // and dropped, so the list can be shorter than ids. Only a failure of
            // getFacilitiesByIds turns the whole call into a Failure.
            facilityRepository.getFacilitiesByIds(ids).mapNotNull {
                try {
                    facilityTransformer(it)
                } catch (e: Exception) {
                    crashHelper.recordHandledException(e)
                    null
                }
            }
        }
    }

    override suspend fun findWithIdSuspend(id: String): Result<MAFacility> {
        // There is no dispatcher switch here, so the work runs on the caller's dispatcher.
        return safeExecute {
            val facility = facilityRepository.findWithId(id)
            facilityTransformer(facility)
        }
    }

    override suspend fun getMAThemeParkFromFacilityId(id: String): Result<MAFacility.MAThemePark> =
        when(val facilityResult = findWithIdSuspend(id)) {
        is Result.Success -> Result.Success(
             facilityResult.data.let {
                // Attractions and entertainments build the park from parkId. oneSourceId is the
                // text before the first ";", so "abc;x" gives "abc", and a parkId with no ";" is
                // kept whole. A point of interest supplies its own fields.
                when (it) {
                    is MAFacility.MAAttraction -> MAFacility.MAThemePark(
                        dbId = it.parkId,
                        name = it.parkName,
                        oneSourceId = it.parkId.split(";").firstOrNull().orEmpty()
                    )
                    is MAFacility.MAEntertainment -> MAFacility.MAThemePark(
                        dbId = it.parkId,
                        name = it.parkName,
                        oneSourceId = it.parkId.split(";").firstOrNull().orEmpty()
                    )
                    is MAFacility.MAPointOfInterest -> MAFacility.MAThemePark(
                        dbId = it.dbId,
                        name = it.name,
                        oneSourceId = it.oneSourceId
                    )
                    is MAFacility.MAThemePark -> it
                }
            }
        )
        is Result.Failure -> facilityResult
    }

    /**
     * Inline, so the suspend callers can run withContext inside the block. Any Exception other
     * than cancellation is recorded and returned as Failure rather than thrown; cancellation is
     * rethrown so it reaches the caller's coroutine.
     */
    private inline fun <T> safeExecute(block: () -> T): Result<T> {
        return try {
            val result = block()
            Result.Success(result)
        } catch (e: CancellationException) {
            // This catch must come before the general Exception catch. CancellationException is a
            // subclass of Exception, so otherwise cancellation would be recorded and returned as a
            // Failure.
            throw e
        } catch (e: Exception) {
            crashHelper.recordHandledException(e)
            Result.Failure(e)
        }
    }

}
