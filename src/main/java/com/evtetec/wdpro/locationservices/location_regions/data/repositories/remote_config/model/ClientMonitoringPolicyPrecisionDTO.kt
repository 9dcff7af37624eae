/*
 * Lists the five precision levels that a monitoring policy or threshold can name.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

enum class ClientMonitoringPolicyPrecisionDTO {
    CUSTOM,
    HIGH,
    MEDIUM,
    LOW,
    NONE
}
