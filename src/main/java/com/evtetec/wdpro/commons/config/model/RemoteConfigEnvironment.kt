/*
 * Gives the remote configuration URL and an optional service base URL.
 */
package com.evtetec.wdpro.commons.config.model

import ae0.e_2

@e_2
interface RemoteConfigEnvironment {
    fun getRemoteConfigurationUrl(): String
    fun getServiceBaseUrl(): String?
}
