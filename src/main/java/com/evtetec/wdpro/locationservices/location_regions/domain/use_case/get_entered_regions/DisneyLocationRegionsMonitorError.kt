package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions

/**
 * Lists the error types reported by the location regions monitor.
 */
sealed class DisneyLocationRegionsMonitorError {
    internal object NoLocationPermissions : DisneyLocationRegionsMonitorError()
    /**
     * A data class, so its string form, used as the wrapper's message, includes the exception.
     */
    internal data class UnknownException(val exception: Exception) : DisneyLocationRegionsMonitorError()
}
