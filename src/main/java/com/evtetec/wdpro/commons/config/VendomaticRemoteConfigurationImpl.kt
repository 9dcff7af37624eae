/*
 * Serves configuration values from one of two sources, chosen on each call by
 * remoteConfigProvider.useCouchbaseConfig(): the injected RemoteConfiguration, or the fields of
 * vendomatic.values read through Jackson. For the second source the values object is converted to
 * a map and kept until a values object that is not equal to it arrives.
 */
package com.evtetec.wdpro.commons.config

import com.evtetec.wdpro.commons.config.api.RemoteConfigProvider
import com.evtetec.wdpro.vendomatic.model.RemoteConfig
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Singleton

@Singleton
class VendomaticRemoteConfigurationImpl @JvmOverloads constructor(
    private val vendomatic: Vendomatic,
    private val remoteConfiguration: RemoteConfiguration,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val objectMapper: ObjectMapper = jacksonObjectMapper()
) : RemoteConfiguration {

    /**
     * Holds the last converted values object with its map; the match is by equals, so an equal
     * values object reuses the stored map.
     */
    private var cache: Pair<RemoteConfig.Values, Map<*, *>>? = null

    private fun <T> extractValue(
        values: RemoteConfig.Values,
        key: String,
        clazz: Class<T>
    ): T? {
        return try {
            val convertedValues: Map<*, *> =
                cache
                    ?.takeIf { it.first == values }
                    ?.second
                    ?: objectMapper.convertValue(values, Map::class.java)
                        .also {
                            cache = Pair(values, it)
                        }

            convertedValues[key]
                ?.let {
                    objectMapper.convertValue(it, clazz)
                }
        } catch (ex: Exception) {
            null
        }
    }

    override fun <T> getAsType(key: String, clazz: Class<T>): T? {
        return if (remoteConfigProvider.useCouchbaseConfig()) {
            remoteConfiguration.getAsType(key, clazz)
        } else {
            extractValue(vendomatic.values, key, clazz)
        }
    }

    override fun <T> getAsTypeFlow(key: String, clazz: Class<T>): Flow<T?> {
        return if (remoteConfigProvider.useCouchbaseConfig()) {
            remoteConfiguration.getAsTypeFlow(key, clazz)
        } else {
            // A single-value flow that emits the current value once and does not follow later
            // changes.
            flowOf(getAsType(key, clazz))
        }
    }
}
