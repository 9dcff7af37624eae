/*
 * Contract with a single method that returns the services base URL string.
 */
package com.evtetec.wdpro.ma.services.environment

interface MAServicesEnvironment {
    fun getMAServicesBaseUrl(): String
}
