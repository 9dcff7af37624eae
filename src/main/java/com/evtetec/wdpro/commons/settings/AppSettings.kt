package com.evtetec.wdpro.commons.settings

import android.content.Context

/**
 * Base class holding the app settings of the selected environment. The environments are built from
 * the given JSON content and the selection is stored in the [SecretConfig].
 */
open class AppSettings<out T> (
    private val context: Context,
    open val secretConfig: SecretConfig,
    envClass: Class<T>,
    jsonEnvContent: String
) {

    private var environmentsMap: Map<String, T> = EnvironmentFactory.create(
        envClass,
        jsonEnvContent,
        secretConfig
    )

    // The map is parsed once, and the selected name must be one of its keys or `!!` throws
    // during construction.
    open val environment: T = environmentsMap[secretConfig.selectedEnvironment]!!

    open val environmentName: String by lazy {
        secretConfig.selectedEnvironment
    }

    /**
     * Change the selected environment
     *
     * @param newEnvironment the name of the environment
     * @throws IllegalArgumentException If the selected environment doesn't match any of the settings
     */
    open fun changeEnvironment(newEnvironment: String) {
        if (!environmentsMap.containsKey(newEnvironment))
            throw IllegalArgumentException("Selected environment does not exist")

        // Only the stored selection changes. `environment` and the lazy `environmentName` keep the
        // values first read by this instance.
        secretConfig.selectedEnvironment = newEnvironment
    }

    /**
     * Get a set containing all the environment names listed within the json content
     *
     * @return a set of the environment names
     */
    open fun getAvailableEnvironments(): Set<String> {
        return environmentsMap.keys
    }
}
