/*
 * Converts remote configuration between the storage model (ClientConfigData and its nested types)
 * and the service model (ClientConfig and its nested types), in both directions. mapFrom reads
 * storage into the service model and mapToData does the reverse. Each copies scalar fields
 * directly and hands every nested object, list and enum to private helpers, with one overloaded
 * set of helpers for each direction. No state is kept. Two defaults make the directions differ: a
 * null out-of-region precision becomes LOW when read, and a null movement radius becomes -1 when
 * written, so a round trip may not give back the input.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.SourceData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigAccuracyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigDeviceData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigMonitoringPolicyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigQueueData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigThresholdData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigAccuracy
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigDevice
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigQueue
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigThreshold
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientMonitoringPolicy
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientMonitoringPolicyPrecision

/**
 * Holds no fields, so one instance can be shared and called from any thread without setup or
 * ordering between calls.
 */
class RemoteConfigDataMapper : DataMapper<ClientConfig, ClientConfigData> {

    /**
     * Copies enabled, id and expiryDateTime unchanged and builds the configurations, device, queue
     * and source through the storage-to-service helpers below.
     */
    override fun mapFrom(data: ClientConfigData): ClientConfig {
        return ClientConfig(
            configurations = getConfigurations(data),
            device = getClientConfigDevice(data),
            enabled = data.enabled,
            id = data.id,
            queue = getClientConfigQueue(data),
            source = getSource(data),
            expiryDateTime = data.expiryDateTime
        )
    }

    /**
     * Mirrors mapFrom field for field. Overload resolution by argument type picks the
     * service-to-storage helper for each nested value.
     */
    override fun mapToData(obj: ClientConfig): ClientConfigData {
        return ClientConfigData(
            configurations = getConfigurationsData(obj),
            device = getClientConfigDeviceData(obj),
            enabled = obj.enabled,
            id = obj.id,
            queue = getClientConfigQueueData(obj),
            source = getSourceData(obj),
            expiryDateTime = obj.expiryDateTime
        )
    }

    // --- For ClientConfigData -> ClientConfig

    private fun getConfigurations(clientConfigData: ClientConfigData)
            : List<ClientConfigThreshold> {

        // Keeps the order and count of thresholds, and an empty list maps to an empty list. A null
        // outOfRegionPrecision in storage is read as LOW, so a stored null and a stored LOW look
        // the same after mapping. A null monitoringPolicies list becomes an empty list through
        // getMonitoringPolicies.
        return clientConfigData.configurations.map { config ->
            ClientConfigThreshold(batteryLevelThreshold = config.batteryLevelThreshold,
                id = config.id,
                desiredAccuracy = getLocationAccuracy(config.desiredAccuracy),
                inRegionMonitoringPolicy = getMonitoringPolicy(config.inRegionMonitoringPolicy),
                onAppForegroundLocationCheckFrequencyInSeconds = config.onAppForegroundLocationCheckFrequencyInSeconds,
                outOfRegionMonitoringPolicy = getMonitoringPolicy(config.outOfRegionMonitoringPolicy),
                outOfRegionPrecision = getMonitoringPolicyPrecision(
                    config.outOfRegionPrecision
                        ?: ClientMonitoringPolicyPrecisionData.LOW
                ),
                monitoringPolicies = getMonitoringPolicies(config)
            )
        }
    }


    /**
     * The when has no else branch, so it must name every SourceData constant; adding a constant
     * stops compilation until a branch is added here and in getSourceData.
     */
    private fun getSource(clientConfigData: ClientConfigData): Source {
        return when (clientConfigData.source) {
            SourceData.WDW_PARK_APP -> Source.WDW_PARK_APP
            SourceData.ROVER -> Source.ROVER
            SourceData.PLAY_APP -> Source.PLAY_APP
            SourceData.LRR -> Source.LRR
            SourceData.CAST_APP -> Source.CAST_APP
            SourceData.OPSHEET -> Source.OPSHEET
            SourceData.DLR_PARK_APP -> Source.DLR_PARK_APP
            SourceData.HKDL_PARK_APP -> Source.HKDL_PARK_APP
        }
    }

    /**
     * run makes the stored queue the receiver, so the four unqualified names read its fields,
     * which are copied without any range check.
     */
    private fun getClientConfigQueue(clientConfigData: ClientConfigData): ClientConfigQueue {
        return clientConfigData.queue.run {
            ClientConfigQueue(
                flushIntervalInSeconds = flushIntervalInSeconds,
                flushSize = flushSize,
                maxAgeInSeconds = maxAgeInSeconds,
                maxSize = maxSize
            )
        }
    }

    /**
     * Copies the five device fields as they are, with the stored device as the receiver of run.
     */
    private fun getClientConfigDevice(clientConfigData: ClientConfigData): ClientConfigDevice {
        return clientConfigData.device.run {
            ClientConfigDevice(manufacturer = manufacturer,
                model = model,
                os = os,
                platform = platform,
                version = version)
        }
    }

