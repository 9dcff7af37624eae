package com.evtetec.wdpro.locationservices.location_regions.services.environment

/** Where the location regions service is: the host app's environment hands in its base URL. */
interface LocationRegionsEnvironment {
    val locationServicesBaseUrl: String
}
