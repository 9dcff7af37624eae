package com.evtetec.wdpro.commons.config

import kotlinx.coroutines.flow.Flow

/**
 * Interface to obtain the value from one or more remote configurations.
 */
interface RemoteConfiguration {

    /**
     * Returns the value in the given type.
     *
     * @param key   the configuration key.
     * @return      the value in the given type.
     */
    fun <T> getAsType(key: String, clazz: Class<T>): T?

    fun <T> getAsTypeFlow(key: String, clazz: Class<T>): Flow<T?>
}
