/*
 * Keeps a locally stored copy of the available regions. syncRegions fetches them through the use
 * case and, on success, writes them via createOrReplaceStoredRegions. Reads go through dataAccess
 * and the mapper back to DTOs. getRegionsAtLevel filters that stored copy instead of making a
 * request, and isCacheExpired lets callers decide when to run syncRegions again.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.region_resource.GetAvailableRegionsUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import javax.inject.Inject

@Instrumented
class AvailableRegionsManagerImpl @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val getAvailableRegionsUseCase: GetAvailableRegionsUseCase,
    private val dataAccess: DataAccess<AvailableRegionsData, Unit>,
    private val mapper: AvailableRegionsDataMapper
) : AvailableRegionsManager {

    override fun createOrReplaceStoredRegions(availableRegions: AvailableRegionsDTO) {
        val data: AvailableRegionsData = mapper.mapToData(availableRegions)
        dataAccess.create(data)
    }

    /**
     * Returns null when nothing is stored; otherwise returns the whole stored set mapped back to a
     * DTO.
     */
    override suspend fun getAllRegions(): AvailableRegionsDTO? {
        return dataAccess.read()?.let { data -> mapper.mapFrom(data) }
    }

    override suspend fun getRegionsAtLevel(regionLevel: RegionLevelDTO): AvailableRegionsDTO? {
        // Filters the stored copy in memory and keeps the original regionsTimestamp. It returns
        // null when nothing is stored, but returns a DTO with an empty list when regions exist and
        // none match the level.
        return getAllRegions()?.let { availableRegionsDTO ->
            val availableRegions =
                availableRegionsDTO.availableRegions.filter { region -> region.regionLevel == regionLevel }
            AvailableRegionsDTO(
                regionsTimestamp = availableRegionsDTO.regionsTimestamp,
                availableRegions = availableRegions
            )
        }
    }

    /**
     * Reports expired when nothing is stored or the stored list is empty, so a missing or empty
     * cache forces a sync. Otherwise expiry depends on dateTimeHelper's check of the stored
     * service timestamp.
     */
    override suspend fun isCacheExpired(): Boolean {
        return when(val data = dataAccess.read()) {
            null -> true // should force a sync
            else -> {
                val timestamp = data.serviceTimeStamp
                when {
                    data.availableRegionsData.isEmpty() -> true // should force a sync
                    // ensure we've sync'ed recently
                    !dateTimeHelper.isOverTimeLimit(timestamp) -> false // cache is still valid
                    else -> true
                }
            }
        }
    }

    override fun removeAllStoredRegions() {
        dataAccess.delete()
    }

    override suspend fun syncRegions(parentRegionId: String?, regionLevel: RegionLevelDTO?) {
        // Either argument may be null, and both are passed through unchanged as request
        // parameters.
        val requestParams = AvailableRegionsRequestParams(regionLevel, parentRegionId)
        when (val result: Result<AvailableRegionsDTO, Exception> = getAvailableRegionsUseCase(requestParams)) {
            is Result.Success -> {
                LogInstrumentation.d("DLEventLogger", "Synced Regions: ${result.data}")
                createOrReplaceStoredRegions(result.data)
            }
            is Result.Error -> {
                // On failure the previously stored regions are left untouched, so callers keep
                // reading the older data rather than none.
                LogInstrumentation.d("DLEventLogger", "Failed to sync regions", result.error)
            }
        }
    }

    /**
     * Maps the same way as createOrReplaceStoredRegions but writes through dataAccess.update
     * instead of create.
     */
    override fun updateStoredRegions(availableRegions: AvailableRegionsDTO) {
        val data: AvailableRegionsData = mapper.mapToData(availableRegions)
        dataAccess.update(data)
    }

}