    /**
     * Maps each of the three accuracy levels by name. Because there is no else branch, a new
     * constant has to be handled here and in the reverse overload.
     */
    private fun getLocationAccuracy(accuracy: ClientConfigAccuracyData): ClientConfigAccuracy {
        return when (accuracy) {
            ClientConfigAccuracyData.HIGH_ACCURACY -> ClientConfigAccuracy.HIGH_ACCURACY
            ClientConfigAccuracyData.NORMAL_ACCURACY -> ClientConfigAccuracy.NORMAL_ACCURACY
            ClientConfigAccuracyData.LOW_ACCURACY  -> ClientConfigAccuracy.LOW_ACCURACY
        }
    }

    /**
     * Maps the five precision levels by name. It is called for out-of-region precision, for the
     * in-region and out-of-region policies, and for every policy in monitoringPolicies.
     */
    private fun getMonitoringPolicyPrecision(policyPrecision: ClientMonitoringPolicyPrecisionData)
            : ClientMonitoringPolicyPrecision {

        return when (policyPrecision) {
            ClientMonitoringPolicyPrecisionData.CUSTOM -> ClientMonitoringPolicyPrecision.CUSTOM
            ClientMonitoringPolicyPrecisionData.HIGH -> ClientMonitoringPolicyPrecision.HIGH
            ClientMonitoringPolicyPrecisionData.MEDIUM -> ClientMonitoringPolicyPrecision.MEDIUM
            ClientMonitoringPolicyPrecisionData.LOW -> ClientMonitoringPolicyPrecision.LOW
            ClientMonitoringPolicyPrecisionData.NONE -> ClientMonitoringPolicyPrecision.NONE
        }
    }

    /**
     * Builds a single policy, such as the in-region or out-of-region one. The movement radius is
     * copied as stored, so a -1 written by the reverse overload comes back as -1 and not as null.
     */
    private fun getMonitoringPolicy(clientMonitoringPolicyData: ClientConfigMonitoringPolicyData)
            : ClientMonitoringPolicy {

        // Inside run, policyPrecision is the stored policy's own field. The argument's storage
        // type selects the storage-to-service precision overload.
        return clientMonitoringPolicyData.run {
            ClientMonitoringPolicy(policyPrecision = getMonitoringPolicyPrecision(policyPrecision),
                locationMovementMonitoringRadiusInMeters = locationMovementMonitoringRadiusInMeters,
                locationPollingDistanceFilterInMeters = locationPollingDistanceFilterInMeters,
                locationPollingFrequencyInSeconds = locationPollingFrequencyInSeconds)
        }
    }

    private fun getMonitoringPolicies(clientConfigThresholdData: ClientConfigThresholdData)
            : List<ClientMonitoringPolicy> {

        // Builds the same shape as getMonitoringPolicy for each listed policy and keeps list
        // order. When the stored list is null the result is an empty list, so this direction never
        // returns null for monitoringPolicies.
        return clientConfigThresholdData.monitoringPolicies?.map { policy ->
            ClientMonitoringPolicy(
                locationMovementMonitoringRadiusInMeters = policy.locationMovementMonitoringRadiusInMeters,
                locationPollingDistanceFilterInMeters = policy.locationPollingDistanceFilterInMeters,
                locationPollingFrequencyInSeconds = policy.locationPollingFrequencyInSeconds,
                policyPrecision = getMonitoringPolicyPrecision(policy.policyPrecision)
            )
        } ?: emptyList()
    }


    // --- For ClientConfig -> ClientConfigData

    private fun getConfigurationsData(clientConfig: ClientConfig)
            : List<ClientConfigThresholdData> {
        // Unlike the reading direction, outOfRegionPrecision is passed straight through with no
        // LOW default. The service-side value is given to a parameter that does not accept null.
        return clientConfig.configurations.map { config ->
            ClientConfigThresholdData(batteryLevelThreshold = config.batteryLevelThreshold,
                id = config.id,
                desiredAccuracy = getLocationAccuracy(config.desiredAccuracy),
                inRegionMonitoringPolicy = getMonitoringPolicy(config.inRegionMonitoringPolicy),
                onAppForegroundLocationCheckFrequencyInSeconds = config.onAppForegroundLocationCheckFrequencyInSeconds,
                outOfRegionMonitoringPolicy = getMonitoringPolicy(config.outOfRegionMonitoringPolicy),
                outOfRegionPrecision = getMonitoringPolicyPrecision(config.outOfRegionPrecision),
                monitoringPolicies = getMonitoringPolicies(config)
            )
        }
    }

