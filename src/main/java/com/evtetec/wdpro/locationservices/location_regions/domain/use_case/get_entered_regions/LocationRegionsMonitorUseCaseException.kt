package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions

/**
 * Wraps a [DisneyLocationRegionsMonitorError]; the message is the error's string form.
 */
class LocationRegionsMonitorUseCaseException(val error: DisneyLocationRegionsMonitorError) : Exception(
    error.toString()
)
