/*
 * Reads the selected environment name from SecretConfig, which is built from the application
 * context on every call.
 */
package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import com.evtetec.wdpro.commons.settings.SecretConfig
import javax.inject.Inject

class LocalEnvironmentDataSource @Inject constructor(
    private val applicationContext: Context,
) {
    fun environment(): String {
        return SecretConfig(applicationContext).fetch<SecretConfig>().selectedEnvironment
    }
}
