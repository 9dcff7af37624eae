package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

/**
 * Enumeration for levels of precision set for a [ClientMonitoringPolicy].
 */
enum class ClientMonitoringPolicyPrecision {
    /**
     * Declaration order sets ordinal and compareTo, so reordering changes comparisons.
     */
    CUSTOM,
    HIGH,
    MEDIUM,
    LOW,
    NONE
}
