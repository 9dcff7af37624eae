/*
 * Holds the values of one remote config request. RemoteConfigController copies each QueryParams
 * field into the query string in a fixed order, manufacturer through version.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers.remote_config

import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source

data class RemoteConfigParams(

    // Parameters
    val queryParams: QueryParams,

    ) {
    //--------------------------------------
    // Classes
    //--------------------------------------
    data class QueryParams(
        val manufacturer: String,
        val model: String,
        val os: String,
        val platform: String,
        val source: Source,
        val version: String
    )
}
