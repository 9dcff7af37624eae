/*
 * Supplies the fetched RemoteConfig and the flag that selects which configuration source to read.
 */
package com.evtetec.wdpro.commons.config.api

import ae0.e_2
import com.evtetec.wdpro.vendomatic.model.RemoteConfig

@e_2
interface RemoteConfigProvider {
    fun getRemoteConfig(): RemoteConfig
    fun useCouchbaseConfig(): Boolean
}