    /**
     * Branch order differs from getSource but the cases are the same, and each Source constant
     * must appear because there is no else branch.
     */
    private fun getSourceData(clientConfig: ClientConfig): SourceData {
        return when (clientConfig.source) {
            Source.PLAY_APP -> SourceData.PLAY_APP
            Source.LRR -> SourceData.LRR
            Source.CAST_APP -> SourceData.CAST_APP
            Source.OPSHEET -> SourceData.OPSHEET
            Source.ROVER -> SourceData.ROVER
            Source.DLR_PARK_APP -> SourceData.DLR_PARK_APP
            Source.HKDL_PARK_APP -> SourceData.HKDL_PARK_APP
            Source.WDW_PARK_APP -> SourceData.WDW_PARK_APP
        }
    }

    /**
     * Copies the four queue settings unchanged from the service queue into the storage type.
     */
    private fun getClientConfigQueueData(clientConfig: ClientConfig): ClientConfigQueueData {
        return clientConfig.queue.run {
            ClientConfigQueueData(
                flushIntervalInSeconds = flushIntervalInSeconds,
                flushSize = flushSize,
                maxAgeInSeconds = maxAgeInSeconds,
                maxSize = maxSize
            )
        }
    }

    /**
     * Copies the five device fields unchanged, with the service device as the receiver of run.
     */
    private fun getClientConfigDeviceData(clientConfig: ClientConfig): ClientConfigDeviceData {
        return clientConfig.device.run {
            ClientConfigDeviceData(manufacturer = manufacturer,
                model = model,
                os = os,
                platform = platform,
                version = version)
        }
    }

    /**
     * Maps the three accuracy constants back by name, giving the inverse of the storage-to-service
     * overload.
     */
    private fun getLocationAccuracy(accuracy: ClientConfigAccuracy): ClientConfigAccuracyData {
        return when (accuracy) {
            ClientConfigAccuracy.HIGH_ACCURACY -> ClientConfigAccuracyData.HIGH_ACCURACY
            ClientConfigAccuracy.NORMAL_ACCURACY -> ClientConfigAccuracyData.NORMAL_ACCURACY
            ClientConfigAccuracy.LOW_ACCURACY -> ClientConfigAccuracyData.LOW_ACCURACY
        }
    }

    /**
     * The movement radius may be null in the service model but not in storage. Example: a policy
     * with radius null is stored with radius -1, while a radius of 50 is stored as 50.
     */
    private fun getMonitoringPolicy(clientMonitoringPolicy: ClientMonitoringPolicy)
            : ClientConfigMonitoringPolicyData {

        return clientMonitoringPolicy.run {
            ClientConfigMonitoringPolicyData(
                policyPrecision = getMonitoringPolicyPrecision(policyPrecision),
                locationMovementMonitoringRadiusInMeters = locationMovementMonitoringRadiusInMeters
                    ?: -1,
                locationPollingDistanceFilterInMeters = locationPollingDistanceFilterInMeters,
                locationPollingFrequencyInSeconds = locationPollingFrequencyInSeconds)
        }
    }

    /**
     * Applies the same null-to-minus-one radius rule to each listed policy. A null policy list is
     * written as an empty list, so a null and an empty list are stored the same way.
     */
    private fun getMonitoringPolicies(clientConfigThreshold: ClientConfigThreshold)
            : List<ClientConfigMonitoringPolicyData> {

        return clientConfigThreshold.monitoringPolicies?.map { policy ->
            ClientConfigMonitoringPolicyData(
                locationMovementMonitoringRadiusInMeters = policy.locationMovementMonitoringRadiusInMeters
                    ?: -1,
                locationPollingDistanceFilterInMeters = policy.locationPollingDistanceFilterInMeters,
                locationPollingFrequencyInSeconds = policy.locationPollingFrequencyInSeconds,
                policyPrecision = getMonitoringPolicyPrecision(policy.policyPrecision)
            )
        } ?: emptyList()
    }

    /**
     * Maps the five precision constants back by name, giving the inverse of the storage-to-service
     * overload. Overload resolution uses the argument's service type.
     */
    private fun getMonitoringPolicyPrecision(policyPrecision: ClientMonitoringPolicyPrecision)
            : ClientMonitoringPolicyPrecisionData {

        return when (policyPrecision) {
            ClientMonitoringPolicyPrecision.CUSTOM -> ClientMonitoringPolicyPrecisionData.CUSTOM
            ClientMonitoringPolicyPrecision.HIGH -> ClientMonitoringPolicyPrecisionData.HIGH
            ClientMonitoringPolicyPrecision.MEDIUM -> ClientMonitoringPolicyPrecisionData.MEDIUM
            ClientMonitoringPolicyPrecision.LOW -> ClientMonitoringPolicyPrecisionData.LOW
            ClientMonitoringPolicyPrecision.NONE -> ClientMonitoringPolicyPrecisionData.NONE
        }
    }
}
