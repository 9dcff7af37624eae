/*
 * Converts stored client configuration data into the repository's DTO form. map builds the
 * top-level DTO and hands each nested part to a private helper. Threshold entries are converted
 * one by one, and each one's accuracy, precision and policies pass through exhaustive when
 * expressions that pair enum values by name. The mapper holds no state and takes no dependencies,
 * so one injected instance can be reused for any number of calls. Two nullable inputs get
 * defaults: a missing out-of-region precision becomes LOW, and a missing policy list becomes an
 * empty list.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigAccuracyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDeviceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigQueueDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyPrecisionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.SourceData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigAccuracyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigDeviceData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigMonitoringPolicyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigQueueData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigThresholdData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData

import javax.inject.Inject

class RemoteConfigDTOMapper @Inject constructor() :
    Mapper<ClientConfigData, ClientConfigDTO> {

    /**
     * Arguments are positional and must follow ClientConfigDTO's declared order: configurations,
     * device, enabled, id, queue, source.
     */
    override fun map(input: ClientConfigData) =
        ClientConfigDTO(
            getConfigurationsDTO(input),
            getClientConfigDeviceDTO(input),
            input.enabled,
            input.id,
            getClientConfigQueueDTO(input),
            getSourceDTO(input)
        )

    private fun getClientConfigDeviceDTO(clientConfig: ClientConfigData): ClientConfigDeviceDTO {
        // with exposes the device fields unqualified. They are all Strings, so reordering them
        // would still compile but would put values in the wrong fields.
        return with(clientConfig.device) {
            ClientConfigDeviceDTO(manufacturer, model, os, platform, version)
        }
    }

    private fun getClientConfigQueueDTO(clientConfig: ClientConfigData): ClientConfigQueueDTO {
        return with(clientConfig.queue) {
            // These four values are passed by position, so their order must match
            // ClientConfigQueueDTO's parameter list.
            ClientConfigQueueDTO(flushIntervalInSeconds, flushSize, maxAgeInSeconds, maxSize)
        }
    }

    private fun getConfigurationsDTO(clientConfig: ClientConfigData) =
        clientConfig.configurations.map {
            ClientConfigThresholdDTO(
                batteryLevelThreshold = it.batteryLevelThreshold,
                id = it.id,
                desiredAccuracy = getLocationAccuracy(it.desiredAccuracy),
                inRegionMonitoringPolicy = getMonitoringPolicy(it.inRegionMonitoringPolicy),
                onAppForegroundLocationCheckFrequencyInSeconds = it.onAppForegroundLocationCheckFrequencyInSeconds,
                outOfRegionMonitoringPolicy = getMonitoringPolicy(it.outOfRegionMonitoringPolicy),
                outOfRegionPrecision = getMonitoringPolicyPrecision(it.outOfRegionPrecision ?: ClientMonitoringPolicyPrecisionData.LOW),
                monitoringPolicies = getMonitoringPolicies(it)
            )
        }

    private fun getLocationAccuracy(accuracy: ClientConfigAccuracyData) =
        when (accuracy) {
            ClientConfigAccuracyData.HIGH_ACCURACY -> ClientConfigAccuracyDTO.HIGH_ACCURACY
            ClientConfigAccuracyData.NORMAL_ACCURACY -> ClientConfigAccuracyDTO.NORMAL_ACCURACY
            ClientConfigAccuracyData.LOW_ACCURACY -> ClientConfigAccuracyDTO.LOW_ACCURACY
        }

    private fun getMonitoringPolicies(clientConfigThreshold: ClientConfigThresholdData) =
        clientConfigThreshold.monitoringPolicies?.map { getMonitoringPolicy(it) } ?: emptyList()

    private fun getMonitoringPolicy(monitoringPolicyData: ClientConfigMonitoringPolicyData) =
        ClientMonitoringPolicyDTO(
            getMonitoringPolicyPrecision(monitoringPolicyData.policyPrecision),
            monitoringPolicyData.locationMovementMonitoringRadiusInMeters,
            monitoringPolicyData.locationPollingDistanceFilterInMeters,
            monitoringPolicyData.locationPollingFrequencyInSeconds
        )

    private fun getMonitoringPolicyPrecision(policyPrecision: ClientMonitoringPolicyPrecisionData) =
        when (policyPrecision) {
            ClientMonitoringPolicyPrecisionData.CUSTOM -> ClientMonitoringPolicyPrecisionDTO.CUSTOM
            ClientMonitoringPolicyPrecisionData.HIGH -> ClientMonitoringPolicyPrecisionDTO.HIGH
            ClientMonitoringPolicyPrecisionData.MEDIUM -> ClientMonitoringPolicyPrecisionDTO.MEDIUM
            ClientMonitoringPolicyPrecisionData.LOW -> ClientMonitoringPolicyPrecisionDTO.LOW
            ClientMonitoringPolicyPrecisionData.NONE -> ClientMonitoringPolicyPrecisionDTO.NONE
        }

    private fun getSourceDTO(clientConfig: ClientConfigData) =
        when (clientConfig.source) {
            SourceData.DLR_PARK_APP -> SourceDTO.DLR_PARK_APP
            SourceData.WDW_PARK_APP -> SourceDTO.WDW_PARK_APP
            SourceData.HKDL_PARK_APP -> SourceDTO.HKDL_PARK_APP
            SourceData.ROVER -> SourceDTO.ROVER
            SourceData.PLAY_APP -> SourceDTO.PLAY_APP
            SourceData.LRR -> SourceDTO.LRR
            SourceData.CAST_APP -> SourceDTO.CAST_APP
            SourceData.OPSHEET -> SourceDTO.OPSHEET
        }
}
