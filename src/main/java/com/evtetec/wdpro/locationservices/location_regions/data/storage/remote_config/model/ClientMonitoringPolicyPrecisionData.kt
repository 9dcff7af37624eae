/*
 * Lists the precision levels a monitoring policy can carry: CUSTOM, HIGH, MEDIUM, LOW and NONE.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

enum class ClientMonitoringPolicyPrecisionData {
    CUSTOM,
    HIGH,
    MEDIUM,
    LOW,
    NONE
}
