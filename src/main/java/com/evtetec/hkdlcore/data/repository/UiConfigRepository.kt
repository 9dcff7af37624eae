/*
 * Reads the UI config from local file storage.
 */
package com.evtetec.hkdlcore.data.repository

import com.evtetec.hkdlcore.data.datasource.LocalUiConfigDataSource
import com.evtetec.hkdlcore.data.model.OnePlatformUiConfig

import javax.inject.Inject

class UiConfigRepository @Inject constructor(
    private val localUiConfigDataSource: LocalUiConfigDataSource,
) {
    fun getLocalUiConfig(): OnePlatformUiConfig? {
        // Any Exception from the read is caught, its stack trace printed, and null returned
        // instead of a throw.
        return try {
            localUiConfigDataSource.getOnePlatformConfigJsonFromFileStorage()
        } catch (e: Exception) {
            e.printStackTrace().toString()
            null
        }
    }
}
