package com.evtetec.wdpro.locationservices.location_regions.domain.common

/**
 * Exception describing a network response with a non-2xx status code.
 */
data class NetworkStatusException(val statusCode: Int, override val message: String = "Unexpected status code: $statusCode") : Exception(message)
