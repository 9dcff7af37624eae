/*
 * Holds the environments built from JSON and exposes the one named by
 * `secretConfig.selectedEnvironment`. Both `environment` and `currentEnvironmentName` are fixed on
 * first use. `selectEnvironment` only checks the name and persists it, so this instance keeps
 * reporting the earlier environment.
 */
package com.evtetec.wdpro.commons.settings

import android.content.Context

open class EnvironmentSelector<T: Any> private constructor(
    private val context: Context,
    open val secretConfig: SecretConfig,
    private var environmentsMap: Map<String, T>
) {
    /**
     * If the stored name has no entry in the map, `!!` throws during construction.
     */
    open val environment: T = environmentsMap[secretConfig.selectedEnvironment]!!

    open val currentEnvironmentName: String by lazy { secretConfig.selectedEnvironment }

    constructor(
        context: Context,
        secretConfig: SecretConfig,
        envClass: Class<T>,
        jsonEnvContent: String
    ) : this(context, secretConfig, EnvironmentFactory.create(envClass, jsonEnvContent, secretConfig))

    open fun selectEnvironment(newEnvironment: String) {
        if (!environmentsMap.containsKey(newEnvironment)) {
            throw IllegalArgumentException("Selected environment does not exist")
        }
        // The setter saves with a synchronous commit.
        secretConfig.selectedEnvironment = newEnvironment
    }

    open val environmentNames: Set<String> get() {
        return environmentsMap.keys
    }

}
